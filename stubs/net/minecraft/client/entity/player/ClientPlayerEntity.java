// Stand-in for Minecraft 1.16.5's local player: what it is shown and what it sends are printed.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

public class ClientPlayerEntity extends PlayerEntity {

    public ClientPlayerEntity(GameProfile profile) {
        super(profile);
    }

    /** sendMessage: shows the text to this player. */
    public void func_145747_a(ITextComponent text, UUID sender) {
        System.out.println("[chat] " + text.getString());
    }

    /** sendChatMessage: sends a chat line or a command to the server. */
    public void func_71165_d(String message) {
        System.out.println("[server] " + message);
    }
}
