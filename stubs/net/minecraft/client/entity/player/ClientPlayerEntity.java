// Stand-in for Minecraft's local player.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class ClientPlayerEntity extends PlayerEntity {

    public ClientPlayerEntity(GameProfile profile) {
        super(profile);
    }

    /** sendMessage */
    public void func_145747_a(StringTextComponent text, UUID sender) {
        System.out.println("[chat] " + text.getString());
    }

    /** sendChatMessage */
    public void func_71165_d(String message) {
        // Prints a [server] line; Minecraft sends the message to the server as a packet.
        System.out.println("[server] " + message);
    }
}
