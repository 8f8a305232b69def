/*
 * Base class for loop steps: run() performs one step, and the sleep helpers block the loop thread
 * in whole ticks.
 */
package gg.normetro.client.plugins.fw;

import java.util.concurrent.CancellationException;
import java.util.function.BooleanSupplier;

/**
 * One step of a plug-in's task loop.
 */
public abstract class Task {
    /** The length of a game tick in milliseconds. */
    public static final int TICK = 600;

    /**
     * @return true when the task acted, which ends the loop's pass
     */
    public abstract boolean run();

    protected void sleep(int ticks) {
        sleepWhile(ticks, () -> true);
    }

    /**
     * Waits while the condition holds, at most the given number of ticks.
     *
     * @throws CancellationException when the plug-in shuts down during the wait, which ends the task's pass
     */
    protected void sleepWhile(int ticks, BooleanSupplier condition) {
        try {
            // The condition is checked before each sleep, so a condition that is already false
            // returns at once; sleepWhile(10, cond) waits at most 10 × 600 = 6000 ms.
            for (int tick = 0; tick < ticks && condition.getAsBoolean(); tick++) {
                Thread.sleep(TICK);
            }
        } catch (InterruptedException e) {
            // Setting the flag again keeps the interrupt visible to runPass's check before each
            // task.
            Thread.currentThread().interrupt();
            throw new CancellationException("shut down");
        }
    }
}
