package factories;

import android.content.Context;

import app.campaign2.ParksRepository;
import app.repository.ParkRepository;

/**
 * Provides the parks repository, read from the bundled assets.
 */
public final class ParkRepositoryFactory {
   public static ParkRepository provide(Context context) {
      // A new repository on each call; any sharing depends on how this provider is scoped.
      return new ParksRepository(context);
   }
}
