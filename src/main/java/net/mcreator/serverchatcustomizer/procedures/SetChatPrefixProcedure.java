/*
 * Applies the chat prefix choices from the player's open menu to the world-level chat variables,
 * then plays two UI sounds and opens the name menu. The color checks run in a fixed order with no
 * else between them, so each checked color overwrites the one before it. The prefix text is then
 * copied from the menu, and every change is flagged for sync through markSyncDirty. The sound
 * commands run only on the server, and the next screen opens only for a ServerPlayer, so a
 * client-side call updates the variables but plays no sound and opens nothing.
 */
package net.mcreator.serverchatcustomizer.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus;
import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerNameMenu;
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

/**
 * Holds no state; each call reads the menu state and writes to WorldVariables.get(world).
 */
public class SetChatPrefixProcedure {
	/**
	 * The coordinates are used only for the block position passed to the next menu; the world
	 * selects which WorldVariables instance is written.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Without this return, the entity.level() calls further down would throw on a null entity.
		if (entity == null)
			return;
		// Each color block needs the entity to be a Player whose open container implements
		// MenuAccessor; a missing checkbox state falls back to false, so an unknown or absent key
		// changes nothing.
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "dark_red_color", false)) {
			// If no color checkbox is set, Chat_Prefix_Color keeps its previous value, because
			// none of these blocks assigns it.
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§4";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "red_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§c";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "gold_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§6";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "yellow_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§e";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "dark_green_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§2";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "green_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§a";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "aqua_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§b";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "dark_aqua_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§3";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "dark_blue_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§1";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "blue_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§9";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "light_purple_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§d";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "dark_purple_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§5";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "white_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§f";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "gray_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§7";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "dark_gray_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§8";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		// This is the last color check, so it wins when several are set. For example, with both
		// red_color and black_color checked, the field first gets the red code and then the black
		// one.
		if (entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				&& menu.getMenuState(1, "black_color", false)) {
			ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Color = "§0";
			ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		}
		// Unlike the color, the prefix text is assigned on every call that gets past the null
		// check. If the player has no MenuAccessor container open, the stored prefix becomes the
		// empty string rather than keeping its old value.
		ServerChatCustomizerModVariables.WorldVariables.get(world).Chat_Prefix_Text = entity instanceof Player _player && _player.containerMenu instanceof ServerChatCustomizerModMenus.MenuAccessor menu
				? menu.getMenuState(0, "prefix_text", "")
				: "";
		// This second sync flag makes sure the text change is sent even when no color block ran.
		ServerChatCustomizerModVariables.WorldVariables.get(world).markSyncDirty();
		// The command source uses OWNER permission and the entity itself, so @s in the playsound
		// command resolves to the player who triggered the procedure.
		if (!entity.level().isClientSide() && entity.level().getServer() != null)
			entity.level().getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _sl ? _sl : null, LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(),
							entity.level().getServer(), entity),
					"playsound minecraft:block.note_block.bit ui @s");
		// This uses the same server-only guard and the same source as the previous command. The
		// second sound is queued as a separate command after the first one.
		if (!entity.level().isClientSide() && entity.level().getServer() != null)
			entity.level().getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
							entity.level() instanceof ServerLevel _sl ? _sl : null, LevelBasedPermissionSet.OWNER, entity.getName().getString(), entity.getDisplayName(),
							entity.level().getServer(), entity),
					"playsound minecraft:item.book.page_turn ui @s");
		// The next screen opens only for a server-side player; on the client, and for entities
		// that are not players, the procedure ends after the variable updates.
		if (entity instanceof ServerPlayer _player)
			_player.openMenu(new MenuProvider() {
				// BlockPos.containing floors each coordinate. For example, (1.7, -0.2, 3.0)
				// becomes (1, -1, 3).
				private final BlockPos blockPos = BlockPos.containing(x, y, z);

				@Override
				public Component getDisplayName() {
					return Component.literal("ChatCustomizerName");
				}

				// Returning false tells the platform not to close the current screen before it
				// opens this menu.
				@Override
				public boolean shouldCloseCurrentScreen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The block position is written into a fresh buffer and passed to the
					// ChatCustomizerNameMenu constructor as its extra data.
					return new ChatCustomizerNameMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.blockPos));
				}
			});
	}
}
