/*
 * Button payload for the prefix screen, the wizard's first step. The server receiver decodes the
 * button number and position and hands them, with the sending player, to handleButtonAction.
 */
package net.mcreator.serverchatcustomizer.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.serverchatcustomizer.ServerChatCustomizerMod;
import net.mcreator.serverchatcustomizer.procedures.SetChatPrefixProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public record ChatCustomizerPrefixButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Identifier server_chat_customizer:chat_customizer_prefix_buttons, distinct from the other
	 * four button payloads.
	 */
	public static final Type<ChatCustomizerPrefixButtonMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath(ServerChatCustomizerMod.MODID, "chat_customizer_prefix_buttons"));
	/**
	 * Four ints in record order, 16 bytes per press; the decoder reads them back in that order.
	 */
	public static final StreamCodec<FriendlyByteBuf, ChatCustomizerPrefixButtonMessage> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z),
			buffer -> new ChatCustomizerPrefixButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ChatCustomizerPrefixButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(ChatCustomizerPrefixButtonMessage message, ServerPlayNetworking.Context context) {
		// Delegates so that one dispatch serves both the server path and a direct client call.
		handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z);
	}

	/**
	 * Runs on the server when the message arrives, and on the client when the screen's button is
	 * pressed.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only button 0 has an effect, running SetChatPrefixProcedure with the player's level and
		// the sent coordinates.
		if (buttonID == 0)
			SetChatPrefixProcedure.execute(entity.level(), x, y, z, entity);
	}
}
