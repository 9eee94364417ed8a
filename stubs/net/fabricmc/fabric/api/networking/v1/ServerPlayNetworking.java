// Stand-in for Fabric API (not served by any registry): payloads between the server and one player.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import java.util.HashMap;
import java.util.Map;

public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		RECEIVERS.put(type, handler);
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		CustomPacketPayload received = PayloadTypeRegistry.playS2C().transfer(payload);
		player.connection.send(() -> ClientPlayNetworking.receive(received));
	}

	/**
	 * Hands a payload that came from the player's client to the receiver registered for its type.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void receive(ServerPlayer player, T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler == null)
			throw new IllegalStateException("No server receiver for " + payload.type().id());
		handler.receive(payload, () -> player);
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public interface Context {
		ServerPlayer player();
	}
}
