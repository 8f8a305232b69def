/* Stand-in for the automation API: the spells the plug-in casts. */
package net.unethicalite.api.magic;

public class SpellBook {
    /**
     * Two spells only, while the library's enum lists the whole standard spellbook.
     */
    public enum Standard {
        WIND_STRIKE,
        HOME_TELEPORT
    }
}
