package com.peldefen.nightlights.client;

import com.peldefen.nightlights.blocks.BlockInfo;
import com.peldefen.nightlights.config.NightLightsConfig;
import com.peldefen.nightlights.items.custom.Cable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3965;

/**
 * Block+state readout along the aim, drawn above the crosshair in the classic
 * F3 line style — but only while holding a cable.
 *
 * <p>The state lines themselves come from {@link BlockInfo}; this class is only
 * the holding/looking gate and the frame drawing.</p>
 */
public final class BlockInfoOverlay {
    private BlockInfoOverlay() {
    }

    private static final int PADDING = 5;
    private static final int LINE_H = 10;
    private static final int BG = 0x80101010;
    private static final int BORDER = 0x50606090;
    /** Gap between the crosshair and the bottom of the box. */
    private static final int ABOVE_CROSSHAIR = 14;

    private static boolean holdingCable(class_310 mc) {
        return mc.field_1724.method_6047().method_7909() instanceof Cable
            || mc.field_1724.method_6079().method_7909() instanceof Cable;
    }

    /** While set, the readout is not drawn. */
    public static boolean suppressed = false;

    public static void render(class_332 gfx) {
        // Cheap checks come first. The level and player null checks must run before holdingCable,
        // which dereferences the player.
        if (suppressed || !NightLightsConfig.get().showBlockInfo) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        if (mc.field_1690.field_1842 || mc.field_1755 != null
            || mc.method_53526().method_53536()) return;
        if (!holdingCable(mc)) return;
        // Only block hits count; a miss or an entity hit draws nothing.
        if (!(mc.field_1765 instanceof class_3965 hit)
            || hit.method_17783() != class_239.class_240.field_1332) return;

        class_2680 state = mc.field_1687.method_8320(hit.method_17777());
        List<class_2561> info = BlockInfo.lines(mc.field_1687, hit.method_17777(), state);
        // Blocks with no state lines get no box at all, not even the name line.
        if (info.isEmpty()) return;

        List<class_2561> all = new ArrayList<>();
        all.add(state.method_26204().method_9518());
        all.addAll(info);

        class_327 font = mc.field_1772;
        int w = 0;
        for (class_2561 line : all) w = Math.max(w, font.method_27525(line));
        w += PADDING * 2;
        // Example: three lines give 3 × 10 + 10 − 2 = 38 px of height.
        int h = all.size() * LINE_H + PADDING * 2 - 2;

        int x = (gfx.method_51421() - w) / 2;
        // The bottom edge of the box sits 14 px above the vertical centre of the screen.
        int y = gfx.method_51443() / 2 - ABOVE_CROSSHAIR - h;
        // Filled one pixel larger on every side before the background, leaving a 1 px border.
        gfx.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, BORDER);
        gfx.method_25294(x, y, x + w, y + h, BG);
        for (int i = 0; i < all.size(); i++) {
            // The first line is the block name in white; the state lines follow in grey.
            gfx.method_51439(font, all.get(i), x + PADDING, y + PADDING + i * LINE_H,
                i == 0 ? 0xFFFFFFFF : 0xFFCFCFCF, true);
        }
    }

}
