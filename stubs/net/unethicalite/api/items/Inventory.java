/* Stand-in for the automation API: the inventory, 28 slots. */
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Interactable;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory {
    private static final int SLOTS = 28;

    public static Item getFirst(Predicate<Item> filter) {
        return Items.first(Static.getClient().inventory, filter);
    }

    public static Item getFirst(int... ids) {
        return Items.first(Static.getClient().inventory, Interactable.withId(ids));
    }

    public static Item getFirst(String... names) {
        return Items.first(Static.getClient().inventory, Interactable.named(names));
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static boolean contains(String... names) {
        return getFirst(names) != null;
    }

    public static int getCount(boolean stacks, int... ids) {
        return Items.count(Static.getClient().inventory, stacks, ids);
    }

    public static int getCount(int... ids) {
        return getCount(false, ids);
    }

    public static int getFreeSlots() {
        return SLOTS - Static.getClient().inventory.size();
    }
}
