/*
 * Checks TaskManager.runPass and Task.sleepWhile. The three nested tasks record their names in the
 * shared ran list and then return false, throw, or return true, so a pass can be traced. Tasks run
 * in list order, and a thrown exception does not stop the pass. The first task that returns true
 * ends the pass and becomes the current task. A pass in which no task acts leaves no current task.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    /**
     * Static, so every task instance writes to it; it is cleared just before the pass it checks.
     */
    private static final List<String> ran = new ArrayList<>();

    @TaskDesc(name = "Skipping")
    static class Skipping extends Task {
        @Override
        public boolean run() {
            ran.add("Skipping");
            return false;
        }
    }

    @TaskDesc(name = "Failing")
    static class Failing extends Task {
        @Override
        public boolean run() {
            ran.add("Failing");
            throw new IllegalStateException("broken task");
        }
    }

    @TaskDesc(name = "Acting")
    static class Acting extends Task {
        @Override
        public boolean run() {
            ran.add("Acting");
            return true;
        }
    }

    @Test
    void aPassRunsInOrderPastFailuresUntilATaskActs() {
        TaskManager manager = new TaskManager();
        manager.setTasks(List.of(new Skipping(), new Failing(), new Acting(), new Skipping()));
        ran.clear();
        manager.runPass();
        // The trailing Skipping never runs, because Acting returning true ends the pass.
        assertEquals(List.of("Skipping", "Failing", "Acting"), ran);
        assertEquals("Acting", manager.getCurrentTask());

        manager.setTasks(List.of(new Skipping(), new Failing()));
        manager.runPass();
        // Neither task returns true, so the Acting name left by the previous pass is replaced with
        // null.
        assertNull(manager.getCurrentTask());
    }

    @Test
    void sleepWhileEndsWhenTheConditionClearsOrAtItsBound() {
        Task task = new Skipping();
        long start = System.nanoTime();
        // The condition holds for TICK × 500 000 ns, half a tick in milliseconds. The expected
        // one-tick wait shows the condition is checked only about once a tick, well before the
        // 10-tick bound.
        task.sleepWhile(10, () -> System.nanoTime() - start < Task.TICK * 500_000L);
        long cleared = (System.nanoTime() - start) / 1_000_000;
        // A condition that never clears must stop at its 2-tick bound; bounded subtracts the first
        // wait's time.
        task.sleepWhile(2, () -> true);
        long bounded = (System.nanoTime() - start) / 1_000_000 - cleared;
        assertEquals(1, Math.round(cleared / (double) Task.TICK));
        assertEquals(2, Math.round(bounded / (double) Task.TICK));
    }
}
