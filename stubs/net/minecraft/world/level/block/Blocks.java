// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public interface Blocks {

    Block AIR = new Block(null, 0);
    Block CAULDRON = new Block(null, 0);
    Block WATER_CAULDRON = new Block(CAULDRON, 1);
    Block LAVA_CAULDRON = new Block(CAULDRON, 0);
    Block POWDER_SNOW_CAULDRON = new Block(CAULDRON, 1);
    Block COMPOSTER = new Block(null, 0);
}
