/*
 * A light block that mounts on any of the six faces of the block it is placed against, gives light
 * level 15 when ACTIVATED is true and 0 otherwise, and can hold water. Placement reads the clicked
 * face into FACING and the fluid at the position into WATERLOGGED, and getShape turns FACING into
 * a thin plate. A right-click flips ACTIVATED on the server. The toggleState method from
 * ToggleableBlock sets ACTIVATED to a given value and writes only when that changes it.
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

public class ModernLight5 extends Block implements SimpleWaterloggedBlock, ToggleableBlock {

    /**
     * Holds the clicked face, so it can take any of the six directions, and getShape reads it to
     * pick one of the six boxes.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    /**
     * The only property the light level depends on; both the right-click and toggleState change
     * it.
     */
    public static final BooleanProperty ACTIVATED = BooleanProperty.create("activated");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Builds the block from its properties through the constructor; codec() returns it.
     */
    public static final MapCodec<ModernLight5> CODEC = simpleCodec(ModernLight5::new);

    /**
     * Boxes are in pixel units from 0 to 16: a full-width plate 3 pixels thick and 6 wide (z 5 to
     * 11), lying on the floor.
     */
    private static final VoxelShape SHAPE_UP = Block.box(0.0D, 0.0D, 5.0D, 16.0D, 3.0D, 11.0D);

    private static final VoxelShape SHAPE_DOWN = Block.box(0.0D, 13.0D, 5.0D, 16.0D, 16.0D, 11.0D);

    /**
     * Each side shape is the same plate stood against the face opposite FACING; for SOUTH the
     * plate fills z 0 to 3, against the block to the north that was clicked.
     */
    private static final VoxelShape SHAPE_SOUTH = Block.box(0.0D, 5.0D, 0.0D, 16.0D, 11.0D, 3.0D);

    private static final VoxelShape SHAPE_WEST = Block.box(13.0D, 5.0D, 0.0D, 16.0D, 11.0D, 16.0D);

    private static final VoxelShape SHAPE_EAST = Block.box(0.0D, 5.0D, 0.0D, 3.0D, 11.0D, 16.0D);

    private static final VoxelShape SHAPE_NORTH = Block.box(0.0D, 5.0D, 13.0D, 16.0D, 11.0D, 16.0D);

    public ModernLight5(BlockBehaviour.Properties properties) {
        // The light function is evaluated per state, so cycling ACTIVATED changes the emitted
        // light with no other code.
        super(properties.lightLevel(state -> state.getValue(ACTIVATED) ? 15 : 0));
        // Facing UP with the light off and no water; placement overrides only FACING and
        // WATERLOGGED, so ACTIVATED keeps this false.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(ACTIVATED, false)
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property used with setValue or getValue must be added here, or those calls throw
        // IllegalArgumentException.
        builder.add(FACING, ACTIVATED, WATERLOGGED);
    }

    /**
     * WATERLOGGED becomes true only for a water source at the position, not for flowing water.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // garante que o bloco recém-colocado fique "desligado"
        return this.defaultBlockState()
                .setValue(FACING, ctx.getClickedFace())
                .setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos()).isSourceOfType(Fluids.WATER));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // While waterlogged the block reports a still water source, so the world treats the cell
        // as holding water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Keeps the contained water flowing while waterlogged.
        if (state.getValue(WATERLOGGED)) {
            // The delay is water's own tick rate for this world.
            world.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        return super.updateShape(state, direction, neighborState, world, pos, neighborPos);
    }


    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction facing = pState.getValue(FACING);
        VoxelShape shape;

        switch (facing) {
            case DOWN:
                shape = SHAPE_DOWN;
                break;
            case NORTH:
                shape = SHAPE_NORTH;
                break;
            case SOUTH:
                shape = SHAPE_SOUTH;
                break;
            case WEST:
                shape = SHAPE_WEST;
                break;
            case EAST:
                shape = SHAPE_EAST;
                break;
            // The default branch also falls to SHAPE_UP, which lets the compiler see that shape is
            // always assigned.
            case UP:
            default:
                shape = SHAPE_UP;
                break;
        }

        return shape;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        // Only the server changes the block state; clients get the new state through the update it
        // sends.
        if (!level.isClientSide) {
            // Alterna o estado do ACTIVATED
            BlockState newState = state.cycle(ACTIVATED);
            // Flag 3 combines 1 (notify neighbours) and 2 (send the change to clients).
            level.setBlock(pos, newState, 3);
        }
        // Returns SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void toggleState(ServerLevel level, BlockPos pos, BlockState state, boolean activate) {
        // Skips the write when the block is already in the requested state, so no block update is
        // sent for nothing.
        if (state.getValue(ACTIVATED) != activate) {
            level.setBlock(pos, state.setValue(ACTIVATED, activate), 3);
        }
    }


    /**
     * Returns the shared CODEC built from the constructor.
     */
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
