package advertisment;

/**
 * The key under which AdvertismentViewModel is listed among the view models the app's component builds.
 */
public final class AdvertismentViewModelKey {
   /**
    * Fully qualified class name used as the view model key; it has to match the entry the
    * component builds.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Helpers.Advertisment.AdvertismentViewModel";
   }
}
