/*
 * Client-side startup for the mod. It runs the client load step for its screens and then for its
 * menus, and registers a handler that passes saved-data sync payloads from the server to
 * SavedDataSyncMessage.handleData.
 */
package net.mcreator.serverchatcustomizer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModScreens;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;

@Environment(EnvType.CLIENT)
public class ServerChatCustomizerModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ServerChatCustomizerModScreens.clientLoad();
		ServerChatCustomizerModMenus.clientLoad();
		// This is a global receiver, so it stays registered across every connection the client
		// makes, not just one play session.
		ClientPlayNetworking.registerGlobalReceiver(ServerChatCustomizerModVariables.SavedDataSyncMessage.TYPE,
				(payload, context) -> ServerChatCustomizerModVariables.SavedDataSyncMessage.handleData(payload, context));
	}
}
