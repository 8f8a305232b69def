/* Stand-in for the automation API: the scene look-ups, nearest to the local player first. */
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.SceneEntity;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

final class Nearest {
    private Nearest() {
    }

    static <T extends SceneEntity> T find(List<T> entities, Predicate<? super T> filter) {
        WorldPoint player = Static.getClient().localPlayer.getWorldLocation();
        return entities.stream().filter(filter)
                .min(Comparator.comparingInt(entity -> entity.getWorldLocation().distanceTo(player)))
                .orElse(null);
    }
}
