/* Stand-in for the automation API: the widgets that are open. */
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets {
    public static Widget get(int group, int child) {
        return Static.getClient().widgets.get(group + "." + child);
    }

    public static Widget get(int group, int child, int index) {
        return Static.getClient().widgets.get(group + "." + child + "." + index);
    }

    public static Widget fromId(int id) {
        return get(id >>> 16, id & 0xFFFF);
    }
}
