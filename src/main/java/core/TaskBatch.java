package core;

import java.util.List;

/**
 * Tasks to run one after another.
 */
public class TaskBatch {
    public final List<PendingTask> tasks;

    public TaskBatch(List<PendingTask> tasks) {
        this.tasks = tasks;
    }
}
