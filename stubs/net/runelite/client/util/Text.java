/* Stand-in for the game client's API: text helpers. */
package net.runelite.client.util;

public class Text {
    /** The text without its markup tags, such as <col=ff0000> or <br>. */
    public static String removeTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}
