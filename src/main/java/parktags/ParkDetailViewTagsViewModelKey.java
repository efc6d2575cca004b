package parktags;

/**
 * The key under which ParkDetailViewTagsViewModel is listed among the view models the app's component builds.
 */
public final class ParkDetailViewTagsViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.Park.ParkDetailViewTagsViewModel";
   }
}
