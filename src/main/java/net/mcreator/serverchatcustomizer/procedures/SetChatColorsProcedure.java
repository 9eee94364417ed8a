/*
 * Applies the values entered in the chat customizer menu to world-wide settings, then announces
 * the change and plays a sound to all players. Each of the four values is read by name from the
 * player's open menu, stored in WorldVariables, marked for sync and logged. The three colour
 * values get a "§" prepended; the prefix text does not. If the entity is not a Player or its open
 * menu is not a MenuAccessor, every read yields "", so the colours become "§" alone and the prefix
 * text becomes empty.
 */
package net.mcreator.serverchatcustomizer.procedures;

import net.mcreator.serverchatcustomizer.ServerChatCustomizerMod;
import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SetChatColorsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// For a menu value of 6, Chat_Name_Color becomes the two-character string §6.
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = ("§"
					+ (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "chat_name_color", "") : ""));
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		ServerChatCustomizerMod.LOGGER.info("Changed Chat Name Color To: " + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color);
		{
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Text_Color = ("§"
					+ (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "chat_text_color", "") : ""));
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		ServerChatCustomizerMod.LOGGER.info("Changed Chat Text Color To: " + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Text_Color);
		{
			// Stored as typed, with no § in front.
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text = (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "prefix_text", "")
					: "");
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		ServerChatCustomizerMod.LOGGER.info("Changed Prefix Chat Text To: " + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text);
		{
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = ("§"
					+ (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "prefix_color", "") : ""));
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		ServerChatCustomizerMod.LOGGER.info("Changed Prefix Chat Color To: " + ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color);
		// The announcement reads the name and text colour values from the menu again and shows
		// them without the added §. The prefix is built from the stored Chat_Prefix_Color followed
		// by the prefix text. withColor and bold apply to the whole message, and false sends it as
		// a normal chat line rather than an overlay.
		if (world instanceof ServerLevel _level)
			_level.getServer().getPlayerList()
					.broadcastSystemMessage(
							Component.literal(entity.getDisplayName().getString() + " §aChanged The Chat Name Color To: §3"
									+ (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "chat_name_color", "") : "") + " §aAnd Also Changed The Chat Color To: §3"
									+ (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "chat_text_color", "") : "") + " §aAnd Also Changed The Chat Prefix To: "
									+ ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color
									+ (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _mp ? _mp.getMenuState(0, "prefix_text", "") : ""))
									.withColor(16777011).withStyle(ChatFormatting.BOLD),
							false);
		if (world instanceof ServerLevel _level) {
			// The command runs from a silent source at x, y, z with owner permission and
			// suppressed output, so it needs no player and prints nothing. @a plays the sound to
			// every player in the ui category.
			_level.getServer().getCommands()
					.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, LevelBasedPermissionSet.OWNER, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"/playsound minecraft:entity.player.levelup ui @a");
		}
	}
}
