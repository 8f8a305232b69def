/* Stand-in for the game client's API: an NPC. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    public NPC(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }
}
