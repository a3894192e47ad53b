/*
 * Generates the mod's crafting recipes during Fabric data generation. The one override receives an
 * exporter and builds a series of independent builder chains. Each chain ends by handing its
 * finished recipe to that exporter, so their order does not change the output. Most recipes are
 * shaped grids. Each grid letter is bound either to a tag from CommonTags or vanilla, so any
 * member of the tag fits, or to one concrete item or block. Several modern lights and every dark
 * variant take an earlier light as input, and two recipes come from constructor references rather
 * than grids.
 */
package com.peldefen.nightlights.data.provider;

import com.peldefen.nightlights.NightLights;
import com.peldefen.nightlights.blocks.LightCatalog;
import com.peldefen.nightlights.data.CommonTags;
import com.peldefen.nightlights.init.BlockInit;
import com.peldefen.nightlights.init.ItemInit;
import com.peldefen.nightlights.recipe.ControlCopyRecipe;
import com.peldefen.nightlights.recipe.LightDyeRecipe;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2447;
import net.minecraft.class_2456;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

/**
 * Has no fields, so nothing is shared between recipes except the exporter passed into the generate
 * override.
 */
public class NightLightsRecipeProvider extends FabricRecipeProvider {
	/**
	 * Both arguments are passed unchanged to the Fabric base class; this class never reads them
	 * itself.
	 */
	public NightLightsRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
		super(output, registriesFuture);
	}

	/**
	 * Builds a criterion name from a tag's identifier: the chain yields the identifier's path,
	 * each '/' becomes '_', and "has_" is prefixed. A path such as "dusts/glowstone" becomes
	 * "has_dusts_glowstone". The slash replacement keeps nested tag paths to one flat name, so two
	 * criteria on one recipe get distinct names only when their tag paths differ after the
	 * replacement.
	 */
	private static String hasTag(class_6862<class_1792> tag) {
		return "has_" + tag.comp_327().method_12832().replace('/', '_');
	}

	/**
	 * No chain here passes an explicit id except the two constructor-reference recipes, so each
	 * grid recipe takes its id from its output. Every output appears once in this method, so those
	 * ids do not clash; adding a second recipe for an existing output needs its own id. Where a
	 * chain lists several criteria, holding any one of them unlocks the recipe.
	 */
	@Override
	public void method_10419(class_8790 recipeExporter) {
		// Base of the modern ladder: one glowstone centred over three quartz gives 2 lights.
		// Because the pattern is only two rows tall, it differs from MODERN_LIGHT_6, whose pattern
		// has one more glowstone row; a grid with an extra filled row does not match a shorter
		// pattern.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_0.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439(" G ")
			.method_10439("QQQ")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10429(hasTag(CommonTags.GLOWSTONE_DUSTS), method_10420(CommonTags.GLOWSTONE_DUSTS))
			.method_10431(recipeExporter);

		// Every dark variant uses this plus shape: the plain light in the centre and four black
		// dyes at its edges, giving 1 dark light. For example, 1 light plus 4 dyes gives 1 dark
		// light, and no count argument is passed, so the output stays at one.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_0_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_0.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(hasTag(CommonTags.BLACK_DYES), method_10420(CommonTags.BLACK_DYES))
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_0.block()), method_10426(LightCatalog.MODERN_LIGHT_0.block()))
			.method_10431(recipeExporter);

		// Two MODERN_LIGHT_0 side by side give 2 MODERN_LIGHT_1, a one-for-one conversion. A 1×2
		// pattern can sit in any row and column pair of the grid.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_1.block(), 2)
			.method_10434('G', LightCatalog.MODERN_LIGHT_0.block())
			.method_10439("GG")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_0.block()), method_10426(LightCatalog.MODERN_LIGHT_0.block()))
			.method_10431(recipeExporter);

		// Same plus-of-dyes shape as the other dark lights, here around MODERN_LIGHT_1.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_1_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_1.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(hasTag(CommonTags.BLACK_DYES), method_10420(CommonTags.BLACK_DYES))
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_1.block()), method_10426(LightCatalog.MODERN_LIGHT_1.block()))
			.method_10431(recipeExporter);

		// Three glowstone over three quartz give 2 lights. Its 3-wide pattern keeps it apart from
		// the 2-wide glowstone-over-quartz recipe for MODERN_LIGHT_8. Only the quartz criterion is
		// listed.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_2.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439("GGG")
			.method_10439("QQQ")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// This dark recipe lists only the plain-light criterion, so holding MODERN_LIGHT_2 is what
		// unlocks it.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_2_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_2.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_2.block()), method_10426(LightCatalog.MODERN_LIGHT_2.block()))
			.method_10431(recipeExporter);

		// Three rows of quartz beside glowstone give 2 lights. Being two columns wide, the pattern
		// fits either the left or right pair of columns.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_3.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439("QG")
			.method_10439("QG")
			.method_10439("QG")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// Plus-of-dyes dark variant of MODERN_LIGHT_3.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_3_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_3.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_3.block()), method_10426(LightCatalog.MODERN_LIGHT_3.block()))
			.method_10431(recipeExporter);

		// Two quartz and four glowstone in two rows give 2 lights. The quartz column is on the
		// left, and the mirrored grid with quartz on the right also matches.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_4.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439("QGG")
			.method_10439("QGG")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// Plus-of-dyes dark variant of MODERN_LIGHT_4.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_4_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_4.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_4.block()), method_10426(LightCatalog.MODERN_LIGHT_4.block()))
			.method_10431(recipeExporter);

		// Six glowstone above three quartz fill the whole grid, and the result is 2 lights.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_5.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439("GGG")
			.method_10439("GGG")
			.method_10439("QQQ")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// Plus-of-dyes dark variant of MODERN_LIGHT_5.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_5_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_5.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_5.block()), method_10426(LightCatalog.MODERN_LIGHT_5.block()))
			.method_10431(recipeExporter);

		// Two stacked glowstone over three quartz give 2 lights. The added top row is what
		// separates it from MODERN_LIGHT_0's two-row pattern.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_6.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439(" G ")
			.method_10439(" G ")
			.method_10439("QQQ")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// Plus-of-dyes dark variant of MODERN_LIGHT_6.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_6_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_6.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_6.block()), method_10426(LightCatalog.MODERN_LIGHT_6.block()))
			.method_10431(recipeExporter);

		// Glowstone alone: six dust in a 2×3 block give 2 lights. It has no dark variant here, and
		// its only criterion is the glowstone tag.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_7.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10439("GG")
			.method_10439("GG")
			.method_10439("GG")
			.method_10429(hasTag(CommonTags.GLOWSTONE_DUSTS), method_10420(CommonTags.GLOWSTONE_DUSTS))
			.method_10431(recipeExporter);

		// Two glowstone over two quartz give 2 lights. As a 2×2 pattern it fits any of the four
		// 2×2 corners of the grid.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_8.block(), 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10439("GG")
			.method_10439("QQ")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// Plus-of-dyes dark variant of MODERN_LIGHT_8.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_8_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_8.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_8.block()), method_10426(LightCatalog.MODERN_LIGHT_8.block()))
			.method_10431(recipeExporter);

		// Four MODERN_LIGHT_8 in a 2×2 give 4 MODERN_LIGHT_9. The count argument of 4 keeps the
		// trade one-for-one: 4 in, 4 out.
		class_2447.method_10436(class_7800.field_40635, LightCatalog.MODERN_LIGHT_9.block(), 4)
			.method_10434('G', LightCatalog.MODERN_LIGHT_8.block())
			.method_10439("GG")
			.method_10439("GG")
			.method_10429(hasTag(CommonTags.QUARTZ_GEMS), method_10420(CommonTags.QUARTZ_GEMS))
			.method_10431(recipeExporter);

		// Plus-of-dyes dark variant of MODERN_LIGHT_9, the only dark recipe whose input itself
		// comes from another light.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MODERN_LIGHT_9_DARK.block())
			.method_10434('G', LightCatalog.MODERN_LIGHT_9.block())
			.method_10433('Q', CommonTags.BLACK_DYES)
			.method_10439(" Q ")
			.method_10439("QGQ")
			.method_10439(" Q ")
			.method_10429(method_32807(LightCatalog.MODERN_LIGHT_9.block()), method_10426(LightCatalog.MODERN_LIGHT_9.block()))
			.method_10431(recipeExporter);

		// Three glowstone on a diagonal give 2 lights; the output is taken from BlockInit instead
		// of LightCatalog. Shaped matching also tries the mirrored grid, so the opposite diagonal
		// works as well.
		class_2447.method_10436(class_7800.field_40635, BlockInit.MODERN_LIGHT_10, 2)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10439("G  ")
			.method_10439(" G ")
			.method_10439("  G")
			.method_10429(hasTag(CommonTags.GLOWSTONE_DUSTS), method_10420(CommonTags.GLOWSTONE_DUSTS))
			.method_10431(recipeExporter);

		// The three wooden lamps share one pattern and differ only in the dye tag bound to R. The
		// blank in "PG " means that slot must stay empty for the grid to match.
		class_2447.method_10437(class_7800.field_40635, BlockInit.WOODEN_LAMP_RED)
			.method_10433('P', class_3489.field_15537)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('R', CommonTags.RED_DYES)
			.method_10439("RPR")
			.method_10439("PG ")
			.method_10439("PPP")
			.method_10429(hasTag(CommonTags.GLOWSTONE_DUSTS), method_10420(CommonTags.GLOWSTONE_DUSTS))
			.method_10431(recipeExporter);

		// Same layout as the red lamp, with the green dye tag in both top corners.
		class_2447.method_10437(class_7800.field_40635, BlockInit.WOODEN_LAMP_GREEN)
			.method_10433('P', class_3489.field_15537)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('R', CommonTags.GREEN_DYES)
			.method_10439("RPR")
			.method_10439("PG ")
			.method_10439("PPP")
			.method_10429(hasTag(CommonTags.GLOWSTONE_DUSTS), method_10420(CommonTags.GLOWSTONE_DUSTS))
			.method_10431(recipeExporter);

		// Same layout again, with the blue dye tag.
		class_2447.method_10437(class_7800.field_40635, BlockInit.WOODEN_LAMP_BLUE)
			.method_10433('P', class_3489.field_15537)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('R', CommonTags.BLUE_DYES)
			.method_10439("RPR")
			.method_10439("PG ")
			.method_10439("PPP")
			.method_10429(hasTag(CommonTags.GLOWSTONE_DUSTS), method_10420(CommonTags.GLOWSTONE_DUSTS))
			.method_10431(recipeExporter);

		// Uses a different category constant from the light recipes, which only changes how the
		// recipe is grouped. It needs two concrete items and one tag, and any of the three
		// criteria unlocks it.
		class_2447.method_10437(class_7800.field_40636, ItemInit.CONTROL)
			.method_10434('L', class_1802.field_8865)
			.method_10434('S', class_1802.field_20391)
			.method_10433('R', CommonTags.REDSTONE_BLOCKS)
			.method_10439(" SL")
			.method_10439("SRS")
			.method_10439("SSS")
			.method_10429(method_32807(class_1802.field_8865), method_10426(class_1802.field_8865))
			.method_10429(method_32807(class_1802.field_20391), method_10426(class_1802.field_20391))
			.method_10429(hasTag(CommonTags.REDSTONE_BLOCKS), method_10420(CommonTags.REDSTONE_BLOCKS))
			.method_10431(recipeExporter);

		// Neither recipe has a grid or a fixed output; matching and result come from the
		// referenced classes. The id must be passed as the string form of NightLights.id(...),
		// because there is no output to derive one from. The two ids differ, so the recipes do not
		// overwrite each other.
		class_2456.method_10476(ControlCopyRecipe::new).method_53820(recipeExporter, NightLights.id("control_copy").toString());
		// Registered the same way as the control copy recipe, under its own id.
		class_2456.method_10476(LightDyeRecipe::new).method_53820(recipeExporter, NightLights.id("light_dye").toString());

		// A single row of redstone, copper and redstone gives one cable. A one-row pattern can sit
		// in any of the three grid rows.
		class_2447.method_10437(class_7800.field_40636, ItemInit.CABLE)
			.method_10433('R', CommonTags.REDSTONE_DUSTS)
			.method_10433('C', CommonTags.COPPER_INGOTS)
			.method_10439("RCR")
			.method_10429(hasTag(CommonTags.REDSTONE_DUSTS), method_10420(CommonTags.REDSTONE_DUSTS))
			.method_10429(hasTag(CommonTags.COPPER_INGOTS), method_10420(CommonTags.COPPER_INGOTS))
			.method_10431(recipeExporter);

		// Redstone above the L item above a row of quartz, giving one wall switch. The listed
		// criteria are separate from the grid, so unlocking is governed only by them.
		class_2447.method_10437(class_7800.field_40636, BlockInit.WALL_SWITCH)
			.method_10434('L', class_1802.field_8865)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10433('R', CommonTags.REDSTONE_DUSTS)
			.method_10439(" R ")
			.method_10439(" L ")
			.method_10439("QQQ")
			.method_10429(method_32807(class_1802.field_8865), method_10426(class_1802.field_8865))
			.method_10429(method_32807(class_1802.field_20391), method_10426(class_1802.field_20391))
			.method_10429(hasTag(CommonTags.REDSTONE_BLOCKS), method_10420(CommonTags.REDSTONE_BLOCKS))
			.method_10431(recipeExporter);

		// Consumes a finished WALL_SWITCH, so this recipe builds on the one above it. The two-row
		// pattern can occupy the top or the bottom two rows of the grid.
		class_2447.method_10437(class_7800.field_40636, BlockInit.SMART_WALL_SWITCH)
			.method_10434('C', class_1802.field_8557)
			.method_10434('W', BlockInit.WALL_SWITCH)
			.method_10433('R', CommonTags.REDSTONE_DUSTS)
			.method_10439(" C ")
			.method_10439("RWR")
			.method_10429(method_32807(class_1802.field_8557), method_10426(class_1802.field_8557))
			.method_10429(method_32807(BlockInit.WALL_SWITCH), method_10426(BlockInit.WALL_SWITCH))
			.method_10431(recipeExporter);

		// An iron nugget on top, the T item flanked by ingots, and an ingot below give one
		// medieval light. Only the corners stay empty.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_1.block())
			.method_10433('I', CommonTags.IRON_INGOTS)
			.method_10434('T', class_1802.field_8810)
			.method_10433('N', CommonTags.IRON_NUGGETS)
			.method_10439(" N ")
			.method_10439("ITI")
			.method_10439(" I ")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(method_32807(class_1802.field_8810), method_10426(class_1802.field_8810))
			.method_10429(hasTag(CommonTags.IRON_NUGGETS), method_10420(CommonTags.IRON_NUGGETS))
			.method_10431(recipeExporter);

		// The T item flanked by iron ingots, between two rows of the vanilla P tag.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_2.block())
			.method_10433('I', CommonTags.IRON_INGOTS)
			.method_10434('T', class_1802.field_8810)
			.method_10433('P', class_3489.field_15537)
			.method_10439("PPP")
			.method_10439("ITI")
			.method_10439("PPP")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(method_32807(class_1802.field_8810), method_10426(class_1802.field_8810))
			.method_10431(recipeExporter);

		// Eight members of the P tag surround one T item, with no iron in the grid.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_3.block())
			.method_10434('T', class_1802.field_8810)
			.method_10433('P', class_3489.field_15537)
			.method_10439("PPP")
			.method_10439("PTP")
			.method_10439("PPP")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(method_32807(class_1802.field_8810), method_10426(class_1802.field_8810))
			.method_10431(recipeExporter);

		// A one-wide column of W over T over a P tag member, which fits any of the three grid
		// columns.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_4.block())
			.method_10434('T', class_1802.field_8810)
			.method_10434('W', class_1802.field_19044)
			.method_10433('P', class_3489.field_15537)
			.method_10439("W")
			.method_10439("T")
			.method_10439("P")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(method_32807(class_1802.field_8810), method_10426(class_1802.field_8810))
			.method_10431(recipeExporter);

		// MEDIEVAL_LIGHT_5 to 12 come in pairs with identical layouts: one bound to gold tags, the
		// other to iron tags. The differing tags keep each pair from matching the same grid.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_5.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.GOLD_NUGGETS)
			.method_10433('G', CommonTags.GOLD_INGOTS)
			.method_10439("CGC")
			.method_10439("NGN")
			.method_10429(hasTag(CommonTags.GOLD_INGOTS), method_10420(CommonTags.GOLD_INGOTS))
			.method_10429(hasTag(CommonTags.GOLD_NUGGETS), method_10420(CommonTags.GOLD_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Iron twin of MEDIEVAL_LIGHT_5: same two-row layout with iron ingots and nuggets.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_6.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.IRON_NUGGETS)
			.method_10433('G', CommonTags.IRON_INGOTS)
			.method_10439("CGC")
			.method_10439("NGN")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(hasTag(CommonTags.IRON_NUGGETS), method_10420(CommonTags.IRON_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// A 2×2 pattern with its lower-left slot empty. It can sit in any 2×2 corner, and the
		// mirrored layout also matches.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_7.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.GOLD_NUGGETS)
			.method_10433('G', CommonTags.GOLD_INGOTS)
			.method_10439("NC")
			.method_10439(" G")
			.method_10429(hasTag(CommonTags.GOLD_INGOTS), method_10420(CommonTags.GOLD_INGOTS))
			.method_10429(hasTag(CommonTags.GOLD_NUGGETS), method_10420(CommonTags.GOLD_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Iron twin of MEDIEVAL_LIGHT_7.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_8.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.IRON_NUGGETS)
			.method_10433('G', CommonTags.IRON_INGOTS)
			.method_10439("NC")
			.method_10439(" G")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(hasTag(CommonTags.IRON_NUGGETS), method_10420(CommonTags.IRON_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Full 3×3 layout in which both centre-column C slots and the G slots use the iron tags.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_9.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.IRON_NUGGETS)
			.method_10433('G', CommonTags.IRON_INGOTS)
			.method_10439("CGC")
			.method_10439("NCN")
			.method_10439("NGN")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(hasTag(CommonTags.IRON_NUGGETS), method_10420(CommonTags.IRON_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Gold twin of MEDIEVAL_LIGHT_9.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_10.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.GOLD_NUGGETS)
			.method_10433('G', CommonTags.GOLD_INGOTS)
			.method_10439("CGC")
			.method_10439("NCN")
			.method_10439("NGN")
			.method_10429(hasTag(CommonTags.GOLD_INGOTS), method_10420(CommonTags.GOLD_INGOTS))
			.method_10429(hasTag(CommonTags.GOLD_NUGGETS), method_10420(CommonTags.GOLD_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Asymmetric 3×3 layout with one empty corner, top right. Its mirror image, with the empty
		// top-left corner, also matches.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_11.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.GOLD_NUGGETS)
			.method_10433('G', CommonTags.GOLD_INGOTS)
			.method_10439("CN ")
			.method_10439("GCC")
			.method_10439("GGN")
			.method_10429(hasTag(CommonTags.GOLD_INGOTS), method_10420(CommonTags.GOLD_INGOTS))
			.method_10429(hasTag(CommonTags.GOLD_NUGGETS), method_10420(CommonTags.GOLD_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Iron twin of MEDIEVAL_LIGHT_11.
		class_2447.method_10437(class_7800.field_40635, LightCatalog.MEDIEVAL_LIGHT_12.block())
			.method_10434('C', class_1802.field_27024)
			.method_10433('N', CommonTags.IRON_NUGGETS)
			.method_10433('G', CommonTags.IRON_INGOTS)
			.method_10439("CN ")
			.method_10439("GCC")
			.method_10439("GGN")
			.method_10429(hasTag(CommonTags.IRON_INGOTS), method_10420(CommonTags.IRON_INGOTS))
			.method_10429(hasTag(CommonTags.IRON_NUGGETS), method_10420(CommonTags.IRON_NUGGETS))
			.method_10429(method_32807(class_1802.field_27024), method_10426(class_1802.field_27024))
			.method_10431(recipeExporter);

		// Three quartz blocks over glowstone, redstone and glowstone give 2 dimmable lights. The Q
		// here is bound to the quartz block tag, not the quartz gem tag used by the modern lights.
		class_2447.method_10436(class_7800.field_40635, BlockInit.DIMMABLE_LIGHT, 2)
			.method_10433('Q', CommonTags.QUARTZ_BLOCKS)
			.method_10433('G', CommonTags.GLOWSTONE_DUSTS)
			.method_10433('R', CommonTags.REDSTONE_DUSTS)
			.method_10439("QQQ")
			.method_10439("GRG")
			.method_10429(hasTag(CommonTags.REDSTONE_DUSTS), method_10420(CommonTags.REDSTONE_DUSTS))
			.method_10429(hasTag(CommonTags.QUARTZ_BLOCKS), method_10420(CommonTags.QUARTZ_BLOCKS))
			.method_10431(recipeExporter);

		// Six iron ingots frame a column of redstone, the G item and the D block, giving one
		// emergency light. D is bound to a block constant rather than an item or tag.
		class_2447.method_10437(class_7800.field_40635, BlockInit.EMERGENCY_LIGHT)
			.method_10433('I', CommonTags.IRON_INGOTS)
			.method_10434('G', class_1802.field_8801)
			.method_10433('R', CommonTags.REDSTONE_DUSTS)
			.method_10434('D', class_2246.field_10429)
			.method_10439("IRI")
			.method_10439("IGI")
			.method_10439("IDI")
			.method_10429(method_32807(class_1802.field_8801), method_10426(class_1802.field_8801))
			.method_10429(hasTag(CommonTags.REDSTONE_DUSTS), method_10420(CommonTags.REDSTONE_DUSTS))
			.method_10431(recipeExporter);

		// The same D block as the emergency light, flanked by redstone under a quartz row. It
		// gives one sensor, and its criteria are that block and the redstone tag.
		class_2447.method_10437(class_7800.field_40635, BlockInit.LIGHT_SENSOR)
			.method_10434('D', class_2246.field_10429)
			.method_10433('Q', CommonTags.QUARTZ_GEMS)
			.method_10433('R', CommonTags.REDSTONE_DUSTS)
			.method_10439("QQQ")
			.method_10439("RDR")
			.method_10429(method_32807(class_2246.field_10429), method_10426(class_2246.field_10429))
			.method_10429(hasTag(CommonTags.REDSTONE_DUSTS), method_10420(CommonTags.REDSTONE_DUSTS))
			.method_10431(recipeExporter);
	}
}
