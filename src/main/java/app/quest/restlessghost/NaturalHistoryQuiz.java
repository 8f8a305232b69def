package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.util.Text;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
        name = "Completing Natural History Quiz",
        register = true
)
public class NaturalHistoryQuiz extends Task {

    private final Client client;
    private final SquireQuesterConfig config;
    private final SquireQuester quester;
    private final TaskManager taskManager;
    private boolean dialogPending;
    private int waitTicks;

    @Inject
    public NaturalHistoryQuiz(
            Client client,
            SquireQuesterConfig config,
            SquireQuester quester,
            TaskManager taskManager
    ) {
        this.client = client;
        this.config = config;
        this.quester = quester;
        this.taskManager = taskManager;
    }

    public boolean run() {
        if (!config.quest().equals(Quest2.NATURAL_HISTORY_QUIZ)) {
            return false;
        }

        if (!Movement.shouldWalk()) {
            return false;
        }

        if (getWaitTicks() >= 1) {
            waitTicks--;
            return false;
        }

        if (Vars.getBit(3671) == 0) {
            clickNpcOrDialog();
            return true;
        }

        if (dialogPending) {
            talkToNpc();
        }

        selectQuizRoute();

        return true;
    }

    private void selectQuizRoute() {
        setDialogPending(false);

        // visit the first display whose varbit is not yet 3
        if (ne(Vars.getBit(3675), 3)) {
            interactTileObject(new WorldPoint(1743, 4978, 0), 24605);
            return;
        }

        if (ne(Vars.getBit(3680), 3)) {
            interactTileObject(new WorldPoint(1753, 4978, 0), 24606);
            return;
        }

        if (ne(Vars.getBit(3672), 3)) {
            interactTileObject(new WorldPoint(1768, 4978, 0), 24607);
            return;
        }

        if (ne(Vars.getBit(3681), 3)) {
            interactTileObject(new WorldPoint(1778, 4978, 0), 24608);
            return;
        }

        if (ne(Vars.getBit(3674), 3)) {
            interactTileObject(new WorldPoint(1776, 4963, 0), 24613);
            return;
        }

        if (ne(Vars.getBit(3677), 3)) {
            interactTileObject(new WorldPoint(1783, 4963, 0), 24614);
            return;
        }

        if (ne(Vars.getBit(3676), 3)) {
            interactTileObject(new WorldPoint(1774, 4957, 0), 24615);
            return;
        }

        if (ne(Vars.getBit(3682), 3)) {
            interactTileObject(new WorldPoint(1781, 4957, 0), 24616);
            return;
        }

        if (ne(Vars.getBit(3684), 3)) {
            interactTileObject(new WorldPoint(1762, 4938, 0), 24618);
            return;
        }

        if (ne(Vars.getBit(3683), 3)) {
            interactTileObject(new WorldPoint(1755, 4940, 0), 24617);
            return;
        }

        if (ne(Vars.getBit(3673), 3)) {
            interactTileObject(new WorldPoint(1742, 4957, 0), 24612);
            return;
        }

        if (ne(Vars.getBit(3678), 3)) {
            interactTileObject(new WorldPoint(1735, 4957, 0), 24611);
            return;
        }

        if (ne(Vars.getBit(3679), 3)) {
            interactTileObject(new WorldPoint(1737, 4963, 0), 24609);
            return;
        }

        if (ne(Vars.getBit(3685), 3)) {
            interactTileObject(new WorldPoint(1744, 4963, 0), 24610);
            return;
        }

        setDialogPending(true);
    }

    private boolean ne(int bit, int i) {
        return bit != i;
    }

    private void interactTileObject(WorldPoint worldPoint, int id) {
        TileObject tileObject = TileObjects.getAt(worldPoint, id).stream().findFirst().orElse(null);
        if (tileObject != null) {
            System.out.println(stringTable[4]);
            tileObject.interact(stringTable[5]);
            setWaitTicks(5);
        } else {
            Walker.walkTo(worldPoint);
        }
    }

    private void clickNpcOrDialog() {
        // interact npc
        if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
            NPC npc = NPCs.getNearest(6001);
            if (npc != null) {
                npc.interact(stringTable[6]);

                sleepWhile(10, () -> {
                    return !Dialog.isOpen();
                });
            } else {
                Walker.walkTo(new WorldPoint(1759, 4955, 0));
            }
            return;
        }
        // talk to npc / click NPC continue
        DialogOption[] options = new DialogOption[]{
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
        };

        Dialog.invokeDialog(options);
    }

    private void talkToNpc() {
        System.out.println(stringTable[0]);
        if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
            NPC npc = NPCs.getNearest(6001);
            if (npc != null) {
                npc.interact(stringTable[1]);
                System.out.println(stringTable[2]);
            } else {
                Walker.walkTo(new WorldPoint(1759, 4955, 0));
            }
            return;
        }
        System.out.println(stringTable[3]);
        DialogOption[] options = new DialogOption[]{
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
        };

        Dialog.invokeDialog(options);
    }

    @Subscribe
    public void onWidgetLoaded(WidgetLoaded event) {
        if (event.getGroupId() != 533) {
            return;
        }

        Widget question = client.getWidget(WidgetInfo.VARROCK_MUSEUM_QUESTION);
        if (question == null) {
            return;
        }

        String questionText = question.getText();

        int[] answerIds = new int[3];
        answerIds[0] = WidgetInfo.VARROCK_MUSEUM_FIRST_ANSWER.getId();
        answerIds[1] = WidgetInfo.VARROCK_MUSEUM_SECOND_ANSWER.getId();
        answerIds[2] = WidgetInfo.VARROCK_MUSEUM_THIRD_ANSWER.getId();

        Widget widgetResult = WidgetSearch.findWidget(client, questionText, answerIds);
        if (widgetResult == null) {
            return;
        }

        String text = widgetResult.getText();
        String textWithoutTags = Text.removeTags(text);

        if (text.equals(textWithoutTags)) {
            WidgetPackets.widgetAction(widgetResult, stringTable[7]);
        }
    }

    private static class SecretStringDecoder {
        private static String decodeXorString(String encoded, String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();

            char[] keyChars = key.toCharArray();

            int j = 0;
            for (char encodedChar : encoded.toCharArray()) {
                char decodedChar = (char) (encodedChar ^ keyChars[j % keyChars.length]);
                result.append(decodedChar);
                j++;
            }

            String decodedString = String.valueOf(result);
            return decodedString;
        }

        private static String decryptDigestString(String encodedPayload, String password) {
            try {
                SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, key);
                byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(encodedPayload.getBytes(StandardCharsets.UTF_8)));

                return new String(plainText, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        private static String decryptDesString(String encodedPayload, String password) {
            try {
                SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
                        MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher desCipher = Cipher.getInstance("DES");
                desCipher.init(Cipher.DECRYPT_MODE, key);
                byte[] plainText = desCipher.doFinal(Base64.getDecoder().decode(encodedPayload.getBytes(StandardCharsets.UTF_8)));

                return new String(plainText, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    private static String[] stringTable;

    static {
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[8];
        stringTable[0] = SecretStringDecoder.decodeXorString(
                "",
                "");
        stringTable[1] = SecretStringDecoder.decryptDesString(
                "",
                "");
        stringTable[2] = SecretStringDecoder.decodeXorString(
                "",
                "");
        stringTable[3] = SecretStringDecoder.decryptDesString(
                "",
                "");
        stringTable[4] = SecretStringDecoder.decryptDigestString(
                "",
                "");
        stringTable[5] = SecretStringDecoder.decryptDigestString(
                "",
                "");
        stringTable[6] = SecretStringDecoder.decryptDigestString(
                "",
                "");
        stringTable[7] = SecretStringDecoder.decryptDesString(
                "",
                "");
    }

    public boolean isDialogPending() {
        return dialogPending;
    }

    public void setDialogPending(boolean dialogPending) {
        this.dialogPending = dialogPending;
    }

    /**
     * @return the waitTicks
     */
    public int getWaitTicks() {
        return waitTicks;
    }

    /**
     * @param waitTicks the waitTicks to set
     */
    public void setWaitTicks(int waitTicks) {
        this.waitTicks = waitTicks;
    }
}
