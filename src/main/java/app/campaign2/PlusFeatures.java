/*
 * Holds the subscription feature lines and three color longs, all set once in the static block
 * when the class loads and read through getters.
 */
package app.campaign2;

import app.campaign.compose.ExpandingTextKt;

import androidx.compose.ui.graphics.Color;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class PlusFeatures {
  public static final ArrayList<String> features;
  
  public static final PlusFeatures INSTANCE = new PlusFeatures();
  
  public static final long primaryColor;
  public static final long secondaryColor;
  public static final long tertiaryColor;
  public static final int $stable=8;
  
  static {
    // Four feature lines in a mutable shared list, which getFeatures returns itself rather than a
    // copy.
    features = CollectionsKt.arrayListOf(new String[]{"70+ national park and state-wide travel guides in your pocket", "The best scenic drives, hikes, biking trails, natural wonders, swimming holes, and more.", "GPS-enabled offline maps and guides", "Partner discounts"});
    primaryColor = ExpandingTextKt.parseColor(Color.Companion, "#C1985E");
    secondaryColor = ExpandingTextKt.parseColor(Color.Companion, "#9E4F21");
    // tertiaryColor parses the same hex string as secondaryColor, so the two getters return equal
    // values.
    tertiaryColor = ExpandingTextKt.parseColor(Color.Companion, "#9E4F21");
  }

  public final long getPrimaryColor() {
    return primaryColor;
  }

  public final long getSecondaryColor() {
    return secondaryColor;
  }

  public final ArrayList<String> getFeatures() {
    return features;
  }

  public final long getTertiaryColor() {
    return tertiaryColor;
  }
}
