/*
 * Applies a chat name colour picked in an open custom menu. Each checked colour option writes its
 * formatting code into the shared world variables and flags them for syncing. Two UI sounds then
 * play for the player, and a new ChatCustomizerMessage menu opens at the given coordinates. The
 * colour states must be read before that menu opens, because opening it replaces the player's
 * containerMenu.
 */
package net.mcreator.serverchatcustomizer.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerMessageMenu;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;

public class SetChatNameColorProcedure {
	/**
	 * x, y and z only matter for the position handed to the new menu; a null entity returns before
	 * any state change, sound or menu.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each colour test is independent rather than an else-if chain, and reads the player's
		// current menu through MenuAccessor, treating a missing state as false. If several options
		// are checked, the last match wins: with red_color and black_color both true,
		// Chat_Name_Color ends as §0. With none checked, the stored value stays as it was, but the
		// sounds and the menu still follow.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_red_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§4";
			// Flagging after every match lets the new value reach clients when syncing runs;
			// several matches simply flag the same object again.
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		// The same pattern repeats for each further option; order only decides which code survives
		// when more than one is set.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "red_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§c";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "gold_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§6";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "yellow_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§e";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_green_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§2";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "green_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§a";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "aqua_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§b";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_aqua_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§3";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_blue_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§1";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "blue_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§9";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "light_purple_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§d";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_purple_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§5";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "white_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§f";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "gray_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§7";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_gray_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§8";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		// Checked last, so black_color overrides any other option that is also set.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "black_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Name_Color = "§0";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		{
			// The sound commands need the server's dispatcher, so they are skipped on the client
			// side or when no server is attached; the colour writes above still happen.
			if (!entity.level().isClientSide() && entity.level().getServer() != null) {
				// The source uses CommandSource.NULL so the command's feedback goes nowhere, and
				// OWNER permission so playsound is allowed whatever the player's own level. The
				// entity itself is the executor, so @s resolves to that player. A level that is
				// not a ServerLevel is passed as null.
				entity.level().getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null,
								LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound minecraft:block.note_block.bit ui @s");
			}
		}
		{
			// The second sound is built the same way; the two play back to back in the ui
			// category.
			if (!entity.level().isClientSide() && entity.level().getServer() != null) {
				entity.level().getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null,
								LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
						"playsound minecraft:item.book.page_turn ui @s");
			}
		}
		// Only a server-side player can have a menu opened; other entities, including client-side
		// players, stop after the sounds.
		if (entity instanceof ServerPlayer _ent) {
			// Coordinates are floored to a block, e.g. (10.7, 64.2, -3.5) becomes (10, 64, -4).
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("ChatCustomizerMessage");
				}

				@Override
				public boolean shouldCloseCurrentScreen() {
					// Returning false asks openMenu to switch to the new menu without closing the
					// current screen first.
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The block position is written into a fresh buffer and passed to
					// ChatCustomizerMessageMenu as its extra data, alongside the window id and the
					// player's inventory.
					return new ChatCustomizerMessageMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			});
		}
	}
}
