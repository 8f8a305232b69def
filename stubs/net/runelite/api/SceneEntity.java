/* Stand-in for the game client's API: a thing that stands on a tile of the scene. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class SceneEntity extends Interactable implements Locatable {
    private volatile WorldPoint location;

    protected SceneEntity(int id, String name, WorldPoint location, String... actions) {
        super(id, name, actions);
        this.location = location;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }

    public void setWorldLocation(WorldPoint location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return super.toString() + " at " + location;
    }
}
