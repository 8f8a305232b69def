/* Stand-in for the automation API: movement of the local player. */
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;

public class Movement {
    /** True unless the local player is still on the move. */
    public static boolean shouldWalk() {
        return !Static.getClient().localPlayer.moving;
    }

    public static void walkTo(WorldPoint destination) {
        Walker.walkTo(destination);
    }
}
