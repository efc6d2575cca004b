package factories;

import android.content.Context;

import app.campaign2.GuidesRepository;
import app.repository.GuideRepository;

/**
 * Provides the guides repository, read from the bundled assets.
 */
public final class GuideRepositoryFactory {
   public static GuideRepository provide(Context context) {
      // A new repository on each call; any sharing depends on how this provider is scoped.
      return new GuidesRepository(context);
   }
}
