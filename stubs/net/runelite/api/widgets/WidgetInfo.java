/* Stand-in for the game client's API: named widgets (the museum quiz group is 533; its child numbers are the stand-in's). */
package net.runelite.api.widgets;

public enum WidgetInfo {
    VARROCK_MUSEUM_QUESTION(533, 28),
    VARROCK_MUSEUM_FIRST_ANSWER(533, 29),
    VARROCK_MUSEUM_SECOND_ANSWER(533, 30),
    VARROCK_MUSEUM_THIRD_ANSWER(533, 31);

    private final int group;
    private final int child;

    WidgetInfo(int group, int child) {
        this.group = group;
        this.child = child;
    }

    public int getId() {
        return group << 16 | child;
    }
}
