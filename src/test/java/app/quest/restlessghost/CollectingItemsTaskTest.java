/*
 * Drives Below Ice Mountain through QuesterHarness and checks the action the harness reports under
 * the given prefix.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;
import net.runelite.api.Quest;

import org.junit.jupiter.api.Test;

class CollectingItemsTaskTest {
    @Test
    void buysTheLastItemOnceEnoughCoinsAreCollected() throws Exception {
        QuesterHarness game = new QuesterHarness();
        // The stage is set through the Quest enum's id, as a quest state, not as a raw varp.
        game.client.questStates.put(Quest.BELOW_ICE_MOUNTAIN.getId(), 0);
        game.client.inventory.add(new Item(946, null, 1));
        game.client.inventory.add(new Item(2142, null, 1));
        // With 15 of item 995 and the two other items held while a shop is open, the expected
        // action is buying one of item 2309.
        game.client.inventory.add(new Item(995, null, 15));
        game.client.shopOpen = true;
        assertEquals("Buy 1 2309", game.questAction("BELOW_ICE_MOUNTAIN", "Buy"));
    }

    @Test
    void walksOnlyToTheFirstMissingItem() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.questStates.put(Quest.BELOW_ICE_MOUNTAIN.getId(), 0);
        game.questAction("BELOW_ICE_MOUNTAIN", "Walk to");
        // Every recorded action must be this one walk, so a walk toward any later item fails the
        // test.
        assertTrue(game.client.actions.stream().allMatch("Walk to (3206, 3212, 0)"::equals), String.valueOf(game.client.actions));
    }
}
