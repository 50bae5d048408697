// Stand-in for Minecraft 1.16.5's chat message positions.
package net.minecraft.util.text;

public enum ChatType {
    SYSTEM,
    GAME_INFO
}
