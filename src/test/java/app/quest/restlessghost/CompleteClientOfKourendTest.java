/*
 * Checks Client of Kourend's walk targets from its stage varbit 5619 together with varbits 5623
 * and 5624.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class CompleteClientOfKourendTest {
    @Test
    void walksToTheChickensWhenNoFeatherIsHeld() throws Exception {
        QuesterHarness game = new QuesterHarness();
        // Stage 0 with an empty inventory leads to the first walk target.
        game.client.varbits.put(5619, 0);
        assertEquals("Walk to (3232, 3296, 0)", game.questAction("CLIENT_OF_KOUREND", "Walk to"));
    }

    @Test
    void walksToTheNextHouseOnceTheFirstTwoAreDone() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(5619, 1);
        // Stage 1 with varbits 5623 and 5624 at 1 and item 21260 held is the state in which the
        // first two houses count as done.
        game.client.varbits.put(5623, 1);
        game.client.varbits.put(5624, 1);
        game.client.inventory.add(new Item(21260, null, 1));
        assertEquals("Walk to (1721, 3727, 0)", game.questAction("CLIENT_OF_KOUREND", "Walk to"));
    }
}
