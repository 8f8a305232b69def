/*
 * Checks WidgetSearch.findWidget. For a question it knows, it returns the answer widget among the
 * given ids whose text matches that question's answer. For a question it does not know, it returns
 * null. Widgets are stored in the client map under "group.child" keys.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

import org.junit.jupiter.api.Test;

class WidgetSearchTest {
    @Test
    void findsTheAnswerWidgetOfAKnownQuestionOnly() {
        Client client = new QuesterHarness().client;
        Widget right = new Widget(533, 30, "<col=000080>Stones.</col>");
        // This answer's text does not match, so only the widget stored at 533.30 can be returned.
        client.widgets.put("533.29", new Widget(533, 29, "Anything."));
        client.widgets.put("533.30", right);
        int[] answerIds = {
                WidgetInfo.VARROCK_MUSEUM_FIRST_ANSWER.getId(),
                WidgetInfo.VARROCK_MUSEUM_SECOND_ANSWER.getId(),
                WidgetInfo.VARROCK_MUSEUM_THIRD_ANSWER.getId()
        };

        // tags aside, the second answer reads the right one; the third widget is not loaded
        assertSame(right, WidgetSearch.findWidget(client, "What do terrorbirds eat to aid digestion?", answerIds));
        // Answer widgets are loaded, yet the unknown question still yields null, so the match
        // depends on the question and not only on what is on screen.
        assertNull(WidgetSearch.findWidget(client, "What is a dragon's favourite colour?", answerIds));
    }
}
