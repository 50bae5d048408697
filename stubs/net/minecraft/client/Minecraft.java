// Stand-in for Minecraft's client instance.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity field_71439_g;

    private final ClientPlayNetHandler connection = new ClientPlayNetHandler();

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /**
     * Never null here; Minecraft returns null while there is no player.
     */
    public ClientPlayNetHandler func_147114_u() {
        return connection;
    }
}
