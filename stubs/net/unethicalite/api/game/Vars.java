/* Stand-in for the automation API: the game's variables. */
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
    public static int getVarp(int id) {
        return Static.getClient().varps.getOrDefault(id, 0);
    }

    public static int getBit(int id) {
        return Static.getClient().getVarbitValue(id);
    }
}
