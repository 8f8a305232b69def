/*
 * Gives each test a fresh launcher with its client and config, plus helpers that start the plug-in
 * on a quest, poll the client's action log and stop the plug-in. The helpers write the quest into
 * the squirequester config group and then start. Every wait polls up to 100 times at 50 ms, about
 * five seconds in all. questAction and questTask always shut the plug-in down before returning, so
 * its loop stops sending actions.
 */
package gg.normetro.quest;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import net.runelite.api.Client;
import net.runelite.client.PluginLauncher;

/**
 * Builds the plug-in as the host does, over a fresh stand-in game state.
 */
public class QuesterHarness {
    public final PluginLauncher launcher = new PluginLauncher();
    public final Client client = launcher.getClient();
    /**
     * Null until start; each start replaces it.
     */
    public SquireQuester plugin;

    public QuesterHarness config(String key, Object value) {
        launcher.getConfigManager().setConfiguration("squirequester", key, value);
        return this;
    }

    public SquireQuester start() throws Exception {
        plugin = launcher.start();
        return plugin;
    }

    /** Waits, a few seconds at most, for an action sent to the game that holds the text. */
    public String awaitAction(String text) throws InterruptedException {
        // The whole log is rescanned every round, so an action sent before this call also matches,
        // and the first match in log order is returned.
        for (int wait = 0; wait < 100; wait++) {
            for (String action : client.actions) {
                if (action.contains(text)) {
                    return action;
                }
            }
            Thread.sleep(50);
        }
        // fail always throws, so nothing is returned; the message lists every action sent so far.
        return fail("no action " + text + " among " + client.actions);
    }

    /** Starts the plug-in on the quest, waits for the action, and stops it. */
    public String questAction(String quest, String text) throws Exception {
        config("quest", quest).start();
        try {
            return awaitAction(text);
        } finally {
            plugin.shutDown();
        }
    }

    /** Starts the plug-in on the quest, waits a few seconds at most for a current task, stops it and gives that task. */
    public String questTask(String quest) throws Exception {
        config("quest", quest).start();
        // Stops polling as soon as a task is current, or after about five seconds.
        for (int wait = 0; wait < 100 && plugin.getManager().getCurrentTask() == null; wait++) {
            Thread.sleep(50);
        }
        plugin.shutDown();
        // Read after shutDown, so it gives the task current when the plug-in stopped, which is
        // still null if none became current in time.
        return plugin.getManager().getCurrentTask();
    }

    /** What is printed to System.out while the code runs. */
    public static String printedBy(Callable<?> code) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            code.call();
        } finally {
            // Restored in finally, so a throwing call cannot leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        return printed.toString();
    }
}
