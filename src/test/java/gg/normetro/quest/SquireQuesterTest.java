/*
 * Checks the plug-in's life cycle against the launcher's overlay manager and the client's action
 * log. Start adds one info box and begins a loop that acts about once a tick. shutDown removes the
 * box and stops all sending, even for a task waiting at that moment. The info box renders the
 * current task's name, and every action is printed as a processed menu action.
 */
package gg.normetro.quest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.overlay.OverlayPanel;

import org.junit.jupiter.api.Test;

class SquireQuesterTest {
    @Test
    void startAddsTheInfoBoxAndRunsTheLoopUntilShutDown() throws Exception {
        QuesterHarness game = new QuesterHarness();
        // Taken before start, and the later size checks pass only because this list follows the
        // manager's adds and removals.
        List<OverlayPanel> overlays = game.launcher.getOverlayManager().getOverlays();
        game.config("quest", "COOKS_ASSISTANT").start();
        assertEquals(1, overlays.size());
        game.awaitAction("Walk to");
        // 700 ms after the first walk leaves time for at least one more pass to send a second
        // action.
        Thread.sleep(700);
        assertTrue(game.client.actions.size() >= 2, "one pass a tick");

        game.plugin.shutDown();
        // Counted right after shutDown; the count must not grow over the next 700 ms.
        int sent = game.client.actions.size();
        Thread.sleep(700);
        assertEquals(sent, game.client.actions.size());
        assertTrue(overlays.isEmpty());
    }

    /** Tutorial Island's character design waits a tick before each click. */
    @Test
    void aTaskWaitingAtShutDownSendsNothingMore() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(281, 1);
        for (int child : new int[] {2, 12, 13, 68}) {
            // Group 679 widgets are loaded with empty text so the task can reach its clicks in
            // that group.
            game.client.widgets.put("679." + child, new Widget(679, child, ""));
        }
        game.config("quest", "TUTORIAL_ISLAND").start();
        game.awaitAction("widget 679.1");
        // Counted before shutDown, so a click the waiting task sent afterwards would raise the
        // count.
        int sent = game.client.actions.size();
        game.plugin.shutDown();
        assertEquals(sent, game.client.actions.size(), String.valueOf(game.client.actions));
    }

    @Test
    void infoBoxShowsTheCurrentTask() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.config("quest", "COOKS_ASSISTANT").start();
        game.awaitAction("Walk to");
        OverlayPanel infoBox = game.launcher.getOverlayManager().getOverlays().get(0);
        // Rendering fills getRenderedText while the plug-in still runs, so the text shows the task
        // that was current then.
        infoBox.render(new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB).createGraphics());
        game.plugin.shutDown();
        assertTrue(infoBox.getRenderedText().contains("Completing Cooks Assistant"), infoBox.getRenderedText());
    }

    @Test
    void printsEachMenuActionSentToTheGame() throws Exception {
        // The whole questAction run is captured, including the event the client posts for each
        // action.
        String printed = QuesterHarness.printedBy(() -> new QuesterHarness().questAction("COOKS_ASSISTANT", "Walk to"));
        assertTrue(printed.contains("MenuActionProcessed: Walk to (3206, 3215, 0)"));
    }
}
