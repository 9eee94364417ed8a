// Stand-in for Minecraft (not served by any registry): who runs a command, and where.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, LevelBasedPermissionSet permissions, String textName, Component displayName,
			MinecraftServer server, Entity entity) {
		this.entity = entity;
	}

	/**
	 * Returns the same stack unchanged, where Minecraft returns a copy that sends no feedback.
	 */
	public CommandSourceStack withSuppressedOutput() {
		return this;
	}

	public Entity getEntity() {
		return entity;
	}
}
