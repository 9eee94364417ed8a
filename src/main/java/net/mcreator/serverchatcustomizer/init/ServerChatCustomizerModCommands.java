/*
 * Hooks into Fabric's command registration event so ChatCustomizercommandCommand registers onto
 * each dispatcher the event supplies, along with its build context and environment.
 */
package net.mcreator.serverchatcustomizer.init;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.mcreator.serverchatcustomizer.command.ChatCustomizercommandCommand;

public class ServerChatCustomizerModCommands {
	public static void load() {
		CommandRegistrationCallback.EVENT.register((dispatcher, commandBuildContext, environment) -> ChatCustomizercommandCommand.register(dispatcher, commandBuildContext, environment));
	}
}
