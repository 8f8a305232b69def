package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class CooksAssistantTaskTest {
    @Test
    void walksToTheCookWhenNoneIsInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(29, 0);
        assertEquals("Walk to (3206, 3215, 0)", game.questAction("COOKS_ASSISTANT", "Walk to"));
    }

    @Test
    void buysTheBucketWhenNoShopkeeperIsInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(29, 1);
        game.client.inventory.add(new Item(1931, null, 1));
        assertEquals("Buy 1 1925", game.questAction("COOKS_ASSISTANT", "Buy 1"));
    }
}
