package subscription;

/**
 * The key under which SubscriptionViewModel is listed among the view models the app's component builds.
 */
public final class SubscriptionViewModelKey {
   /**
    * Must equal SubscriptionViewModel's fully qualified name; moving or renaming that class means
    * changing this string.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Subscription.SubscriptionViewModel";
   }
}
