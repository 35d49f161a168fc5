// Stand-in for Minecraft.
package net.minecraft.world.level.entity;

public interface EntityAccess {
}
