// Stand-in for Minecraft's EquipmentSlotType: the armor slots.
package net.minecraft.inventory;

/**
 * Minecraft's puts MAINHAND and OFFHAND first, so ordinals differ.
 */
public enum EquipmentSlotType {
    FEET,
    LEGS,
    CHEST,
    HEAD
}
