/*
 * Checks that with Below Ice Mountain at quest state 2, a pass ends on the Starting Quest task,
 * which prints the progress; printedBy captures System.out while questTask runs.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Quest;

import org.junit.jupiter.api.Test;

class StartingQuestTaskTest {
    @Test
    void endsThePassPrintingTheQuestProgress() throws Exception {
        QuesterHarness game = new QuesterHarness();
        // Quest states are keyed by quest id, which is where the client's quest-state script reads
        // them.
        game.client.questStates.put(Quest.BELOW_ICE_MOUNTAIN.getId(), 2);
        String printed = QuesterHarness.printedBy(() -> game.questTask("BELOW_ICE_MOUNTAIN"));
        assertEquals("Starting Quest", game.plugin.getManager().getCurrentTask());
        assertTrue(printed.contains("Progress: 2"), printed);
    }
}
