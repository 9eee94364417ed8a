// Stand-in for Minecraft (not served by any registry): the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;

public class BuiltInRegistries {
	public static final Registry<MenuType<?>> MENU = new Registry<>();
}
