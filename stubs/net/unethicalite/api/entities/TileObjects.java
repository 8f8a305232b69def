/* Stand-in for the automation API: the objects of the scene. */
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Interactable;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(Predicate<TileObject> filter) {
        return Nearest.find(Static.getClient().objects, filter);
    }

    public static TileObject getNearest(String... names) {
        return Nearest.find(Static.getClient().objects, Interactable.named(names));
    }

    public static TileObject getNearest(int... ids) {
        return Nearest.find(Static.getClient().objects, Interactable.withId(ids));
    }

    public static List<TileObject> getAt(WorldPoint point, String... names) {
        return getAt(point, Interactable.named(names));
    }

    public static List<TileObject> getAt(WorldPoint point, int... ids) {
        return getAt(point, Interactable.withId(ids));
    }

    private static List<TileObject> getAt(WorldPoint point, Predicate<Interactable> filter) {
        return Static.getClient().objects.stream()
                .filter(object -> object.getWorldLocation().equals(point) && filter.test(object))
                .collect(Collectors.toList());
    }
}
