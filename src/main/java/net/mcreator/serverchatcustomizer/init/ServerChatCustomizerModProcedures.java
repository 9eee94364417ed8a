/*
 * Loading constructs one TestChatProcedure and keeps no reference to it.
 */
package net.mcreator.serverchatcustomizer.init;

import net.mcreator.serverchatcustomizer.procedures.TestChatProcedure;

public class ServerChatCustomizerModProcedures {
	public static void load() {
		new TestChatProcedure();
	}
}
