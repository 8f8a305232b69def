/*
 * Checks the Prince Ali Rescue task's choices from varp 273, the inventory, the NPCs in view and
 * the player's tile. Each test builds a fresh harness, sets only the state it needs, then runs the
 * quest through questAction, which starts the plug-in, waits for the first logged action holding
 * the given text and shuts the plug-in down. The two dialog tests check the whole action log
 * instead. They pass only if an open, continuable dialog is answered without a new talk action on
 * the NPC who stands on the player's own tile.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class PrinceAliRescueTaskTest {
    @Test
    void walksToOsmanWhenNoneIsInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        // No NPC is added, so Osman cannot be seen and the only way forward is the walk this test
        // expects.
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
            // Each listed id becomes its own Item of quantity 1, so the three wool, two onions and
            // three beers fill separate entries.
            game.client.inventory.add(new Item(id, null, 1));
        }
        // The coins are one entry of quantity 5000, not 5000 entries, so the task has to read
        // quantities to see them.
        game.client.inventory.add(new Item(995, null, 5000));
        assertEquals("Walk to (3299, 3163, 0)", game.questAction("PRINCE_ALI_RESCUE", "Walk to"));
    }

    @Test
    void walksToThePrinceWhenTheDoorIsNotInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(273, 50);
        assertEquals("Walk to (3123, 3241, 0)", game.questAction("PRINCE_ALI_RESCUE", "Walk to"));
    }

    @Test
    void answersAnOpenDialogWithoutTalkingToLeelaAgain() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(273, 30);
        game.client.inventory.add(new Item(2418, null, 1));
        game.client.npcs.add(new NPC(11577, "Leela", new WorldPoint(3126, 3244, 0)));
        // Leela and the player share a tile, so she is already in reach; only the open dialog
        // stops the task from talking to her.
        game.client.localPlayer.setWorldLocation(new WorldPoint(3126, 3244, 0));
        game.client.dialogCanContinue = true;
        game.questAction("PRINCE_ALI_RESCUE", "Invoke dialog");
        // The action log is also the failure message, so a failing run shows every action that was
        // sent.
        assertFalse(game.client.actions.toString().contains("Leela"), String.valueOf(game.client.actions));
    }

    @Test
    void answersAnOpenDialogWithoutTalkingToTheBartenderAgain() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(273, 0);
        // every item but two of the three beers
        for (int id : new int[] {1761, 1759, 1759, 1759, 1957, 1957, 1951, 592, 1929, 1933, 2349, 1013, 1917, 954}) {
            game.client.inventory.add(new Item(id, null, 1));
        }
        game.client.inventory.add(new Item(995, null, 5000));
        // The bartender stands on the player's tile, so with a beer still missing he is in reach,
        // and the open dialog must be answered instead of talking to him.
        game.client.npcs.add(new NPC(1312, "Bartender", new WorldPoint(3224, 3398, 0)));
        game.client.localPlayer.setWorldLocation(new WorldPoint(3224, 3398, 0));
        game.client.dialogCanContinue = true;
        game.questAction("PRINCE_ALI_RESCUE", "Invoke dialog");
        assertFalse(game.client.actions.toString().contains("Bartender"), String.valueOf(game.client.actions));
    }
}
