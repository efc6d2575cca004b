/*
 * Keeps two fixed label sets, both created when the class loads: ten menu entries in a mutable
 * list and twenty-one amenity names in an array.
 */
package app.campaign2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class MenuItems {
    public static final ArrayList<String> menuItems = CollectionsKt.arrayListOf(
            new String[]{"About the Challenge", "FAQ & Contest Rules", "Recreate Responsibly", "How to play", "LOGE Camps", "Discover Nikon", "Nation's Vacation", "FAQ & Official Rules", "Aramark Destinations", "Bird Guides"}
    );
    /**
     * The last six labels here also appear in menuItems.
     */
    public static final String[] amenities = {"Parking", "Restrooms", "Support", "Accessibility", "Ranger Station", "Boat Launch", "Safety", "Food", "Gas", "Water", "Store", "Lodging", "Leave No Trace", "Dining", "The Conservation Alliance", "About the Challenge", "FAQ & Official Rules", "Recreate Responsibly", "Discover Nikon", "Aramark Destinations", "Bird Guides"};
    public static final MenuItems INSTANCE = new MenuItems();
    public static final int $stable=8;

    public final ArrayList<String> getMenuItems() {
        return menuItems;
    }

    /**
     * Returns the array itself, not a copy, so writing an element changes it for every caller.
     */
    public final String[] getAmenities() {
        return amenities;
    }
}
