package detaillist;

/**
 * The key under which DetailListViewModel is listed among the view models the app's component builds.
 */
public final class DetailListViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.DetailListScreen.DetailListViewModel";
   }
}
