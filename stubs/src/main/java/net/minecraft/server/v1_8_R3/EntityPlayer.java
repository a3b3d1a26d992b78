// Stand-in for the server's internal player of Minecraft 1.8.8 (see README); only what the plug-in reads.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	/** Latency in milliseconds, set when the player joins. */
	public int ping;
}
