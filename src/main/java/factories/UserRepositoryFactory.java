package factories;

import android.content.Context;

import app.campaign2.CampaignRepository;
import app.repository.CampaignDataSource;

/**
 * Provides the user repository: account, bookmarks, check-ins, campaign and subscription.
 */
public final class UserRepositoryFactory {
   public static CampaignDataSource provide(Context context) {
      return new CampaignRepository(context);
   }
}
