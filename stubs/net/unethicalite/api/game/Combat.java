/* Stand-in for the automation API: the local player's combat state. */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Combat {
    public static int getCurrentHealth() {
        return Static.getClient().localPlayer.health;
    }
}
