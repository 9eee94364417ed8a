// Stand-in for Minecraft (not served by any registry): a chat message a player sent.
package net.minecraft.network.chat;

public record PlayerChatMessage(Component decoratedContent) {
}
