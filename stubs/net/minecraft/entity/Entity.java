// Stand-in for Minecraft 1.16.5's base entity.
package net.minecraft.entity;

public class Entity {
}
