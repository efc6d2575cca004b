package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * One per view model: maps each view model class name to the provider that builds it.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
   public abstract Map a();

   public abstract Map b();

   @Override
   @SuppressWarnings("unchecked")
   public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return a();
   }

   @Override
   @SuppressWarnings("unchecked")
   public Map<String, Object> getHiltViewModelAssistedMap() {
      return b();
   }
}
