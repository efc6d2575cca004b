package analytics.core;

/**
 * A named queue tasks are submitted to; parent is the queue it hangs under, or null.
 */
public abstract class TaskQueue {
    public final String name;
    /**
     * Null for a queue that hangs under no other.
     */
    public final TaskQueue parent;

    public TaskQueue(String name, TaskQueue parent) {
        this.name = name;
        this.parent = parent;
    }

    /**
     * Returns whether the task was taken.
     */
    public abstract boolean submit(TaskRunner.QueuedTask task);
}
