// Stand-in for Minecraft.
package net.minecraft.world.level.entity;

import java.util.*;

public class EntityLookup<T extends EntityAccess> {

    private final Set<T> entities = new LinkedHashSet<>();

    public void add(T entity) { entities.add(entity); }

    public void remove(T entity) { entities.remove(entity); }

    public Iterable<T> getAllEntities() { return entities; }
}
