package analytics.core;

/**
 * Something tasks are executed through, and the kinds of task it knows.
 */
public abstract class TaskRunner {
    public abstract void execute(Runnable run);

    /**
     * A queued task; an immediate one runs on the thread that submits it.
     */
    public abstract static class QueuedTask implements Runnable {
        /**
         * False by default, so a task is queued unless a subclass overrides this.
         */
        public boolean isImmediate() {
            return false;
        }
    }

    /**
     * A task that belongs to a parent and runs through the parent's execute.
     */
    public abstract static class Subtask implements Runnable {
    }
}
