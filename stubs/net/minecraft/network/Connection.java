// Stand-in for Minecraft's network connection (not rebuilt) between the example host's client and its
// server player: what either side sends waits here, in order, until flush() delivers it.
package net.minecraft.network;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayDeque;
import java.util.Deque;

public class Connection implements PacketSender {
	private final Deque<Runnable> pending = new ArrayDeque<>();
	public final ServerPlayer player;

	public Connection(ServerPlayer player) {
		this.player = player;
		player.connection = this;
	}

	public void send(Runnable delivery) {
		pending.add(delivery);
	}

	public void flush() {
		while (!pending.isEmpty())
			pending.poll().run();
	}

	@Override
	public void sendPacket(CustomPacketPayload payload) {
		ServerPlayNetworking.send(player, payload);
	}
}
