/*
 * A light that can sit in water, shaped as a 3-pixel-thick bar attached to the face it was placed
 * against, switching between dark and light level 14. Placement stores the clicked face in FACING,
 * and getShape picks one of six precomputed boxes from it. These are the same as a bar turned a
 * quarter turn: on the floor it runs along z, and on a wall it stands upright. A player flips the
 * light by using it with an empty hand, handled on the server, and toggleState sets a given value.
 * CODEC rebuilds the block from its properties.
 */
package com.peldefen.nightlights.blocks.customs;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ModernLight3 extends Block implements SimpleWaterloggedBlock, ToggleableBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty ACTIVATED = BooleanProperty.create("activated");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final MapCodec<ModernLight3> CODEC = simpleCodec(ModernLight3::new);

    /**
     * Boxes are in pixels, 16 to a block. On the floor the bar is 6 wide in x and 14 long in z.
     * The four wall boxes span y 1 to 15, so there the bar stands 14 tall and 6 wide. Each box
     * sits on the side opposite FACING; for example, WEST lies along x 13 to 16.
     */
    private static final VoxelShape SHAPE_UP = box(5, 0, 1, 11, 3, 15);
    private static final VoxelShape SHAPE_DOWN = box(5, 13, 1, 11, 16, 15);
    private static final VoxelShape SHAPE_WEST = box(13, 1, 5, 16, 15, 11);
    private static final VoxelShape SHAPE_SOUTH = box(5, 1, 0, 11, 15, 3);
    private static final VoxelShape SHAPE_NORTH = box(5, 1, 13, 11, 15, 16);
    private static final VoxelShape SHAPE_EAST = box(0, 1, 5, 3, 15, 11);

    public ModernLight3(BlockBehaviour.Properties properties) {
        // The level is 14 while activated and 0 otherwise, worked out from the state on each
        // lookup.
        super(properties.lightLevel(state -> state.getValue(ACTIVATED) ? 14 : 0));
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(ACTIVATED, false)
                .setValue(WATERLOGGED, false));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ACTIVATED, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return this.defaultBlockState()
                .setValue(FACING, ctx.getClickedFace())
                .setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos()).isSourceOfType(Fluids.WATER));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged state reports a still water source so that water is shown inside the
        // block.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Keeps the contained water flowing while waterlogged.
        if (state.getValue(WATERLOGGED)) {
            world.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        return super.updateShape(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Any facing not listed, which here means UP, falls to the floor box.
        return switch (state.getValue(FACING)) {
            case DOWN -> SHAPE_DOWN;
            case WEST -> SHAPE_WEST;
            case SOUTH -> SHAPE_SOUTH;
            case NORTH -> SHAPE_NORTH;
            case EAST -> SHAPE_EAST;
            default -> SHAPE_UP;
        };
    }

    // Interaction logic
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        // Only the server changes the state. UPDATE_ALL notifies neighbours and sends the new
        // state to clients.
        if (!level.isClientSide) {
            BlockState newState = state.cycle(ACTIVATED);
            level.setBlock(pos, newState, Block.UPDATE_ALL);
        }
        // sidedSuccess returns SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void toggleState(ServerLevel level, BlockPos pos, BlockState state, boolean activate) {
        // The block is written only when the value changes, so repeated calls with the same target
        // do nothing.
        if (state.getValue(ACTIVATED) != activate) {
            level.setBlock(pos, state.setValue(ACTIVATED, activate), Block.UPDATE_ALL);
        }
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
