package regionlist;

/**
 * The key under which TorraNorRegionListViewModel is listed among the view models the app's component builds.
 */
public final class TorraNorRegionListViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the view model class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList.TorraNorRegionListViewModel";
   }
}
