// Stand-in for Minecraft (not served by any registry): a level's saved data, kept as JSON files in the
// world's data folder.
package net.minecraft.world.level.storage;

import com.google.gson.Gson;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class DimensionDataStorage {
	private static final Gson GSON = new Gson();
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path folder;

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type.id(), id -> {
			T data = type.constructor().get();
			// JSON files here, where Minecraft keeps saved data as compressed NBT .dat files.
			Path file = folder.resolve(id + ".json");
			try {
				return Files.exists(file) ? GSON.fromJson(Files.readString(file), data.getClass()) : data;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public void saveAndJoin() throws IOException {
		Files.createDirectories(folder);
		for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
			if (entry.getValue().isDirty()) {
				Files.writeString(folder.resolve(entry.getKey() + ".json"), GSON.toJson(entry.getValue()));
				entry.getValue().setDirty(false);
			}
		}
	}
}
