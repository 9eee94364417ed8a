/*
 * Called through the chat style button handler on either side. On the client, the Chat_Format
 * write lands in the local copy and no sound plays. On the server, it lands in the saved data of
 * the level passed in.
 */
package net.mcreator.serverchatcustomizer.procedures;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Applies the style picked in the chat style menu to the world's Chat_Format, the value
 * TestChatProcedure formats by, plays two UI sounds and closes the menu: it is the wizard's last
 * step.
 */
public class SetChatStyleProcedure {
	/**
	 * As with the colors, the last ticked style wins, and with none ticked Chat_Format stays.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Without an entity there is no open menu to read, so nothing changes and no sound plays.
		if (entity == null)
			return;
		// Each check reads one check box by name with default false, so an unticked or never-sent
		// box counts as off. Example: with style_default and style_3 ticked, the value becomes
		// default, then style3, and Chat_Format ends as style3; the two markSyncDirty calls still
		// produce one broadcast.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "style_default", false)) {
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Format = "default";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "style_2", false)) {
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Format = "style2";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "style_3", false)) {
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Format = "style3";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "style_4", false)) {
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Format = "style4";
			_vars.markSyncDirty();
		}
		// Sounds run only on the server, as commands from a source at the player with owner
		// permission. @s resolves to that player, and CommandSource.NULL drops any command output.
		if (!entity.level().isClientSide() && entity.level().getServer() != null) {
			entity.level().getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
					entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(),
					entity.level().getServer(), entity), "playsound minecraft:block.note_block.bit ui @s");
			entity.level().getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
					entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(),
					entity.level().getServer(), entity), "playsound minecraft:item.book.page_turn ui @s");
		}
		// Closes the menu on whichever side runs this, even when no box was ticked.
		if (entity instanceof Player _player)
			_player.closeContainer();
	}
}
