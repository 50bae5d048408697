// Stand-in for Minecraft's SCommandListPacket.
package net.minecraft.network.play.server;

public class SCommandListPacket {
}
