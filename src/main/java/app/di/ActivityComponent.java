package app.di;

import com.jalvetro.parks.free.ui.activities.Parks.HomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per activity. hiltViewModel() asks it for the view model keys and the builder of the view
 * model component.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
   /**
    * Hilt calls this to inject HomeActivity's fields. Another injected activity would need its own
    * method.
    */
   public abstract void injectHomeActivity(HomeActivity activity);
}
