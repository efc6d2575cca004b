/*
 * Ties the Hilt component and the saved-state holder to the activity lifecycle. The component is
 * built lazily, the holder is filled in onCreate and cleared in onDestroy.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Holds the activity's component, so that hiltViewModel() builds every view model from the app's
 * graph, and makes Hilt's factory the activity's default view-model factory.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * Built on first use, by whichever of componentManager() or generatedComponent() runs first.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; setExtras is called only while the holder reports isInvalid,
        // using the activity's default creation extras.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips the clear if onCreate never assigned the holder.
        savedStateHandleHolder?.clear()
    }

    /**
     * Hilt's factory wraps the framework default, passing it in as the delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
