/*
 * After each server command-list packet is handled, adds the friend command suggestions to the
 * handler's command dispatcher.
 */
package com.l1x1.friends.mixin;

import com.l1x1.friends.FriendCommands;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.network.play.server.SCommandListPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds the friend command suggestions to the client's command dispatcher once the server's command tree arrives. */
@Mixin(ClientPlayNetHandler.class)
public abstract class ClientPlayNetHandlerMixin {

    @Shadow
    public abstract CommandDispatcher<ISuggestionProvider> func_195515_i();

    /**
     * TAIL runs after the server's command tree has been applied, so the friend suggestions are
     * added on top of it whenever the server sends commands again.
     */
    @Inject(method = "handleCommands", at = @At("TAIL"))
    private void friends$addFriendCommandSuggestions(SCommandListPacket packet, CallbackInfo ci) {
        FriendCommands.installSuggestions(func_195515_i());
    }
}
