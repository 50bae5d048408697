// Stand-in for Brigadier's StringArgumentType: a word.
package com.mojang.brigadier.arguments;

public class StringArgumentType {

    public static StringArgumentType word() {
        return new StringArgumentType();
    }
}
