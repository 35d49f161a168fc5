// Stand-in for Minecraft.
package net.minecraft.commands.arguments.selector;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

public record EntitySelector(EntityTypeTest<Entity, ?> type, AABB aabb) {

    public List<Entity> findEntities(ServerLevel level) {
        List<Entity> entities = new ArrayList<>();
        addEntities(entities, level, aabb, entity -> true);
        return entities;
    }

    private void addEntities(List<Entity> entities, ServerLevel level, AABB box, Predicate<Entity> predicate) {
        // Scans all tracked entities with no limit or sorting, unlike the game's box query.
        for (Entity entity : level.entityManager.getEntities()) {
            if (type.tryCast(entity) != null && box.intersects(entity.getBoundingBox()) && predicate.test(entity)) {
                entities.add(entity);
            }
        }
    }
}
