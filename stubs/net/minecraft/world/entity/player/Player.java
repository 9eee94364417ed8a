// Stand-in for Minecraft (not served by any registry): a player and the menu it has open.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, String name) {
		super(level, name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public abstract void closeContainer();
}
