/*
 * Hands each dispatched frame straight to its public FrameQueue by push.
 */
package analytics.core;

public final class FrameRouter {
    public FrameQueue buffer = new FrameQueue();

    public void dispatch(Frame frame) {
        buffer.push(frame);
    }
}
