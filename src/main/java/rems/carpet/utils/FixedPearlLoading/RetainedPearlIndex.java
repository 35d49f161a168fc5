/*
 * Holds ender pearls that left entity tracking in one static set shared by all levels. The
 * tracking hooks call retain and forget, and get returns a per-level list of the pearls that are
 * still alive.
 */
package rems.carpet.utils.FixedPearlLoading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;

public final class RetainedPearlIndex {

    /**
     * Identity-backed, so pearls are matched by reference rather than by equals.
     */
    private static final Set<ThrownEnderpearl> PEARLS = Collections.newSetFromMap(new IdentityHashMap<>());

    private RetainedPearlIndex() {
    }

    public static void retain(ThrownEnderpearl pearl) {
        PEARLS.add(pearl);
    }

    public static void forget(ThrownEnderpearl pearl) {
        PEARLS.remove(pearl);
    }

    public static Collection<ThrownEnderpearl> get(ServerLevel world) {
        Collection<ThrownEnderpearl> result = new ArrayList<>();
        for (ThrownEnderpearl pearl : PEARLS) {
            // Removed pearls stay in the set until forgotten and are only skipped here.
            if (!pearl.isRemoved() && pearl.level() == world) {
                result.add(pearl);
            }
        }
        return result;
    }
}
