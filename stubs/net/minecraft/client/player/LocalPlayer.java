// Stand-in for Minecraft's client player (not rebuilt).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	public final Connection connection;

	public LocalPlayer(Level level, String name, Connection connection) {
		super(level, name);
		this.connection = connection;
	}

	/**
	 * Closes the screen here and tells the server to close the menu.
	 */
	@Override
	public void closeContainer() {
		ServerPlayer server = connection.player;
		connection.send(() -> server.containerMenu = null);
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}
}
