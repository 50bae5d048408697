/*
 * Swaps the armor drawn for players whose profile name is on the friend list. The redirected slot
 * lookup returns a freshly built armor piece tinted with the friend color; non-friends, and slots
 * with no mapped item, fall back to the entity's real equipment.
 */
package com.l1x1.friends.mixin;

import com.l1x1.friends.FriendManager;

import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Renders the armor of players on the friend list as leather armor dyed in the friend color. */
@Mixin(BipedArmorLayer.class)
public abstract class BipedArmorLayerMixin<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> {

    /**
     * The redirect replaces the slot lookup inside renderArmorPiece, so whatever this method
     * returns is what gets drawn for that slot.
     */
    @Redirect(
            method = "renderArmorPiece",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/entity/LivingEntity;getItemBySlot(Lnet/minecraft/inventory/EquipmentSlotType;)Lnet/minecraft/item/ItemStack;"))
    private ItemStack friends$fakeColoredArmor(LivingEntity entity, EquipmentSlotType slot) {
        if (entity instanceof PlayerEntity
                && FriendManager.isFriend(((PlayerEntity) entity).func_146103_bH().getName())) {
            ItemStack fake = coloredArmorFor(slot);
            if (!fake.func_190926_b()) return fake; // non-armor slot -> fall back to the real item
        }
        // The original call is replaced, so the real lookup has to be made here; without it,
        // non-friends would lose their armor.
        return entity.func_184582_a(slot);
    }

    /**
     * Only HEAD, CHEST, LEGS and FEET map to an item; other slots get the empty-stack constant,
     * which the caller reads as "use the real item".
     */
    private static ItemStack coloredArmorFor(EquipmentSlotType slot) {
        Item item = null;
        if (slot == EquipmentSlotType.HEAD) item = Items.field_151024_Q;
        else if (slot == EquipmentSlotType.CHEST) item = Items.field_151027_R;
        else if (slot == EquipmentSlotType.LEGS) item = Items.field_151026_S;
        else if (slot == EquipmentSlotType.FEET) item = Items.field_151021_T;
        if (item == null) return ItemStack.field_190927_a;
        ItemStack stack = new ItemStack(item);
        // A new stack is built on every call, so the tint always follows the current friend color.
        stack.func_190925_c("display").func_74768_a("color", FriendManager.getArmorColor());
        return stack;
    }
}
