// Stand-in for Minecraft's CompoundNBT: int values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {

    private final Map<String, Integer> ints = new HashMap<>();

    /** putInt */
    public void func_74768_a(String key, int value) {
        ints.put(key, value);
    }

    /** getInt */
    public int func_74762_e(String key) {
        return ints.getOrDefault(key, 0);
    }
}
