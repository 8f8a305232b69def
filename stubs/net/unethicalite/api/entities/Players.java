/* Stand-in for the automation API: the local player and the other players of the scene. */
package net.unethicalite.api.entities;

import net.runelite.api.Interactable;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
    public static Player getLocal() {
        return Static.getClient().localPlayer;
    }

    public static Player getNearest(String... names) {
        return Nearest.find(Static.getClient().players, Interactable.named(names));
    }
}
