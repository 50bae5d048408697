// Stand-in for Forge's game paths: the config folder inside the game folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Paths.get("");

    /** Called by the start before any mod is loaded. */
    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath;
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
