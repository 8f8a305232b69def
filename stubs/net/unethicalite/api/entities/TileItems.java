/* Stand-in for the automation API: the items on the ground. */
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.Interactable;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItems {
    public static TileItem getNearest(Predicate<TileItem> filter) {
        return Nearest.find(Static.getClient().groundItems, filter);
    }

    public static TileItem getNearest(String... names) {
        return Nearest.find(Static.getClient().groundItems, Interactable.named(names));
    }

    public static TileItem getNearest(int... ids) {
        return Nearest.find(Static.getClient().groundItems, Interactable.withId(ids));
    }

    public static TileItem getFirstAt(WorldPoint point, int... ids) {
        return getNearest(item -> item.getWorldLocation().equals(point) && Interactable.withId(ids).test(item));
    }
}
