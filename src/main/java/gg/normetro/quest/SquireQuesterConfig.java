/*
 * Settings under the group squirequester: the quest to play, which defaults to TUTORIAL_ISLAND,
 * plus two flags, ironman and bond, that are off by default.
 */
package gg.normetro.quest;

import app.quest.restlessghost.Quest2;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squirequester")
public interface SquireQuesterConfig extends Config {
    @ConfigItem(keyName = "quest", name = "Quest")
    default Quest2 quest() {
        // With this default, RestlessGhostTask.run returns false at once.
        return Quest2.TUTORIAL_ISLAND;
    }

    @ConfigItem(keyName = "ironman", name = "Ironman")
    default boolean ironman() {
        return false;
    }

    @ConfigItem(keyName = "bond", name = "Upgrade to members")
    default boolean bond() {
        return false;
    }
}
