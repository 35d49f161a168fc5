// Stand-in for Minecraft: custom data is its only component.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public final class ItemStack {

    private final BlockItem item;
    private Object customData;

    public ItemStack(BlockItem item) { this.item = item; }

    public BlockItem getItem() { return item; }

    public boolean isEmpty() { return item.getBlock() == Blocks.AIR; }

    public <T> T get(Class<T> type) { return type.cast(customData); }

    public <T> void set(Class<T> type, T value) { customData = value; }
}
