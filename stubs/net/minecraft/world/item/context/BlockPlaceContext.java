// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public record BlockPlaceContext(ServerLevel getLevel, ItemStack getItemInHand, BlockPos getClickedPos) {
}
