// Stand-in for Fabric API (not served by any registry): a chat message is sent only if every listener allows it.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.server.level.ServerPlayer;

public final class ServerMessageEvents {
	public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>(listeners -> (message, sender, params) -> {
		for (AllowChatMessage listener : listeners)
			if (!listener.allowChatMessage(message, sender, params))
				return false;
		return true;
	});

	public interface AllowChatMessage {
		boolean allowChatMessage(PlayerChatMessage message, ServerPlayer sender, ChatType.Bound params);
	}
}
