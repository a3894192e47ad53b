/*
 * Lets the player edit one wall switch, reading its starting values from the client's copy of the
 * block state and block entity in init. The layout is first worked out as offsets from the panel
 * top, then shifted to centre the panel, and the widgets are placed on those rows. Each button
 * handler or slider release changes a field of this screen and then calls send, which posts the
 * whole panel state to the server in one payload. Smart switches add a sequence slider and two
 * time buttons, whose values travel in the same payload.
 */
package com.peldefen.nightlights.client;

import com.peldefen.nightlights.blocks.custom.WallSwitch;
import com.peldefen.nightlights.blocks.entity.RedstoneMode;
import com.peldefen.nightlights.blocks.entity.SmartWallSwitchBlockEntity;
import com.peldefen.nightlights.blocks.entity.TimeOfDay;
import com.peldefen.nightlights.blocks.entity.WallSwitchBlockEntity;
import com.peldefen.nightlights.network.ClientHooks;
import com.peldefen.nightlights.network.WallSwitchConfigPayload;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5481;

/**
 * Configuration GUI for a wall switch: channel, radius, redstone mode and
 * clearing its links, plus sequence delay and on/off times for smart switches.
 * Every change is sent to the server right away.
 */
public class WallSwitchScreen extends class_437 {

    private static final int PANEL_W = 224;
    private static final int PADDING = 10;
    private static final int LINE_H = 10;
    private static final int BUTTON_H = 20;
    private static final int CHANNELS = 9; // channels 0–8

    // Panel colours.
    private static final int COLOR_BORDER = 0xFF000000;
    private static final int COLOR_PANEL = 0xFF2B2B2B;
    private static final int COLOR_EDGE = 0xFF5A5A5A;
    private static final int COLOR_LABEL = 0xFFA0A0A0;
    private static final int COLOR_HINT = 0xFF7A7A7A;

    private final class_2338 pos;

    /**
     * Local copies of the switch settings. Handlers change these and send transmits them, without
     * re-reading the block entity.
     */
    private int channel;
    private int radius;
    private RedstoneMode redstoneMode;
    private int sequenceDelay;
    private class_4185 onAtButton;
    private class_4185 offAtButton;
    private TimeOfDay onAt = TimeOfDay.NEVER;
    private TimeOfDay offAt = TimeOfDay.NEVER;
    private int linkedCount;
    /**
     * True only while clearLinks is inside its send call, so just that one payload asks the server
     * to drop the links.
     */
    private boolean pendingClear;
    /** A smart switch unlocks the timed-sequence slider and two daily-time controls. */
    private boolean smart;

    /**
     * Indexed by channel number, and refreshChannelButtons relies on index i being channel i.
     */
    private final class_4185[] channelButtons = new class_4185[CHANNELS];
    private class_4185 redstoneButton;
    private class_4185 clearButton;

    private int panelH;
    private int left;
    private int top;
    /**
     * Screen y positions, already including top, of the text drawn in render rather than by
     * widgets.
     */
    private int yChannelLabel, yChannelRow, yHint, yStatus;

    private List<class_5481> hintLines = List.of();
    private List<class_5481> statusLines = List.of();

    public WallSwitchScreen(class_2338 pos) {
        super(class_2561.method_43471("gui.nightlights.wall_switch.title"));
        this.pos = pos;
    }

    @Override
    protected void method_25426() {
        // With no world, or no wall switch entity at pos, the screen closes at once instead of
        // building widgets.
        WallSwitchBlockEntity be = blockEntity();
        if (be == null) { method_25419(); return; }

        var level = class_310.method_1551().field_1687;
        class_2680 state = level != null ? level.method_8320(pos) : null;
        // Falls back to channel 0 when the state lacks the CHANNEL property.
        channel = state != null && state.method_28498(WallSwitch.CHANNEL)
            ? state.method_11654(WallSwitch.CHANNEL) : 0;
        // radius() is the effective value, so a switch that follows the config default starts the
        // slider at that default.
        radius = be.radius();
        redstoneMode = be.redstoneMode();
        linkedCount = be.linkedLights().size();
        smart = be instanceof SmartWallSwitchBlockEntity;
        if (be instanceof SmartWallSwitchBlockEntity sw) {
            sequenceDelay = sw.sequenceDelay();
            onAt = sw.onAt();
            offAt = sw.offAt();
        }

        final int inner = PANEL_W - PADDING * 2;
        // Wrapped to the inner width so they can be drawn line by line. Their line counts decide
        // how much room the layout leaves for them.
        hintLines = field_22793.method_1728(hintText(), inner);
        statusLines = field_22793.method_1728(statusText(), inner);

        // -- vertical layout, top to bottom ------------------------------------
        int y = 10;
        y += 14; // title
        yChannelLabel = y; y += 12; yChannelRow = y; y += BUTTON_H + 4;
        yHint = y; y += hintLines.size() * LINE_H + 6;
        int yRadius = y; y += BUTTON_H + 4;
        int ySequence = y; y += smart ? BUTTON_H + 4 : 0;
        int ySchedule = y; y += smart ? BUTTON_H + 6 : 0;
        int yRedstone = y; y += BUTTON_H + 6;
        yStatus = y; y += statusLines.size() * LINE_H + 4;
        int yUnlink = y; y += BUTTON_H + 8;
        int yDone = y; y += BUTTON_H + 10;
        panelH = y;

        left = (field_22789 - PANEL_W) / 2;
        top = (field_22790 - panelH) / 2;
        // Offsets so far are from the panel top. Adding top turns them into screen positions for a
        // vertically centred panel.
        yChannelLabel += top; yChannelRow += top; yHint += top; yStatus += top;
        yRadius += top; ySequence += top; ySchedule += top; yRedstone += top; yUnlink += top; yDone += top;

        // Nine channel buttons in one row.
        int cellW = inner / CHANNELS;
        int rowX = left + PADDING + (inner - cellW * CHANNELS) / 2;
        for (int i = 0; i < CHANNELS; i++) {
            // The loop variable i changes each iteration and so can't be captured by the lambda,
            // hence this copy.
            final int value = i;
            channelButtons[i] = class_4185
                .method_46430(class_2561.method_43470(String.valueOf(i)), b -> selectChannel(value))
                .method_46434(rowX + i * cellW, yChannelRow, cellW - 2, BUTTON_H)
                .method_46431();
            method_37063(channelButtons[i]);
        }

        method_37063(new RadiusSlider(left + PADDING, yRadius, inner, BUTTON_H));

        if (smart) {
            method_37063(new SequenceSlider(left + PADDING, ySequence, inner, BUTTON_H));

            // Two buttons of 100 each with a 4-pixel gap fill the 204-pixel inner width.
            int half = (inner - 4) / 2;
            onAtButton = class_4185
                .method_46430(onAtLabel(), b -> cycleOnAt())
                .method_46434(left + PADDING, ySchedule, half, BUTTON_H).method_46431();
            offAtButton = class_4185
                .method_46430(offAtLabel(), b -> cycleOffAt())
                .method_46434(left + PADDING + half + 4, ySchedule, half, BUTTON_H).method_46431();
            method_37063(onAtButton);
            method_37063(offAtButton);
        }

        redstoneButton = class_4185
            .method_46430(redstoneLabel(), b -> cycleRedstone())
            .method_46434(left + PADDING, yRedstone, inner, BUTTON_H).method_46431();
        method_37063(redstoneButton);

        clearButton = class_4185
            .method_46430(clearLabel(), b -> clearLinks())
            .method_46434(left + PADDING, yUnlink, inner, BUTTON_H).method_46431();
        // Clearing is only offered while the switch has links.
        clearButton.field_22763 = linkedCount > 0;
        method_37063(clearButton);

        // Done only closes the screen; every change has already been sent.
        method_37063(class_4185
            .method_46430(class_5244.field_24334, b -> method_25419())
            .method_46434(left + PANEL_W / 2 - 40, yDone, 80, BUTTON_H).method_46431());

        // Marks the starting channel's button inactive.
        refreshChannelButtons();
    }

    // -- dynamic labels -------------------------------------------------------

    private class_2561 hintText() {
        // Channel 0 shows the all-channels hint, and any other channel names the one it uses.
        return channel == 0
            ? class_2561.method_43471("gui.nightlights.wall_switch.channel_all")
            : class_2561.method_43469("gui.nightlights.wall_switch.channel_only", channel);
    }

    private class_2561 statusText() {
        // With no links, the status shows the radius instead of a count.
        return linkedCount > 0
            ? class_2561.method_43469("gui.nightlights.wall_switch.linked", linkedCount)
            : class_2561.method_43469("gui.nightlights.wall_switch.no_links", radius);
    }

    private class_2561 redstoneLabel() {
        return class_2561.method_43469(
            "gui.nightlights.wall_switch.redstone",
            class_2561.method_43471(redstoneMode.translationKey()));
    }

    private class_2561 clearLabel() {
        return class_2561.method_43469("gui.nightlights.wall_switch.clear_links", linkedCount);
    }

    private void selectChannel(int value) {
        channel = value;
        // Only the hint text is re-wrapped; the row positions from init are kept.
        hintLines = field_22793.method_1728(hintText(), PANEL_W - PADDING * 2);
        refreshChannelButtons();
        send();
    }

    private class_2561 onAtLabel() {
        return class_2561.method_43469("gui.nightlights.wall_switch.on_at",
            class_2561.method_43471(onAt.translationKey()));
    }

    private class_2561 offAtLabel() {
        return class_2561.method_43469("gui.nightlights.wall_switch.off_at",
            class_2561.method_43471(offAt.translationKey()));
    }

    private void cycleOnAt() {
        onAt = onAt.next();
        onAtButton.method_25355(onAtLabel());
        send();
    }

    private void cycleOffAt() {
        offAt = offAt.next();
        offAtButton.method_25355(offAtLabel());
        send();
    }

    private void cycleRedstone() {
        redstoneMode = redstoneMode.next();
        redstoneButton.method_25355(redstoneLabel());
        send();
    }

    private void clearLinks() {
        // The local count and the button change at once, without waiting for the server.
        pendingClear = true;
        linkedCount = 0;
        clearButton.field_22763 = false;
        clearButton.method_25355(clearLabel());
        statusLines = field_22793.method_1728(statusText(), PANEL_W - PADDING * 2);
        send();
        // Reset so later sends from other controls don't clear the links again.
        pendingClear = false;
    }

    /** Sends the full panel state to the server. */
    private void send() {
        // Enum values travel as ordinals, so decoding them depends on the declaration order of
        // RedstoneMode and TimeOfDay.
        ClientHooks.sendToServer.accept(new WallSwitchConfigPayload(
            pos, channel, radius, redstoneMode.ordinal(), sequenceDelay,
            onAt.ordinal(), offAt.ordinal(), pendingClear));
    }

    private void refreshChannelButtons() {
        for (int i = 0; i < CHANNELS; i++) {
            // Only the selected channel's button is inactive, which shows the choice and stops it
            // being picked again.
            channelButtons[i].field_22763 = i != channel;
        }
    }

    private WallSwitchBlockEntity blockEntity() {
        var level = class_310.method_1551().field_1687;
        return level != null && level.method_8321(pos) instanceof WallSwitchBlockEntity be ? be : null;
    }

    // -- rendering ------------------------------------------------------------

    @Override
    public void method_25420(class_332 gfx, int mouseX, int mouseY, float partialTick) {
        super.method_25420(gfx, mouseX, mouseY, partialTick);
        // Three nested rectangles: a 2-pixel black outline, a 1-pixel lighter edge, then the panel
        // fill.
        gfx.method_25294(left - 2, top - 2, left + PANEL_W + 2, top + panelH + 2, COLOR_BORDER);
        gfx.method_25294(left - 1, top - 1, left + PANEL_W + 1, top + panelH + 1, COLOR_EDGE);
        gfx.method_25294(left, top, left + PANEL_W, top + panelH, COLOR_PANEL);
    }

    @Override
    public void method_25394(class_332 gfx, int mouseX, int mouseY, float partialTick) {
        super.method_25394(gfx, mouseX, mouseY, partialTick);

        // Smart switches use their own title key instead of the screen title.
        gfx.method_27534(field_22793,
            smart ? class_2561.method_43471("gui.nightlights.wall_switch.title_smart") : this.field_22785,
            left + PANEL_W / 2, top + 10, 0xFFFFFFFF);
        gfx.method_51439(field_22793, class_2561.method_43471("gui.nightlights.wall_switch.channel"),
            left + PADDING, yChannelLabel, COLOR_LABEL, false);

        drawLines(gfx, hintLines, yHint, COLOR_HINT);
        drawLines(gfx, statusLines, yStatus, COLOR_LABEL);
    }

    private void drawLines(class_332 gfx, List<class_5481> lines, int y, int color) {
        for (int i = 0; i < lines.size(); i++) {
            gfx.method_51430(field_22793, lines.get(i), left + PADDING, y + i * LINE_H, color, false);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /** Light-radius slider, 1–32 blocks; sends on release or on an arrow key. */
    private class RadiusSlider extends class_357 {

        private static final int MIN = 1;
        private static final int MAX = 32;

        RadiusSlider(int x, int y, int w, int h) {
            // The slider position is the radius mapped onto 0–1: radius 1 gives 0, 32 gives 1, and
            // 17 gives 16/31.
            super(x, y, w, h, class_2561.method_43473(), (radius - MIN) / (double) (MAX - MIN));
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43469("gui.nightlights.wall_switch.radius", radius));
        }

        @Override
        protected void method_25344() {
            // Maps back by rounding, so a value of 0.5 gives 1 + round(15.5) = 17. The status
            // lines are re-wrapped because, with no links, they show the radius while dragging.
            radius = MIN + (int) Math.round(field_22753 * (MAX - MIN));
            statusLines = field_22793.method_1728(statusText(), PANEL_W - PADDING * 2);
        }

        @Override
        public void method_25357(double mouseX, double mouseY) {
            super.method_25357(mouseX, mouseY);
            // Sends once on release instead of on every drag step.
            send();
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            // Arrow keys change the value with no release, so their steps are sent at once.
            boolean handled = super.method_25404(keyCode, scanCode, modifiers);
            if (handled) send();
            return handled;
        }
    }

    /** Sequence delay slider, 0–40 ticks, shown in seconds; 0 shows as off. */
    private class SequenceSlider extends class_357 {

        private static final int MAX = 40;

        SequenceSlider(int x, int y, int w, int h) {
            // A delay of 20 ticks starts the slider at 0.5.
            super(x, y, w, h, class_2561.method_43473(), sequenceDelay / (double) MAX);
            method_25346();
        }

        @Override
        protected void method_25346() {
            // Ticks divided by 20 give seconds, so 30 ticks reads 1.50, while 0 uses the separate
            // off label.
            method_25355(sequenceDelay == 0
                ? class_2561.method_43471("gui.nightlights.wall_switch.sequence_off")
                : class_2561.method_43469("gui.nightlights.wall_switch.sequence",
                    String.format("%.2f", sequenceDelay / 20f)));
        }

        @Override
        protected void method_25344() {
            // Rounds to whole ticks, so a value of 0.3 gives round(12.0) = 12.
            sequenceDelay = (int) Math.round(field_22753 * MAX);
        }

        @Override
        public void method_25357(double mouseX, double mouseY) {
            super.method_25357(mouseX, mouseY);
            send();
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            // As with the radius slider, handled key presses are sent at once because they involve
            // no release.
            boolean handled = super.method_25404(keyCode, scanCode, modifiers);
            if (handled) send();
            return handled;
        }
    }
}
