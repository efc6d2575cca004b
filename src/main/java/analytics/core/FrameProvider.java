package analytics.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Publishes events to its observers. Tasks posted to it run one at a time, in order, on the
 * provider's own thread.
 */
public class FrameProvider {
    public final String name;
    /**
     * Copy-on-write, so publish loops over a snapshot and observers may be added meanwhile. The
     * same observer added twice is kept once.
     */
    public final Set<FrameObserver> observers = new CopyOnWriteArraySet<>();
    private Executor queue;

    public FrameProvider(String name) {
        this.name = name;
    }

    public void addObserver(FrameObserver observer) {
        observers.add(observer);
    }

    /**
     * Runs on the caller's thread, not on the provider's queue.
     */
    public void publish(Object event) {
        for (FrameObserver observer : observers) {
            observer.onEvent(event);
        }
    }

    /**
     * Synchronized so two first posts racing create only one executor.
     */
    public synchronized void post(ProviderTask task) {
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor(run -> {
                Thread thread = new Thread(run, name);
                // Daemon, so the queue thread does not keep the process alive.
                thread.setDaemon(true);
                return thread;
            });
        }
        queue.execute(task);
    }
}
