/* Stand-in for the automation API: the open shop; buying is sent to the game, the stand-in keeps no stock. */
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public class Shop {
    public static boolean isOpen() {
        return Static.getClient().shopOpen;
    }

    public static void buyOne(int id) {
        Static.getClient().act("Buy 1", id);
    }

    public static void buyFifty(int id) {
        Static.getClient().act("Buy 50", id);
    }
}
