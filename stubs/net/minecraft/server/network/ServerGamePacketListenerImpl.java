// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class ServerGamePacketListenerImpl {

    private final ServerLevel level;
    private final boolean creative;
    public ItemStack mainHandItem;

    public ServerGamePacketListenerImpl(ServerLevel level, boolean creative) {
        this.level = level;
        this.creative = creative;
    }

    public void handlePickItemFromBlock(BlockPos pos, boolean includeData) {
        // Fills the hand directly, skipping the game's reach check.
        mainHandItem = level.getBlockState(pos).getCloneItemStack(level, pos, creative && includeData);
    }
}
