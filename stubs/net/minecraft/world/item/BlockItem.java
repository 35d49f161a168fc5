// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public record BlockItem(Block getBlock) {

    public InteractionResult place(BlockPlaceContext context) {
        // Places the default state, ignoring stack data.
        context.getLevel().setBlock(context.getClickedPos(), getBlock.defaultBlockState(), 3);
        return InteractionResult.SUCCESS;
    }
}
