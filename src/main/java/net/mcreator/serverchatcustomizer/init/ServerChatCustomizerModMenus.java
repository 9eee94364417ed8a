/*
 * Declares the five wizard menu types and the protocol that keeps each menu's element state the
 * same on client and server. A screen or procedure calls sendMenuStateUpdate, which stores the
 * value locally and sends a MenuStateUpdateMessage. The receiver on the other side stores it in
 * whatever MenuAccessor menu the player has open, and on the client it may also push it into the
 * open screen. Procedures read the values back by element name through getMenuState with a
 * default.
 */
package net.mcreator.serverchatcustomizer.init;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.serverchatcustomizer.ServerChatCustomizerMod;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerChatStyleMenu;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerMenu;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerMessageMenu;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerNameMenu;
import net.mcreator.serverchatcustomizer.world.inventory.ChatCustomizerPrefixMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import java.util.Map;

public class ServerChatCustomizerModMenus {
	/**
	 * Each supplier passes null extraData, so a menu built from these types, as the client builds
	 * them, keeps x, y and z at 0.
	 */
	public static final MenuType<ChatCustomizerMenu> CHAT_CUSTOMIZER = register("chat_customizer", (id, inv) -> new ChatCustomizerMenu(id, inv, null));
	public static final MenuType<ChatCustomizerPrefixMenu> CHAT_CUSTOMIZER_PREFIX = register("chat_customizer_prefix", (id, inv) -> new ChatCustomizerPrefixMenu(id, inv, null));
	public static final MenuType<ChatCustomizerNameMenu> CHAT_CUSTOMIZER_NAME = register("chat_customizer_name", (id, inv) -> new ChatCustomizerNameMenu(id, inv, null));
	public static final MenuType<ChatCustomizerMessageMenu> CHAT_CUSTOMIZER_MESSAGE = register("chat_customizer_message", (id, inv) -> new ChatCustomizerMessageMenu(id, inv, null));
	public static final MenuType<ChatCustomizerChatStyleMenu> CHAT_CUSTOMIZER_CHAT_STYLE = register("chat_customizer_chat_style", (id, inv) -> new ChatCustomizerChatStyleMenu(id, inv, null));

	/**
	 * Registers under server_chat_customizer:<name>, e.g.
	 * server_chat_customizer:chat_customizer_prefix, while this class is being statically
	 * initialized.
	 */
	private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuType.MenuSupplier<T> constructor) {
		return Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath(ServerChatCustomizerMod.MODID, name), new MenuType<>(constructor));
	}

	/**
	 * Registers the menu state payload in both directions; the server keeps what a client sends in
	 * the player's open menu.
	 */
	public static void load() {
		// Registered in both directions because sendMenuStateUpdate sends from either side,
		// depending on the player it is given.
		PayloadTypeRegistry.playC2S().register(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC);
		PayloadTypeRegistry.playS2C().register(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(MenuStateUpdateMessage.TYPE, (message, context) -> {
			// A message that arrives while no chat customizer menu is open is dropped; a repeated
			// name simply overwrites the earlier value.
			if (context.player().containerMenu instanceof MenuAccessor menu)
				menu.getMenuState().put(message.name, message.elementState);
		});
	}

	/**
	 * On the client the state is kept in the open menu too, and with needClientUpdate the open
	 * screen shows it.
	 */
	public static void clientLoad() {
		ClientPlayNetworking.registerGlobalReceiver(MenuStateUpdateMessage.TYPE, (message, context) -> {
			if (context.player().containerMenu instanceof MenuAccessor menu) {
				menu.getMenuState().put(message.name, message.elementState);
				// needClientUpdate is acted on only here; the server receiver just stores the
				// value.
				if (message.needClientUpdate && Minecraft.getInstance().screen instanceof ServerChatCustomizerModScreens.FabricScreenAccessor accessor)
					accessor.updateMenuState(message.elementType, message.name, message.elementState);
			}
		});
	}

	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		/**
		 * The state of one element, or the default when it is absent or of another type.
		 */
		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			// An absent name gives null, which isInstance rejects, so the default comes back.
			// Example: with {style_2=true}, getMenuState(1, "style_2", false) returns true and
			// style_3 returns false; a String stored under style_2 would also give false.
			// defaultValue must not be null, since its class is looked up.
			Object state = getMenuState().get(name);
			return defaultValue.getClass().isInstance(state) ? (T) state : defaultValue;
		}

		/**
		 * Keeps the state in this menu and sends it to the same menu on the other side.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// Stored locally before sending, so this side sees the new value at once without
			// waiting for a reply.
			getMenuState().put(name, elementState);
			MenuStateUpdateMessage message = new MenuStateUpdateMessage(elementType, name, elementState, needClientUpdate);
			if (player instanceof ServerPlayer serverPlayer)
				ServerPlayNetworking.send(serverPlayer, message);
			else
				ClientPlayNetworking.send(message);
		}
	}

	/**
	 * Element type 0 carries the String of an edit box, type 1 the Boolean of a check box.
	 */
	public record MenuStateUpdateMessage(int elementType, String name, Object elementState, boolean needClientUpdate) implements CustomPacketPayload {
		public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath(ServerChatCustomizerMod.MODID, "menu_state_update"));
		public static final StreamCodec<FriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> {
			// Layout: int type, UTF name, boolean flag, then the value. The value is a UTF string
			// for type 0 and a boolean for any other type, so a type 0 message whose state is not
			// a String fails the cast here.
			buffer.writeInt(message.elementType).writeUtf(message.name).writeBoolean(message.needClientUpdate);
			if (message.elementType == 0)
				buffer.writeUtf((String) message.elementState);
			else
				buffer.writeBoolean((Boolean) message.elementState);
		}, buffer -> {
			int elementType = buffer.readInt();
			String name = buffer.readUtf();
			boolean needClientUpdate = buffer.readBoolean();
			// Reads the fields in the order they were written; the value's form again depends only
			// on elementType.
			return new MenuStateUpdateMessage(elementType, name, elementType == 0 ? buffer.readUtf() : buffer.readBoolean(), needClientUpdate);
		});

		@Override
		public Type<MenuStateUpdateMessage> type() {
			return TYPE;
		}
	}
}
