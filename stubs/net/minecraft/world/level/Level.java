// Stand-in for Minecraft (not served by any registry): a level on the client or the server side.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level implements LevelAccessor {
	private final boolean clientSide;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public MinecraftServer getServer() {
		return null;
	}
}
