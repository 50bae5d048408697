/*
 * A Forge mod entry point that, on client setup, loads the saved friend list and armour colour
 * into FriendManager for the client event handlers and commands to use.
 */
package com.l1x1.friends;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(FriendManagerMod.MODID)
public class FriendManagerMod {

    public static final String MODID = "friendmanager";

    public FriendManagerMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // Загружаем сохранённый список друзей при старте.
        FriendManager.load();
    }
}
