/*
 * Sets each rule through Carpet's settings manager, then drives level, player or entity-selector
 * calls and asserts what the mod should produce. Rule fields and the static LEVEL persist between
 * tests, so each test sets its rule first, and blocks placed at POS stay for later tests.
 */
package rems.carpet;

import java.util.List;

import carpet.CarpetServer;

import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import rems.carpet.utils.GlobalSoundSuppression.UpdateSuppressionContext;

import static org.junit.jupiter.api.Assertions.*;

class REMSTest {

    private static final ServerLevel LEVEL = new ServerLevel();
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    private static void set(String rule, String value) throws Exception {
        CarpetServer.settingsManager.setRule(rule, value);
    }

    @Test
    void startRegistersTheRules() throws Exception {
        // Rules are listed sorted by name, one per line, so the pattern fixes their order and
        // count but accepts any current value.
        assertTrue(CarpetServer.settingsManager.listRules()
                .matches("creativeCtrlPickBlockContents = \\w+\nfixedpearlloading = \\w+\nglobalSoundSuppression = .*\n"));
    }

    @Test
    void globalSoundSuppression() throws Exception {
        set("globalSoundSuppression", "10");
        // 10 is the frequency VibrationSystem gives BLOCK_OPEN; with no source entity the event
        // must throw.
        Throwable thrown = assertThrows(RuntimeException.class, () -> LEVEL.gameEvent(GameEvent.BLOCK_OPEN, null, new GameEvent.Context(null)));
        assertTrue(UpdateSuppressionContext.isSuppression(new IllegalStateException(thrown)));
        // BLOCK_CHANGE has frequency 11, so it must not throw.
        LEVEL.gameEvent(GameEvent.BLOCK_CHANGE, null, new GameEvent.Context(null));
        // Same event, but a pearl as source entity must not throw.
        LEVEL.gameEvent(GameEvent.BLOCK_OPEN, null, new GameEvent.Context(new ThrownEnderpearl(LEVEL, null)));
    }

    /**
     * Places state at POS, picks it (data only when creative and ctrl are both true), places the
     * picked item back and returns what ends up at POS.
     */
    private static BlockState pickAndPlace(BlockState state, boolean creative, boolean ctrl) {
        LEVEL.setBlock(POS, state, Block.UPDATE_ALL);
        ServerGamePacketListenerImpl player = new ServerGamePacketListenerImpl(LEVEL, creative);
        player.handlePickItemFromBlock(POS, ctrl);
        player.mainHandItem.getItem().place(new BlockPlaceContext(LEVEL, player.mainHandItem, POS));
        return LEVEL.getBlockState(POS);
    }

    @Test
    void creativeCtrlPickBlockContents() throws Exception {
        set("creativeCtrlPickBlockContents", "true");
        BlockState water = new BlockState(Blocks.WATER_CAULDRON, 2);
        BlockState composter = new BlockState(Blocks.COMPOSTER, 5);
        assertEquals(water, pickAndPlace(water, true, true));
        assertEquals(composter, pickAndPlace(composter, true, true));
        // WATER_CAULDRON gives CAULDRON's item, so without data the placed block is an empty
        // cauldron.
        assertEquals(Blocks.CAULDRON, pickAndPlace(water, false, true).getBlock());
        set("creativeCtrlPickBlockContents", "false");
        assertEquals(Blocks.CAULDRON, pickAndPlace(water, true, true).getBlock());
    }

    /**
     * Tracked, then untracked, as if its chunk had unloaded.
     */
    private static ThrownEnderpearl unloadedPearl(AABB box) {
        ThrownEnderpearl pearl = new ThrownEnderpearl(LEVEL, box);
        LEVEL.entityManager.startTracking(pearl);
        LEVEL.entityManager.stopTracking(pearl);
        return pearl;
    }

    @Test
    void fixedpearlloading() throws Exception {
        set("fixedpearlloading", "true");
        AABB box = new AABB(0, 0, 0, 1, 1, 1);
        EntitySelector selector = new EntitySelector(EntityTypeTest.forClass(ThrownEnderpearl.class), box);
        ThrownEnderpearl pearl = unloadedPearl(box);
        unloadedPearl(new AABB(5, 5, 5, 6, 6, 6));
        unloadedPearl(box).discard();
        // Only the in-box, undiscarded pearl: the 5..6 box misses 0..1, and discarded pearls are
        // excluded.
        assertEquals(List.of(pearl), selector.findEntities(LEVEL));
        LEVEL.entityManager.startTracking(pearl);
        // Tracked again, it must still appear only once.
        assertEquals(List.of(pearl), selector.findEntities(LEVEL));
        pearl.discard();
        pearl = unloadedPearl(box);
        set("fixedpearlloading", "false");
        unloadedPearl(box);
        // With the rule off, no unloaded pearl is found.
        assertEquals(List.of(), selector.findEntities(LEVEL));
        set("fixedpearlloading", "true");
        // Only the pearl unloaded while the rule was on comes back, not the one unloaded while it
        // was off.
        assertEquals(List.of(pearl), selector.findEntities(LEVEL));
    }
}
