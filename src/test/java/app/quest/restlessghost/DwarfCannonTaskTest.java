/*
 * Checks Dwarf Cannon through the varp id 0 that QuestIds gives it: walk targets at stages 0 and
 * 10, and talking to an NPC in view at stage 4.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class DwarfCannonTaskTest {
    @Test
    void walksToTheCaptainWhenNoneIsInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(0, 0);
        assertEquals("Walk to (2567, 3458, 0)", game.questAction("DWARF_CANNON", "Walk to"));
    }

    @Test
    void walksToTheEngineerFromTheEastWithTheFare() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(0, 10);
        // The start tile together with 30 of item 995 is what selects the approach from the east.
        game.client.localPlayer.setWorldLocation(new WorldPoint(3013, 3354, 0));
        game.client.inventory.add(new Item(995, null, 30));
        assertEquals("Walk to (2915, 3227, 0)", game.questAction("DWARF_CANNON", "Walk to"));
    }

    @Test
    void talksToTheSupervisorInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(0, 4);
        game.client.npcs.add(new NPC(5190, "Supervisor", new WorldPoint(1, 1, 0)));
        // The expected text begins with a space and shows name, id and tile in the form the
        // harness records them; the prefix (5190) picks it out.
        assertEquals(" Supervisor (5190) at (1, 1, 0)", game.questAction("DWARF_CANNON", "(5190)"));
    }
}
