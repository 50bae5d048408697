// Stand-in for Brigadier's command context, handed to commands and suggestion providers.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
