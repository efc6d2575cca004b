package triptags;

/**
 * The key under which POIDetailViewTagsViewModel is listed among the view models the app's component builds.
 */
public final class POIDetailViewTagsViewModelKey {
   /**
    * Must equal the view model's fully qualified name as written, including the package segment
    * TripPlaningTags.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.POIDetailViewTagsViewModel";
   }
}
