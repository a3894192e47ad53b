/*
 * Candle-style night light that shines at 14 while activated and faces the face it was placed
 * against; its hitbox and flame particles follow that facing. Floor and ceiling placements get a
 * full-height 10 by 10 column, and wall placements a 10 by 10 bar running through the block along
 * the facing axis. spawnFlameParticles sets four flames around the centre for UP and DOWN and
 * three for each wall facing. As an AbstractCandleLight it is skipped by LightSensor.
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

public class MedievalLight10 extends AbstractCandleLight {

    public static final MapCodec<MedievalLight10> CODEC = simpleCodec(MedievalLight10::new);

    private static final VoxelShape SU = Block.box(3, 0, 3, 13, 16, 13);
    /**
     * Same box as SU, so the column does not change between floor and ceiling.
     */
    private static final VoxelShape SD = Block.box(3, 0, 3, 13, 16, 13);
    /**
     * SH spans the full Z depth for north and south; SH_X is the same box along X for east and
     * west.
     */
    private static final VoxelShape SH = Block.box(3, 3, 0, 13, 13, 16);
    private static final VoxelShape SH_X = Block.box(0, 3, 3, 16, 13, 13);

    public MedievalLight10(BlockBehaviour.Properties properties) {
        super(properties, 14);
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Clicking the top of a block gives UP and clicking a north-facing side gives NORTH;
        // placing into a water source makes it waterlogged.
        return this.defaultBlockState()
                .setValue(FACING, ctx.getClickedFace())
                .setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos()).isSourceOfType(Fluids.WATER));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        // UP takes the default branch.
        return switch (state.getValue(FACING)) {
            case DOWN -> SD;
            case NORTH, SOUTH -> SH;
            case EAST, WEST -> SH_X;
            default -> SU;
        };
    }

    @Override
    protected void spawnFlameParticles(Level world, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(FACING);
        // Base point at the block's horizontal centre, three quarters up; each case offsets from
        // it.
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.75;
        double z = pos.getZ() + 0.5;
        // All six directions have a case, so every facing spawns flames.
        switch (facing) {
            // Four flames sit 0.4 out from the centre on each horizontal axis at height 1.25, each
            // rising at a slightly different speed so they drift apart.
            case UP -> {
                world.addParticle(ParticleTypes.FLAME, x + 0.4, y + 0.5, z, 0, 0.006, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4, y + 0.5, z, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x, y + 0.5, z + 0.4, 0, 0.002, 0);
                world.addParticle(ParticleTypes.FLAME, x, y + 0.5, z - 0.4, 0, 0.003, 0);
            }
            // The same ring sits lower, at height 0.85.
            case DOWN -> {
                world.addParticle(ParticleTypes.FLAME, x + 0.4, y + 0.1, z, 0, 0.004, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4, y + 0.1, z, 0, 0.002, 0);
                world.addParticle(ParticleTypes.FLAME, x, y + 0.1, z + 0.4, 0, 0.006, 0);
                world.addParticle(ParticleTypes.FLAME, x, y + 0.1, z - 0.4, 0, 0.003, 0);
            }
            // One flame sits 0.115 toward north (negative Z) and two sit 0.2 toward south, 0.4 to
            // either side, all at height 0.95. SOUTH, WEST and EAST mirror this along their own
            // axis.
            case NORTH -> {
                world.addParticle(ParticleTypes.FLAME, x, y + 0.2, z - 0.115, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.4, y + 0.2, z + 0.2, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4, y + 0.2, z + 0.2, 0, 0.005, 0);
            }
            case SOUTH -> {
                world.addParticle(ParticleTypes.FLAME, x, y + 0.2, z + 0.115, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.4, y + 0.2, z - 0.2, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4, y + 0.2, z - 0.2, 0, 0.005, 0);
            }
            case WEST -> {
                world.addParticle(ParticleTypes.FLAME, x - 0.115, y + 0.2, z, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.2, y + 0.2, z + 0.4, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.2, y + 0.2, z - 0.4, 0, 0.005, 0);
            }
            case EAST -> {
                world.addParticle(ParticleTypes.FLAME, x + 0.115, y + 0.2, z, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.2, y + 0.2, z + 0.4, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.2, y + 0.2, z - 0.4, 0, 0.005, 0);
            }
        }
    }
}
