package guidesrow;

/**
 * The key under which GuidesFeaturedRowViewModel is listed among the view models the app's component builds.
 */
public final class GuidesFeaturedRowViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Guides.FeaturedRow.GuidesFeaturedRowViewModel";
   }
}
