package analytics.core;

import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * Used for dispatch queue where the operation to be performed is to
 * submit a task to an Executor.
 */
public final class ExecutorDispatchQueue extends TaskQueue {
    /**
     * Tasks that are not immediate are handed to this executor; immediate tasks never reach it.
     */
    public Executor executor;

    /**
     * Creates a queue that hands its tasks to the given executor.
     * @param executor Executor that runs the submitted tasks
     * @param name Name of the queue
     */
    public ExecutorDispatchQueue(Executor executor, String name) {
        // No parent queue is given, so dispatch depends only on the executor.
        super(name, null);
        this.executor = executor;
    }


    /**
     * Submit a task to dispatch queue
     * @param task The task to submit
     * @return boolean indicating result of submitting the task.
     */
    @Override
    public final synchronized boolean submit(final TaskRunner.QueuedTask task) {
        try {
            // Immediate tasks run on the calling thread while this queue's lock is held, so a long
            // task blocks other submitters.
            if (task.isImmediate()) {
                task.run();
            } else {
                executor.execute(task);
            }

            return true;

        } catch (Exception ex) {
            return false;
        }
    }

    //----------------------------------------------------------------------------------------------
    // Fields
    //----------------------------------------------------------------------------------------------

    /**
     * Shared daemon timer.
     */
    public static Timer globalTimer = new Timer("ExecutorQueue Global Timer", true);
}
