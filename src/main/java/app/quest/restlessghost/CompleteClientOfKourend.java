package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

import static net.runelite.api.DialogOption.*;

@TaskDesc(name = "Completing Client Of Kourend")
public class CompleteClientOfKourend extends Task {

    private static final int PHASE_ONE_VARBIT = 5622;
    private static final int PHASE_TWO_VARBIT = 5621;
    private static final int PHASE_THREE_VARBIT = 5620;
    private static final int PHASE_FOUR_VARBIT = 5624;
    private static final int PHASE_FIVE_VARBIT = 5623;

    private final SquireQuesterConfig config;

    @Inject
    public CompleteClientOfKourend(SquireQuesterConfig config) {
        this.config = config;
    }

    private void talkOrWalkTo(int id, WorldPoint location, DialogOption... options) {
        if (Dialog.isOpen()) {
            Dialog.invokeDialog(options);
            return;
        }
        NPC npc = NPCs.getNearest(id);
        if (Objects.nonNull(npc) && Reachable.isInteractable(npc)) {
            npc.interact(strings[5]);
        } else {
            System.out.println("" + id + "" + location);
            Walker.walkTo(location);
            sleep(2);
        }

    }

    private void collectItems() {
        pickUpLoot();
    }

    private void useItemOrWalk() {
        if (!Inventory.contains(21261)) {
            return;
        }
        WorldPoint target = new WorldPoint(1709, 3882, 0);
        int distance = Players.getLocal().getWorldLocation().distanceTo(target);
        if (distance > 0) {
            System.out.println(strings[0]);
            Walker.walkTo(target);
            sleep(5);
        } else {
            Inventory.getFirst(21261).interact(strings[1]);
        }
    }

    private boolean isPhaseOneDone() {
        return Static.getClient().getVarbitValue(PHASE_ONE_VARBIT) == 1 ;
    }

    private boolean isPhaseTwoDone() {
        return Static.getClient().getVarbitValue(PHASE_TWO_VARBIT) == 1 ;
    }

    private boolean isPhaseThreeDone() {
        return Static.getClient().getVarbitValue(PHASE_THREE_VARBIT) == 1 ;
    }

    private boolean isPhaseFourDone() {
        return Static.getClient().getVarbitValue(PHASE_FOUR_VARBIT) == 1 ;
    }

    private boolean isPhaseFiveDone() {
        return Static.getClient().getVarbitValue(PHASE_FIVE_VARBIT) == 1 ;
    }

    private void talkToQuestGiver() {
        if (!isPhaseOneDone()) {
            return;
        }
        if (isPhaseThreeDone()) {
            return;
        }
        talkOrWalkTo(6986, new WorldPoint(1805, 3725, 0), NPC_CONTINUE, CHAT_OPTION_THREE, PLAYER_CONTINUE, NPC_CONTINUE, CHAT_OPTION_THREE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_ONE);
    }

    private void talkToNpcOne() {
        if (!Inventory.contains(314)) {
            return;
        }
        talkOrWalkTo(10727, new WorldPoint(1824, 3690, 0), NPC_CONTINUE, CHAT_OPTION_FOUR, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_ONE);
    }

    private void talkToNpcTwo() {
        if (!isPhaseTwoDone()) {
            return;
        }
        if (isPhaseOneDone()) {
            return;
        }
        talkOrWalkTo(7088, new WorldPoint(1551, 3751, 0), NPC_CONTINUE, CHAT_OPTION_FOUR, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_THREE);
    }

    private void talkToNpcThree() {
        if (isPhaseFiveDone()) {
            return;
        }
        talkOrWalkTo(305, new WorldPoint(1519, 3589, 0), NPC_CONTINUE, CHAT_OPTION_FOUR, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_THREE);
    }

    private void talkToNpcFour() {
        talkOrWalkTo(10727, new WorldPoint(1824, 3690, 0), NPC_CONTINUE, CHAT_OPTION_FOUR, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_ONE);
    }

    private void talkToNpcFive() {
        if (!isPhaseFiveDone()) {
            return;
        }
        if (isPhaseFourDone()) {
            return;
        }
        talkOrWalkTo(6943, new WorldPoint(1772, 3586, 0), NPC_CONTINUE, CHAT_OPTION_THREE, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_THREE);
    }

    private void talkToNpcSix() {
        if (Inventory.contains(21261)) {
            return;
        }
        talkOrWalkTo(10727, new WorldPoint(1824, 3690, 0), NPC_CONTINUE, CHAT_OPTION_FOUR, PLAYER_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, QUEST, PLAIN_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE);
    }

    private void talkToNpcSeven() {
        if (!isPhaseFourDone()) {
            return;
        }
        if (isPhaseTwoDone()) {
            return;
        }
        talkOrWalkTo(7056, new WorldPoint(1721, 3727, 0), NPC_CONTINUE, CHAT_OPTION_FOUR, PLAYER_CONTINUE, NPC_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, PLAYER_CONTINUE, NPC_CONTINUE, NPC_CONTINUE, CHAT_OPTION_THREE);
    }

    private void combineItems() {
        if (Inventory.contains(21260) || !Inventory.contains(314) || !Inventory.contains(21259)) {
            return;
        }
        Item item = Inventory.getFirst(314);
        item.useOn(Inventory.getFirst(21259));
    }

    private void continueDialog() {
        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            sleep(2);
        }
    }
    private void pickUpLoot() {
        if (Inventory.contains(314)) {
            return;
        }
        if (Objects.nonNull(Players.getLocal().getInteracting())) {
            return;
        }
        NPC npc = NPCs.getNearest(strings[2]);
        TileItem item = TileItems.getNearest(314);
        if (Objects.nonNull(item) && Reachable.isInteractable(item)) {
            item.interact(strings[3]);
        } else if (Objects.nonNull(npc) && Reachable.isInteractable(npc) && Objects.isNull(Players.getLocal().getInteracting())) {
            npc.interact(strings[4]);
        } else {
            Walker.walkTo(new WorldPoint(3232, 3296, 0));
        }
    }

    private int getQuestVarbitValue() {
        return Static.getClient().getVarbitValue(QuestIds.QUEST_CLIENT_OF_KOUREND.getId());
    }

    private static String[] strings;

    private static String decryptCipher(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyHash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyHash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encrypted = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private static String decryptDes(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyHash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(keyHash, 8);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encrypted = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    // Base64-decodes the input, then XORs it with the key repeated over its length
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(builder);
    }

    private static void initStrings() {
        strings = new String[6];
        strings[0] = decodeXorString("", "");
        strings[1] = decryptCipher("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptCipher("", "");
        strings[5] = decryptCipher("", "");
    }

    static {
        CompleteClientOfKourend.initStrings();
    }

    @Override
    public boolean run() {
        if (!this.config.quest().equals(Quest2.CLIENT_OF_KOUREND)) {
            return false;
        }
        int stage = this.getQuestVarbitValue();
        if (stage >= 30) {
            return false;
        }
        System.out.println("" + stage);
        switch (stage) {
            case 0: {
                this.collectItems();
                this.continueDialog();
                this.talkToNpcOne();
                break;
            }
            case 1: {
                this.combineItems();
                this.talkToNpcThree();
                this.talkToNpcFive();
                this.talkToNpcSeven();
                this.talkToNpcTwo();
                this.talkToQuestGiver();
                this.continueDialog();
                break;
            }
            case 2: {
                this.talkToNpcSix();
                this.continueDialog();
                break;
            }
            case 3: {
                this.talkToNpcSix();
                break;
            }
            case 4: {
                this.useItemOrWalk();
                break;
            }
            case 5: {
                this.talkToNpcFour();
                this.continueDialog();
                break;
            }
            case 6:
                this.continueDialog();
                // falls through to default
            default: {
                return false;
            }
        }
        return true;
    }
}
