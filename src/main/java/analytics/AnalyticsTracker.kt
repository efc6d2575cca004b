package analytics

/**
 * Receives the app's named events (tab taps, button taps).
 */
interface AnalyticsTracker {
    /**
     * event is the event's name, such as a tab or button tap.
     */
    fun logEvent(event: String)
}
