/*
 * Checks Misthalin Mystery through varbit 3468: the walk targets at stages 0, 95 and 100, and an
 * event test that starts the plug-in and posts graphic and projectile events on its bus.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.GraphicsObject;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.EventBus;

import org.junit.jupiter.api.Test;

class MisthalinMysteryQuesterTest {
    @Test
    void walksToAbigaleWhenSheIsNotInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(3468, 0);
        assertEquals("Walk to (3238, 3155, 0)", game.questAction("MISTHALIN_MYSTERY", "Walk to"));
    }

    @Test
    void walksTowardTheSpotWhenNoObjectIsThereInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(3468, 95);
        // Stage 95 and stage 100 both lead to the same tile while nothing they look for is in
        // view.
        assertEquals("Walk to (1639, 4828, 0)", game.questAction("MISTHALIN_MYSTERY", "Walk to"));
    }

    @Test
    void walksTowardTheStairWhenItIsNotInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(3468, 100);
        assertEquals("Walk to (1639, 4828, 0)", game.questAction("MISTHALIN_MYSTERY", "Walk to"));
    }

    /** Graphic 483 on the east spot of the room sets the facing; projectile 214 forgets it. */
    @Test
    void graphicSetsTheFacingAndProjectileForgetsIt() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(3468, 135);
        // The plug-in must be started with this quest for its event-handling tasks to be on the
        // bus; the finally block shuts it down so the loop thread ends.
        game.config("quest", "MISTHALIN_MYSTERY").start();
        EventBus bus = game.launcher.getEventBus();
        try {
            // an instance tile whose place in the 64-tile template is (1627, 4831)
            String printed = QuesterHarness.printedBy(() -> {
                bus.post(new GraphicsObjectCreated(new GraphicsObject(483, LocalPoint.fromWorld(new WorldPoint(3099, 5727, 0)))));
                return null;
            });
            // Exactly one EAST line must be printed, one for the single graphic.
            assertEquals(1, printed.lines().filter("EAST"::equals).count());
            // after the projectile no facing is left for a graphic on no spot to print
            printed = QuesterHarness.printedBy(() -> {
                bus.post(new ProjectileSpawned(new Projectile(214)));
                // A graphic on a tile that is no spot, posted after the projectile, must print
                // nothing.
                bus.post(new GraphicsObjectCreated(new GraphicsObject(483, LocalPoint.fromWorld(new WorldPoint(3072, 5696, 0)))));
                return null;
            });
            assertEquals(0, printed.lines().filter("EAST"::equals).count());
        } finally {
            game.plugin.shutDown();
        }
    }
}
