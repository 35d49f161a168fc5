// Stand-in for Minecraft: loaded chunks track their entities.
package net.minecraft.world.level.entity;

public class PersistentEntitySectionManager<T extends EntityAccess> {

    private final EntityLookup<T> visibleEntityStorage = new EntityLookup<>();

    public Iterable<T> getEntities() { return visibleEntityStorage.getAllEntities(); }

    public void startTracking(T entity) { visibleEntityStorage.add(entity); }

    public void stopTracking(T entity) { visibleEntityStorage.remove(entity); }
}
