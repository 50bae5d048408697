// Stand-in for Minecraft's connection to the server.
package net.minecraft.client.network.play;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.ISuggestionProvider;
import net.minecraft.network.play.server.SCommandListPacket;

public class ClientPlayNetHandler {

    private CommandDispatcher<ISuggestionProvider> commands = new CommandDispatcher<>();

    /** handleCommands: the stand-in server has no commands of its own. */
    public void func_195511_a(SCommandListPacket packet) {
        commands = new CommandDispatcher<>();
    }

    public CommandDispatcher<ISuggestionProvider> func_195515_i() {
        return commands;
    }
}
