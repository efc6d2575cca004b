/*
 * Provides five park-type labels in a list built at class load, ordered like the questions in
 * LearnMoreItems.
 */
package app.campaign2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class ParkTypes {
    public static final ArrayList<String> parkTypes;
    public static final ParkTypes INSTANCE = new ParkTypes();
    public static final int $stable=8;

    static {
        parkTypes = CollectionsKt.arrayListOf(new String[]{"National Parks", "National Forests", "Wildlife Refuges", "National Monuments", "State Parks"});
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public final ArrayList<String> getParkTypes() {
        return parkTypes;
    }
}
