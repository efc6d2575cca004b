package browseby;

/**
 * The key under which BrowseByViewModel is listed among the view models the app's component builds.
 */
public final class BrowseByViewModelKey {
   /**
    * Holds the view model's qualified class name, so moving or renaming the class must update it.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Search.BrowseBy.BrowseByViewModel";
   }
}
