// Stand-in for Minecraft 1.16.5's armor layer, drawn over a biped entity.
package net.minecraft.client.renderer.entity.layers;

public class BipedArmorLayer {
}
