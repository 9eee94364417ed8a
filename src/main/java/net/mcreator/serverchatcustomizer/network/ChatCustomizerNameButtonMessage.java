/*
 * Button payload for the name color screen. It is encoded on the client with the menu position,
 * decoded by the server receiver and dispatched by number in handleButtonAction.
 */
package net.mcreator.serverchatcustomizer.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.serverchatcustomizer.ServerChatCustomizerMod;
import net.mcreator.serverchatcustomizer.procedures.SetChatNameColorProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public record ChatCustomizerNameButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<ChatCustomizerNameButtonMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath(ServerChatCustomizerMod.MODID, "chat_customizer_name_buttons"));
	/**
	 * Writes buttonID, x, y and z as ints in that order; the decoder reads them in the record
	 * constructor's argument order, which matches.
	 */
	public static final StreamCodec<FriendlyByteBuf, ChatCustomizerNameButtonMessage> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z),
			buffer -> new ChatCustomizerNameButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ChatCustomizerNameButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(ChatCustomizerNameButtonMessage message, ServerPlayNetworking.Context context) {
		// The player is taken from the connection context; the payload itself carries no player.
		handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z);
	}

	/**
	 * Runs on the server when the message arrives, and on the client when the screen's button is
	 * pressed.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Button 0 passes the player's level and the sent coordinates to
		// SetChatNameColorProcedure; any other number is ignored.
		if (buttonID == 0)
			SetChatNameColorProcedure.execute(entity.level(), x, y, z, entity);
	}
}
