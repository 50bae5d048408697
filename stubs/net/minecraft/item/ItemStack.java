// Stand-in for Minecraft 1.16.5's item stack: an item with named child tags.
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
        return item == null;
    }

    /** getOrCreateTagElement: the named child tag, created when missing. */
    public CompoundNBT func_190925_c(String key) {
        return childTags.computeIfAbsent(key, k -> new CompoundNBT());
    }
}
