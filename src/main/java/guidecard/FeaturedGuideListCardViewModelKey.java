package guidecard;

/**
 * The key under which FeaturedGuideListCardViewModel is listed among the view models the app's component builds.
 */
public final class FeaturedGuideListCardViewModelKey {
   public static String provide() {
      // This matches the package FeaturedGuideListCardViewModel declares. The literal is not
      // updated by a rename.
      return "com.test.parks.test.ui.activities.Guides.FeaturedColumn.FeaturedGuideListCardViewModel";
   }
}
