/* Stand-in for the game client's API: an overlay that draws its panel's title and lines as text. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel {
    private static final int LINE_HEIGHT = 16;

    protected final PanelComponent panelComponent = new PanelComponent();
    private OverlayPosition position;
    private String renderedText = "";

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    /**
     * Draws one line a child, then clears the children: the overlay adds them anew each frame.
     */
    public Dimension render(Graphics2D graphics) {
        StringBuilder text = new StringBuilder();
        List<Object> children = panelComponent.getChildren();
        for (int line = 0; line < children.size(); line++) {
            String lineText = children.get(line).toString();
            // Each child becomes one plain line of its toString, whereas RuneLite's panel lays out
            // components with their fonts and colours.
            graphics.drawString(lineText, 0, (line + 1) * LINE_HEIGHT);
            text.append(lineText).append('\n');
        }
        children.clear();
        renderedText = text.toString();
        return panelComponent.getPreferredSize();
    }

    /** The text the last render drew. */
    public String getRenderedText() {
        return renderedText;
    }
}
