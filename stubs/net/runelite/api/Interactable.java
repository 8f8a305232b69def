/* Stand-in for the game client's API: a thing with an id, a name and menu actions; acting on it sends an action to the game. */
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;

import net.unethicalite.client.Static;

public abstract class Interactable {
    private final int id;
    private final String name;
    private final String[] actions;

    protected Interactable(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = actions;
    }

    /** Matches things by name; a thing with no name matches none. */
    public static Predicate<Interactable> named(String... names) {
        return thing -> thing.name != null && Arrays.asList(names).contains(thing.name);
    }

    public static Predicate<Interactable> withId(int... ids) {
        return thing -> Arrays.stream(ids).anyMatch(id -> id == thing.id);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(actions).anyMatch(Arrays.asList(names)::contains);
    }

    public void interact(String action) {
        Static.getClient().act(action, this);
    }

    public void useOn(Interactable target) {
        Static.getClient().act("Use", this + " -> " + target);
    }

    @Override
    public String toString() {
        return Objects.toString(name, "item") + " (" + id + ")";
    }
}
