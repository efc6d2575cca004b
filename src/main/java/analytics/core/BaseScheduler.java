package analytics.core;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks for one named part of the SDK. Without a parent a task runs on the calling thread;
 * with one it is handed to the parent, which runs it here through runInline.
 */
public abstract class BaseScheduler extends TaskRunner {
    public final String name;
    public final TaskRunner parent;
    /** Whether tasks must run one at a time; kept for subclasses, this base runs them in order. */
    public final boolean serial;

    public BaseScheduler(String name, TaskRunner parent, boolean serial) {
        this.name = name;
        this.parent = parent;
        this.serial = serial;
    }

    /**
     * Runs at once on the caller's thread, whatever the owner.
     */
    public void runIfOwnerThread(Runnable run) {
        run.run();
    }

    public Future submit(Runnable run) {
        // A null result: get() returns null once the runnable has run, or throws
        // ExecutionException wrapping what it threw.
        FutureTask<Void> task = new FutureTask<>(run, null);
        execute(task);
        return task;
    }

    @Override
    public void execute(final Runnable run) {
        if (parent == null) {
            runInline(run);
        } else {
            // With a parent, runInline runs on whatever thread the parent's execute uses, not on
            // the submitter's.
            parent.execute(() -> runInline(run));
        }
    }

    /**
     * Always reports the task as run.
     */
    public boolean runInline(Runnable run) {
        runTask(run);
        return true;
    }

    public void runTask(Runnable run) {
        run.run();
    }
}
