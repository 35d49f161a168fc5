/*
 * Intercepts the clone-item lookup in the server's pick-block handler. When the rule is on and the
 * player is in creative, it records the picked block's content name and level in the item's custom
 * data. Only a composter and the water, lava and powder snow cauldrons are tagged; other blocks
 * are returned unchanged. These tags are read back when the item is placed.
 */
package rems.carpet.mixins.CreativePickBlockContents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import rems.carpet.REMSSettings;

/**
 * Tags picked cauldron and composter items with their contents so they can be restored on placement.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerPlayNetworkHandlerMixin {
    private static final String CONTENT_KEY = "rems:cauldron_content";
    private static final String LEVEL_KEY = "rems:cauldron_level";

    @Redirect(
            method = "handlePickItemFromBlock",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;getCloneItemStack(Lnet/minecraft/world/level/LevelReader;Lnet/minecraft/core/BlockPos;Z)Lnet/minecraft/world/item/ItemStack;")
    )
    private ItemStack copyContents(BlockState state, LevelReader level, BlockPos pos, boolean inCreative) {
        // The original lookup still runs, so the redirect always keeps the item that would have
        // been picked without it.
        ItemStack stack = state.getCloneItemStack(level, pos, inCreative);
        // Survival picks, a disabled rule or an empty stack leave the item untagged.
        if (!REMSSettings.creativeCtrlPickBlockContents || !inCreative || stack.isEmpty()) {
            return stack;
        }

        if (state.getBlock() == Blocks.COMPOSTER) {
            setContents(stack, "composter", state.getValue(ComposterBlock.LEVEL));
        } else if (state.getBlock() == Blocks.WATER_CAULDRON) {
            setContents(stack, "water", state.getValue(LayeredCauldronBlock.LEVEL));
        } else if (state.getBlock() == Blocks.LAVA_CAULDRON) {
            // Lava cauldrons have no level property, so a fixed 3 is stored.
            setContents(stack, "lava", 3);
        } else if (state.getBlock() == Blocks.POWDER_SNOW_CAULDRON) {
            setContents(stack, "powder_snow", state.getValue(LayeredCauldronBlock.LEVEL));
        }

        return stack;
    }

    private static void setContents(ItemStack stack, String contents, int level) {
        // CustomData.update edits the stack's existing tag, so other custom keys stay and a second
        // call overwrites both entries.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, nbt -> {
            nbt.putString(CONTENT_KEY, contents);
            nbt.putInt(LEVEL_KEY, level);
        });
    }
}
