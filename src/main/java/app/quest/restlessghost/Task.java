/*
 * Declares a named step that can be enabled or not, runs when canExecute allows it, and carries a
 * label, a description and a parent step so steps can nest.
 */
package app.quest.restlessghost;

import net.runelite.api.Client;

/**
 * A named, labelled step that can sit under a parent step; {@link AbstractTask} holds its state.
 */
public interface Task {
    String getName();

    boolean canExecute(Client client);

    boolean isEnabled();

    void setLabel(String label);

    String getLabel();

    void setDescription(String description);

    String getDescription();

    void setParent(Task parent);

    Task getParent();
}
