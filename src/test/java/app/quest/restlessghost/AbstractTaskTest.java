/*
 * Tests AbstractTask's description joining through a bare subclass that can always run.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Client;

import org.junit.jupiter.api.Test;

class AbstractTaskTest {
    static class Step extends AbstractTask {
        @Override
        public String getName() {
            return "Step";
        }

        @Override
        public boolean canExecute(Client client) {
            return true;
        }
    }

    @Test
    void appendDescriptionPutsAStoredSeparatorBetweenTexts() {
        Step empty = new Step();
        // A null append on an empty step leaves the description as the empty string, not null.
        empty.appendDescription(null);
        assertEquals("", empty.getDescription());

        Step step = new Step();
        step.appendDescription("a");
        assertEquals("a", step.getDescription());
        step.appendDescription("b");
        String joined = step.getDescription();
        // The separator's text is not fixed here; the check needs only a at the start, b at the
        // end and something in between.
        assertTrue(joined.startsWith("a") && joined.endsWith("b") && joined.length() > 2, joined);
    }
}
