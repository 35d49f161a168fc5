// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    public static final int UPDATE_ALL = 3;
    private final BlockItem item;
    private final int defaultLevel;

    // base: the block whose item it gives, if not its own.
    public Block(Block base, int defaultLevel) {
        this.item = base == null ? new BlockItem(this) : base.item;
        this.defaultLevel = defaultLevel;
    }

    public BlockItem asItem() { return item; }

    public BlockState defaultBlockState() { return new BlockState(this, defaultLevel); }
}
