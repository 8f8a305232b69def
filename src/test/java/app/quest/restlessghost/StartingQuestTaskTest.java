package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.quest.QuesterHarness;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class StartingQuestTaskTest {
    @Test
    void endsThePassPrintingTheQuestProgress() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.intStack[0] = 2;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            game.config("quest", "BELOW_ICE_MOUNTAIN").start();
            for (int wait = 0; wait < 100 && game.plugin.getManager().getCurrentTask() == null; wait++) {
                Thread.sleep(50);
            }
            game.plugin.shutDown();
        } finally {
            System.setOut(out);
        }
        assertEquals("Starting Quest", game.plugin.getManager().getCurrentTask());
        assertTrue(printed.toString().contains("Progress: 2"), printed.toString());
    }
}
