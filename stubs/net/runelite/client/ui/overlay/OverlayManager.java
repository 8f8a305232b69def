/* Stand-in for the game client's API: the overlays the client draws. */
package net.runelite.client.ui.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayManager {
    private final List<OverlayPanel> overlays = new CopyOnWriteArrayList<>();

    public void add(OverlayPanel overlay) {
        overlays.add(overlay);
    }

    public void remove(OverlayPanel overlay) {
        overlays.remove(overlay);
    }

    public List<OverlayPanel> getOverlays() {
        return overlays;
    }
}
