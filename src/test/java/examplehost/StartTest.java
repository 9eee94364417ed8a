/*
 * Checks the first use of /chatcustomizer. It opens the prefix screen with its texture, label,
 * edit box, Next button and sixteen colour checkboxes. Key 256 (escape) closes the screen on both
 * client and server, and afterwards chat with nothing chosen stays vanilla.
 */
package examplehost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
	@Test
	void commandShowsThePrefixScreenEscapeClosesItAndChatIsVanilla(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		String screen = session.act("/chatcustomizer");
		assertTrue(screen.contains("[screen] ChatCustomizerPrefix\n[draw] texture: server_chat_customizer:textures/screens/chat_customizer_prefix.png\n"
				+ "[draw] label: Chat Customizer Menu - Prefix\n[widget] 0 edit box, hint: Prefix Text\n[widget] 1 button: Next\n[widget] 2 [ ] Red\n"), screen);
		// Counts unticked checkboxes: split with limit -1 keeps trailing pieces, so the number of
		// pieces minus one is the number of "[ ] " marks.
		assertEquals(16, screen.split("\\[ \\] ", -1).length - 1);
		assertTrue(screen.contains("[widget] 17 [ ] Black"), screen);
		assertFalse(screen.contains("gui.server_chat_customizer"), screen);

		assertTrue(session.act("key 256").endsWith("[screen] none\n"));
		assertNull(session.host.player.containerMenu);

		String chat = session.act("hello");
		assertTrue(chat.contains("[INFO] No Chat Colors Found. Using Default Chat"), chat);
		assertTrue(chat.contains("[chat] <Alex> hello\n"), chat);
	}
}
