package searchscreen;

/**
 * The key under which SearchScreenViewModel is listed among the view models the app's component builds.
 */
public final class SearchScreenViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel";
   }
}
