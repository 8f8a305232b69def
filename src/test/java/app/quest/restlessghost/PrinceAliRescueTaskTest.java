package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class PrinceAliRescueTaskTest {
    @Test
    void walksToOsmanWhenNoneIsInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(273, 10);
        assertEquals("Walk to (3288, 3180, 0)", game.questAction("PRINCE_ALI_RESCUE", "Walk to"));
    }

    @Test
    void walksToHassanOnceEveryItemIsGathered() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(273, 0);
        // soft clay, 3 balls of wool, 2 onions, redberries, ashes, bucket of water, pot of flour, bronze bar,
        // pink skirt, 3 beers, rope, 5000 coins
        for (int id : new int[] {1761, 1759, 1759, 1759, 1957, 1957, 1951, 592, 1929, 1933, 2349, 1013, 1917, 1917,
                1917, 954}) {
            game.client.inventory.add(new Item(id, null, 1));
        }
        game.client.inventory.add(new Item(995, null, 5000));
        assertEquals("Walk to (3299, 3163, 0)", game.questAction("PRINCE_ALI_RESCUE", "Walk to"));
    }
}
