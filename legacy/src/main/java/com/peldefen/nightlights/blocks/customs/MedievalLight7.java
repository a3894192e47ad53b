/*
 * Defines a light block that faces the placing player and records a water source on placement. It
 * has a shorter box and a fixed square of four flames. Unlike the directional lights, its particle
 * method never reads FACING, so the flames look the same in every orientation.
 */
package com.peldefen.nightlights.blocks.customs;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MedievalLight7 extends AbstractCandleLight {
    public static final MapCodec<MedievalLight7> CODEC = simpleCodec(MedievalLight7::new);
    /**
     * In sixteenths: a 1-pixel inset on each side and a height of 12/16, or 0.75 of a block.
     */
    private static final VoxelShape SHAPE = Block.box(1.0D, 0.0D, 1.0D, 15.0D, 12.0D, 15.0D);

    public MedievalLight7(BlockBehaviour.Properties props) {
        super(props, 14);
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // FACING is the opposite of the player's look direction. WATERLOGGED is true only for a
        // water source.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).isSourceOfType(Fluids.WATER));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context){
        return SHAPE;
    }

    @Override
    protected void spawnFlameParticles(Level level, BlockPos pos, BlockState state) {        
        // The flames sit at 0.85, just above the 0.75 top of the box. At pos (10, 64, 3), the
        // centre is (10.5, 64.85, 3.5) and the flames sit at x 10.25 or 10.75 and z 3.25 or 3.75.
        double x = pos.getX() + 0.5D;
        double y = pos.getY() + 0.85D;
        double z = pos.getZ() + 0.5D;

        // Generar partículas en diagonal
        level.addParticle(ParticleTypes.FLAME, x - 0.25D, y, z - 0.25D, 0, 0.005D, 0);
        level.addParticle(ParticleTypes.FLAME, x + 0.25D, y, z + 0.25D, 0, 0.005D, 0);
        level.addParticle(ParticleTypes.FLAME, x - 0.25D, y, z + 0.25D, 0, 0.005D, 0);
        level.addParticle(ParticleTypes.FLAME, x + 0.25D, y, z - 0.25D, 0, 0.005D, 0);
    }
}
