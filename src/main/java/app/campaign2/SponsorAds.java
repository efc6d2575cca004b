package app.campaign2;

import com.jalvetro.parks.free.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class SponsorAds {
    /**
     * Ids run 0 to 3. The subscription entry has no link; each partner entry has one. All are
     * active. Entries 1 and 2 share a title and link but use different images.
     */
    public static final ArrayList<SponsorAd> sponsors = CollectionsKt.arrayListOf(new SponsorAd[]{
        new SponsorAd(0,
            "Subscription",
            Integer.valueOf(R.drawable.subsciption_image),
            AdKind.SUBSCRIPTION,
            AdShape.RECTANGLE, null, true),
        new SponsorAd(1,
            "Pistachios",
            Integer.valueOf(R.drawable.pistachios),
            AdKind.PARTNER,
            AdShape.RECTANGLE,
            "https://store.example/pistachios",
            true),
        new SponsorAd(2,
            "Pistachios",
            Integer.valueOf(R.drawable.pistachios_2),
            AdKind.PARTNER,
            AdShape.RECTANGLE,
            "https://store.example/pistachios",
            true),
        new SponsorAd(3,
            "Lakeside Lodging",
            Integer.valueOf(R.drawable.choice_hotels),
            AdKind.PARTNER,
            AdShape.RECTANGLE,
            "https://lodging.example/explore/west",
            true)
        });
    public static final String tagline = "";
    public static final SponsorAds INSTANCE = new SponsorAds();
    public static final int $stable=8;

    /**
     * Returns the shared static list, so changes made by any caller are seen everywhere.
     */
    public final ArrayList<SponsorAd> getSponsors() {
        return sponsors;
    }

    /**
     * The link of an ad that brings none: the first partner's.
     */
    public static String defaultAdUrl() {
        // Reads by list position, not by id. It depends on the entries keeping their order and
        // throws when the list holds fewer than two.
        return sponsors.get(1).getUrl();
    }

    public final String getTagline() {
        return tagline;
    }
}
