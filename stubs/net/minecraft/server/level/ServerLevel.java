// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class ServerLevel implements LevelReader {

    public final PersistentEntitySectionManager<Entity> entityManager = new PersistentEntitySectionManager<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Flags are ignored and no block updates happen.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }

    /**
     * Empty; the game dispatches events to listeners.
     */
    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
    }
}
