/*
 * Builds the fixed list of five Learn More entries once, at class load. Each entry pairs a
 * question title with a drawable and a description string resource.
 */
package app.campaign2;

import com.jalvetro.parks.free.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class LearnMoreItems {
    public static final ArrayList<LearnMore> items;
    public static final LearnMoreItems INSTANCE = new LearnMoreItems();
    public static final int $stable = 8;

    /**
     * Returns the shared mutable list itself, not a copy, so a change any caller makes is seen by
     * every other caller.
     */
    public final ArrayList<LearnMore> getItems() {
        return items;
    }

    static {
        // Entries keep this order in the list, and the questions follow the same sequence as the
        // labels in ParkTypes.
        items = CollectionsKt.arrayListOf(new LearnMore[]{
                new LearnMore("What is a national park?", R.drawable.learn_more_1, R.string.learn_more_1_description),
                new LearnMore("What is a national forest?", R.drawable.learn_more_2, R.string.learn_more_2_description),
                new LearnMore("What is a wildlife refuge?", R.drawable.learn_more_3, R.string.learn_more_3_description),
                new LearnMore("What is a national monument?", R.drawable.learn_more_4, R.string.learn_more_4_description),
                new LearnMore("What is a state park?", R.drawable.learn_more_5, R.string.learn_more_5_description)
        });
    }
}
