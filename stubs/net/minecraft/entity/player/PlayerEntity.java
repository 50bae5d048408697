// Stand-in for Minecraft 1.16.5's player entity: a living entity with a game profile.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.LivingEntity;

public class PlayerEntity extends LivingEntity {

    private final GameProfile profile;

    public PlayerEntity(GameProfile profile) {
        this.profile = profile;
    }

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return profile;
    }
}
