// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {

    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private final Map<String, CompoundNBT> childTags = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        // Empty only for a null item; Minecraft also counts air and a count of zero or less as
        // empty.
        return item == null;
    }

    public Item func_77973_b() {
        return item;
    }

    /** getTagElement */
    public CompoundNBT func_179543_a(String key) {
        return childTags.get(key);
    }

    /** getOrCreateTagElement */
    public CompoundNBT func_190925_c(String key) {
        return childTags.computeIfAbsent(key, k -> new CompoundNBT());
    }
}
