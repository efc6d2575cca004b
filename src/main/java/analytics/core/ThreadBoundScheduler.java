package analytics.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;

/*
    Scheduler bound to the thread that is currently running one of its tasks.
    Tasks handed to it from that thread run inline instead of being queued.
*/
public abstract class ThreadBoundScheduler extends BaseScheduler {
    /**
     * Thread currently running a task through runInline, or the value it held before that call;
     * guarded by this object's lock.
     */
    public Thread ownerThread;

    public ThreadBoundScheduler(String name, TaskRunner parentRunner) {
        super(name, parentRunner, false);
    }

    /**
     * Per-thread record of the innermost scheduler running a task inline on that thread.
     */
    public static final ThreadLocal<ThreadBoundScheduler> activeScheduler = new ThreadLocal<ThreadBoundScheduler>();

    /**
     * Runs the task only when called from the owner thread; from any other thread it is dropped,
     * not queued.
     */
    @Override public void runIfOwnerThread(Runnable run) {
        if (Thread.currentThread() == ownerThread) {
            run.run();
        }
    }

    @Override public Future submit(Runnable run) {
        return super.submit(run);
    }

    @Override public void execute(Runnable run) {
        synchronized (this) {
            // Checked under the lock so a concurrent runInline cannot swap the owner mid-test.
            if (ownerThread == Thread.currentThread()) {
                // Already on the owner thread, so run inline.
                if (run instanceof TaskRunner.Subtask) {
                    // Subtasks go back through the parent's runner instead of running
                    // directly; with no parent they are dropped.
                    TaskRunner parentRunner = parent;
                    if (parentRunner != null) parentRunner.execute(run);
                } else run.run();
                return;
            }
        }
        // Off the owner thread, normal queued execution applies.
        super.execute(run);
    }

    /**
     * Binds this scheduler and the calling thread for the duration of the task, so nested execute
     * calls run inline.
     */
    @Override public boolean runInline(Runnable r) {
        final Thread toBind = Thread.currentThread();
        final ThreadBoundScheduler outerScheduler;
        final Thread ownedByThread;
        synchronized (this) {
            // Previous values are saved so nested runInline calls on the same thread unwind
            // correctly.
            outerScheduler = activeScheduler.get(); activeScheduler.set(this);
            ownedByThread = ownerThread; ownerThread = toBind;
        }
        try {
            runTask(r);
        } catch (Throwable t) {
            // Restores the outer binding before rethrowing so a failing task leaves no stale
            // owner.
            synchronized (this) {
                ownerThread = ownedByThread;
                activeScheduler.set(outerScheduler);
            }
            throw t;
        }
        synchronized (this) {
            ownerThread = ownedByThread;
            activeScheduler.set(outerScheduler);
        }
        return true;
    }

    // Posts to the main thread.
    public void postToMainThread(Runnable run) {
        // A new Handler per call; the task runs later on the main looper, never inline.
        new Handler(Looper.getMainLooper()).post(run);
    }
}
