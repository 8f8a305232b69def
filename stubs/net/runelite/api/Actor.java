/* Stand-in for the game client's API: a player or an NPC. */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public abstract class Actor extends SceneEntity {
    public volatile Actor interacting;
    /**
     * Nothing sets these, so this stub always gives -1, 0 and false, unlike RuneLite's live
     * values.
     */
    private volatile int animation = -1;
    private volatile int orientation;
    private volatile boolean dead;

    protected Actor(int id, String name, WorldPoint location, String... actions) {
        super(id, name, location, actions);
    }

    public Actor getInteracting() {
        return interacting;
    }

    public int getAnimation() {
        return animation;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isDead() {
        return dead;
    }

    public LocalPoint getLocalLocation() {
        return LocalPoint.fromWorld(getWorldLocation());
    }
}
