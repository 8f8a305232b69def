/*
 * Checks the Sheep Shearer task's gathering steps from varp 179 and the inventory. With nothing
 * held it walks to a plane 2 tile. With coins and a shop open it buys one of item 1735. Holding
 * that item and 21 of item 1737, it walks to a plane 1 tile.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class SheepShearerTaskTest {
    @Test
    void walksToTheBankWithNeitherCoinsNorShears() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(179, 0);
        assertEquals("Walk to (3208, 3218, 2)", game.questAction("SHEEP_SHEARER", "Walk to"));
    }

    @Test
    void buysShearsWithCoinsInAnOpenShop() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(179, 0);
        game.client.inventory.add(new Item(995, null, 1));
        game.client.shopOpen = true;
        // The expected text is the buy option, the amount and the item id, so the task must buy
        // exactly one.
        assertEquals("Buy 1 1735", game.questAction("SHEEP_SHEARER", "Buy"));
    }

    @Test
    void spinsWhenMoreThanEnoughWoolIsHeld() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(179, 1);
        game.client.inventory.add(new Item(995, null, 1));
        game.client.inventory.add(new Item(1735, null, 1));
        // Twenty-one separate wool entries of quantity 1, which the test name counts as more than
        // enough.
        for (int wool = 0; wool < 21; wool++) {
            game.client.inventory.add(new Item(1737, null, 1));
        }
        assertEquals("Walk to (3210, 3214, 1)", game.questAction("SHEEP_SHEARER", "Walk to"));
    }
}
