// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public record CustomData(CompoundTag tag) {

    public static void update(Class<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
        // Starts empty; the game copies existing data.
        CompoundTag tag = new CompoundTag();
        updater.accept(tag);
        stack.set(type, new CustomData(tag));
    }

    public CompoundTag copyTag() { return (CompoundTag) tag.clone(); }
}
