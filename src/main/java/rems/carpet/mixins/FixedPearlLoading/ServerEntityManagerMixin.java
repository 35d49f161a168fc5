/*
 * Keeps the retained-pearl index in step with the entity manager's tracking by wrapping the lookup
 * calls inside stopTracking and startTracking. When a pearl leaves the lookup while not removed,
 * it is recorded in the index. When a pearl enters the lookup again, it is dropped from the index
 * first. Between those two calls it stays queryable through the index.
 */
package rems.carpet.mixins.FixedPearlLoading;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityLookup;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import rems.carpet.REMSSettings;
import rems.carpet.utils.FixedPearlLoading.RetainedPearlIndex;

@Mixin(PersistentEntitySectionManager.class)
public abstract class ServerEntityManagerMixin<T extends EntityAccess> {

    // A pearl that stops being tracked without being removed is kept so selectors can still find it.
    @WrapOperation(method = "stopTracking", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/entity/EntityLookup;remove(Lnet/minecraft/world/level/entity/EntityAccess;)V"))
    private void keepWeaklyLoadedPearlQueryable(EntityLookup<T> index, T entity, Operation<Void> original) {
        original.call(index, entity);
        // The original removal has already run; removed pearls and any pearl stopped while the
        // setting is off are not retained.
        if (REMSSettings.fixedpearlloading
                && entity instanceof ThrownEnderpearl pearl
                && !pearl.isRemoved()) {
            RetainedPearlIndex.retain(pearl);
        }
    }

    @WrapOperation(method = "startTracking", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/entity/EntityLookup;add(Lnet/minecraft/world/level/entity/EntityAccess;)V"))
    private void forgetRetainedPearl(EntityLookup<T> index, T entity, Operation<Void> original) {
        // Forgetting does not check the setting, so a pearl retained earlier is still cleared
        // after the setting is turned off.
        if (entity instanceof ThrownEnderpearl pearl) {
            RetainedPearlIndex.forget(pearl);
        }
        original.call(index, entity);
    }
}
