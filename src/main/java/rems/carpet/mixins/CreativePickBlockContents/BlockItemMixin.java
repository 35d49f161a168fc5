/*
 * Restores the contents of a picked cauldron or composter once a block item has been placed. After
 * a successful placement, it reads the content name and level stored in the item's custom data by
 * the pick handler. It then replaces the placed block with the matching filled state. The two key
 * strings must equal the ones the pick handler writes.
 */
package rems.carpet.mixins.CreativePickBlockContents;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import rems.carpet.REMSSettings;

@Mixin(BlockItem.class)
public abstract class BlockItemMixin {
    private static final String CONTENT_KEY = "rems:cauldron_content";
    private static final String LEVEL_KEY = "rems:cauldron_level";

    @Inject(method = "place(Lnet/minecraft/world/item/context/BlockPlaceContext;)Lnet/minecraft/world/InteractionResult;", at = @At("RETURN"))
    private void restoreContentsAfterPlacement(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
        // A placement that did not consume the action placed nothing, so returning here keeps an
        // existing block from being overwritten.
        if (!REMSSettings.creativeCtrlPickBlockContents || !cir.getReturnValue().consumesAction()) {
            return;
        }

        BlockItem self = (BlockItem) (Object) this;
        if (self.getBlock() != Blocks.CAULDRON && self.getBlock() != Blocks.COMPOSTER) {
            return;
        }
        CustomData customData = context.getItemInHand().get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return;
        }

        // Missing keys fall back to an empty name and level 0; an empty or unknown name reaches
        // the default branch and leaves the block as placed.
        CompoundTag nbt = customData.copyTag();
        String contents = nbt.getStringOr(CONTENT_KEY, "");
        int level = nbt.getIntOr(LEVEL_KEY, 0);
        BlockState state = switch (contents) {
            // Layered cauldrons accept levels 1 to 3 only, so the stored level is clamped: 0
            // becomes 1 and 5 becomes 3.
            case "water" -> Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, Math.max(1, Math.min(3, level)));
            // Lava cauldrons have no level property, so the stored level is ignored.
            case "lava" -> Blocks.LAVA_CAULDRON.defaultBlockState();
            case "powder_snow" -> Blocks.POWDER_SNOW_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, Math.max(1, Math.min(3, level)));
            // Composter levels are clamped to 0 to 8, so -2 becomes 0 and 9 becomes 8.
            case "composter" -> Blocks.COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, Math.max(0, Math.min(8, level)));
            default -> null;
        };
        if (state != null) {
            // The filled state overwrites the block just placed, and UPDATE_ALL notifies
            // neighbours and clients.
            context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL);
        }
    }
}
