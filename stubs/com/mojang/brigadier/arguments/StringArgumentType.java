// Stand-in for Brigadier's string argument: a single word.
package com.mojang.brigadier.arguments;

public class StringArgumentType {

    public static StringArgumentType word() {
        return new StringArgumentType();
    }
}
