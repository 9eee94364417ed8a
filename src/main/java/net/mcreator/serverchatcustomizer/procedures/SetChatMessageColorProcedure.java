/*
 * Server-side action that reads the colour toggles in the player's open menu and stores the
 * matching formatting code in the world variable Chat_Text_Color. It then plays two sounds to that
 * entity through commands and reopens the chat-style menu at the given position. Each colour check
 * is a separate if, run in a fixed order. When several toggles are true, the last match in the
 * list wins. When none is true, the colour stays unchanged but the sounds and the menu still
 * happen.
 */
package net.mcreator.serverchatcustomizer.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerChatStyleMenu;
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

public class SetChatMessageColorProcedure {
	/**
	 * A null entity returns before anything runs. A non-player, or a player whose open menu is not
	 * a MenuAccessor, fails every colour check and goes straight to the sounds.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Element type 1 matches the checkbox type the screens send; a toggle with no stored state
		// reads as false.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_red_color", false)) {
			// Dark Red Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§4";
			// Called once per matching block. With red_color and gray_color both true, red's code
			// is written and flagged, then gray's block overwrites it and flags again, so gray's
			// code is kept.
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "red_color", false)) {
			// Red Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§c";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "gold_color", false)) {
			// Gold Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§6";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "yellow_color", false)) {
			// Yellow Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§e";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_green_color", false)) {
			// Dark Green Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§2";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "green_color", false)) {
			// Green Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§a";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "aqua_color", false)) {
			// Aqua Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§b";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_aqua_color", false)) {
			// Dark Aqua Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§3";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_blue_color", false)) {
			// Dark Blue Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§1";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "blue_color", false)) {
			// Blue Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§9";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "light_purple_color", false)) {
			// Light Purple Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§d";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_purple_color", false)) {
			// Dark Purple Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§5";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "white_color", false)) {
			// White Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§f";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "gray_color", false)) {
			// Gray Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§7";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "dark_gray_color", false)) {
			// Dark Gray Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§8";
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor _menu && _menu.getMenuState(1, "black_color", false)) {
			// Black Chat Color
			ServerChatCustomizerModVariables.WorldVariables _vars = ServerChatCustomizerModVariables.WorldVariables.get(world);
			_vars.Chat_Text_Color = "§0";
			_vars.markSyncDirty();
		}
		{
			// Runs only on the server side with a server present. The source uses
			// CommandSource.NULL, so command output goes nowhere. OWNER permission lets the
			// command run whatever the player's own level, and the entity as executor makes @s
			// target that entity.
			if (!entity.level().isClientSide() && entity.level().getServer() != null) {
				entity.level().getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(),
						entity.level().getServer(), entity),
						"playsound minecraft:block.note_block.bit ui @s");
			}
		}
		{
			// Second sound, issued after the first with an identical source.
			if (!entity.level().isClientSide() && entity.level().getServer() != null) {
				entity.level().getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
						entity.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(),
						entity.level().getServer(), entity),
						"playsound minecraft:item.book.page_turn ui @s");
			}
		}
		// Only a ServerPlayer can be given a menu; other entities stop after the sounds.
		// BlockPos.containing floors each double, e.g. (1.7, -0.2, 3.0) becomes (1, -1, 3).
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("ChatCustomizerChatStyle");
				}

				@Override
				public boolean shouldCloseCurrentScreen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player p) {
					// The buffer holds only the block position, which is what the menu constructor
					// is given to read.
					return new ChatCustomizerChatStyleMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			});
		}
	}
}
