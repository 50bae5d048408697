// Stand-in for Minecraft 1.16.5's client (net.minecraft.client.Minecraft): the one instance and its local player.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** player: the local player, null until a world is joined. */
    public ClientPlayerEntity field_71439_g;

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
