/* Stand-in for the automation API: casting. */
package net.unethicalite.api.magic;

import net.runelite.api.Interactable;
import net.unethicalite.client.Static;

public class Magic {
    public static void cast(SpellBook.Standard spell) {
        Static.getClient().act("Cast", spell);
    }

    public static void cast(SpellBook.Standard spell, Interactable target) {
        Static.getClient().act("Cast", spell + " -> " + target);
    }

    public static boolean isAutoCasting() {
        return Static.getClient().autoCasting;
    }

    public static boolean isHomeTeleportOnCooldown() {
        return Static.getClient().homeTeleportOnCooldown;
    }
}
