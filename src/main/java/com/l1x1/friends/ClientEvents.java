/*
 * Client-side Forge event handlers that act on FriendManager state. An attack on a player whose
 * name is in the friend list is cancelled while damage blocking is on. A received chat line that
 * matches a friend's teleport request makes the player issue /tpaccept while auto-accept is on.
 * Typed chat is handed to FriendCommands first, and the message is cancelled when that class
 * handles it.
 */
package com.l1x1.friends;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ChatType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FriendManagerMod.MODID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // Only player targets are checked, and attacks on any other entity go ahead untouched.
        if (event.getTarget() instanceof PlayerEntity) {
            PlayerEntity target = (PlayerEntity) event.getTarget();
            String name = target.func_146103_bH().getName();
            if (FriendManager.isBlockDamage() && FriendManager.isFriend(name)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onClientChatReceived(ClientChatReceivedEvent event) {
        if (!FriendManager.isAutoTpaAccept()) return;
        // Сообщения над хотбаром (action bar) не проверяем
        if (event.getType() == ChatType.GAME_INFO) return;

        String text = event.getMessage().getString();
        if (FriendManager.isTpaRequest(text)) {
            // When field_71439_g is null nothing is sent, and the request is simply not answered.
            ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) {
                player.func_71165_d("/tpaccept");
            }
        }
    }

    /**
     * Перехватывает /friend на клиенте и отменяет отправку сообщения на сервер.
     */
    @SubscribeEvent
    public static void onClientChat(ClientChatEvent event) {
        // Cancelling keeps a handled /friend line from going any further, and every other message
        // passes through unchanged because handle returns false for it.
        if (FriendCommands.handle(event.getMessage())) {
            event.setCanceled(true);
        }
    }
}
