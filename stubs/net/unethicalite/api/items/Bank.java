/* Stand-in for the automation API: the bank. Withdrawing and depositing are sent to the game; no item moves here. */
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Interactable;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Bank {
    /**
     * Only ITEM here, while the library's WithdrawMode also offers NOTED and DEFAULT.
     */
    public enum WithdrawMode {
        ITEM
    }

    public static boolean isOpen() {
        return Static.getClient().bankOpen;
    }

    public static boolean contains(Predicate<Item> filter) {
        return Items.first(Static.getClient().bank, filter) != null;
    }

    public static boolean contains(int... ids) {
        return contains(Interactable.withId(ids)::test);
    }

    public static int getCount(boolean stacks, int... ids) {
        return Items.count(Static.getClient().bank, stacks, ids);
    }

    public static void withdraw(int id, int amount, WithdrawMode mode) {
        Static.getClient().act("Withdraw-" + amount, id + " as " + mode);
    }

    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode) {
        Item item = Items.first(Static.getClient().bank, filter);
        if (item != null) {
            withdraw(item.getId(), amount, mode);
        }
    }

    public static void depositInventory() {
        Static.getClient().act("Deposit inventory", "");
    }
}
