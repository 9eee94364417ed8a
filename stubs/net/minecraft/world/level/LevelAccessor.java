// Stand-in for Minecraft (not served by any registry): a level as procedures see it.
package net.minecraft.world.level;

public interface LevelAccessor {
}
