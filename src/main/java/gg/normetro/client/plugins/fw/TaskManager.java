/*
 * Holds the ordered task list that SquirePlugin fills and runs once per scheduled call on the loop
 * thread, and keeps the name of the task that last acted. List order is priority: a task that acts
 * ends the pass, so the tasks after it don't run that pass.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a plug-in's tasks in order, one pass at a time.
 */
public class TaskManager {
    private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

    private final List<Task> tasks = new ArrayList<>();
    /**
     * volatile because the loop thread writes it while another thread may read it through
     * getCurrentTask.
     */
    private volatile String currentTask;

    public void setTasks(List<Task> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
    }

    /**
     * Runs the tasks in order until one returns true; that one becomes the current task. Once the loop's thread is
     * interrupted (the plug-in shuts down), no further task runs.
     */
    public void runPass() {
        for (Task task : tasks) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            try {
                if (task.run()) {
                    currentTask = task.getClass().getAnnotation(TaskDesc.class).name();
                    return;
                }
            } catch (CancellationException e) {
                // The exception comes from sleepWhile at shutdown; the pass ends and currentTask
                // is left as it was.
                return;
            } catch (Exception e) {
                // Other exceptions are logged and the pass goes on, so one failing task does not
                // stop the tasks after it.
                log.error("Task {} failed", task.getClass().getSimpleName(), e);
            }
        }
        // Reached only when no task acted, so no current task is shown.
        currentTask = null;
    }

    public String getCurrentTask() {
        return currentTask;
    }
}
