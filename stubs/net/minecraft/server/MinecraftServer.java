// Stand-in for Minecraft's server (not rebuilt): one level, its players and its commands.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

import java.nio.file.Path;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();
	private final ServerLevel overworld;

	public MinecraftServer(Path worldFolder) {
		// Only one level exists here, built from the given world folder, unlike the game's server,
		// which keeps a level per dimension.
		this.overworld = new ServerLevel(this, worldFolder.resolve("data"));
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerLevel overworld() {
		return overworld;
	}
}
