// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class ThrownEnderpearl extends Entity {

    public ThrownEnderpearl(ServerLevel level, AABB boundingBox) { super(level, boundingBox); }
}
