// Stand-in for Minecraft (not served by any registry): values under their identifiers.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

import java.util.HashMap;
import java.util.Map;

public class Registry<T> {
	private final Map<Identifier, T> values = new HashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// A repeated identifier replaces the old value here; Minecraft refuses duplicates.
		registry.values.put(id, value);
		return value;
	}

	public Identifier getKey(T value) {
		return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public T getValue(Identifier id) {
		return values.get(id);
	}
}
