/*
 * Wraps one ExampleHost for the tests and turns its console output into return values. act and
 * stop swap System.out for an in-memory UTF-8 stream, run the host and return what it printed,
 * restoring the old stream even when the host throws. server and client return two separate
 * WorldVariables copies, one for the overworld and one for the client player's level, which values
 * flattens for comparison.
 */
package examplehost;

import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables.WorldVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.BiFunction;

/**
 * Drives the example host line by line and returns what each line printed.
 */
class HostSession {
	final ExampleHost host;

	HostSession(Path world) throws Exception {
		PrintStream original = System.out;
		// Output from loading the mod and from the join is discarded, so the first act returns
		// only its own lines.
		System.setOut(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
		try {
			host = new ExampleHost("Alex", world);
		} finally {
			System.setOut(original);
		}
	}

	/**
	 * Lines run in order and their output is joined; each host.act ends with its own screen
	 * printout.
	 */
	String act(String... lines) {
		return printed(() -> {
			for (String line : lines)
				host.act(line);
		});
	}

	/**
	 * The host's stop: the world's saved data is written to the world folder.
	 */
	String stop() {
		return printed(host::stop);
	}

	private static String printed(HostAction action) {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stream is written and read as UTF-8, so the § colour codes compare equal in the
		// tests.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} catch (Exception e) {
			// Checked exceptions come back wrapped in RuntimeException, so act and stop need no
			// throws clause; finally still restores System.out.
			throw new RuntimeException(e);
		} finally {
			System.setOut(original);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Unlike Runnable, its run may throw, which host.stop needs for its IOException.
	 */
	private interface HostAction {
		void run() throws Exception;
	}

	/**
	 * Opens a menu for the player by code, as another mod could, and delivers it to the client.
	 */
	void open(BiFunction<Integer, Inventory, AbstractContainerMenu> menu) {
		host.player.openMenu(new MenuProvider() {
			@Override
			public Component getDisplayName() {
				return Component.literal("Opened by code");
			}

			@Override
			public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
				return menu.apply(id, inventory);
			}
		});
		host.connection.flush();
	}

	WorldVariables server() {
		return WorldVariables.get(host.server.overworld());
	}

	WorldVariables client() {
		return WorldVariables.get(host.client.player.level());
	}

	static String values(WorldVariables vars) {
		// The order is prefix colour, prefix text, name colour, text colour, format; a fresh world
		// gives ",,,,default".
		return String.join(",", vars.Chat_Prefix_Color, vars.Chat_Prefix_Text, vars.Chat_Name_Color, vars.Chat_Text_Color, vars.Chat_Format);
	}
}
