/*
 * Drives one quest through its stages as a task that is run again and again. Each run reads the
 * quest's progress variable, picks a handler by its value, and that handler does one step: it
 * answers an open dialog with a scripted option list, clicks the nearest NPC, object or ground
 * item, or walks toward a fixed tile. A handler keeps being re-entered on later runs until the
 * progress value changes. Ids, coordinates and action names come from the static constants and
 * strings arrays, which are filled once when the class loads.
 */
package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Completing Romeo And Juliet")
public class RomeoAndJulietTask extends Task {

    /**
     * Read only in run, to skip work unless this quest is the configured one.
     */
    private final SquireQuesterConfig config;
    /**
     * Filled by initConstants with 47 values; for example index 0 holds 0, 2 holds 1, 7 holds 2, 8
     * holds 3 and 13 holds 8.
     */
    private static int[] constants;
    /**
     * Eight decoded action names and log text, indexed through constants (for example
     * strings[constants[11]] is slot 6).
     */
    private static String[] strings;

    static {
        // initConstants must run first, because initStrings sizes and indexes its array through
        // constants and the decoders read constants[0], [7] and [13].
        initConstants();
        initStrings();
    }

    /**
     * Talks to the same NPC (constants[20]) and tile, on plane constants[2] = 1, as talkStage10,
     * but with a different scripted option list.
     */
    private void talkStage50() {
        interactNpcOrWalk(constants[20], new WorldPoint(constants[21], constants[22], constants[2]), DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.QUEST, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    /**
     * Does exactly one thing per call. If a dialog is open, the whole option list goes to
     * Dialog.invokeDialog, so the list must cover every prompt this conversation can show.
     * Otherwise it clicks the nearest matching NPC with action strings[6], but only when that NPC
     * exists and is interactable. If neither holds, it logs strings[7] and walks toward the given
     * tile.
     */
    private void interactNpcOrWalk(int npcId, WorldPoint location, DialogOption... options) {
        if(Dialog.isOpen()) {
            Dialog.invokeDialog(options);
        } else {
            NPC chatNpc = NPCs.getNearest(npcId);
            // Turning the boolean into 1 or 0 and passing it to isTrue gives the same result as
            // testing Reachable.isInteractable directly.
            if(isNotNull(chatNpc) && isTrue(Reachable.isInteractable(chatNpc) ? 1 : 0)) {
                chatNpc.interact(strings[constants[11]]);
            } else {
                System.out.println(strings[constants[12]]);
                Walker.walkTo(location);
            }
        }
    }

    /**
     * Shares its NPC (constants[3]), tile and option list with talkStage0 and talkStage60; only
     * the last option differs (CHAT_OPTION_FOUR here, CHAT_OPTION_ONE there).
     */
    private void talkStage20() {
        interactNpcOrWalk(constants[3], new WorldPoint(constants[4], constants[5], constants[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_FOUR);
    }

    private void talkStage60() {
        interactNpcOrWalk(constants[3], new WorldPoint(constants[4], constants[5], constants[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    /**
     * When the distance to the tile (constants[40], constants[41]) is not positive, meaning the
     * player stands on it, it uses the first inventory item constants[35] with action strings[4].
     * Otherwise it walks toward that tile. The B, C and D variants differ only in tile and action
     * slot.
     */
    private void walkOrUseItemA() {
        if (!isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[40], constants[41], constants[0])))) {
            Inventory.getFirst(constants[35]).interact(strings[constants[9]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[40], constants[41], constants[0]));
        }
    }

    @Inject
    public RomeoAndJulietTask(SquireQuesterConfig config) {
        this.config = config;
    }

    /**
     * Hashes the password, uses the full digest as the key, Base64-decodes the ciphertext and
     * decrypts it. Any exception is printed and turned into null, so the matching strings slot is
     * left null and not an error.
     */
    private static String decryptAes(String ciphertext, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] key = md.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            // constants[7] is 2, i.e. decrypt mode
            cipher.init(constants[7], keySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void walkOrUseItemB() {
        if (!isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[36], constants[37], constants[0])))) {
            // Action slot strings[2]; the tile is (constants[36], constants[37]).
            Inventory.getFirst(constants[35]).interact(strings[constants[7]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[36], constants[37], constants[0]));
        }
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * isAtLeast, isLessThan, isNull, isNotNull, isTrue and isFalse each wrap a single comparison;
     * isTrue and isFalse take 1 or 0 made from a boolean.
     */
    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    /**
     * Works like decryptAes, except that the digest is cut to constants[13] bytes before it
     * becomes the DES key.
     */
    private static String decryptDes(String ciphertext, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(password.getBytes(StandardCharsets.UTF_8));
            // constants[13] is (40 + 28 + 123) ^ (101 + 38 - 67 + 111) = 191 ^ 183 = 8, the DES
            // key length in bytes.
            byte[] key = Arrays.copyOf(digest, constants[13]);
            SecretKeySpec keySpec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Same decrypt mode value (constants[7] = 2) as in decryptAes.
            cipher.init(constants[7], keySpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void talkStage10() {
        // When a dialog is open but NPC constants[20] is not nearby, it starts a walk first. The
        // call below still runs in the same pass and, since the dialog is open, it answers the
        // dialog.
        if(isTrue(Dialog.isOpen() ? 1 : 0) && isNull(NPCs.getNearest(constants[20]))) {
            Walker.walkTo(new WorldPoint(constants[21], constants[22], constants[2]));
        }

        interactNpcOrWalk(constants[20], new WorldPoint(constants[21], constants[22], constants[2]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    private int getQuestProgress() {
        // The quest's progress is read from a player variable; run maps its values to stages.
        return Vars.getVarp(QuestIds.QUEST_ROMEO_AND_JULIET.getId());
    }

    private void pickUpQuestItem() {
        // Returns early when item constants[35] is already held. Otherwise it takes the nearest
        // ground copy with action strings[5], or walks to (constants[42], constants[43]) on plane
        // 1 when none is in view.
        if (isTrue(Inventory.contains(constants[35]) ? 1 : 0)) return;
        TileItem item = TileItems.getNearest(constants[35]);
        if (isNotNull(item)) {
            item.interact(strings[constants[10]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[42], constants[43], constants[2]));
        }
    }

    private void talkStage0() {
        // The conversation only starts once item constants[29] is held. In run,
        // interactNearestObject is called just before this, and it fetches that item first.
        if (isFalse(Inventory.contains(constants[29]) ? 1 : 0)) return;

        interactNpcOrWalk(constants[3], new WorldPoint(constants[4], constants[5], constants[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    /**
     * Returns false when another quest is configured, when progress is 120 or more, or when
     * progress matches no case. It returns true after any handler has run. Example: progress 20
     * first advances any continuable dialog, then runs talkStage20, then returns true.
     */
    @Override
    public boolean run() {
        // constants[0] is 0, so this returns false.
        if (isFalse(config.quest().equals(Quest2.ROMEO_AND_JULIET) ? 1 : 0)) return constants[0] != 0;
        int progress = getQuestProgress();
        // constants[1] is 0x2C ^ 0x54 = 120; any progress at or above it ends the task.
        if(isAtLeast(progress, constants[1])) return constants[0] != 0;

        System.out.println("" + progress);

        switch (progress) {
            case 0:
                // The order matters: the object step fetches the item that talkStage0 checks for,
                // and when the item is held the object step returns at once, so both steps work in
                // a single pass.
                interactNearestObject();
                talkStage0();
                break;
            // At this value the dialog is only advanced; no NPC is sought.
            case 7:
                continueDialog();
                break;
            case 10:
                talkStage10();
                break;
            case 20:
                continueDialog();
                talkStage20();
                break;
            case 30:
                talkStage30();
                break;
            case 40:
                talkStage40();
                break;
            case 50:
                talkStage50();
                break;
            case 60:
                talkStage60();
                break;
            default:
                return constants[0] != 0;
        }

        // constants[2] is " ".length() = 1, so this returns true.
        return constants[2] != 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private void talkStage5() {
        // Requires item constants[35] and talks to NPC constants[44] at (constants[45],
        // constants[46]), using a shorter list that opens with CHAT_OPTION_TWO.
        if (isFalse(Inventory.contains(constants[35]) ? 1 : 0)) return;

        interactNpcOrWalk(constants[44], new WorldPoint(constants[45], constants[46], constants[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE);
    }

    private void continueDialog() {
        // Presses continue only when the dialog offers it, so calling this with no dialog open
        // does nothing.
        if(isTrue(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private void walkOrUseItemC() {
        if (!isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[38], constants[39], constants[0])))) {
            // Action slot strings[3]; the tile is (constants[38], constants[39]).
            Inventory.getFirst(constants[35]).interact(strings[constants[8]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[38], constants[39], constants[0]));
        }
    }

    private static boolean isTrue(int n) {
        return n != 0;
    }

    private void talkStage30() {
        // Talks to NPC constants[26] at (constants[27], constants[28]); the list ends on
        // PLAYER_CONTINUE and chooses no option.
        interactNpcOrWalk(constants[26], new WorldPoint(constants[27], constants[28], constants[0]), DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
    }

    private void walkOrUseItemD() {
        if (!isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[33], constants[34], constants[0])))) {
            // Action slot strings[1]; the tile is (constants[33], constants[34]).
            Inventory.getFirst(constants[35]).interact(strings[constants[2]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[33], constants[34], constants[0]));
        }
    }

    /**
     * Each entry is a fixed integer expression. In Java, + and - bind tighter than &, and & binds
     * tighter than ^, so a + b ^ c + d means (a + b) ^ (c + d).
     */
    private static void initConstants() {
        constants = new int[47];
        // Worked: the left side is 148 ^ 167 = 51. On the right, 0x57 ^ 0x2D = 0x7A and 0xE5 ^
        // 0xAC = 0x49, which XOR to 51, and XOR with -1 gives ~51. So 51 & ~51 = 0.
        constants[0] = (99 + 141 - 112 + 20 ^ 55 + 73 - 23 + 62) & (0x57 ^ 0x2D ^ (0xE5 ^ 0xAC) ^ -" ".length());
        constants[1] = 0x2C ^ 0x54;
        constants[2] = " ".length();
        constants[3] = ~0x2000 & 0x33AD;
        constants[4] = -(~0x2804 & 0x7B17) & (~0x60 & 0x5FFF);
        constants[5] = ~0x12A0 & 0x1FFF;
        constants[6] = 0x70 ^ 0x4D ^ (0xB4 ^ 0x86);
        constants[7] = "  ".length();
        constants[8] = "   ".length();
        constants[9] = 0xA0 ^ 0xC5 ^ (0x4B ^ 0x2A);
        constants[10] = 0xB6 ^ 0xB3;
        constants[11] = 0xAE ^ 0xB8 ^ (0x85 ^ 0x95);
        constants[12] = 0x81 ^ 0x86;
        constants[13] = 0 + 40 - -28 + 123 ^ 101 + 38 - 67 + 111;
        constants[14] = 0xB0 ^ 0xB9;
        constants[15] = 0x39 ^ 0x33;
        constants[16] = 0x44 ^ 0x4F;
        constants[17] = 60 + 31 - -4 + 68 ^ 144 + 35 - 22 + 18;
        constants[18] = 0x1B ^ 0x1C ^ (0x4A ^ 0x40);
        constants[19] = 7 ^ 9;
        constants[20] = ~0x850 & 0x1BFB;
        constants[21] = -(~0x3C72 & 0x7EF3) & (~0x100 & 0x4FD5);
        constants[22] = ~0x628E & 0x6FEF;
        constants[23] = -(~0x1814 & 0x7857) & (~0xC01 & 0x7FEF);
        constants[24] = -(~0x5978 & 0x7B7D) & (~0x5080 & 0x7EFF);
        constants[25] = ~0x6033 & 0x6D7F;
        constants[26] = ~0x6440 & 0x77EE;
        constants[27] = -(~0x30BC & 0x70BD) & (~0x3200 & 0x7EB6);
        constants[28] = ~0x7268 & 0x7FFF;
        constants[29] = -(~0x230 & 0x1E3F) & (~0x6100 & 0x7FFF);
        constants[30] = -(~0x4848 & 0x69CF) & (~0 & 0x7DCF);
        constants[31] = -(~0x20FA & 0x70FE) & (~0x330 & 0x5FFF);
        constants[32] = ~0x7202 & 0x7F2E;
        constants[33] = -(~0x5602 & 0x775B) & (~0x5281 & 0x7FDF);
        constants[34] = -(~0xD8 & 0x50DD) & (~0x2000 & 0x7CBF);
        constants[35] = ~0x2002 & 0x23BA;
        constants[36] = -(~0x5404 & 0x74D7) & (~0x200 & 0x2EF7);
        constants[37] = ~0x7221 & 0x7EE1;
        constants[38] = -(~0x580A & 0x7B6F) & (~0x18 & 0x2FFF);
        constants[39] = ~0x7362 & 0x7FEE;
        constants[40] = ~0x2041 & 0x2CDF;
        constants[41] = ~0x7210 & 0x7E99;
        constants[42] = ~0x7344 & 0x7FD4;
        constants[43] = -(~0x4860 & 0x5AED) & (~0x2020 & 0x3FFF);
        constants[44] = -(~0x2F00 & 0x7FDC) & (~0xE00 & 0x7FFF);
        constants[45] = ~0x2042 & 0x2CDF;
        constants[46] = -(~0xC10 & 0x3F17) & (~0x50 & 0x3FFF);
    }

    private void talkStage40() {
        // Talks to NPC constants[23] at (constants[24], constants[25]); the second and third
        // entries pick two chat options in a row.
        interactNpcOrWalk(constants[23], new WorldPoint(constants[24], constants[25], constants[0]), DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.CHAT_OPTION_ONE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
    }

    private static boolean isFalse(int n) {
        return n == 0;
    }

    private void interactNearestObject() {
        // Skips the object while item constants[29] is held. Otherwise it uses object
        // constants[30] with action strings[0] when that object is interactable, and walks to
        // (constants[31], constants[32]) when it is not.
        if(isTrue(Inventory.contains(constants[29]) ? 1 : 0)) return;
        final TileObject chest = TileObjects.getNearest(constants[30]);
        if(isNotNull(chest) && isTrue(Reachable.isInteractable(chest) ? 1 : 0)) {
            chest.interact(strings[constants[0]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[31], constants[32], constants[0]));
        }
    }

    private static void initStrings() {
        // The array has constants[13] = 8 slots. The indices below come from constants 0, 2, 7, 8,
        // 9, 10, 11 and 12, which are 0 to 7, so each slot is written exactly once.
        strings = new String[constants[13]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[2]] = decryptAes("", "");
        strings[constants[7]] = decodeXorString("", "");
        strings[constants[8]] = decodeXorString("", "");
        strings[constants[9]] = decryptAes("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decryptAes("", "");
        strings[constants[12]] = decryptDes("", "");
    }

    // Base64-decodes the input, then XORs it char by char with the repeating password
    private static String decodeXorString(String ciphertext, String password) {

        // The decoded bytes are turned into UTF-8 text before the XOR, so the XOR works per char
        // and not per byte.
        ciphertext = new String(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decryptedUrl = new StringBuilder();
        char[] passwordChars = password.toCharArray();
        // Starts at constants[0] = 0; the modulo below cycles through the password, so a
        // three-char password is applied at positions 0, 1, 2, 0, 1, …
        int passwordIndex = constants[0];
        for (char encryptedChar : ciphertext.toCharArray()) {
            char passwordChar = passwordChars[passwordIndex % passwordChars.length];
            decryptedUrl.append((char) (encryptedChar ^ passwordChar));
            passwordIndex++;
        }
        return String.valueOf(decryptedUrl);
    }
}
