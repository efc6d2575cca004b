/*
 * Holds one brand color as a Compose color long, parsed once from a hex string when the class
 * loads and read through getColor.
 */
package app.campaign2;

import app.campaign.compose.ExpandingTextKt;

import androidx.compose.ui.graphics.Color;

public final class BrandColor {
    public static final long color;
    public static final BrandColor INSTANCE = new BrandColor();

    static {
        color = ExpandingTextKt.parseColor(Color.Companion, "#C3002F");
    }

    public final long getColor() {
        return color;
    }
}
