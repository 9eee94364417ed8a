// Stand-in for Minecraft (not served by any registry): data saved with the world when marked dirty.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
	private transient boolean dirty;

	public void setDirty() {
		setDirty(true);
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isDirty() {
		return dirty;
	}
}
