/*
 * Defines a lantern block at light level 14 that takes its orientation from the face the player
 * clicked, and reads that FACING value in three places: placement, the outline shape and the flame
 * particles. Placement also records whether water is already present there. The shape switch maps
 * the six faces onto three boxes, and the particle override draws a set of slowly rising flames
 * for each orientation.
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

/**
 * Luz medieval (luz 14) basada en AbstractCandleLight.
 * Se orienta según la cara clicada:
 *   - UP:    apoyada en el suelo.
 *   - DOWN:  colgada del techo.
 *   - HORIZ: adosada a una pared.
 */
public class MedievalLight9 extends AbstractCandleLight {

    /**
     * Built by simpleCodec from the constructor that takes only properties, so the fixed light
     * level 14 is set by that constructor rather than stored in the codec; codec() returns this
     * same instance.
     */
    public static final MapCodec<MedievalLight9> CODEC = simpleCodec(MedievalLight9::new);

    // ── SHAPES ────────────────────────────────────────────────────────────────

    private static final VoxelShape SU = Block.box( 3,  0,  3, 13, 16, 13);
    /**
     * Same box as SU, so ceiling-hung and floor-standing lights share one column that spans pixels
     * 3 to 13 across and the full height.
     */
    private static final VoxelShape SD = Block.box( 3,  0,  3, 13, 16, 13);
    /**
     * North and south use SH, the full 0–16 depth along z and 3–13 along x and y; west and east use
     * SH_X, the same box along x.
     */
    private static final VoxelShape SH = Block.box( 3,  3,  0, 13, 13, 16);
    private static final VoxelShape SH_X = Block.box( 0,  3,  3, 16, 13, 13);

    // ── CONSTRUCTOR ──────────────────────────────────────────────────────────

    public MedievalLight9(BlockBehaviour.Properties props) { super(props, 14); }

    // ── PLACEMENT ─────────────────────────────────────────────────────────────

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // FACING is the clicked face itself, not its opposite: clicking a floor gives UP, a
        // ceiling DOWN, and the north face of a wall NORTH. WATERLOGGED is true only for a water
        // source at the placement position, so flowing water leaves it false.
        return defaultBlockState()
                .setValue(FACING,    ctx.getClickedFace())
                .setValue(WATERLOGGED, ctx.getLevel().getFluidState(ctx.getClickedPos())
                        .isSourceOfType(Fluids.WATER));
    }

    @Override
    public VoxelShape getShape(BlockState state, net.minecraft.world.level.BlockGetter world,
                               BlockPos pos, CollisionContext ctx) {
        // DOWN, UP, WEST and EAST are matched by name; north and south get SH.
        return switch (state.getValue(FACING)) {
            case DOWN -> SD;
            case UP   -> SU;
            case WEST, EAST -> SH_X;
            default   -> SH;
        };
    }

    // ── PARTÍCULAS — reemplaza la llama del Light base ────────────────────

    @Override
    protected void spawnFlameParticles(Level world, BlockPos pos, BlockState state) {
        // Each flame is offset from the horizontal block centre at three quarters of the block's
        // height and gets only a tiny upward speed.
        Direction dir = state.getValue(FACING);
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.75;
        double z = pos.getZ() + 0.5;

        switch (dir) {
            // Four flames 0.4 from the centre along +x, −x, +z and −z, at y + 0.1, which is 0.85
            // above the block base.
            case DOWN -> {
                // Colgada del techo
                world.addParticle(ParticleTypes.FLAME, x + 0.4, y + 0.1, z, 0, 0.004, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4, y + 0.1, z, 0, 0.002, 0);
                world.addParticle(ParticleTypes.FLAME, x, y + 0.1, z + 0.4, 0, 0.006, 0);
                world.addParticle(ParticleTypes.FLAME, x, y + 0.1, z - 0.4, 0, 0.003, 0);
            }
            // The same cross as DOWN, but at y + 0.5: for a block at y 64 the flames sit at 65.25,
            // a quarter block above its top.
            case UP -> {
                // Apoyada en el suelo
                world.addParticle(ParticleTypes.FLAME, x + 0.4,  y + 0.5, z, 0, 0.006, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4,  y + 0.5, z, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME,  x,         y + 0.5, z + 0.4, 0, 0.002, 0);
                world.addParticle(ParticleTypes.FLAME,  x,         y + 0.5, z - 0.4, 0, 0.003, 0);
            }
            // A clicked NORTH face puts the supporting block on the +z side. The centre flame sits
            // 0.115 toward −z, away from it, and the pair at x ± 0.4 sits 0.2 toward it, all 0.95
            // above the base.
            case NORTH -> { // lámpara en pared (orientada norte)
                world.addParticle(ParticleTypes.FLAME,  x,         y + 0.2, z - 0.115, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.4,  y + 0.2, z + 0.2, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4,  y + 0.2, z + 0.2, 0, 0.005, 0);
            }
            // Mirror of NORTH along z, with the centre flame toward +z and the pair shifted toward
            // −z.
            case SOUTH -> {
                world.addParticle(ParticleTypes.FLAME,  x,         y + 0.2, z + 0.115, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.4,  y + 0.2, z - 0.2, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.4,  y + 0.2, z - 0.2, 0, 0.005, 0);
            }
            // NORTH's pattern turned onto the x axis, with the centre flame toward −x and the pair
            // at z ± 0.4 shifted toward +x.
            case WEST -> {
                world.addParticle(ParticleTypes.FLAME, x - 0.115, y + 0.2, z, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.2,  y + 0.2, z + 0.4, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x + 0.2,  y + 0.2, z - 0.4, 0, 0.005, 0);
            }
            // Mirror of WEST, with the centre flame toward +x and the pair shifted toward −x.
            case EAST -> {
                world.addParticle(ParticleTypes.FLAME, x + 0.115, y + 0.2, z, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.2,  y + 0.2, z + 0.4, 0, 0.005, 0);
                world.addParticle(ParticleTypes.FLAME, x - 0.2,  y + 0.2, z - 0.4, 0, 0.005, 0);
            }
            default -> {}
        }
    }

    @Override
    public MapCodec<? extends Block> codec() { return CODEC; }

}
