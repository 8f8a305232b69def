/*
 * Drives The Restless Ghost task through several stages in one running session. The plug-in starts
 * once, and each step changes varp 107 and the inventory or scene objects, then waits about five
 * seconds at most for the action that stage should send. The action log is never cleared, so each
 * wait only needs text that no earlier stage produced. The finally block shuts the plug-in down
 * even when a wait fails.
 */
package app.quest.restlessghost;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class RestlessGhostTaskTest {
    @Test
    void playsEachStageFromTheQuestVarp() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.config("quest", "THE_RESTLESS_GHOST").start();
        try {
            game.awaitAction("Walk to (3243, 3206, 0)");

            game.client.inventory.add(new Item(552, null, 1));
            game.client.varps.put(107, 2);
            game.awaitAction("Wear item (552)");

            // the church altar, in reach, offers no search
            game.client.objects.add(new TileObject(409, "Altar", new WorldPoint(3242, 3208, 0), "Pray-at"));
            game.client.varps.put(107, 3);
            game.awaitAction("Walk to (3120, 9567, 0)");

            game.client.inventory.add(new Item(553, null, 1));
            game.client.objects.add(new TileObject(2145, "Coffin", new WorldPoint(3249, 3192, 0), "Close"));
            game.client.varps.put(107, 4);
            // awaitAction rescans the whole log each time, so these two lines check that both
            // actions are sent, not which comes first.
            game.awaitAction("Walk to (3250, 3193, 0)");
            game.awaitAction("Use item (553) -> Coffin (2145)");
        } finally {
            game.plugin.shutDown();
        }
    }
}
