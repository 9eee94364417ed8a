/*
 * Wires the mod together at startup in a fixed order. The menu types and the menu state payload
 * come first. Next comes one client-to-server button payload per wizard screen, each paired at
 * once with a server receiver. Last come the command, the chat procedure hook and the world
 * variable sync. Each button payload has its own identifier, so a press reaches the handler of the
 * screen it came from.
 */
package net.mcreator.serverchatcustomizer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModCommands;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModProcedures;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerButtonMessage;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerChatStyleButtonMessage;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerMessageButtonMessage;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerNameButtonMessage;
import net.mcreator.serverchatcustomizer.network.ChatCustomizerPrefixButtonMessage;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point: registers the menus, the payloads with their server receivers, the command, the
 * chat procedure and the syncing of the world variables.
 */
public class ServerChatCustomizerMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger(ServerChatCustomizerMod.class);
	/**
	 * Namespace of every menu type and payload identifier, e.g.
	 * server_chat_customizer:menu_state_update.
	 */
	public static final String MODID = "server_chat_customizer";

	@Override
	public void onInitialize() {
		// Calling load() first initializes ServerChatCustomizerModMenus, whose static fields
		// register the five menu types, and also registers the menu state payload for both
		// directions.
		ServerChatCustomizerModMenus.load();
		// The codec is registered just before its receiver, pair by pair, so Fabric can decode the
		// payload that the receiver is handed.
		PayloadTypeRegistry.playC2S().register(ChatCustomizerButtonMessage.TYPE, ChatCustomizerButtonMessage.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ChatCustomizerButtonMessage.TYPE, ChatCustomizerButtonMessage::handleData);
		PayloadTypeRegistry.playC2S().register(ChatCustomizerPrefixButtonMessage.TYPE, ChatCustomizerPrefixButtonMessage.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ChatCustomizerPrefixButtonMessage.TYPE, ChatCustomizerPrefixButtonMessage::handleData);
		PayloadTypeRegistry.playC2S().register(ChatCustomizerNameButtonMessage.TYPE, ChatCustomizerNameButtonMessage.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ChatCustomizerNameButtonMessage.TYPE, ChatCustomizerNameButtonMessage::handleData);
		PayloadTypeRegistry.playC2S().register(ChatCustomizerMessageButtonMessage.TYPE, ChatCustomizerMessageButtonMessage.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ChatCustomizerMessageButtonMessage.TYPE, ChatCustomizerMessageButtonMessage::handleData);
		PayloadTypeRegistry.playC2S().register(ChatCustomizerChatStyleButtonMessage.TYPE, ChatCustomizerChatStyleButtonMessage.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ChatCustomizerChatStyleButtonMessage.TYPE, ChatCustomizerChatStyleButtonMessage::handleData);
		ServerChatCustomizerModCommands.load();
		ServerChatCustomizerModProcedures.load();
		// Registers the server-to-client sync payload and the join and end-of-tick hooks that push
		// the world variables to players.
		ServerChatCustomizerModVariables.variablesLoad();
	}
}
