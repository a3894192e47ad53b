/*
 * Each constant pairs an id path with a family, an emitted light level, a per-face outline map
 * from LightShapes and a Placement; candle constants also carry a FlamePattern. model(),
 * displayName() and lore() derive strings and tooltip lines from these fields. create() picks the
 * block class from the flame pattern and family. The block it returns is registered elsewhere and
 * a supplier for it is handed to bind(), which must happen before block() is called.
 */
package com.peldefen.nightlights.blocks;

import com.peldefen.nightlights.blocks.custom.CandleLightBlock;
import com.peldefen.nightlights.blocks.custom.DyeableNightLightBlock;
import com.peldefen.nightlights.blocks.custom.NightLightBlock;
import com.peldefen.nightlights.items.Lore;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_4970;

/**
 * Catalog of every light variant: id, family, light level, outline per face,
 * placement and, for candles, the flame pattern. {@link #create()} builds the
 * block for an entry.
 */
public enum LightCatalog {

    // --- modern family: dyeable, level 14 or 15 ---
    MODERN_LIGHT_0("modern_light_0",             Family.MODERN,      14, Placement.CLICKED_FACE, LightShapes.SMALL_DOME),
    MODERN_LIGHT_1("modern_light_1",             Family.MODERN,      14, Placement.CLICKED_FACE, LightShapes.FLAT_PANEL),
    MODERN_LIGHT_2("modern_light_2",             Family.MODERN,      15, Placement.CLICKED_FACE, LightShapes.WIDE_BAR),
    MODERN_LIGHT_3("modern_light_3",             Family.MODERN,      15, Placement.CLICKED_FACE, LightShapes.LONG_BAR),
    MODERN_LIGHT_4("modern_light_4",             Family.MODERN,      15, Placement.CLICKED_FACE, LightShapes.BIG_PANEL),
    MODERN_LIGHT_5("modern_light_5",             Family.MODERN,      15, Placement.CLICKED_FACE, LightShapes.FULL_BAR),
    MODERN_LIGHT_6("modern_light_6",             Family.MODERN,      14, Placement.CLICKED_FACE, LightShapes.SMALL_DOME),
    MODERN_LIGHT_7("modern_light_7",             Family.MODERN,      14, Placement.CLICKED_FACE, LightShapes.PILLAR),
    MODERN_LIGHT_8("modern_light_8",             Family.MODERN,      14, Placement.CLICKED_FACE, LightShapes.SMALL_DOME),
    MODERN_LIGHT_9("modern_light_9",             Family.MODERN,      15, Placement.CLICKED_FACE, LightShapes.BIG_PANEL),

    // --- modern dark family: not dyeable, level 14 or 15 ---
    MODERN_LIGHT_0_DARK("modern_light_0_dark",   Family.MODERN_DARK, 14, Placement.CLICKED_FACE, LightShapes.SMALL_DOME),
    MODERN_LIGHT_1_DARK("modern_light_1_dark",   Family.MODERN_DARK, 14, Placement.CLICKED_FACE, LightShapes.FLAT_PANEL),
    MODERN_LIGHT_2_DARK("modern_light_2_dark",   Family.MODERN_DARK, 15, Placement.CLICKED_FACE, LightShapes.WIDE_BAR),
    MODERN_LIGHT_3_DARK("modern_light_3_dark",   Family.MODERN_DARK, 15, Placement.CLICKED_FACE, LightShapes.LONG_BAR),
    MODERN_LIGHT_4_DARK("modern_light_4_dark",   Family.MODERN_DARK, 15, Placement.CLICKED_FACE, LightShapes.BIG_PANEL),
    MODERN_LIGHT_5_DARK("modern_light_5_dark",   Family.MODERN_DARK, 15, Placement.CLICKED_FACE, LightShapes.FULL_BAR),
    MODERN_LIGHT_6_DARK("modern_light_6_dark",   Family.MODERN_DARK, 14, Placement.CLICKED_FACE, LightShapes.SMALL_DOME),
    MODERN_LIGHT_8_DARK("modern_light_8_dark",   Family.MODERN_DARK, 14, Placement.CLICKED_FACE, LightShapes.SMALL_DOME),
    MODERN_LIGHT_9_DARK("modern_light_9_dark",   Family.MODERN_DARK, 15, Placement.CLICKED_FACE, LightShapes.BIG_PANEL),

    // --- medieval family: level 14 ---
    MEDIEVAL_LIGHT_1("medieval_light_1",         Family.MEDIEVAL,    14, Placement.CLICKED_FACE, LightShapes.LANTERN),
    MEDIEVAL_LIGHT_2("medieval_light_2",         Family.MEDIEVAL,    14, Placement.CLICKED_FACE, LightShapes.LANTERN),
    MEDIEVAL_LIGHT_3("medieval_light_3",         Family.MEDIEVAL,    14, Placement.CLICKED_FACE, LightShapes.BOX_LANTERN),
    MEDIEVAL_LIGHT_4("medieval_light_4",         Family.MEDIEVAL,    14, Placement.CLICKED_FACE, LightShapes.TALL_LANTERN),

    // --- medieval_fire: candles with a flame pattern, level 14 ---
    MEDIEVAL_LIGHT_5("medieval_light_5",         14, LightShapes.FULL_BLOCK, Placement.HORIZONTAL, FlamePattern.CANDELABRA_3),
    MEDIEVAL_LIGHT_6("medieval_light_6",         14, LightShapes.FULL_BLOCK, Placement.HORIZONTAL, FlamePattern.CANDELABRA_3),
    MEDIEVAL_LIGHT_7("medieval_light_7",         14, LightShapes.LOW_TABLE,  Placement.HORIZONTAL, FlamePattern.SINGLE_CANDLE),
    MEDIEVAL_LIGHT_8("medieval_light_8",         14, LightShapes.LOW_TABLE,  Placement.HORIZONTAL, FlamePattern.SINGLE_CANDLE),
    /**
     * Unlike the other candles, which use HORIZONTAL placement with a uniform outline, these two
     * hang from the clicked face with a per-face LANTERN outline.
     */
    MEDIEVAL_LIGHT_9("medieval_light_9",         14, LightShapes.LANTERN,    Placement.CLICKED_FACE, FlamePattern.CHANDELIER),
    MEDIEVAL_LIGHT_10("medieval_light_10",       14, LightShapes.LANTERN,    Placement.CLICKED_FACE, FlamePattern.CHANDELIER),
    MEDIEVAL_LIGHT_11("medieval_light_11",       14, LightShapes.FULL_BLOCK, Placement.HORIZONTAL, FlamePattern.TALL_QUAD),
    /**
     * The candle constructor takes level, shapes, placement, pattern, while the other takes
     * family, level, placement, shapes; Java picks the overload by argument types, so the order
     * must match.
     */
    MEDIEVAL_LIGHT_12("medieval_light_12",       14, LightShapes.FULL_BLOCK, Placement.HORIZONTAL, FlamePattern.TALL_QUAD);

    /**
     * Follows the form modern_light_N, modern_light_N_dark or medieval_light_N; model() and
     * displayName() rely on these prefixes and the _dark suffix.
     */
    private final String idPath;
    private final Family family;
    private final int maxLightLevel;
    /**
     * Passed unchanged to the block, keyed by the face the light is mounted on.
     */
    private final Map<class_2350, class_265> shapes;
    private final Placement placement;
    /** Non-null for candle variants ({@link CandleLightBlock}). */
    private final FlamePattern flamePattern;
    /**
     * Null until bind() runs; because enum constants are single shared instances, one bind per
     * constant serves every caller of block().
     */
    private Supplier<class_2248> target;

    /**
     * MEDIEVAL_FIRE is assigned only by the candle constructor; the non-candle entries all pass
     * one of the other three.
     */
    public enum Family {
        MODERN,
        MODERN_DARK,
        MEDIEVAL,
        MEDIEVAL_FIRE
    }

    public enum ModelStyle {
        FACE_MOUNTED,
        FACE_MOUNTED_DARK,
        HORIZONTAL,
        HANDWRITTEN
    }

    /**
     * Non-candle variant.
     *
     * @param maxLightLevel light emitted by the block
     * @param shapes        outline per face to which the model is attached
     */
    LightCatalog(String idPath, Family family, int maxLightLevel,
                 Placement placement,
                 Map<class_2350, class_265> shapes) {
        this.idPath = idPath;
        this.family = family;
        this.maxLightLevel = maxLightLevel;
        this.shapes = shapes;
        this.placement = placement;
        // A null pattern is what marks a non-candle; isCandle() and create() both test it.
        this.flamePattern = null;
    }

    /**
     * Candle variant ({@link CandleLightBlock}).
     *
     * @param maxLightLevel level emitted by the candle
     * @param shapes        candle outline per face
     */
    LightCatalog(String idPath, int maxLightLevel,
                 Map<class_2350, class_265> shapes, Placement placement,
                 FlamePattern flamePattern) {
        this.idPath = idPath;
        // The family is fixed here, so every candle entry counts as MEDIEVAL_FIRE and is never
        // dyeable.
        this.family = Family.MEDIEVAL_FIRE;
        this.maxLightLevel = maxLightLevel;
        this.shapes = shapes;
        this.placement = placement;
        this.flamePattern = flamePattern;
    }

    public String id()           { return idPath; }
    public Family family()       { return family; }
    public int lightLevel()      { return maxLightLevel; }
    public boolean isCandle()    { return flamePattern != null; }

    /** Base lore plus the dye lines for dyeable variants. */
    public List<class_2561> lore() {
        // Dye lines go after the base lines; candles never get them because their family is
        // MEDIEVAL_FIRE.
        List<class_2561> lore = isCandle() ? Lore.candleLight(maxLightLevel) : Lore.electricLight(maxLightLevel);
        if (isDyeable()) {
            lore.add(Lore.line("dyeable"));
            lore.add(Lore.line("dyeable_craft"));
        }
        return lore;
    }

    /**
     * Explicit constants are matched before the family fallback. For example, MEDIEVAL_LIGHT_2 is
     * not listed, so it falls to its family MEDIEVAL and gets FACE_MOUNTED. MEDIEVAL_LIGHT_9 is
     * listed and gets HANDWRITTEN.
     */
    public ModelStyle modelStyle() {
        return switch (this) {
            case MEDIEVAL_LIGHT_1, MEDIEVAL_LIGHT_4,
                 MEDIEVAL_LIGHT_9, MEDIEVAL_LIGHT_10 -> ModelStyle.HANDWRITTEN;
            case MEDIEVAL_LIGHT_5, MEDIEVAL_LIGHT_6,
                 MEDIEVAL_LIGHT_7, MEDIEVAL_LIGHT_8, MEDIEVAL_LIGHT_11,
                 MEDIEVAL_LIGHT_12 -> ModelStyle.HORIZONTAL;
            default -> switch (family) {
                case MODERN -> ModelStyle.FACE_MOUNTED;
                case MODERN_DARK -> ModelStyle.FACE_MOUNTED_DARK;
                case MEDIEVAL -> ModelStyle.FACE_MOUNTED;
                default -> ModelStyle.HANDWRITTEN;
            };
        };
    }

    /**
     * Builds the model name from the id. MODERN_LIGHT_3 with lit false gives modern_light_3_off.
     * MEDIEVAL_LIGHT_7 gives medieval_light_7_on whatever lit is. MEDIEVAL_LIGHT_11 gives its bare
     * id.
     */
    public String model(boolean lit) {
        return switch (this) {
            case MEDIEVAL_LIGHT_5, MEDIEVAL_LIGHT_6,
                 MEDIEVAL_LIGHT_7, MEDIEVAL_LIGHT_8 -> idPath + "_on";
            case MEDIEVAL_LIGHT_11, MEDIEVAL_LIGHT_12 -> idPath;
            // For dark entries the _dark suffix is moved after the state. MODERN_LIGHT_2_DARK lit
            // gives modern_light_2_on_dark rather than modern_light_2_dark_on.
            default -> modelStyle() == ModelStyle.FACE_MOUNTED_DARK
                    ? idPath.replace("_dark", "") + (lit ? "_on" : "_off") + "_dark"
                    : idPath + (lit ? "_on" : "_off");
        };
    }

    public String displayName() {
        // The regex is anchored at the start and strips the family prefix, and the _dark suffix is
        // removed too. modern_light_4_dark gives 4 and medieval_light_10 gives 10.
        String token = idPath.replaceAll("^(modern|medieval)_light_", "").replace("_dark", "");
        // This switch has no default; a switch expression over an enum must be exhaustive, so
        // adding a Family constant stops it compiling until a case is added.
        return switch (family) {
            case MODERN -> "Modern Light " + token;
            case MODERN_DARK -> "Modern Light Dark " + token;
            case MEDIEVAL, MEDIEVAL_FIRE -> "Medieval Light " + token;
        };
    }

    /** Modern family only. */
    public boolean isDyeable() {
        return family == Family.MODERN;
    }

    /** Builds the block: a candle, a dyeable night light or a plain night light. */
    public class_2248 create() {
        // 0.75f hardness and resistance
        var props = class_4970.class_2251.method_9637()
                .method_9629(0.75f, 0.75f)
                .method_22488();
        // The candle check comes first, so a candle is never built as a dyeable or plain night
        // light.
        if (flamePattern != null) {
            return new CandleLightBlock(props, maxLightLevel, shapes, placement, flamePattern);
        }
        return isDyeable()
                ? new DyeableNightLightBlock(props, maxLightLevel, shapes, placement)
                : new NightLightBlock(props, maxLightLevel, shapes, placement);
    }

    /**
     * Replaces any earlier supplier; block() calls get() on whatever was bound last.
     */
    public void bind(Supplier<class_2248> supplier) {
        this.target = supplier;
    }

    public class_2248 block() {
        // Before bind() this throws NullPointerException with a message containing the id path.
        // After bind() the supplier is queried on every call.
        return Objects.requireNonNull(target, () -> "Luz sin registrar: " + idPath).get();
    }
}
