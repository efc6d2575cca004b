package com.jalvetro.parks.free.ui.activities.Parks

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.campaign2.CampaignRepository
import app.teldedor.usecase.SetOnboardingCompleteUseCase
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives HomeActivity from a test without Compose's idling: the app's loading spinners never stop,
 * so the looper's clock is stepped by hand (its frames recompose the screens) while the
 * repositories load on their threads, and the screen is read from its semantics tree.
 */
class Home {
    lateinit var scenario: ActivityScenario<HomeActivity>
    lateinit var nav: NavHostController

    /** Launches the activity as the launcher does. */
    fun launch(onboarded: Boolean = true): Home {
        // Onboarding is marked done before launch so the activity opens on the main screens.
        if (onboarded) SetOnboardingCompleteUseCase(CampaignRepository(ApplicationProvider.getApplicationContext()))()
        scenario = ActivityScenario.launch(HomeActivity::class.java)
        return this
    }

    /** Shows the activity's main graph (its NavigationGraph) and opens [route] in it. */
    fun open(route: String? = null): Home {
        launch()
        // The content is replaced with the main graph so that the test holds the
        // NavHostController.
        scenario.onActivity { activity ->
            activity.setContent {
                nav = rememberNavController()
                activity.NavigationGraph(nav, rememberScaffoldState())
            }
        }
        // One step lets the graph compose before any navigation.
        step()
        if (route != null) go(route)
        return this
    }

    fun go(route: String) {
        nav.navigate(route)
        step()
    }

    /**
     * Advances the main looper's clock, running frames and any posted work due within that time.
     * Compose idling is never waited for.
     */
    fun step(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun find(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        scenario.onActivity { find(it.window.decorView) }
        // Dialogs have their own windows, so their compose roots are collected as well.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { find(it.window!!.decorView) }
        return roots.flatMap { root ->
            val all = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            all
        }
    }

    /**
     * Joins text, editable text and content description, so a node can match by any of them.
     */
    private fun SemanticsNode.text() =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString(" ") + " " + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString(" ")

    /**
     * An exact match is either the trimmed whole text or any single text part; otherwise any
     * substring matches.
     */
    fun find(text: String, exact: Boolean = true) =
        nodes().filter { node -> node.text().let { if (exact) it.trim() == text || node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } else it.contains(text) } }

    fun shows(text: String, exact: Boolean = true) = find(text, exact).isNotEmpty()

    /** Steps the clock until [text] is shown. */
    fun await(text: String, exact: Boolean = true, timeoutMs: Long = 30_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!shows(text, exact)) {
            // On timeout, the error lists every non-empty text shown, to show what was on screen.
            check(System.currentTimeMillis() < end) { "not shown: $text; shown: ${nodes().map { it.text().trim() }.filter { it.isNotEmpty() }}" }
            // The sleep gives repository threads time to deliver before the next step.
            Thread.sleep(10)
            step()
        }
    }

    /** Taps the first node showing [text] (or its nearest clickable ancestor). */
    fun click(text: String, exact: Boolean = true, index: Int = 0) {
        await(text, exact)
        var node: SemanticsNode? = find(text, exact)[index]
        // Text often sits inside the clickable node, so this walks up to the nearest node with a
        // click action.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node) { "nothing to click at $text" }.config[SemanticsActions.OnClick].action!!()
        step()
    }

    /** Types [value] into the [index]th text field. */
    fun type(value: String, index: Int = 0) {
        // Sets text through the semantics action, as input from the keyboard would.
        nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        step()
    }
}
