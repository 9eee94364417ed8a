// Stand-in for Minecraft's GUI (not rebuilt): a check box toggles when pressed and reports the new value.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private final OnValueChange onValueChange;
	private boolean selected;

	private Checkbox(Component message, OnValueChange onValueChange) {
		super(message);
		this.onValueChange = onValueChange;
	}

	public static Builder builder(Component message, Font font) {
		return new Builder(message);
	}

	public boolean selected() {
		return selected;
	}

	@Override
	public void onPress(Object input) {
		selected = !selected;
		onValueChange.onValueChange(this, selected);
	}

	public interface OnValueChange {
		void onValueChange(Checkbox checkbox, boolean value);
	}

	public static class Builder {
		private final Component message;
		private OnValueChange onValueChange;

		private Builder(Component message) {
			this.message = message;
		}

		/**
		 * Ignores the position here, which Minecraft's builder would set.
		 */
		public Builder pos(int x, int y) {
			return this;
		}

		public Builder onValueChange(OnValueChange onValueChange) {
			this.onValueChange = onValueChange;
			return this;
		}

		public Checkbox build() {
			return new Checkbox(message, onValueChange);
		}
	}
}
