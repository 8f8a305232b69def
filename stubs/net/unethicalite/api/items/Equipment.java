/* Stand-in for the automation API: what the local player wears. */
package net.unethicalite.api.items;

import java.util.List;

import net.runelite.api.Interactable;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment {
    public static List<Item> getAll() {
        return Static.getClient().equipment;
    }

    public static boolean contains(int... ids) {
        return Items.first(getAll(), Interactable.withId(ids)) != null;
    }

    public static boolean contains(String... names) {
        return Items.first(getAll(), Interactable.named(names)) != null;
    }
}
