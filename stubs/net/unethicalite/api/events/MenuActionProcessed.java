/* Stand-in for the automation API: a menu action that was sent to the game. */
package net.unethicalite.api.events;

public class MenuActionProcessed {
    private final String option;
    private final String target;

    public MenuActionProcessed(String option, String target) {
        this.option = option;
        this.target = target;
    }

    @Override
    public String toString() {
        return "MenuActionProcessed: " + option + " " + target;
    }
}
