package parkcolumn;

/**
 * The key under which NearbyListParksViewModel is listed among the view models the app's component builds.
 */
public final class NearbyListParksViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel";
   }
}
