/*
 * Sensor block that checks every 40 ticks on the server whether lights should be on. When that
 * answer changes, it stores it in its own ACTIVATED and pushes it to each AbstractNightLight
 * within 8 blocks, candle lights excepted. The answer comes from the day time by default, or from
 * sky and block light in dark mode, which a sneaking right-click toggles. onPlace starts the tick
 * loop and tick keeps it alive by rescheduling itself. Being a night light itself, the sensor
 * shines at level 8 while activated.
 */
package com.peldefen.nightlights.blocks.customs;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class LightSensor extends AbstractNightLight {

    public static final MapCodec<LightSensor> CODEC = simpleCodec(LightSensor::new);

    /**
     * If true, the sensor reacts to the ambient light level instead of the
     * day/night cycle. Toggle with shift + right-click.
     */
    public static final BooleanProperty DARK_MODE = BooleanProperty.create("dark_mode");

    /** Radius (blocks) within which night lights are toggled. */
    private static final int SENSOR_RADIUS = 8;
    /** Re-evaluate the surroundings every 2 seconds. */
    private static final int TICK_INTERVAL = 40;
    /** Light threshold (0..15): below this, the area counts as "dark". */
    private static final int DARK_THRESHOLD = 8;

    /**
     * A flat 14 by 3 by 14 pad on the block floor, used for every FACING.
     */
    private static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 3, 15);

    public LightSensor(BlockBehaviour.Properties properties) {
        super(properties, 8);
        // Re-registered so that DARK_MODE also starts false, which the parent's defaults do not
        // set.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(ACTIVATED, false)
                .setValue(DARK_MODE, false)
                .setValue(WATERLOGGED, false)
                .setValue(CHANNEL, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // This replaces the parent's list, so every parent property must be repeated; leaving one
        // out would make the parent's setValue calls fail.
        builder.add(FACING, ACTIVATED, DARK_MODE, WATERLOGGED, CHANNEL);
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return this.defaultBlockState()
                .setValue(FACING, ctx.getClickedFace())
                .setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos())
                        .isSourceOfType(Fluids.WATER));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // This replaces the parent's handler entirely: a plain right-click does nothing, so the
        // sensor can't be switched by hand or given a channel.
        if (!level.isClientSide && player.isShiftKeyDown()) {
            boolean newMode = !state.getValue(DARK_MODE);
            level.setBlock(pos, state.setValue(DARK_MODE, newMode), 3);
            player.displayClientMessage(Component.translatable(
                    newMode ? "block.nightlights.light_sensor.mode_dark"
                            : "block.nightlights.light_sensor.mode_night"), true);
            level.playSound(null, pos, SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 0.3f, 0.7f);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!level.isClientSide) {
            // Starts the self-rescheduling tick loop; client copies never tick.
            level.scheduleTick(pos, this, TICK_INTERVAL);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean shouldOn = shouldLightsBeOn(state, level, pos);
        // Nearby lights are only pushed on a change, so a light switched by hand keeps its state
        // until the sensor's answer flips.
        if (shouldOn != state.getValue(ACTIVATED)) {
            level.setBlock(pos, state.setValue(ACTIVATED, shouldOn), 3);
            propagate(level, pos, shouldOn);
        }
        // Always rescheduled, so the check repeats every 40 ticks for as long as the block stays.
        level.scheduleTick(pos, this, TICK_INTERVAL);
    }

    private boolean shouldLightsBeOn(BlockState state, ServerLevel level, BlockPos pos) {
        if (state.getValue(DARK_MODE)) {
            // The sky light drops as the sky darkens at night.
            int sky = level.getBrightness(LightLayer.SKY, pos) - level.getSkyDarken();
            // While on, the block light here comes from the lights the sensor switched on, so only
            // the sky light can turn it off again.
            int block = state.getValue(ACTIVATED) ? 0 : level.getBrightness(LightLayer.BLOCK, pos);
            // The brighter layer decides. For example, sky 5 and block 10 gives 10, not below 8,
            // so an unlit sensor stays off.
            return Math.max(sky, block) < DARK_THRESHOLD;
        }
        // Day time keeps counting across days, so it is reduced to one 24000-tick day; 37000 gives
        // 13000, the first night tick, and both bounds are inclusive, so 23000 is still night and
        // 23001 is not.
        long time = level.getDayTime() % 24000L;
        return time >= 13000L && time <= 23000L;
    }

    private static final long NIGHT_START = 13000L;
    private static final long NIGHT_END = 23000L;

    private void propagate(ServerLevel level, BlockPos sensorPos, boolean on) {
        // The cube spans 17 blocks per side, so 4913 positions are read on every change.
        for (BlockPos checkPos : BlockPos.betweenClosed(
                sensorPos.offset(-SENSOR_RADIUS, -SENSOR_RADIUS, -SENSOR_RADIUS),
                sensorPos.offset(SENSOR_RADIUS, SENSOR_RADIUS, SENSOR_RADIUS))) {
            if (checkPos.equals(sensorPos)) {
                continue;
            }
            // The iterator reuses one mutable position, so a fixed copy is passed to the world
            // calls.
            BlockPos immutable = checkPos.immutable();
            BlockState neighbor = level.getBlockState(immutable);
            // Candle lights are left out, so the sensor never turns them on or off.
            if (neighbor.getBlock() instanceof AbstractNightLight
                    && !(neighbor.getBlock() instanceof AbstractCandleLight)) {
                ((ToggleableBlock) neighbor.getBlock()).toggleState(level, immutable, neighbor, on);
            }
        }
    }
}
