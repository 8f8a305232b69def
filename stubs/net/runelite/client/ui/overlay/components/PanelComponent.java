/* Stand-in for the game client's API: the title and lines an overlay panel shows. */
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private final List<Object> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension();

    public List<Object> getChildren() {
        return children;
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }
}
