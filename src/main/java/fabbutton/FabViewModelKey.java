package fabbutton;

/**
 * The key under which FabViewModel is listed among the view models the app's component builds.
 */
public final class FabViewModelKey {
   public static String provide() {
      // A plain string literal, so moving or renaming the class leaves it unchanged.
      return "com.jalvetro.parks.free.ui.activities.Parks.FabButton.FabViewModel";
   }
}
