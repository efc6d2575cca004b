package guidepoidetail;

/**
 * The key under which GuidePOIDetailScreenViewModel is listed among the view models the app's component builds.
 */
public final class GuidePOIDetailScreenViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the view model class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel";
   }
}
