// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public interface LayeredCauldronBlock {

    String LEVEL = "level";
}
