// Stand-in for Fabric API (not served by any registry): fired when a player's connection is ready to play.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) -> listeners.forEach(listener -> listener.onPlayReady(handler, sender, server)));

	public interface Join {
		void onPlayReady(Connection handler, PacketSender sender, MinecraftServer server);
	}
}
