// Stand-in for Minecraft (not served by any registry): how a chat message is decorated.
package net.minecraft.network.chat;

public class ChatType {
	public record Bound() {
	}
}
