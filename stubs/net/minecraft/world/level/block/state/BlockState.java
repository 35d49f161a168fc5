// Stand-in for Minecraft: a block with its level.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, int level) {

    /**
     * Ignores the name; the game throws for absent properties.
     */
    public int getValue(String property) { return level; }

    public BlockState setValue(String property, int value) { return new BlockState(getBlock, value); }

    public ItemStack getCloneItemStack(LevelReader reader, BlockPos pos, boolean includeData) {
        return new ItemStack(getBlock.asItem());
    }
}
