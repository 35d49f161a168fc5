// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.AABB;

public class Entity implements EntityAccess {

    private final ServerLevel level;
    private final AABB boundingBox;
    private boolean removed;

    public Entity(ServerLevel level, AABB boundingBox) {
        this.level = level;
        this.boundingBox = boundingBox;
    }

    public ServerLevel level() { return level; }

    public AABB getBoundingBox() { return boundingBox; }

    public boolean isRemoved() { return removed; }

    // Removed, then untracked, as in the game.
    public void discard() {
        removed = true;
        level.entityManager.stopTracking(this);
    }
}
