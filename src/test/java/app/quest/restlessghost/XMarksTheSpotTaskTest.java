/*
 * Checks the X Marks the Spot task, which is driven by varbit 8063 rather than a varp. At 2 it
 * walks to the first dig tile. At 1, with a spade held and a continuable dialog open, it answers
 * with the full list of dialog steps as one action.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class XMarksTheSpotTaskTest {
    @Test
    void walksToTheFirstDigSpot() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(8063, 2);
        assertEquals("Walk to (3230, 3209, 0)", game.questAction("X_MARKS_THE_SPOT", "Walk to"));
    }

    @Test
    void answersVeosWhileHisDialogIsOpen() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(8063, 1);
        game.client.inventory.add(new Item(952, "Spade", 1));
        game.client.dialogCanContinue = true;
        assertEquals("Invoke dialog [NPC_CONTINUE, CHAT_OPTION_TWO, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE, "
                + "NPC_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_ONE]",
                game.questAction("X_MARKS_THE_SPOT", "Invoke dialog"));
    }
}
