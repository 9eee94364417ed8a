// Stand-in for Minecraft (not served by any registry): a position.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
