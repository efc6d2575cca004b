package app.campaign2;

import com.jalvetro.parks.free.R;

import collections.ListUtils;

import java.util.ArrayList;

public final class OnboardPages {
    /**
     * Ids run 0 to 3. The subscription entry has no link and uses 96. Each partner entry has a
     * link and uses 64. Entries 1 and 2 share a title and link but use different images.
     */
    public static final ArrayList<AdType> sponsors = ListUtils.arrayListOf(new AdType[]{
        new AdType(0,
            "Subscription",
            Integer.valueOf(R.drawable.subsciption_image),
            AdKind.SUBSCRIPTION,
            AdShape.RECTANGLE, null, false,
            96, null),
        new AdType(1,
            "Pistachios",
            Integer.valueOf(R.drawable.pistachios),
            AdKind.PARTNER,
            AdShape.RECTANGLE,
            "https://store.example/pistachios",
            false, 64, null),
        new AdType(2,
            "Pistachios",
            Integer.valueOf(R.drawable.pistachios_2),
            AdKind.PARTNER,
            AdShape.RECTANGLE,
            "https://store.example/pistachios",
            false, 64, null),
        new AdType(3,
            "Lakeside Lodging",
            Integer.valueOf(R.drawable.choice_hotels),
            AdKind.PARTNER,
            AdShape.RECTANGLE,
            "https://lodging.example/explore/west",
            false, 64, null)
        });
    public static final String tagline = "";
    public static final OnboardPages INSTANCE = new OnboardPages();
    public static final int $stable=8;

    /**
     * Returns the shared static list, so changes made by any caller are seen everywhere.
     */
    public final ArrayList<AdType> getSponsors() {
        return sponsors;
    }

    public final String getTagline() {
        return tagline;
    }
}
