/*
 * Checks the Tutorial Island task for three values of varp 281. At 20 it walks to the hint-arrow
 * NPC when that NPC is out of reach. At 550 it walks to a fixed tile when no NPC is present. At
 * 440 a pass still ends with the Completing Tutorial Island task current.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TutorialIslandTaskTest {
    @Test
    void walksToTheHintArrowNpcWhenOutOfReach() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(281, 20);
        // The player stands 23 tiles west and 15 south of the guide, out of reach, so the task
        // must walk to the guide's own tile.
        game.client.localPlayer.setWorldLocation(new WorldPoint(3080, 3080, 0));
        NPC guide = new NPC(8503, "Survival Expert", new WorldPoint(3103, 3095, 0));
        game.client.npcs.add(guide);
        game.client.hintArrowNpc = guide;
        assertEquals("Walk to (3103, 3095, 0)", game.questAction("TUTORIAL_ISLAND", "Walk to"));
    }

    @Test
    void walksToTheChapelWhenBrotherBraceIsNotInView() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(281, 550);
        // No NPC is added, so Brother Brace is never in view.
        assertEquals("Walk to (3128, 3106, 0)", game.questAction("TUTORIAL_ISLAND", "Walk to"));
    }

    @Test
    void goesOnWhenTheObjectIsNotOnItsTile() throws Exception {
        QuesterHarness game = new QuesterHarness();
        // No objects are added, so whatever object this stage looks for is absent, and the task
        // must still become current.
        game.client.varps.put(281, 440);
        assertEquals("Completing Tutorial Island", game.questTask("TUTORIAL_ISLAND"));
    }
}
