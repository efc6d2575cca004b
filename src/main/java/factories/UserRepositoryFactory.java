package factories;

import android.content.Context;

import app.campaign2.CampaignRepository;
import repository.UserRepository;

/**
 * Provides the user repository: account, bookmarks, check-ins, campaign and subscription.
 */
public final class UserRepositoryFactory {
   public static UserRepository provide(Context context) {
      // A new repository on each call; any sharing depends on how this provider is scoped.
      return new CampaignRepository(context);
   }
}
