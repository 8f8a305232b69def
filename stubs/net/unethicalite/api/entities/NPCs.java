/* Stand-in for the automation API: the NPCs of the scene. */
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Interactable;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
    public static List<NPC> getAll(Predicate<NPC> filter) {
        return Static.getClient().npcs.stream().filter(filter).collect(Collectors.toList());
    }

    public static NPC getNearest(Predicate<NPC> filter) {
        return Nearest.find(Static.getClient().npcs, filter);
    }

    public static NPC getNearest(String... names) {
        return Nearest.find(Static.getClient().npcs, Interactable.named(names));
    }

    public static NPC getNearest(int... ids) {
        return Nearest.find(Static.getClient().npcs, Interactable.withId(ids));
    }
}
