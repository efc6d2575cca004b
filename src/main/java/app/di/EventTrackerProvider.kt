package app.di

import analytics.AnalyticsTracker
import android.content.Context
import com.flurry.android.FlurryAgent

/**
 * Hands out the tracker through which the main screen reports its tab and button events; the
 * events go to Flurry, which HomeActivity starts.
 */
object EventTrackerProvider {
    /**
     * The context is ignored, and the same tracker object is always returned.
     */
    fun getEventTracker(context: Context): EventTracker = EventTracker

    object EventTracker : AnalyticsTracker {
        /**
         * Same as logEvent, under a shorter name.
         */
        fun track(event: String) = logEvent(event)

        override fun logEvent(event: String) {
            FlurryAgent.logEvent(event)
        }
    }
}
