/*
 * Base block for the mod's switchable lights, with a state made of facing, activation,
 * waterlogging and a channel from 0 to 8; light is emitted only while activated. A player's
 * right-click flips ACTIVATED and a sneaking right-click cycles CHANNEL, both only on the server.
 * toggleState sets ACTIVATED from outside, as LightSensor does for lights near it. Subclasses pass
 * their brightness to the constructor and may add properties, but must keep all four of these in
 * their state definition.
 */
package com.peldefen.nightlights.blocks.customs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractNightLight extends Block implements SimpleWaterloggedBlock, ToggleableBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty ACTIVATED = BooleanProperty.create("activated");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final IntegerProperty CHANNEL = IntegerProperty.create("channel", 0, 8);

    public AbstractNightLight(BlockBehaviour.Properties settings, int lightLevel) {
        // Emission is read from each state: an activated MedievalLight10, built with 14, gives 14,
        // and any deactivated light gives 0.
        super(settings.lightLevel(state ->
                state.getValue(ACTIVATED) ? lightLevel : 0
        ));
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(ACTIVATED, false)
                .setValue(WATERLOGGED, false)
                .setValue(CHANNEL, 0)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ACTIVATED, WATERLOGGED, CHANNEL);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged light reports a still water source, which keeps the water in its block.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        if (!level.isClientSide) {
            if (player.isShiftKeyDown()) {
                // Sneak+right-click cycles the channel (0 = none).
                int ch = (state.getValue(CHANNEL) + 1) % 9;
                // For example, channel 8 becomes (8+1)%9 = 0, back to none; the click pitch rises
                // 0.04 per channel, from 0.6 at channel 0 to 0.92 at channel 8.
                level.setBlock(pos, state.setValue(CHANNEL, ch), 3);
                level.playSound(null, pos, SoundEvents.STONE_BUTTON_CLICK_ON,
                        SoundSource.BLOCKS, 0.3f, 0.6f + ch * 0.04f);
                player.displayClientMessage(Component.translatable(
                        ch == 0 ? "block.nightlights.channel.none" : "block.nightlights.channel.set", ch), true);
            } else {
                boolean newActivated = !state.getValue(ACTIVATED);
                level.setBlock(pos, state.setValue(ACTIVATED, newActivated), 3);
                level.playSound(null, pos, SoundEvents.STONE_BUTTON_CLICK_ON,
                        SoundSource.BLOCKS, 0.3f, newActivated ? 0.6f : 0.5f);
            }
        }
        // Both sides report success, but only the server branch above changes the block.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void toggleState(ServerLevel level, BlockPos pos, BlockState state, boolean on) {
        // The block is written and the click played only when the value differs, so a sensor
        // switching leaves lights already in that state untouched and silent.
        if (state.getValue(ACTIVATED) != on) {
            level.setBlock(pos, state.setValue(ACTIVATED, on), 3);
            level.playSound(null, pos, SoundEvents.STONE_BUTTON_CLICK_ON,
                    SoundSource.BLOCKS, 0.3f, on ? 0.6f : 0.5f);
        }
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // Scheduling a water tick on each neighbour change lets the contained water flow into
            // newly opened space.
            world.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        return super.updateShape(state, direction, neighborState, world, pos, neighborPos);
    }

}
