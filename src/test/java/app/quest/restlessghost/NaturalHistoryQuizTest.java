/*
 * Checks the natural history quiz: the walk to the first display not yet done, and answering by
 * event only while the plug-in runs.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;

import org.junit.jupiter.api.Test;

class NaturalHistoryQuizTest {
    @Test
    void walksToTheFirstDisplayNotYetDoneWhenItIsNotInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varbits.put(3671, 1);
        // Varbit 3671 at 1 and varbit 3675 at 3 mark which displays are done, and the first one
        // not done is the walk target.
        game.client.varbits.put(3675, 3);
        assertEquals("Walk to (1753, 4978, 0)", game.questAction("NATURAL_HISTORY_QUIZ", "Walk to"));
    }

    @Test
    void answersTheQuizWhenItsWidgetsLoadWhileThePluginRuns() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.widgets.put("533.28", new Widget(533, 28, "How many eyes does a lizard have?"));
        game.client.widgets.put("533.29", new Widget(533, 29, "Two."));
        // Of the three answer widgets, only Three. equals the stored answer for this question.
        game.client.widgets.put("533.30", new Widget(533, 30, "Three."));
        game.client.widgets.put("533.31", new Widget(533, 31, "Four."));
        // Posted before start, so no task is registered to hear it and no answer is clicked.
        game.launcher.getEventBus().post(new WidgetLoaded(533));
        game.config("quest", "NATURAL_HISTORY_QUIZ").start();
        try {
            // The only post made while the plug-in runs, and so the one that should click the
            // answer.
            game.launcher.getEventBus().post(new WidgetLoaded(533));
        } finally {
            game.plugin.shutDown();
        }
        // Posted after shutDown has unregistered the tasks, so it must add no second click.
        game.launcher.getEventBus().post(new WidgetLoaded(533));
        List<String> answers = game.client.actions.stream()
                .filter(action -> action.contains("widget 533."))
                .collect(Collectors.toList());
        // registered only while the plug-in runs; the action's name is a hidden string, so it reads null
        assertEquals(List.of("null widget 533.30 'Three.'"), answers);
    }
}
