// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public interface GameEvent {

    Holder<GameEvent> BLOCK_OPEN = new Holder<>();
    Holder<GameEvent> BLOCK_CHANGE = new Holder<>();

    record Context(Entity sourceEntity) {
    }
}
