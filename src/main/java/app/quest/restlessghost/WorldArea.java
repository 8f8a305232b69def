package app.quest.restlessghost;

import net.runelite.api.coords.WorldPoint;

/**
 * Represents an area in the game world.
 */
public class WorldArea {
    // Start and end coordinates
    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;

    // Start and end planes
    private int minPlane = constants[0];
    /**
     * These initializers give a plane range of 0 to 2. Only the single-int packed constructor
     * keeps that range; every other constructor overwrites it.
     */
    private int maxPlane = constants[1];

    private static int[] constants;

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0;
        constants[1] = 2;
        constants[2] = 1152;
        constants[3] = 3903;
        constants[4] = 2496;
        constants[5] = 4159;
        constants[6] = 8;
        constants[7] = 255;
        constants[8] = 6;
        constants[9] = 63;
        constants[10] = 1;
    }

    static {
        initConstants();
    }

    public WorldArea(WorldPoint a) {
        this.minX = a.getX();
        this.maxX = a.getX();
        this.minY = a.getY();
        this.maxY = a.getY();
        this.minPlane = a.getPlane();
        this.maxPlane = a.getPlane();
    }

    public WorldArea(WorldPoint a, WorldPoint b) {
        this.minX = Math.min(a.getX(), b.getX());
        this.maxX = Math.max(a.getX(), b.getX());
        this.minY = Math.min(a.getY(), b.getY());
        this.maxY = Math.max(a.getY(), b.getY());
        this.minPlane = Math.min(a.getPlane(), b.getPlane());
        this.maxPlane = Math.max(a.getPlane(), b.getPlane());
    }

    /**
     * Creates the area of the region whose x is stored in bits 8-15 and whose y
     * is stored in bits 0-7 of the given value.
     *
     * @param packedArea the packed area
     */
    public WorldArea(int packedArea) {
        // Bits 8-15 give the x block and bits 0-7 the y block, each in the range 0-255.
        int blockX = packedArea >> constants[6] & constants[7];
        int blockY = packedArea & constants[7];

        // A shift by 6 multiplies by 64. For example, packedArea 0x3232 gives block 50, so minX =
        // 3200 and maxX = 3263, and y works the same way.
        this.minX = blockX << constants[8];
        this.maxX = minX + constants[9];

        this.minY = blockY << constants[8];
        this.maxY = minY + constants[9];
    }

    /**
     * Creates an area with fixed default bounds.
     */
    public WorldArea() {
        // Fixed bounds are x 1152-3903 and y 2496-4159, with both planes set to 0.
        this.minX = constants[2];
        this.maxX = constants[3];
        this.minY = constants[4];
        this.maxY = constants[5];
        this.minPlane = maxPlane = constants[0];
    }

    /**
     * Uses the packed x/y bounds, then narrows both planes to the given plane.
     */
    public WorldArea(int packedArea, int plane) {
        this(packedArea);
        this.minPlane = plane;
        this.maxPlane = plane;
    }

    public WorldPoint toWorldPoint() {
        return new WorldPoint(minX, minY, minPlane);
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    /**
     * Every bound is inclusive on both ends, so a single-point area contains exactly that point.
     */
    public boolean contains(WorldPoint a) {
        return isLessOrEqual(minX, a.getX()) && isLessOrEqual(a.getX(), maxX)
                && isLessOrEqual(minY, a.getY()) && isLessOrEqual(a.getY(), maxY)
                && isLessOrEqual(minPlane, a.getPlane()) && isLessOrEqual(a.getPlane(), maxPlane);
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }
}
