// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    /**
     * Only CONFIGDIR; Forge has more.
     */
    CONFIGDIR;

    private static Path gameDir = Paths.get("");

    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath;
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
