/*
 * Checks Pirates' Treasure at varp 71, with the player and NPCs placed by hand in the harness.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class CompletingPiratesTreasureTest {
    @Test
    void buysRumWhenTheShopIsOpenOnKaramja() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(71, 1);
        // This tile puts the player on Karamja, the place where the test expects the rum purchase
        // of item 431 once the shop opens.
        game.client.localPlayer.setWorldLocation(new WorldPoint(2928, 3144, 0));
        game.client.shopOpen = true;
        assertEquals("Buy 1 431", game.questAction("PIRATES_TREASURE", "Buy"));
    }

    @Test
    void walksAwayFromTheGardenerAttackingWhileDigging() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(71, 3);
        game.client.inventory.add(new Item(952, null, 1));
        game.client.localPlayer.setWorldLocation(new WorldPoint(2999, 3383, 0));
        NPC gardener = new NPC(3651, "Gardener", new WorldPoint(2999, 3384, 0));
        // The gardener counts as attacking because he is interacting with the player; at stage 3
        // with item 952 held, the expected action is then a walk away, not digging.
        gardener.interacting = game.client.localPlayer;
        game.client.npcs.add(gardener);
        assertEquals("Walk to (2994, 3370, 0)", game.questAction("PIRATES_TREASURE", "Walk to"));
    }
}
