// Stand-in for Minecraft (not served by any registry): where a command's feedback goes.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
