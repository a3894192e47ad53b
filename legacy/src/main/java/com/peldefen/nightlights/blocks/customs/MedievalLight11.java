/*
 * Defines a light block that faces the placing player, notes whether it was placed in a water
 * source, and has one fixed box shape. It emits four flame particles around its top whose heights
 * follow the block's facing. getStateForPlacement writes the inherited FACING and WATERLOGGED
 * properties, and spawnFlameParticles reads FACING back from the state, so the flame pattern turns
 * with the block.
 */
package com.peldefen.nightlights.blocks.customs;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

public class MedievalLight11 extends AbstractCandleLight {
    /**
     * Built from the Properties-only constructor, so that signature must stay as it is for the
     * codec to create instances.
     */
    public static final MapCodec<MedievalLight11> CODEC = simpleCodec(MedievalLight11::new);
    /**
     * Block.box takes sixteenths of a block: x and z span 1/16 to 15/16 and y spans the full
     * height, and getShape returns it for every facing and waterlogged state.
     */
    private static final VoxelShape SHAPE = Block.box(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);

    public MedievalLight11(BlockBehaviour.Properties props) {
        super(props, 14);
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).isSourceOfType(Fluids.WATER));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context){
        return SHAPE;
    }

    @Override
    protected void spawnFlameParticles(Level level, BlockPos pos, BlockState state) {
        Direction direction = state.getValue(FACING);
        double xPos = pos.getX();
        double yPos = pos.getY();
        double zPos = pos.getZ();

        // The point on the facing side always gets 0.65, so NORTH puts it at the north point and
        // EAST at the east point. Upward speed stays tied to each point, from 0.006 at the west
        // down to 0.0003 at the north. UP or DOWN would match no case and spawn nothing.
        switch (direction) {
            case NORTH -> {
                level.addParticle(ParticleTypes.FLAME, xPos + 0.125D, yPos + 1.0D, zPos + 0.5D, 0, 0.006D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.85D, yPos + 1.2D, zPos + 0.5D, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 0.8D, zPos + 0.85D, 0, 0.002D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 0.65D, zPos + 0.125D, 0, 0.0003D, 0);
            }
            case SOUTH -> {
                level.addParticle(ParticleTypes.FLAME, xPos + 0.125D, yPos + 1.2D, zPos + 0.5D, 0, 0.006D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.85D, yPos + 1.0D, zPos + 0.5D, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 0.65D, zPos + 0.85D, 0, 0.002D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 0.8D, zPos + 0.125D, 0, 0.0003D, 0);
            }
            case EAST -> {
                level.addParticle(ParticleTypes.FLAME, xPos + 0.125D, yPos + 0.8D, zPos + 0.5D, 0, 0.006D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.85D, yPos + 0.65D, zPos + 0.5D, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 1.2D, zPos + 0.85D, 0, 0.002D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 1.0D, zPos + 0.125D, 0, 0.0003D, 0);
            }
            case WEST -> {
                level.addParticle(ParticleTypes.FLAME, xPos + 0.125D, yPos + 0.65D, zPos + 0.5D, 0, 0.006D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.85D, yPos + 0.8D, zPos + 0.5D, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 1.0D, zPos + 0.85D, 0, 0.002D, 0);
                level.addParticle(ParticleTypes.FLAME, xPos + 0.5D, yPos + 1.2D, zPos + 0.125D, 0, 0.0003D, 0);
            }
        }
    }
}
