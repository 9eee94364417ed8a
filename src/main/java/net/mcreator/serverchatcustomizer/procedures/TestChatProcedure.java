/*
 * Intercepts server chat through Fabric's ALLOW_CHAT_MESSAGE event. When the world's
 * Chat_Name_Color starts with the section sign, it blocks the normal message and broadcasts a
 * system message instead. That message is built from the world's prefix, name and text colour
 * variables, laid out by Chat_Format. The listener and execute pass the allow/block decision
 * through the static eventResult.
 */
package net.mcreator.serverchatcustomizer.procedures;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.mcreator.serverchatcustomizer.ServerChatCustomizerMod;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TestChatProcedure {
	/**
	 * Set to false by execute to block the current message; the listener reads it and resets it to
	 * true, so each message starts out allowed.
	 */
	public static boolean eventResult = true;

	public TestChatProcedure() {
		ServerMessageEvents.ALLOW_CHAT_MESSAGE.register(((message, sender, params) -> {
			// The message's decorated content, as plain text, is what gets reformatted.
			execute(sender.level(), sender, message.decoratedContent().getString());
			boolean result = eventResult;
			// Reset before returning so a blocked message does not block the next one.
			eventResult = true;
			return result;
		}));
	}

	public static void execute(LevelAccessor world, Entity entity, String chatstring) {
		// Returning early leaves eventResult true, so the original message goes through.
		if (entity == null || chatstring == null)
			return;
		String name = "";
		String messagetosend = "";
		// Will check for custom chat color if selected
		if (ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color.startsWith("§")) {
			// Blocking is decided before formatting. If Chat_Format matches none of the four
			// styles, messagetosend stays empty, and an empty system message is broadcast in place
			// of the original.
			eventResult = false;
			name = entity.getDisplayName().getString();
			if (ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Format.equals("default")) {
				// Default layout: prefix colour, prefix text, name colour, " <name>", then "§7:",
				// the text colour, a space and the message.
				messagetosend = ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text
						+ ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color + " <" + name + ">§7:" + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Text_Color
						+ " " + chatstring;
			}
			if (ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Format.equals("style2")) {
				messagetosend = ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text + " "
						+ ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color + name + "§7:" + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Text_Color + " "
						+ chatstring;
			}
			if (ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Format.equals("style3")) {
				messagetosend = "[" + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text + "§r]"
						+ ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color + name + "§7:" + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Text_Color + " "
						+ chatstring;
			}
			if (ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Format.equals("style4")) {
				messagetosend = ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text + " "
						+ ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color + name + "§7 >" + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Text_Color + " "
						+ chatstring;
			}
			// Only a ServerLevel can reach the player list. The false argument sends it as a
			// normal chat-area message rather than an overlay.
			if (world instanceof ServerLevel _level)
				_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(messagetosend), false);
		} else {
			ServerChatCustomizerMod.LOGGER.info("No Chat Colors Found. Using Default Chat");
		}
	}
}
