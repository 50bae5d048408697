// Stand-in for Minecraft 1.16.5's compound tag: named int values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {

    private final Map<String, Integer> ints = new HashMap<>();

    /** putInt */
    public void func_74768_a(String key, int value) {
        ints.put(key, value);
    }
}
