package factories;

import android.app.Application;

import com.jalvetro.parks.free.JalvetroApplication;

/**
 * Provides the application as the app's own class.
 */
public final class ApplicationFactory {
   public static JalvetroApplication provide(Application application) {
      // Throws ClassCastException if the application is not a JalvetroApplication.
      return (JalvetroApplication) application;
   }
}
