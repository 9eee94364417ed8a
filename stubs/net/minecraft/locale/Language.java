// Stand-in for Minecraft (not served by any registry): the en_us translations of the loaded namespaces.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
	private static final Map<String, String> TRANSLATIONS = new HashMap<>();

	public static void load(String namespace) {
		// Reads only the en_us file of one namespace, unlike the game, which loads the chosen
		// language from every resource pack.
		try (Reader reader = new InputStreamReader(Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
			TRANSLATIONS.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {
			}.getType()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static String getOrDefault(String key) {
		return TRANSLATIONS.getOrDefault(key, key);
	}
}
