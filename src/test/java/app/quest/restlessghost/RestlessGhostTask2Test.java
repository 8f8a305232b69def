/*
 * Checks the Rune Mysteries task through questAction for two values of varp 63. At 0 it walks to a
 * tile on plane 1. At 3, with a continuable dialog open, it answers with one action whose text is
 * the whole scripted list of DialogOption steps.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import org.junit.jupiter.api.Test;

class RestlessGhostTask2Test {
    @Test
    void walksToTheDukeWhenRuneMysteriesIsNotStarted() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(63, 0);
        assertEquals("Walk to (3209, 3223, 1)", game.questAction("RUNE_MYSTERIES", "Walk to"));
    }

    @Test
    void answersTheOpenDialogInsteadOfWalking() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(63, 3);
        game.client.dialogCanContinue = true;
        // The full list is compared as one string, so adding, dropping or reordering any step in
        // the task fails this test.
        assertEquals("Invoke dialog [NPC_CONTINUE, CHAT_OPTION_TWO, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE,"
                        + " NPC_CONTINUE, QUEST, NPC_CONTINUE, QUEST, NPC_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE,"
                        + " NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, QUEST]",
                game.questAction("RUNE_MYSTERIES", "Invoke dialog"));
    }
}
