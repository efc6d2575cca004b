package app.campaign2;

import app.campaign.compose.ExpandingTextKt;

import graphics.ThemeColors;

public final class BrandColor {
    public static final long color;
    public static final BrandColor INSTANCE = new BrandColor();

    static {
        long l;
        // Parsed once at class load against the default palette. getColor returns this cached
        // value.
        l = ExpandingTextKt.parseColor(ThemeColors.defaultPalette, "#C3002F");
        color = l;
    }

    public final long getColor() {
        return color;
    }
}
