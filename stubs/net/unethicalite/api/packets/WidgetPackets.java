/* Stand-in for the automation API: widget actions sent straight to the game. */
package net.unethicalite.api.packets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets {
    public static void widgetAction(Widget widget, String action) {
        Static.getClient().act(action, widget);
    }
}
