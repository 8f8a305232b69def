/* Stand-in for the automation API: trading with another player. */
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public class Trade {
    public static boolean isFirstScreenOpen() {
        return Static.getClient().tradeFirstScreenOpen;
    }

    public static boolean isSecondScreenOpen() {
        return Static.getClient().tradeSecondScreenOpen;
    }

    public static boolean isOpen() {
        return isFirstScreenOpen() || isSecondScreenOpen();
    }

    public static void acceptFirstScreen() {
        Static.getClient().act("Accept", "trade");
    }

    public static void acceptSecondScreen() {
        Static.getClient().act("Accept", "trade confirmation");
    }
}
