package com.peldefen.nightlights.client;

/**
 * Which quads of the NightLights light models glow, and which take the player's dye,
 * keyed by the quad's tint index.
 */
public final class TintIndex {
    private TintIndex() {
    }

    /** The quad takes the dye colour. */
    public static final int DYED = 0;

    /** The quad glows. */
    public static final int EMISSIVE = 1;

    /** The quad takes the dye colour and glows. */
    public static final int DYED_EMISSIVE = 2;

    public static boolean isEmissive(int tintIndex) {
        // DYED_EMISSIVE passes both checks. Any other index, such as a negative one, is neither
        // dyed nor emissive.
        return tintIndex == EMISSIVE || tintIndex == DYED_EMISSIVE;
    }

    public static boolean isDyed(int tintIndex) {
        return tintIndex == DYED || tintIndex == DYED_EMISSIVE;
    }

}
