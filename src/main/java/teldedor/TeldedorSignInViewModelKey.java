package teldedor;

/**
 * The key under which TeldedorSignInViewModel is listed among the view models the app's component builds.
 */
public final class TeldedorSignInViewModelKey {
   /**
    * Must equal TeldedorSignInViewModel's fully qualified name; moving or renaming that class
    * means changing this string.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel";
   }
}
