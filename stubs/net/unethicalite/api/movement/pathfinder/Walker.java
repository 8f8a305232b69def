/* Stand-in for the automation API: walking; the local player arrives at once. */
package net.unethicalite.api.movement.pathfinder;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Walker {
    public static void walkTo(WorldPoint destination) {
        Static.getClient().act("Walk to", destination);
        Static.getClient().localPlayer.setWorldLocation(destination);
    }
}
