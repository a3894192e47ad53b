/*
 * Invisible light block whose emitted light equals its LEVEL property, with no outline, no
 * collision and no effect on sky light, so it can sit in the player's space unnoticed.
 * NightLightsClient places, moves and removes it.
 */
package com.peldefen.nightlights.blocks.customs;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LightSource extends Block {

    public static final MapCodec<LightSource> CODEC = simpleCodec(LightSource::new);

    // Nivel de luz 1-15 (Minecraft usa 0-15, pero 0 no ilumina nada)
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 15);

    public LightSource(BlockBehaviour.Properties properties) {
        // Emission reads LEVEL directly, so level 10 shines at 10; the default state shines at the
        // full 15.
        super(properties.lightLevel(state -> state.getValue(LEVEL))); // nivel de luz dinámico
        this.registerDefaultState(this.stateDefinition.any().setValue(LEVEL, 15));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext ctx) {
        // An empty outline means the block can't be targeted or highlighted.
        return Shapes.empty();
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world,
                                        BlockPos pos, CollisionContext ctx) {
        // Entities pass straight through it.
        return Shapes.empty();
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter world, BlockPos pos) {
        // Sky light passes down through it, so it casts no shade below.
        return true;
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
