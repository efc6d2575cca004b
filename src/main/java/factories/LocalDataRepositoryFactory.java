package factories;

import android.content.Context;

import app.campaign2.OnboardRepository;
import repository.OnboardDataSource;

/**
 * Provides the local data repository: onboarding pages and sponsors.
 */
public final class LocalDataRepositoryFactory {
   public static OnboardDataSource provide(Context context) {
      // A new repository on each call; any sharing depends on how this provider is scoped.
      return new OnboardRepository(context);
   }
}
