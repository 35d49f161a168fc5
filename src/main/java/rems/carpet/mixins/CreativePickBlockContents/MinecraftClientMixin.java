/*
 * Declares an empty mixin on DummyClass that adds nothing to it.
 */
package rems.carpet.mixins.CreativePickBlockContents;

import org.spongepowered.asm.mixin.Mixin;

import rems.carpet.utils.compat.DummyClass;

@Mixin(DummyClass.class)
public abstract class MinecraftClientMixin {
}
