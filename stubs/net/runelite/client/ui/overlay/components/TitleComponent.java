/* Stand-in for the game client's API: a panel's title line. */
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

public class TitleComponent {
    private final String text;

    private TitleComponent(String text) {
        this.text = text;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return Objects.toString(text, "");
    }

    public static class Builder {
        private String text;

        public Builder color(Color color) {
            // The colour is dropped here, while RuneLite's builder keeps it for drawing the title.
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public TitleComponent build() {
            return new TitleComponent(text);
        }
    }
}
