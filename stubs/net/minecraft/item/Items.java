// Stand-in for Minecraft's Items: the armor.
package net.minecraft.item;

public class Items {

    public static final Item field_151024_Q = new Item("leather_helmet");
    public static final Item field_151027_R = new Item("leather_chestplate");
    public static final Item field_151026_S = new Item("leather_leggings");
    public static final Item field_151021_T = new Item("leather_boots");
}
