/* Stand-in for the game client's API: a player; the local one also has health and can be on the move. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    /**
     * RuneLite's players have no health field, only a health bar ratio and scale.
     */
    public volatile int health = 10;
    public volatile boolean moving;

    public Player(String name, WorldPoint location) {
        super(-1, name, location);
    }
}
