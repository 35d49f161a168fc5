// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent.vibrations;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.gameevent.GameEvent;

public interface VibrationSystem {

    static int getGameEventFrequency(Holder<GameEvent> event) {
        // Unlisted events throw, unlike the game.
        return Map.of(GameEvent.BLOCK_OPEN, 10, GameEvent.BLOCK_CHANGE, 11).get(event);
    }
}
