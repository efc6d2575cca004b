package app.di;

import com.jalvetro.parks.free.JalvetroApplication;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component that DaggerAppComponent builds. Hilt's activity-retained manager
 * reaches it through the entry point's retainedComponentBuilder().
 */
public abstract class SingletonComponent implements dagger.hilt.components.SingletonComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
   /**
    * Hilt calls this at startup to inject the application's fields.
    */
   public abstract void injectApplication(JalvetroApplication application);
}
