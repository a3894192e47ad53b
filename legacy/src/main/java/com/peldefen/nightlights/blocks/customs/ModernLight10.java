/*
 * A thin floor light whose outline follows whichever horizontal neighbours render as solid cubes,
 * switching between dark and light level 15. Placement records the clicked face, whether source
 * water is present and, for each of the four sides, whether that neighbour is a solid cube.
 * getShape builds the outline from those four flags. A player flips the light by using it with an
 * empty hand, which the server handles, and other code can force a value through toggleState.
 */
package com.peldefen.nightlights.blocks.customs;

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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ModernLight10 extends Block implements SimpleWaterloggedBlock, ToggleableBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty ACTIVATED = BooleanProperty.create("activated");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * The four side flags are computed only in getStateForPlacement. updateShape leaves them
     * unchanged, so they describe the neighbours that were present when the light was placed.
     */
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    public ModernLight10(BlockBehaviour.Properties properties) {
        // The light level is worked out from the state on each lookup: 15 when activated and 0
        // otherwise. Changing ACTIVATED is therefore all it takes to switch the emitted light.
        super(properties.lightLevel(state -> state.getValue(ACTIVATED) ? 15 : 0));
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(ACTIVATED, false)
                .setValue(WATERLOGGED, false)
                .setValue(NORTH, false)
                .setValue(SOUTH, false)
                .setValue(EAST, false)
                .setValue(WEST, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, ACTIVATED, WATERLOGGED, NORTH, SOUTH, EAST, WEST);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Level world = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // Only a water source has the fluid type Fluids.WATER. Flowing water has a different type,
        // so it leaves the block dry.
        boolean waterlogged = world.getFluidState(pos).getType() == Fluids.WATER;

        return this.defaultBlockState()
                .setValue(FACING, context.getClickedFace())
                .setValue(WATERLOGGED, waterlogged)
                .setValue(NORTH, hasSolidSide(world, pos.north()))
                .setValue(SOUTH, hasSolidSide(world, pos.south()))
                .setValue(EAST, hasSolidSide(world, pos.east()))
                .setValue(WEST, hasSolidSide(world, pos.west()));
    }

    /**
     * isSolidRender is true only for a full opaque cube, so glass or a slab beside the light
     * counts as not solid.
     */
    private boolean hasSolidSide(Level world, BlockPos pos) {
        return world.getBlockState(pos).isSolidRender(world, pos);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged state reports still source water, so the water is shown and behaves as if
        // it filled the block.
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
        // Box units are pixels, 16 to a block. For example, with NORTH and WEST set the result
        // joins a 2×2×16 strip at x 0 to 2 with a 16×2×2 strip at z 0 to 2, which forms an L in
        // the north-west corner.
        VoxelShape shape = Shapes.empty();
        // Franjas de 2 píxeles junto a cada lado con bloque sólido; sin ninguno, una losa fina
        if (state.getValue(WEST)) shape = Shapes.or(shape, Block.box(0, 0, 0, 2, 2, 16)); // Oeste
        if (state.getValue(NORTH)) shape = Shapes.or(shape, Block.box(0, 0, 0, 16, 2, 2)); // Norte
        if (state.getValue(SOUTH)) shape = Shapes.or(shape, Block.box(0, 0, 14, 16, 2, 16)); // Sur
        if (state.getValue(EAST)) shape = Shapes.or(shape, Block.box(14, 0, 0, 16, 2, 16)); // Este
        // With no solid neighbour the union stays empty, and an empty outline gives nothing to aim
        // at. A 1-pixel slab covering the whole floor is used instead.
        return shape.isEmpty() ? Block.box(0, 0, 0, 16, 1, 16) : shape;
    }

    // Interaction logic
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        // Only the server changes the state. UPDATE_ALL notifies neighbours and sends the new
        // state to clients, and the light level follows from it.
        if (!level.isClientSide) {
            BlockState newState = state.cycle(ACTIVATED);
            level.setBlock(pos, newState, Block.UPDATE_ALL);
        }
        // sidedSuccess returns SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void toggleState(ServerLevel level, BlockPos pos, BlockState state, boolean activate) {
        // The block is written only when the value actually changes, so repeated calls with the
        // same target cause no block update and no light recalculation.
        if (state.getValue(ACTIVATED) != activate) {
            level.setBlock(pos, state.setValue(ACTIVATED, activate), Block.UPDATE_ALL);
        }
    }
}
