/*
 * Defines a light block that faces the placing player, records a water source at its spot, and
 * uses one box shape. It emits two flames at a common height of 0.95, placed on the horizontal
 * axis across its facing. The placement method sets the inherited FACING and WATERLOGGED
 * properties, and the particle method reads FACING to choose between the x-axis pair and the
 * z-axis pair.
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

public class MedievalLight5 extends AbstractCandleLight {
    public static final MapCodec<MedievalLight5> CODEC = simpleCodec(MedievalLight5::new);
    /**
     * Sixteenths of a block: a 1-pixel inset on each side and full height. getShape returns it for
     * every facing.
     */
    private static final VoxelShape SHAPE = Block.box(1.0D, 0.0D, 1.0D, 15.0D, 16.0D, 15.0D);

    public MedievalLight5(BlockBehaviour.Properties props) {
        super(props, 14);
    }

    @Override
    public MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // A player looking west sets FACING east, so the front faces them. WATERLOGGED is true
        // only for a water source there.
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
        
        // All four points are computed on every call, though each facing uses only one pair. At
        // pos (0, 64, 0), this point is (0.88, 64.95, 0.5) and the alternative one is (0.13,
        // 64.95, 0.5).
        double xPos = pos.getX() + 0.88D; // Posición para partículas laterales
        double yPos = pos.getY() + 0.95D;
        double zPos = pos.getZ() + 0.5D;

        double xPosAlt = pos.getX() + 0.13D;  // Posición alternativa
        double yPosAlt = pos.getY() + 0.95D;
        double zPosAlt = pos.getZ() + 0.5D;

        // Para EAST y WEST lateral
        double xPosSide = pos.getX() + 0.5D;
        double yPosSide = pos.getY() + 0.95D;
        double zPosSide = pos.getZ() + 0.88D;

        double xPosSideAlt = pos.getX() + 0.5D;
        double yPosSideAlt = pos.getY() + 0.95D;
        double zPosSideAlt = pos.getZ() + 0.13D;

        // NORTH and SOUTH both place flames near the west and east edges, while EAST and WEST
        // place them near the south and north edges. Opposite facings therefore look the same. All
        // flames rise at 0.005, and UP or DOWN would spawn nothing.
        switch (direction) {
            case NORTH -> {
                level.addParticle(ParticleTypes.FLAME, xPos, yPos, zPos, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPosAlt, yPosAlt, zPosAlt, 0, 0.005D, 0);
            }
            case SOUTH -> {
                level.addParticle(ParticleTypes.FLAME, xPos, yPos, zPos, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPosAlt, yPosAlt, zPosAlt, 0, 0.005D, 0);
            }
            case EAST -> {
                level.addParticle(ParticleTypes.FLAME, xPosSide, yPosSide, zPosSide, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPosSideAlt, yPosSideAlt, zPosSideAlt, 0, 0.005D, 0);
            }
            case WEST -> {
                level.addParticle(ParticleTypes.FLAME, xPosSide, yPosSide, zPosSide, 0, 0.005D, 0);
                level.addParticle(ParticleTypes.FLAME, xPosSideAlt, yPosSideAlt, zPosSideAlt, 0, 0.005D, 0);
            }
        }
    }
}
