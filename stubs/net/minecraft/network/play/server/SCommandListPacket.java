// Stand-in for Minecraft 1.16.5's packet that carries the server's command tree.
package net.minecraft.network.play.server;

public class SCommandListPacket {
}
