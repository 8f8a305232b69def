/* Stand-in for the game client's API: a tile of the world. */
package net.runelite.api.coords;

import net.runelite.api.Client;

public class WorldPoint {
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    /** The tile under a scene point, on the local player's plane. */
    public static WorldPoint fromLocal(Client client, LocalPoint local) {
        // RuneLite's fromLocal also adds the scene's base tile; here a scene point maps straight
        // to the world tile.
        return new WorldPoint(local.getX() >> LocalPoint.TILE_SHIFT, local.getY() >> LocalPoint.TILE_SHIFT,
                client.localPlayer.getWorldLocation().getPlane());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    /** The game's 64 by 64 tile region that holds this tile. */
    public int getRegionID() {
        return ((x >> 6) << 8) | (y >> 6);
    }

    /** Tiles apart, the larger of the two axes; no tile of another plane is near. */
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorldPoint)) {
            return false;
        }
        WorldPoint other = (WorldPoint) o;
        return x == other.x && y == other.y && plane == other.plane;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + plane;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
