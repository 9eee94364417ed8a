/*
 * Holds the server's chat settings in saved data and keeps each client's copy current. Code that
 * changes a setting calls markSyncDirty. At the end of that server tick, every online player is
 * sent all five overworld values, and a player who joins is sent them at once. On the client, get
 * returns the static copy that the last sync message replaced.
 */
package net.mcreator.serverchatcustomizer.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.serverchatcustomizer.ServerChatCustomizerMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class ServerChatCustomizerModVariables {
	/**
	 * A player who joins gets the world variables; after a server tick in which they were marked,
	 * every player gets them again.
	 */
	public static void variablesLoad() {
		PayloadTypeRegistry.playS2C().register(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC);
		// Sends the overworld's values to the joining player, whatever level they join in.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sender.sendPacket(new SavedDataSyncMessage(WorldVariables.get(server.overworld()))));
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			WorldVariables worldVariables = WorldVariables.get(server.overworld());
			// Several changes in one tick are sent once; the flag is cleared only after every
			// player has been sent the message.
			if (worldVariables.syncDirty) {
				for (ServerPlayer player : server.getPlayerList().getPlayers())
					ServerPlayNetworking.send(player, new SavedDataSyncMessage(worldVariables));
				worldVariables.syncDirty = false;
			}
		});
	}

	public static class WorldVariables extends SavedData {
		public static final SavedDataType<WorldVariables> TYPE = new SavedDataType<>("server_chat_customizer_worldvars", WorldVariables::new);
		/**
		 * Starts with the same defaults as a fresh server copy, so client reads before the first
		 * sync see empty colors and format default.
		 */
		static WorldVariables clientVariables = new WorldVariables();
		/**
		 * Set by markSyncDirty and cleared by the tick hook; it is not among the fields the sync
		 * message carries.
		 */
		transient boolean syncDirty;
		public String Chat_Name_Color = "";
		public String Chat_Text_Color = "";
		public String Chat_Prefix_Text = "";
		public String Chat_Prefix_Color = "";
		/**
		 * SetChatStyleProcedure writes default, style2, style3 or style4 here.
		 */
		public String Chat_Format = "default";

		/**
		 * The server level's own instance; on the client, the copy the server last sent.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(TYPE);
			return clientVariables;
		}

		public void markSyncDirty() {
			// setDirty asks for the data to be saved; syncDirty separately asks for the next
			// tick-end broadcast.
			setDirty();
			syncDirty = true;
		}
	}

	public record SavedDataSyncMessage(WorldVariables data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath(ServerChatCustomizerMod.MODID, "saved_data_sync"));
		/**
		 * Writes the five strings in field order and the decoder reads them in the same order, so
		 * a new field must be added to both at the same position.
		 */
		public static final StreamCodec<FriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> buffer.writeUtf(message.data.Chat_Name_Color)
				.writeUtf(message.data.Chat_Text_Color).writeUtf(message.data.Chat_Prefix_Text).writeUtf(message.data.Chat_Prefix_Color).writeUtf(message.data.Chat_Format), buffer -> {
					WorldVariables data = new WorldVariables();
					data.Chat_Name_Color = buffer.readUtf();
					data.Chat_Text_Color = buffer.readUtf();
					data.Chat_Prefix_Text = buffer.readUtf();
					data.Chat_Prefix_Color = buffer.readUtf();
					data.Chat_Format = buffer.readUtf();
					return new SavedDataSyncMessage(data);
				});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(SavedDataSyncMessage message, ClientPlayNetworking.Context context) {
			// Replaces the client copy whole; references taken earlier from get keep the old
			// object.
			WorldVariables.clientVariables = message.data;
		}
	}
}
