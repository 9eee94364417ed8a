// Stand-in for Minecraft (not served by any registry): the file name of saved data and how to make it new.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

public record SavedDataType<T extends SavedData>(String id, Supplier<T> constructor) {
}
