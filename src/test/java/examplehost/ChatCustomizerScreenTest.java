/*
 * Drives the main chat customizer screen in a temporary world. Typing 6, f, VIP and c into edit
 * boxes 0 to 3 and clicking Save should store the values, log the change, announce it in chat and
 * play a sound to everyone, while the menu stays open. Clicking Cancel then closes it.
 */
package examplehost;

import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerMenu;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChatCustomizerScreenTest {
	@Test
	void saveSetsTheLegacyCodesAndCancelCloses(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		session.open((id, inventory) -> new ChatCustomizerMenu(id, inventory, null));
		session.act("type 0 6", "type 1 f", "type 2 VIP", "type 3 c");
		String saved = session.act("click 4");
		// Stored order traced from the inputs: box 3, box 2, box 0, box 1, then the untouched
		// format default.
		assertEquals("§c,VIP,§6,§f,default", HostSession.values(session.server()));
		assertTrue(saved.contains("[INFO] Changed Chat Name Color To: §6\n"), saved);
		assertTrue(saved.contains("[chat] Alex §aChanged The Chat Name Color To: §36 §aAnd Also Changed The Chat Color To: §3f §aAnd Also Changed The Chat Prefix To: §cVIP [#FFFF33, bold]\n"), saved);
		assertTrue(saved.contains("[command] playsound minecraft:entity.player.levelup ui @a\n"), saved);
		assertTrue(saved.contains("[widget] 2 edit box: VIP\n[widget] 3 edit box: c\n[widget] 4 button: Save Chat Settings\n[widget] 5 button: Cancel\n"), saved);
		assertInstanceOf(ChatCustomizerMenu.class, session.host.player.containerMenu);

		assertTrue(session.act("click 5").endsWith("[screen] none\n"));
		assertNull(session.host.player.containerMenu);
	}
}
