/* Stand-in for the game client's API: a widget of the interface, with its text and actions. */
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget {
    private final int group;
    private final int child;
    private final String text;
    private final String[] actions;

    public Widget(int group, int child, String text, String... actions) {
        this.group = group;
        this.child = child;
        this.text = text;
        this.actions = actions;
    }

    public String getText() {
        return text;
    }

    public String[] getActions() {
        return actions;
    }

    public void interact(String action) {
        Static.getClient().act(action, this);
    }

    /** A menu action given by its numbers rather than its text. */
    public void interact(int identifier, int opcode, int param0, int param1) {
        Static.getClient().act("Action " + identifier + "/" + opcode + "/" + param0 + "/" + param1, this);
    }

    @Override
    public String toString() {
        return "widget " + group + "." + child + " '" + text + "'";
    }
}
