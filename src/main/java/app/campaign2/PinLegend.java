/*
 * Lists six map legend entries, reusing OnboardModel to pair each label and explanation with its
 * drawable. The list is built at class load and shared through getLegendItems.
 */
package app.campaign2;

import com.jalvetro.parks.free.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PinLegend {
    /**
     * The first four entries cover pin states: unvisited, visited, bookmarked, and both visited
     * and bookmarked. The last two describe the user's location marker and the find-location
     * control.
     */
    public static final List<OnboardModel> legendItems = CollectionsKt.arrayListOf(new OnboardModel[]{
            new OnboardModel("Unvisited pin", "This pin represents an unvisited destination", R.drawable.green_pin),
            new OnboardModel("Visited pin", "This pin represents a visited destination", R.drawable.visited_pin),
            new OnboardModel("Bookmark pin", "This pin represents a bookmarked destination", R.drawable.bookmarked_pin),
            new OnboardModel("Visited and Bookmarked pin", "This pin represents a bookmarked and visited destination", R.drawable.visited_bookmarked),
            new OnboardModel("User location", "This represents your current location", R.drawable.current_location),
            new OnboardModel("Find location", "Find your current location", R.drawable.ic_baseline_my_location_24)
        });
    public static final PinLegend INSTANCE = new PinLegend();
    public static final int $stable=8;

    public final List<OnboardModel> getLegendItems() {
        return legendItems;
    }
}
