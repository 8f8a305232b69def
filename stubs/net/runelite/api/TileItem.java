/* Stand-in for the game client's API: an item on the ground. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends SceneEntity {
    public TileItem(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }
}
