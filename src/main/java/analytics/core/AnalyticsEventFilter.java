package analytics.core;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The default implementation of the EventFilter class used to determine if individual events
 * should be dropped or not.
 */
public final class AnalyticsEventFilter implements EventFilter {

    /**
     * Creates a new AnalyticsEventFilter.
     */
    public AnalyticsEventFilter() { }

    /**
     * Inherited from class EventFilter.  See EventFilter documentation for more details.
     *
     * @param frame The Frame under consideration.
     * @return the FilterResult.
     */
    @Override
    public FilterResult filter(Frame frame) {
        // A flush frame reports counts for the current block and is never itself dropped.
        if (frame.getEventType().equals(FrameType.FLUSH_FRAME)) {
            // For FLUSH_FRAME events, return DO_NOT_DROP
            FilterDecision decision = FilterDecision.DO_NOT_DROP;

            // The payload for the FilterResult is a FlushResponse holding the number of seen
            // event ids and whether no event ids were dropped.
            FlushStats flushStats = new FlushStats(seenEventIds.size(), droppedEventIds.isEmpty());
            FlushResponse flushResponse = new FlushResponse(flushStats);

            // Finally, create the FilterResult.
            FilterResult result = new FilterResult(decision, flushResponse);

            return result;
        } else if (!frame.getEventType().equals(FrameType.ANALYTICS_EVENT)) {
            // DO_NOT_DROP all non-event frames
            return ACCEPT;
        }

        // At this point, we know that the frame's event (payload) is of type AnalyticsEvent.
        AnalyticsEvent anEvent = (AnalyticsEvent) frame.getPayload();
        // Every analytics event is added to seenEventIds before any drop decision, so the flush
        // count includes dropped events.
        String eventName = anEvent.name;
        int eventId = anEvent.id;

        // Add the eventId to the seenEventIds set.
        seenEventIds.add(eventId);

        // Case 1: a non-custom event
        if (anEvent.type != AnalyticsEvent.EventType.CUSTOM) {

            // Protections for non-custom events:
            // - we've hit the limit on non-custom events and the event is not a timed event.
            // If it's a timed event, we let it through.
            // - In those cases, we make sure the event id ends up in the droppedEventIds set.
            if (nonCustomEventIds.size() >= 1000 && !isTimedEvent(anEvent)) {
                // Once 1000 non-custom ids are tracked, further non-timed non-custom events are
                // dropped. Timed ones still pass and keep growing the set.
                droppedEventIds.add(eventId);
                return DROP_NON_CUSTOM_LIMIT;
            }

            // If we reach this point, the event is not being dropped.  We add the eventId to the
            // nonCustomEventIds set for tracking purposes.
            nonCustomEventIds.add(eventId);
            return ACCEPT;
        }

        // Case 2: Events with empty names
        if (TextUtils.isEmpty(eventName)) {
            // Store the eventId in the droppedEventIds set and return DROP_EMPTY_NAME.
            droppedEventIds.add(eventId);
            // The empty-name check covers custom events only; non-custom events returned earlier.
            return DROP_EMPTY_NAME;
        }

        // Case 3: Timed events and customEventIds

        if (isTimedEvent(anEvent) && !customEventIds.contains(eventId)) {
            // A timed event whose id was not previously accepted as a custom event is dropped.
            droppedEventIds.add(eventId);
            // A timed event is accepted only when its id was already accepted as a custom event,
            // so this check must stay ahead of the limit checks.
            return DROP_OPT_OUT;
        }

        // Case 4: Bounds checks

        // Check to make sure we haven't hit the limit for custom
        // event ids and that the event is not a timed event.
        // If it's a timed event, then the event id will already be in the customEventIds set.
        if (customEventIds.size() >= 1000 && !isTimedEvent(anEvent)) {
            // Timed events skip this limit because the check above already required their id to be
            // in customEventIds.
            droppedEventIds.add(eventId);
            return DROP_CUSTOM_ID_LIMIT;
        }

        // Check to see if we've hit the limit for custom event names
        if (!customEventNames.contains(eventName) && customEventNames.size() >= 500) {
            // Add the event id to the droppedEventIds set
            droppedEventIds.add(eventId);
            // Reusing a known name is allowed after 500 distinct names; only a new name is
            // dropped.
            return DROP_CUSTOM_NAME_LIMIT;
        }

        // If we reach here, the event can be kept
        // Keep track of the current event id and name
        customEventNames.add(eventName);
        // Names and ids are recorded only on acceptance, so dropped events never count toward the
        // limits.
        customEventIds.add(eventId);
        return ACCEPT;
    }

    /**
     * Inherited from class EventFilter.  See EventFilter documentation for more details.
     */
    @Override
    public void reset() {
        // Clear all the trackers back to their initial, empty state.
        seenEventIds.clear();
        // All five sets must be cleared together, or the flush stats and limits would mix state
        // from different blocks.
        droppedEventIds.clear();
        customEventNames.clear();
        customEventIds.clear();
        nonCustomEventIds.clear();
    }

    public final Set seenEventIds = new HashSet();       // stores the set of event ids seen while
                                                         // processing the current block of events
    public final Set droppedEventIds = new HashSet();    // stores the set of event ids dropped while
                                                         // processing the current block of events

    public final Set customEventNames = new HashSet();   // stores the names of the custom events seen
                                                         // so far while processing the current block
                                                         // of frames

    public final Set customEventIds = new HashSet();     // stores the ids of the custom events seen
                                                         // while processing the current block of frames

    public final Set nonCustomEventIds = new HashSet();  // stores the ids of the non-custom events
                                                         // seen while processing the current block
                                                         // of frames.

    public static boolean isTimedEvent(AnalyticsEvent e) {
        // A timed event counts as timed only until it is marked ended.
        return (e.timed && !e.ended);
    }
}
