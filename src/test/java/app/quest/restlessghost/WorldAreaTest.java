/*
 * Checks WorldArea's bounds. Two corner points, given in any order, make a box that includes its
 * edges over x, y and the planes between them. A packed region id makes that region's 64-by-64
 * tile block on planes 0 to 2, unless one plane is given.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class WorldAreaTest {
    @Test
    void cornersAreInsideAndTheEdgesAreInclusive() {
        // The corners are given max-x first, so the area must sort each axis: x 3200 to 3210, y
        // 3220 to 3230, planes 0 to 1.
        WorldArea area = new WorldArea(new WorldPoint(3210, 3220, 0), new WorldPoint(3200, 3230, 1));
        assertTrue(area.contains(new WorldPoint(3200, 3220, 0)));
        assertTrue(area.contains(new WorldPoint(3210, 3230, 1)));
        assertFalse(area.contains(new WorldPoint(3211, 3225, 0)));
        assertFalse(area.contains(new WorldPoint(3205, 3219, 0)));
        // Plane 2 lies just outside the planes 0 to 1 that the corners span.
        assertFalse(area.contains(new WorldPoint(3205, 3225, 2)));
    }

    @Test
    void packedAreaIsTheRegionBlockOnPlanesZeroToTwoUnlessAPlaneIsGiven() {
        // 0x3232 holds 0x32 = 50 in both halves, and the checks below expect tiles 50 × 64 = 3200
        // up to 3263 on each axis.
        WorldArea region = new WorldArea(0x3232);
        assertTrue(region.contains(new WorldPoint(3200, 3200, 2)));
        assertTrue(region.contains(new WorldPoint(3263, 3263, 0)));
        assertFalse(region.contains(new WorldPoint(3264, 3200, 0)));
        // Plane 3 is outside the default planes 0 to 2.
        assertFalse(region.contains(new WorldPoint(3200, 3200, 3)));

        WorldArea onPlane = new WorldArea(0x3232, 1);
        assertTrue(onPlane.contains(new WorldPoint(3232, 3232, 1)));
        assertFalse(onPlane.contains(new WorldPoint(3232, 3232, 0)));
    }
}
