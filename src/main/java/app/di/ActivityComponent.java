package app.di;

import com.jalvetro.parks.free.ui.activities.Parks.HomeActivity;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * One per activity. hiltViewModel() asks it for the view model keys and the builder of the view
 * model component.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
   public abstract DefaultViewModelFactories.InternalFactoryFactory a();

   public abstract Set b();

   public abstract ViewModelComponentBuilder d();

   public abstract void injectHomeActivity(HomeActivity activity);

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return a();
   }

   @Override
   @SuppressWarnings("unchecked")
   public Set<String> getViewModelKeys() {
      return b();
   }

   @Override
   public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return d();
   }
}
