/*
 * Checks how chat lines come back formatted from the overworld's WorldVariables. Each test starts
 * a HostSession on a temporary world folder, sets colours, prefix and format on the server copy,
 * sends a line with act and compares the printed [chat] and [screen] lines. It also checks the
 * client copy after a change and after a rejoin, and that settings survive a restart on the same
 * folder while a new folder starts empty.
 */
package examplehost;

import net.mcreator.serverchatcustomizer.network.ServerChatCustomizerModVariables.WorldVariables;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChatTest {
	/**
	 * Sets every chat field, then calls markSyncDirty; after this and one act, the client copy
	 * holds the same five values.
	 */
	private static void choose(WorldVariables vars, String format) {
		vars.Chat_Prefix_Color = "§c";
		vars.Chat_Prefix_Text = "VIP";
		vars.Chat_Name_Color = "§6";
		vars.Chat_Text_Color = "§f";
		vars.Chat_Format = format;
		vars.markSyncDirty();
	}

	@Test
	void chatComesBackInTheChosenFormat(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		choose(session.server(), "default");
		// Default format traced: §c + VIP + §6 + " <Alex>" + §7: + §f + " hi". No screen is open,
		// so the screen line reads none.
		assertEquals("[chat] §cVIP§6 <Alex>§7:§f hi\n[screen] none\n", session.act("hi"));
		assertEquals("[chat] §cVIP§6 <Alex>§7:§f again\n[screen] none\n", session.act("again"));
	}

	@Test
	void eachStyleAndTheVanillaPath(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		choose(session.server(), "style2");
		assertTrue(session.act("hi").startsWith("[chat] §cVIP §6Alex§7:§f hi\n"));
		choose(session.server(), "style3");
		assertTrue(session.act("hi").startsWith("[chat] [§cVIP§r]§6Alex§7:§f hi\n"));
		choose(session.server(), "style4");
		assertTrue(session.act("hi").startsWith("[chat] §cVIP §6Alex§7 >§f hi\n"));

		// Only the name colour is cleared, and without markSyncDirty, yet the next line already
		// falls back to the INFO log and plain vanilla chat.
		session.server().Chat_Name_Color = "";
		assertEquals("[INFO] No Chat Colors Found. Using Default Chat\n[chat] <Alex> hi\n[screen] none\n", session.act("hi"));
	}

	@Test
	void theClientsCopyFollowsAChangeAndAJoin(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		choose(session.server(), "style4");
		session.act("hi");
		assertEquals("§c,VIP,§6,§f,style4", HostSession.values(session.client()));

		session.server().Chat_Prefix_Text = "Joined";
		session.server().setDirty();
		// setDirty marks the change so stop writes it; the new session's join then gives the
		// client the values reloaded from the folder.
		session.stop();
		assertEquals("§c,Joined,§6,§f,style4", HostSession.values(new HostSession(world).client()));
	}

	@Test
	void settingsAreReadBackAfterARestartOnTheSameFolder(@TempDir Path world, @TempDir Path otherWorld) throws Exception {
		HostSession session = new HostSession(world);
		choose(session.server(), "style2");
		session.stop();
		assertTrue(new HostSession(world).act("hello again").startsWith("[chat] §cVIP §6Alex§7:§f hello again\n"));

		HostSession fresh = new HostSession(otherWorld);
		// A new folder gives four empty strings and "default", so chat stays vanilla.
		assertEquals(",,,,default", HostSession.values(fresh.server()));
		assertFalse(fresh.act("hello").contains("VIP"));
	}
}
