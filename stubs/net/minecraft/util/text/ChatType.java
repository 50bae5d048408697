// Stand-in for Minecraft's ChatType.
package net.minecraft.util.text;

/**
 * Minecraft's also has CHAT first.
 */
public enum ChatType {
    SYSTEM,
    GAME_INFO
}
