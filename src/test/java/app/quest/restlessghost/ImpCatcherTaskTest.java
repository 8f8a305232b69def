/*
 * Checks Imp Catcher at varp 160: a walk to the bank at stage 0 with nothing held, and at stage 1
 * with the four items 1470 to 1476 a walk to the wizard.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class ImpCatcherTaskTest {
    @Test
    void walksToTheBankForCoinsWhenItHasNoneAndNoStaff() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(160, 0);
        assertEquals("Walk to (3185, 3436, 0)", game.questAction("IMP_CATCHER", "Walk to"));
    }

    @Test
    void takesTheFourBeadsToTheWizardOnceStarted() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(160, 1);
        for (int bead : new int[] {1470, 1472, 1474, 1476}) {
            game.client.inventory.add(new Item(bead, null, 1));
        }
        // The target is on plane 2, so the walk has to change floors as well as position.
        assertEquals("Walk to (3104, 3163, 2)", game.questAction("IMP_CATCHER", "Walk to"));
    }

    @Test
    void answersAnOpenDialogAndDoesNothingElseThatTick() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(160, 1);
        for (int bead : new int[] {1470, 1472, 1474, 1476}) {
            game.client.inventory.add(new Item(bead, null, 1));
        }
        // Same items and stage as the walk test, but the open dialog has to win, so no walk may be
        // recorded.
        game.client.dialogCanContinue = true;
        game.questAction("IMP_CATCHER", "Invoke dialog");
        assertTrue(game.client.actions.stream().allMatch(action -> action.startsWith("Invoke dialog")), String.valueOf(game.client.actions));
    }
}
