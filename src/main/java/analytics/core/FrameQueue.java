package analytics.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Frames waiting to be sent, oldest first.
 */
public final class FrameQueue {
    /**
     * Single calls lock the list; iterating it needs a synchronized block on frames.
     */
    public final List<Frame> frames = Collections.synchronizedList(new ArrayList<Frame>());

    public void push(Frame frame) {
        frames.add(frame);
    }
}
