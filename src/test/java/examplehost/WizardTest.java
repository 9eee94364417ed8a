/*
 * Walks the chat customizer's four screens (prefix, name, message and chat style) by typing into
 * and clicking widgets by index. It then checks the five chat fields left in the server's
 * WorldVariables. Each Next press prints the two sounds of SOUNDS before the following screen, and
 * the style screen's Next closes it. Other tests cover competing or missing ticks, ticks rebuilt
 * after a resize, the style menu opened by code, and state pushed from the server menu.
 */
package examplehost;

import net.mcreator.serverchatcustomizer.init.ServerChatCustomizerModMenus.MenuAccessor;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerChatStyleMenu;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WizardTest {
	private static final String SOUNDS = "[command] playsound minecraft:block.note_block.bit ui @s\n[command] playsound minecraft:item.book.page_turn ui @s\n";

	@Test
	void wizardSetsTheWorldsChatSettings(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		// On the prefix screen, widget 0 is the edit box and widget 2 is the Red checkbox, which
		// ends up as §c.
		session.act("/chatcustomizer", "type 0 VIP", "click 2");
		assertTrue(session.act("click 1").startsWith(SOUNDS + "[screen] ChatCustomizerName\n"));
		// Widget 2 gives §6 on the name screen, 13 gives §f on the message screen, and 2 gives
		// style2 on the style screen; from the name screen on, Next is widget 0.
		session.act("click 2");
		assertTrue(session.act("click 0").startsWith(SOUNDS + "[screen] ChatCustomizerMessage\n"));
		session.act("click 13");
		String style = session.act("click 0");
		assertTrue(style.startsWith(SOUNDS + "[screen] ChatCustomizerChatStyle\n"), style);
		assertFalse(style.contains("gui.server_chat_customizer"), style);
		session.act("click 2");
		assertEquals(SOUNDS + "[screen] none\n", session.act("click 0"));
		assertEquals("§c,VIP,§6,§f,style2", HostSession.values(session.server()));
	}

	@Test
	void lastTickedColourWinsNoneTickedKeepsItAndThePrefixTextIsAlwaysOverwritten(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		session.act("/chatcustomizer", "type 0 VIP", "click 17", "click 2", "click 1", "click 1", "click 2", "click 0", "click 13", "click 0", "click 3", "click 0");
		// Black's §0 won although Red was clicked after it, so here the later widget decided, not
		// the later click.
		assertEquals("§0,VIP,§6,§f,style3", HostSession.values(session.server()));

		// The second pass ticks and types nothing: colours and format are kept, but the empty
		// prefix box still overwrites the prefix text.
		session.act("/chatcustomizer", "click 1", "click 0", "click 0", "click 0");
		assertEquals("§0,,§6,§f,style3", HostSession.values(session.server()));
	}

	@Test
	void aResizedScreenShowsTheTicksItsMenuHolds(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		session.act("/chatcustomizer", "type 0 VIP", "click 2");
		// Resizing rebuilds the widgets; the next printout shows whether the edit box text and
		// ticks come back from the menu.
		session.host.client.screen.resize(427, 240);
		String shown = session.act("click 4");
		assertTrue(shown.contains("[widget] 2 [x] Red\n") && shown.contains("[widget] 0 edit box: VIP\n"), shown);
		session.act("click 1", "click 16");
		session.host.client.screen.resize(427, 240);
		assertTrue(session.act("click 3").contains("[widget] 16 [x] Black\n"));
		session.act("click 0", "click 0", "click 4");
		session.host.client.screen.resize(427, 240);
		String style = session.act("click 1");
		assertTrue(style.contains("[widget] 4 [x] Prefix Name > Message\n"), style);
	}

	@Test
	void styleProcedureSetsTheFourFormats(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		String[] formats = { "default", "style2", "style3", "style4" };
		for (int box = 1; box <= 4; box++) {
			// The menu is opened by code with a null third argument; widget box picks formats[box
			// - 1] and widget 0 saves it.
			session.open((id, inventory) -> new ChatCustomizerChatStyleMenu(id, inventory, null));
			session.act("click " + box, "click 0");
			assertEquals(formats[box - 1], session.server().Chat_Format);
		}
	}

	@Test
	void statePushedFromTheServerReachesTheScreenAndIsNotSentBack(@TempDir Path world) throws Exception {
		HostSession session = new HostSession(world);
		session.act("/chatcustomizer");
		MenuAccessor serverMenu = (MenuAccessor) session.host.player.containerMenu;
		serverMenu.sendMenuStateUpdate(session.host.player, 1, "red_color", true, true);
		serverMenu.sendMenuStateUpdate(session.host.player, 0, "prefix_text", "VIP", true);
		// The server changes its own values after pushing; if the client echoed the pushed state
		// back, the flush would overwrite them.
		serverMenu.getMenuState().put("prefix_text", "changed on the server meanwhile");
		serverMenu.getMenuState().put("red_color", false);
		session.host.connection.flush();

		assertTrue(((Checkbox) session.host.client.screen.children().get(2)).selected());
		assertEquals("VIP", ((EditBox) session.host.client.screen.children().get(0)).getValue());
		assertEquals("changed on the server meanwhile", serverMenu.getMenuState(0, "prefix_text", ""));
		assertFalse(serverMenu.getMenuState(1, "red_color", true));
	}
}
