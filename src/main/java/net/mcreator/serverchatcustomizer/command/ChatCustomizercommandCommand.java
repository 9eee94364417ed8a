/*
 * Registers /chatcustomizer, which takes no arguments and opens the first wizard menu for the
 * player running it. The player's block position is written into the buffer from which the
 * server-side menu reads its x, y and z.
 */
package net.mcreator.serverchatcustomizer.command;

import com.mojang.brigadier.CommandDispatcher;
import io.netty.buffer.Unpooled;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerPrefixMenu;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * /chatcustomizer opens the prefix menu, the first step of the wizard, at the player's block
 * position.
 */
public class ChatCustomizercommandCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext commandBuildContext, Commands.CommandSelection environment) {
		dispatcher.register(Commands.literal("chatcustomizer").executes(arguments -> {
			// Sources that are not a server player, such as the console, fall through and nothing
			// opens.
			if (arguments.getSource().getEntity() instanceof ServerPlayer _player) {
				BlockPos _bpos = _player.blockPosition();
				_player.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("ChatCustomizerPrefix");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// Only this server-side menu reads the buffer; the client builds its copy
						// through the registered MenuType, with no buffer.
						return new ChatCustomizerPrefixMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				});
			}
			// Returns 0 whether or not a menu opened.
			return 0;
		}));
	}
}
