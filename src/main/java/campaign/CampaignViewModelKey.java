package campaign;

/**
 * The key under which CampaignViewModel is listed among the view models the app's component builds.
 */
public final class CampaignViewModelKey {
   /**
    * Holds the view model's qualified class name, so moving or renaming the class must update it.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel";
   }
}
