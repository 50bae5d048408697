// Stand-in for Minecraft's armor layer: prints each piece.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class BipedArmorLayer {

    public void render(LivingEntity entity) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            func_241739_a_(entity, slot);
        }
    }

    /** renderArmorPiece */
    private void func_241739_a_(LivingEntity entity, EquipmentSlotType slot) {
        ItemStack stack = entity.func_184582_a(slot);
        CompoundNBT display = stack.func_179543_a("display");
        // Prints slot, item and dyed color, or none without a display tag, where Minecraft draws
        // the piece.
        System.out.println("[render] " + slot + " " + stack.func_77973_b() + " color "
                + (display == null ? "none" : String.format("#%06X", display.func_74762_e("color"))));
    }
}
