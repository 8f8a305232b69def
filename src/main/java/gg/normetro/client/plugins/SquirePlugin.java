/*
 * Base for plug-ins run as a task loop. startUp builds each class from tasks() through the
 * injector, puts the ones marked register = true on the event bus, gives the list to the manager,
 * and only then starts one scheduled thread that calls runPass. shutDown interrupts that thread
 * and waits for it before unregistering the tasks, so events keep reaching them until the loop has
 * ended.
 */
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

/**
 * A plug-in driven by a task loop: the tasks named by {@link #tasks()} run one pass a game tick on a thread of
 * their own while the plug-in is started.
 */
public abstract class SquirePlugin extends Plugin {
    private final TaskManager manager = new TaskManager();
    private final List<Task> registered = new ArrayList<>();
    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;
    private ScheduledExecutorService loop;

    protected abstract Class<?>[] tasks();

    protected void onStart() {
    }

    protected void onStop() {
    }

    public TaskManager getManager() {
        return manager;
    }

    /**
     * The plug-in's injector hands its own manager to the tasks.
     */
    @Override
    public void configure(Binder binder) {
        // Binding this instance lets a task inject the very TaskManager that runs it.
        binder.bind(TaskManager.class).toInstance(manager);
    }

    @Override
    public void startUp() throws Exception {
        List<Task> tasks = new ArrayList<>();
        for (Class<?> type : tasks()) {
            Task task = (Task) injector.getInstance(type);
            tasks.add(task);
            // A class without @TaskDesc makes getAnnotation return null and startUp throw;
            // TaskManager reads the same annotation for the task's name.
            if (type.getAnnotation(TaskDesc.class).register()) {
                eventBus.register(task);
                registered.add(task);
            }
        }
        // The list is set before the loop starts, so the first pass already sees every task.
        manager.setTasks(tasks);
        onStart();
        loop = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, a pass that sleeps for several ticks pushes the next pass back
        // instead of overlapping it; the initial delay of 0 runs the first pass at once.
        loop.scheduleWithFixedDelay(manager::runPass, 0, Task.TICK, TimeUnit.MILLISECONDS);
    }

    @Override
    public void shutDown() throws Exception {
        // shutdownNow interrupts a pass that is mid-sleep; sleepWhile turns that into a
        // CancellationException, which runPass catches.
        loop.shutdownNow();
        // Waits at most 20 ticks, 12000 ms, for the pass to end.
        loop.awaitTermination(Task.TICK * 20, TimeUnit.MILLISECONDS);
        for (Task task : registered) {
            eventBus.unregister(task);
        }
        registered.clear();
        onStop();
    }
}
