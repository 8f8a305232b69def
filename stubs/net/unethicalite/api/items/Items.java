/* Stand-in for the automation API: look-ups shared by the inventory, the equipment and the bank. */
package net.unethicalite.api.items;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Interactable;
import net.runelite.api.Item;

final class Items {
    private Items() {
    }

    static Item first(List<Item> items, Predicate<? super Item> filter) {
        return items.stream().filter(filter).findFirst().orElse(null);
    }

    /** With stacks, the quantities added up; else the number of slots. */
    static int count(List<Item> items, boolean stacks, int... ids) {
        return items.stream().filter(Interactable.withId(ids)).mapToInt(item -> stacks ? item.getQuantity() : 1).sum();
    }
}
