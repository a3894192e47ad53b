/*
 * A block whose state holds FACING, ACTIVATED and WATERLOGGED. FACING and WATERLOGGED are set once
 * at placement from the clicked side and the fluid already there. ACTIVATED starts false and is
 * the only input to the settings function, which gives 14 when it is true and 0 otherwise.
 * ACTIVATED flips through method_55766 off the client side or is set through toggleState, and
 * FACING picks one of six fixed boxes in method_9530.
 */
package com.peldefen.nightlights.blocks.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class ModernLight6 extends class_2248 implements class_3737, ToggleableBlock {
  public static final class_2753 FACING = class_2741.field_12525;
  public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
  public static final MapCodec<ModernLight6> CODEC = method_54094(ModernLight6::new);
  public static final class_2746 WATERLOGGED = class_2741.field_12508;

  /**
   * With low values before high ones, each box is a 6 by 5 by 6 block set against a different
   * face; SHAPE_DOWN moves SHAPE_UP's 0–5 span to 11–16.
   */
  private static final class_265 SHAPE_UP = method_9541(5.0D, 0.0D, 5.0D, 11.0D, 5.0D, 11.0D);
  private static final class_265 SHAPE_DOWN = method_9541(5.0D, 11.0D, 5.0D, 11.0D, 16.0D, 11.0D);
  private static final class_265 SHAPE_NORTH = method_9541(5.0D, 5.0D, 11.0D, 11.0D, 11.0D, 16.0D);
  private static final class_265 SHAPE_SOUTH = method_9541(5.0D, 5.0D, 0.0D, 11.0D, 11.0D, 5.0D);
  private static final class_265 SHAPE_WEST = method_9541(11.0D, 5.0D, 5.0D, 16.0D, 11.0D, 11.0D);
  private static final class_265 SHAPE_EAST = method_9541(0.0D, 5.0D, 5.0D, 5.0D, 11.0D, 11.0D);

  public ModernLight6(class_4970.class_2251 settings) {
    super(settings.method_9631(state -> state.method_11654(ACTIVATED) ? 14 : 0));
    // Defaults are FACING field_11036, ACTIVATED false and WATERLOGGED false.
    method_9590(method_9595().method_11664()
             .method_11657(FACING, class_2350.field_11036)
             .method_11657(ACTIVATED, false)
             .method_11657(WATERLOGGED, false));
  }

  @Override
  public void toggleState(class_3218 world, class_2338 pos, class_2680 state, boolean activate) {
    // Equal values skip the write, so toggleState only touches the world on an actual change.
    if (state.method_11654(ACTIVATED) != activate)
      world.method_8652(pos, state.method_11657(ACTIVATED, activate), 3);
  }

  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    // The constructor's defaults and every method_11657 call set these three properties, so all
    // three have to be registered here.
    builder.method_11667(FACING, ACTIVATED, WATERLOGGED);
  }

  @Nullable
  public class_2680 method_9605(class_1750 ctx) {
    class_2350 side = ctx.method_8038();
    // ACTIVATED keeps the default false; WATERLOGGED is true only if the fluid at
    // ctx.method_8037() matches field_15910.
    return method_9564().method_11657(FACING, side)
            .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_39360(class_3612.field_15910));
  }

  @Override
  public class_3610 method_9545(class_2680 state) {
    // WATERLOGGED from placement surfaces here as a field_15910 fluid state.
    return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
  }


  public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
    class_265 shape;

    // field_11036, the default FACING, reaches the default branch and gets SHAPE_UP; side
    // field_11043 yields SHAPE_NORTH, spanning 11–16 on the third axis.
    switch (state.method_11654(FACING)) {

      case field_11033:
         shape = SHAPE_DOWN;
        break;

      case field_11043:
         shape = SHAPE_NORTH;
        break;

      case field_11035:
         shape = SHAPE_SOUTH;
        break;

      case field_11039:
         shape = SHAPE_WEST;
        break;

      case field_11034:
         shape = SHAPE_EAST;
        break;
      default:
        shape = SHAPE_UP;
        break;
    } 
    return shape;
  }


  public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
    if (!world.method_8608()) {
      // Only ACTIVATED feeds this derivation; nothing is written when world.method_8608() is true,
      // and field_5812 is returned either way.
      class_2680 newState = state.method_28493(ACTIVATED);
      world.method_8652(pos, newState, 3);
    } 
    return class_1269.field_5812;
  }


  @Override
  public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
    // While WATERLOGGED, a field_15910 update is scheduled at pos with a value derived from
    // field_15910 for this world; the state itself is returned via the superclass unchanged.
    if (state.method_11654(WATERLOGGED)) {
      world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
    }
    return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
  }

  /**
   * CODEC wraps ModernLight6::new, the constructor that installs the 14-or-0 function.
   */
  public MapCodec<? extends class_2248> method_53969() {
    return CODEC;
  }
}
