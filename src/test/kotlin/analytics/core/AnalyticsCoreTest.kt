/*
 * Robolectric unit tests for the analytics core. They check the event filter's verdicts and the
 * stats it returns on a flush frame, that a repeated orientation is dispatched once with its JSON
 * key, and that the frame counter counts up. They also round-trip a ListSerializer and check that
 * a CCPA opt-out reaches observers. Two small helpers build frames: one of any type and payload,
 * and one carrying a custom analytics event.
 */
package analytics.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The Robolectric runner provides the application that AppContext.set needs in the frame counter
 * test.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsCoreTest {
    /**
     * Builds a Frame with no behaviour of its own, just the given type and payload. A flush frame
     * is built with no payload.
     */
    private fun frame(type: FrameType, payload: FramePayload? = null) = object : Frame {
        override fun getEventType() = type
        override fun getPayload() = payload
    }

    /**
     * Builds a CUSTOM analytics event frame, so each filter case differs only in its name, id and
     * timed flag.
     */
    private fun custom(name: String, id: Int, timed: Boolean = false) = frame(FrameType.ANALYTICS_EVENT,
        AnalyticsEvent().also { it.name = name; it.id = id; it.type = AnalyticsEvent.EventType.CUSTOM; it.timed = timed })

    @Test
    fun eventFilterDropsWhatItsRulesDropAndCountsTheBlock() {
        val filter = AnalyticsEventFilter()
        // The three events cover three verdicts. A named event is accepted, an empty name is
        // dropped, and the timed event named hike gets the opt-out drop.
        assertSame(EventFilter.ACCEPT, filter.filter(custom("trail_opened", 1)))
        assertSame(EventFilter.DROP_EMPTY_NAME, filter.filter(custom("", 2)))
        assertSame(EventFilter.DROP_OPT_OUT, filter.filter(custom("hike", 3, timed = true)))
        // A FLUSH_FRAME makes the filter return its stats. Here all three events were seen and two
        // were dropped, so noneDropped is false.
        val stats = filter.filter(frame(FrameType.FLUSH_FRAME)).flushResponse.stats
        assertEquals(3, stats.seenCount)
        assertFalse(stats.noneDropped)
    }

    @Test
    fun orientationChangeIsDispatchedOnceAsJson() {
        // The buffer belongs to the process-wide dispatcher singleton, so it is read after the
        // publishes below and filtered down to orientation events.
        val frames = FrameDispatcher.getInstance().router.buffer.frames
        AppOrientationEvent.publishOrientation(2)
        // Publishing the same orientation again adds no second event, which is why one event is
        // expected from two calls.
        AppOrientationEvent.publishOrientation(2)
        val sent = frames.filterIsInstance<AppOrientationEvent>()
        assertEquals(1, sent.size)
        assertEquals(2, (sent[0].payload as AppOrientationPayload).toJson().getInt("fl.app.orientation"))
    }

    @Test
    fun frameCounterCountsUpAcrossFrames() {
        // The application context is set before any counter frame is created.
        AppContext.set(RuntimeEnvironment.getApplication())
        FrameCounterFrame.create()
        val second = FrameCounterFrame.create()
        // Two creates in a row give a counter of 2 on the second frame.
        assertEquals(2L, (second.payload as FrameCounterPayload).toJson().getLong("fl.frame.log.counter"))
    }

    @Test
    fun listSerializerReadsBackWhatItWrote() {
        // The string serializer uses writeUTF and readUTF, and ListSerializer wraps it to handle
        // the whole list.
        val strings = object : Serializer {
            override fun writeElement(output: OutputStream, o: Any) = java.io.DataOutputStream(output).writeUTF(o as String)
            override fun readElement(input: InputStream): Any = java.io.DataInputStream(input).readUTF()
        }
        val bytes = ByteArrayOutputStream().also { ListSerializer(strings).writeElement(it, listOf("Acadia", "Zion")) }
        // A fresh ListSerializer reads the bytes back, so the round trip depends only on what was
        // written.
        assertEquals(listOf("Acadia", "Zion"), ListSerializer(strings).readElement(ByteArrayInputStream(bytes.toByteArray())))
    }

    @Test
    fun ccpaOptOutIsPublishedToObservers() {
        val seen = ArrayList<Any>()
        val provider = CcpaProvider()
        // The observer records every object published. single() then requires exactly one event
        // from one setOptOut call.
        provider.addObserver { seen.add(it) }
        provider.setOptOut(true)
        assertEquals(CcpaEvent.CcpaOptState.OPT_OUT, (seen.single() as CcpaEvent).state)
    }
}
