// Stand-in for Minecraft 1.16.5's equipment slots: the four armor slots.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    FEET,
    LEGS,
    CHEST,
    HEAD
}
