/*
 * Checks where the Romeo and Juliet task walks for two values of varp 144: 0, before the quest
 * starts, and 30. Each run asserts the first logged walk action.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import org.junit.jupiter.api.Test;

class RomeoAndJulietTaskTest {
    @Test
    void walksToTheCadavaBushBeforeStartingTheQuest() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(144, 0);
        assertEquals("Walk to (3276, 3372, 0)", game.questAction("ROMEO_AND_JULIET", "Walk to"));
    }

    @Test
    void walksToFatherLawrenceAtStageThirty() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(144, 30);
        assertEquals("Walk to (3254, 3479, 0)", game.questAction("ROMEO_AND_JULIET", "Walk to"));
    }
}
