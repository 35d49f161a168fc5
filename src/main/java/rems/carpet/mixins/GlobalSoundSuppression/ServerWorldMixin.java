/*
 * Aborts game events in a server level whose vibration frequency is listed in the
 * globalSoundSuppression setting. It does this by throwing the suppression exception at the head
 * of gameEvent, before the event is dispatched. Block-open events that carry a source entity are
 * exempt.
 */
package rems.carpet.mixins.GlobalSoundSuppression;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.vibrations.VibrationSystem;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import rems.carpet.REMSSettings;
import rems.carpet.utils.GlobalSoundSuppression.UpdateSuppressionContext;

@Mixin(ServerLevel.class)
public abstract class ServerWorldMixin {

    @Inject(method = "gameEvent", at = @At("HEAD"))
    private void suppressGameEventsGlobally(Holder<GameEvent> event, Vec3 emitterPos, GameEvent.Context emitter,
            CallbackInfo ci) {
        // Example: with the setting "1,5" and an event of frequency 5, the split yields "1" and
        // "5", "5" matches, and the exception is thrown unless the door exemption applies.
        if (shouldSuppress(VibrationSystem.getGameEventFrequency(event)) && !isEntityOpenedDoor(event, emitter)) {
            throw UpdateSuppressionContext.createException();
        }
    }

    private static boolean isEntityOpenedDoor(Holder<GameEvent> event, GameEvent.Context emitter) {
        // The holder is compared by reference to the registered BLOCK_OPEN holder.
        return event == GameEvent.BLOCK_OPEN && emitter.sourceEntity() != null;
    }

    // The setting is a comma-separated list of vibration frequencies.
    private static boolean shouldSuppress(int frequency) {
        String setting = REMSSettings.globalSoundSuppression;
        String target = Integer.toString(frequency);
        // Entries are not trimmed, so "1, 5" yields " 5", which never matches frequency 5.
        for (String selected : setting.split(",")) {
            if (selected.equals(target)) {
                return true;
            }
        }
        return false;
    }
}
