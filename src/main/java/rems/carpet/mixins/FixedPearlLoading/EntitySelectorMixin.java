/*
 * Makes entity selectors also match ender pearls held in the retained-pearl index, not only
 * entities the level still tracks. After the vanilla addEntities has filled the result list, a
 * tail injection walks the retained pearls of the same level. It adds each one that passes the
 * selector's type test, the query box and the predicate, unless the list already holds it.
 */
package rems.carpet.mixins.FixedPearlLoading;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.REMSSettings;
import rems.carpet.utils.FixedPearlLoading.RetainedPearlIndex;

@Mixin(EntitySelector.class)
public abstract class EntitySelectorMixin {

    /**
     * Shadowed type test of the selector; a retained pearl is only added when tryCast on it
     * returns non-null.
     */
    @Shadow
    @Final
    private EntityTypeTest<Entity, ?> type;

    @Shadow
    @Final
    private AABB aabb;

    /**
     * Running at TAIL means the list already holds the tracked matches, which the contains check
     * below relies on to skip duplicates.
     */
    @Inject(method = "addEntities", at = @At("TAIL"))
    private void appendWeaklyLoadedPearls(List<Entity> entities, ServerLevel world, AABB offsetBox, Predicate<Entity> predicate,
            CallbackInfo ci) {
        appendWeaklyLoadedPearls(entities, world, offsetBox, predicate);
    }

    // Adds retained pearls that are no longer tracked but still match the selector.
    @Unique
    private void appendWeaklyLoadedPearls(List<Entity> entities, ServerLevel world, AABB offsetBox, Predicate<Entity> predicate) {
        if (!REMSSettings.fixedpearlloading) {
            return;
        }

        // The index returns a fresh list already limited to pearls in this level that are not
        // removed.
        for (ThrownEnderpearl pearl : RetainedPearlIndex.get(world)) {
            // A null offsetBox applies no spatial limit; otherwise the pearl's bounding box must
            // intersect it.
            if (this.type.tryCast(pearl) != null
                    && (offsetBox == null || offsetBox.intersects(pearl.getBoundingBox()))
                    && predicate.test(pearl)
                    && !entities.contains(pearl)) {
                entities.add(pearl);
            }
        }
    }
}
