/* Stand-in for the game client's API: a point of the scene in fine units, 128 to a tile; this scene starts at tile (0, 0). */
package net.runelite.api.coords;

public class LocalPoint {
    static final int TILE_SHIFT = 7;

    private final int x;
    private final int y;

    public LocalPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The centre of the tile. */
    public static LocalPoint fromWorld(WorldPoint point) {
        // Unlike RuneLite's fromWorld, this needs no client, adds no scene base and never returns
        // null.
        int half = 1 << (TILE_SHIFT - 1);
        return new LocalPoint((point.getX() << TILE_SHIFT) + half, (point.getY() << TILE_SHIFT) + half);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
