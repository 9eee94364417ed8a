// Stand-in for Minecraft (not served by any registry): a text, literal or translated, with its style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import java.util.ArrayList;
import java.util.List;

public class Component {
	private final String text;
	private final String key;
	private final List<String> style = new ArrayList<>();

	private Component(String text, String key) {
		this.text = text;
		this.key = key;
	}

	public static Component literal(String text) {
		return new Component(text, null);
	}

	public static Component translatable(String key) {
		return new Component(null, key);
	}

	public String getString() {
		return key == null ? text : Language.getOrDefault(key);
	}

	public Component withColor(int color) {
		// Each call adds an entry, where Minecraft's style keeps only the latest colour.
		style.add(String.format("#%06X", color));
		return this;
	}

	public Component withStyle(ChatFormatting format) {
		style.add(format.name().toLowerCase());
		return this;
	}

	public List<String> getStyle() {
		return style;
	}
}
