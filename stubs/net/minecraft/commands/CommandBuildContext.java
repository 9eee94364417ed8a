// Stand-in for Minecraft (not served by any registry): what commands are built with.
package net.minecraft.commands;

public interface CommandBuildContext {
}
