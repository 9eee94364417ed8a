// Stand-in for Fabric API (not served by any registry): the codec of each payload type, for one direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import java.util.HashMap;
import java.util.Map;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
	private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super FriendlyByteBuf, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playC2S() {
		return PLAY_C2S;
	}

	public static PayloadTypeRegistry playS2C() {
		return PLAY_S2C;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
		codecs.put(type, codec);
	}

	/**
	 * What arrives on the other side: the payload encoded into a buffer and decoded from it.
	 */
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> T transfer(T payload) {
		StreamCodec<FriendlyByteBuf, T> codec = (StreamCodec<FriendlyByteBuf, T>) codecs.get(payload.type());
		if (codec == null)
			throw new IllegalStateException("Payload type not registered for this direction: " + payload.type().id());
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		codec.encode(buffer, payload);
		return codec.decode(buffer);
	}
}
