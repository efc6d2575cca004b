package app.campaign

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A compose rule over a plain ComponentActivity, which the app's manifest does not declare: it is
 * made known to the package manager first.
 */
fun componentActivityRule() = createAndroidComposeRule<ComponentActivity>()

fun withComponentActivity(rule: TestRule): RuleChain = RuleChain.outerRule(object : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val app = RuntimeEnvironment.getApplication()
            val component = ComponentName(app, ComponentActivity::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(
                component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
            )
            base.evaluate()
        }
    }
}).around(rule)

/**
 * A view-model owner that holds the given view models, for screens that get theirs through
 * hiltViewModel() while the app's Hilt graph is not wired.
 */
fun ownerOf(vararg models: ViewModel): ViewModelStoreOwner {
    val store = ViewModelStore()
    val provider = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = models.first { modelClass.isInstance(it) } as T
    })
    models.forEach { provider[it.javaClass] }
    return object : ViewModelStoreOwner {
        override val viewModelStore = store
    }
}
