/* Stand-in for the automation API: the open dialog. Answers are sent to the game; no dialog script runs here. */
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.DialogOption;
import net.runelite.client.util.Text;
import net.unethicalite.client.Static;

public class Dialog {
    public static boolean canContinue() {
        return Static.getClient().dialogCanContinue;
    }

    public static boolean isViewingOptions() {
        return !Static.getClient().dialogOptions.isEmpty();
    }

    public static boolean isEnterInputOpen() {
        return Static.getClient().enterInputOpen;
    }

    public static boolean isOpen() {
        return canContinue() || isViewingOptions() || isEnterInputOpen();
    }

    /** Whether an option shown reads the text, tags aside. */
    public static boolean hasOption(String text) {
        return Static.getClient().dialogOptions.stream().anyMatch(option -> Text.removeTags(option).equals(text));
    }

    /** Chooses the shown option at the 1-based index. */
    public static void chooseOption(int index) {
        Static.getClient().act("Choose option", index);
    }

    /** Chooses the first shown option that reads one of the texts. */
    public static void chooseOption(String... texts) {
        List<String> options = Static.getClient().dialogOptions;
        for (int index = 0; index < options.size(); index++) {
            if (Arrays.asList(texts).contains(Text.removeTags(options.get(index)))) {
                chooseOption(index + 1);
                return;
            }
        }
    }

    public static void continueSpace() {
        Static.getClient().act("Continue", "dialog");
    }

    public static void invokeDialog(DialogOption... options) {
        Static.getClient().act("Invoke dialog", Arrays.toString(options));
    }

    public static void enterAmount(int amount) {
        Static.getClient().act("Enter amount", amount);
    }
}
