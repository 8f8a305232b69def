/*
 * Checks Cook's Assistant at varp 29: a walk to the cook at stage 0, buying item 1925 at stage 1,
 * and an open dialog taking the whole tick.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        // Only item 1931 is held at stage 1, and the expected action is buying one of item 1925.
        game.client.inventory.add(new Item(1931, null, 1));
        assertEquals("Buy 1 1925", game.questAction("COOKS_ASSISTANT", "Buy 1"));
    }

    @Test
    void answersAnOpenDialogAndDoesNothingElseThatTick() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(29, 1);
        for (int ingredient : new int[] {1927, 1933, 1944}) {
            game.client.inventory.add(new Item(ingredient, null, 1));
        }
        // With a continuable dialog open, every recorded action must be a dialog invocation; any
        // walk or interaction that tick fails the test.
        game.client.dialogCanContinue = true;
        game.questAction("COOKS_ASSISTANT", "Invoke dialog");
        assertTrue(game.client.actions.stream().allMatch(action -> action.startsWith("Invoke dialog")), String.valueOf(game.client.actions));
    }
}
