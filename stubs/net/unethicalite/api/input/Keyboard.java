/* Stand-in for the automation API: typing. */
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public class Keyboard {
    public static void type(String text) {
        Static.getClient().act("Type", text);
    }
}
