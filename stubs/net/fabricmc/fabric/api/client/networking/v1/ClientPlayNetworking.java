// Stand-in for Fabric API (not served by any registry): payloads between the client and its server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
		// Overwrites an earlier receiver of the type; Fabric API keeps the first one and returns
		// false.
		RECEIVERS.put(type, handler);
	}

	public static void send(CustomPacketPayload payload) {
		CustomPacketPayload received = PayloadTypeRegistry.playC2S().transfer(payload);
		Connection connection = Minecraft.getInstance().player.connection;
		connection.send(() -> ServerPlayNetworking.receive(connection.player, received));
	}

	/**
	 * Hands a payload that came from the server to the receiver registered for its type.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void receive(T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.type());
		if (handler == null)
			throw new IllegalStateException("No client receiver for " + payload.type().id());
		LocalPlayer player = Minecraft.getInstance().player;
		handler.receive(payload, () -> player);
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	/**
	 * Only player() here; Fabric's context also has client() and responseSender().
	 */
	public interface Context {
		LocalPlayer player();
	}
}
