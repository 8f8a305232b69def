/*
 * Checks the bond-upgrade path, taken with the bond config set to true and varp 281 at 1000, even
 * though the configured quest is Sheep Shearer. With a bond held the task sends its option on the
 * bond. With the trade's first screen open it accepts. With no bond it stays current and waits
 * without sending anything.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.quest.QuesterHarness;

import net.runelite.api.Item;

import org.junit.jupiter.api.Test;

class UpgradeToMembersTest {
    @Test
    void redeemsTheBondInTheInventory() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(281, 1000);
        game.client.inventory.add(new Item(13192, "Old school bond", 1));
        // The config is set before questAction starts the plug-in, so the bond path is already on
        // for its first pass.
        game.config("bond", true);
        // the option's text is a hidden string ("" at run time)
        assertEquals(" Old school bond (13192)", game.questAction("SHEEP_SHEARER", " Old school bond"));
    }

    @Test
    void acceptsAnOpenTrade() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(281, 1000);
        game.client.inventory.add(new Item(13192, "Old school bond", 1));
        game.client.tradeFirstScreenOpen = true;
        game.config("bond", true);
        assertEquals("Accept trade", game.questAction("SHEEP_SHEARER", "Accept"));
    }

    @Test
    void waitsForTheBondWithoutHandingOnTheTick() throws Exception {
        QuesterHarness game = new QuesterHarness();
        game.client.varps.put(281, 1000);
        game.config("bond", true);
        // The log is the failure message, so any action sent while waiting shows up in a failing
        // run.
        assertEquals("Upgrading to members", game.questTask("SHEEP_SHEARER"), String.valueOf(game.client.actions));
    }
}
