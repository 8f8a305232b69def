package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import org.junit.jupiter.api.Test;

class CooksAssistantTaskTest {
    @Test
    void walksToTheCookWhenNoneIsInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(29, 0);
        assertEquals("Walk to (3206, 3215, 0)", game.questAction("COOKS_ASSISTANT", "Walk to"));
    }
}
