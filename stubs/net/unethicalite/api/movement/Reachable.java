/* Stand-in for the automation API: whether the local player can act on a thing from where it stands. */
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.unethicalite.client.Static;

public class Reachable {
    /** How many tiles away a thing can be acted on: this stand-in has no walls. */
    private static final int REACH = 15;

    public static boolean isInteractable(Locatable locatable) {
        return locatable.distanceTo(Static.getClient().localPlayer) <= REACH;
    }
}
