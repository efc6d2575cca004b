package factories;

import android.content.Context;

/**
 * Provides the application context that the repositories are built on.
 */
public final class ContextFactory {
   public static Context provide(Context context) {
      // Returned unchanged; whichever context the caller passes is the one provided.
      return context;
   }
}
