/* Stand-in for the automation API: where it finds the client. */
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static {
    private static volatile Client client;

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client client) {
        Static.client = client;
    }
}
