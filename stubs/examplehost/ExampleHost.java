// Example host, standing in for the game (not rebuilt): loads the mod as Fabric Loader would, starts one
// server and one client with one player, and plays that player's actions read from standard input.
// Arguments: the player's name (Alex) and the world folder (run/world).
package examplehost;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.locale.Language;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.world.level.Level;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

public class ExampleHost {
	private static boolean modLoaded;
	public final MinecraftServer server;
	public final ServerPlayer player;
	public final Minecraft client;
	public final Connection connection;

	static {
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
		System.setProperty("org.slf4j.simpleLogger.showLogName", "false");
		System.setProperty("org.slf4j.simpleLogger.levelInBrackets", "true");
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost(args.length > 0 ? args[0] : "Alex", Path.of(args.length > 1 ? args[1] : "run/world"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
			host.act(line);
		host.stop();
	}

	public ExampleHost(String playerName, Path worldFolder) throws Exception {
		if (!modLoaded) {
			loadMod();
			modLoaded = true;
		}
		server = new MinecraftServer(worldFolder);
		CommandRegistrationCallback.EVENT.invoker().register(server.getCommands().getDispatcher(), new CommandBuildContext() {
		}, Commands.CommandSelection.INTEGRATED);
		player = new ServerPlayer(server.overworld(), playerName);
		player.setPos(0.5, 64, 0.5);
		connection = new Connection(player);
		client = new Minecraft();
		client.player = new LocalPlayer(new Level(true), playerName, connection);
		server.getPlayerList().getPlayers().add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, connection, server);
		connection.flush();
	}

	/**
	 * Calls the main entrypoints of fabric.mod.json, then the client ones.
	 */
	private static void loadMod() throws Exception {
		JsonObject mod;
		try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		Language.load(mod.get("id").getAsString());
		// Each entry is read as a class name string, whereas Fabric Loader also accepts object
		// entries and method or field references.
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main"))
			((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
	}

	/**
	 * One action of the player; then the packets it caused are delivered, the server ticks, and the
	 * open screen is printed.
	 */
	public void act(String line) {
		// A line that is not a command, click, type or key is chat. If every listener allows it,
		// it goes out as the system message "<name> text", where the game sends the player chat
		// message decorated by its chat type.
		String[] words = line.split(" ", 3);
		if (line.startsWith("/"))
			server.getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), server.overworld(), LevelBasedPermissionSet.OWNER,
					player.getName().getString(), player.getDisplayName(), server, player), line);
		else if (words[0].equals("click"))
			widget(words[1]).onPress(null);
		else if (words[0].equals("type")) {
			EditBox box = (EditBox) widget(words[1]);
			box.onPress(null);
			box.setValue(box.getValue() + (words.length > 2 ? words[2] : ""));
		} else if (words[0].equals("key"))
			client.screen.keyPressed(new KeyEvent(Integer.parseInt(words[1])));
		else if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(new PlayerChatMessage(Component.literal(line)), player, new ChatType.Bound()))
			server.getPlayerList().broadcastSystemMessage(Component.literal("<" + player.getName().getString() + "> " + line), false);
		connection.flush();
		// There is one END_SERVER_TICK per action, where a running server ticks twenty times a
		// second.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
		connection.flush();
		printScreen();
	}

	private AbstractWidget widget(String number) {
		return client.screen.children().get(Integer.parseInt(number));
	}

	private void printScreen() {
		if (client.screen == null) {
			System.out.println("[screen] none");
			return;
		}
		System.out.println("[screen] " + client.screen.getTitle().getString());
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		client.screen.extractRenderState(graphics, 0, 0, 0);
		graphics.drawn.forEach(drawn -> System.out.println("[draw] " + drawn));
		List<AbstractWidget> widgets = client.screen.children();
		for (int i = 0; i < widgets.size(); i++) {
			AbstractWidget widget = widgets.get(i);
			String shown;
			if (widget instanceof Checkbox checkbox)
				shown = (checkbox.selected() ? "[x] " : "[ ] ") + checkbox.getMessage().getString();
			else if (widget instanceof EditBox box)
				shown = box.getValue().isEmpty() ? "edit box, hint: " + box.getHint().getString() : "edit box: " + box.getValue();
			else
				shown = "button: " + widget.getMessage().getString();
			System.out.println("[widget] " + i + " " + shown);
		}
	}

	/**
	 * Saves the world's saved data into the world folder.
	 */
	public void stop() throws IOException {
		// Only the overworld's saved data is written; a real server stop also saves chunks,
		// players and other dimensions.
		server.overworld().getDataStorage().saveAndJoin();
		System.out.println("[host] saved");
	}
}
