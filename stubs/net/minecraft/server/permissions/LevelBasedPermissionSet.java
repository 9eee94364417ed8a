// Stand-in for Minecraft (not served by any registry): a command source's permission level.
package net.minecraft.server.permissions;

public enum LevelBasedPermissionSet {
	OWNER
}
