/*
 * Checks the Witch's Potion task's gathering order with varp 67 at 0. With no onion held it walks
 * to a plane 0 tile. Once items 1957 and 2146 are held, with 3 coins and a shop open, it buys one
 * of item 221.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class WitchsPotionQuesterTest {
    @Test
    void walksToTheOnionPatchWhenNoOnionIsHeld() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(67, 0);
        assertEquals("Walk to (3189, 3267, 0)", game.questAction("WITCHS_POTION", "Walk to"));
    }

    @Test
    void buysAnEyeOfNewtOnceTheOnionAndBurntMeatAreHeld() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(67, 0);
        game.client.inventory.add(new Item(1957, null, 1));
        game.client.inventory.add(new Item(2146, null, 1));
        // The three coins are one entry of quantity 3.
        game.client.inventory.add(new Item(995, null, 3));
        game.client.shopOpen = true;
        assertEquals("Buy 1 221", game.questAction("WITCHS_POTION", "Buy"));
    }
}
