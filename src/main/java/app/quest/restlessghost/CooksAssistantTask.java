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
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Completing Cooks Assistant")
public class CooksAssistantTask extends Task {

    private final Client client;
    private final SquireQuester quester;
    private final TaskManager taskManager;
    private final SquireQuesterConfig config;

    // names and actions used by this task, stored encoded
    private static String[] strings;

    static {
        loadStrings();
    }

    @Inject
    public CooksAssistantTask(Client client, SquireQuesterConfig config, SquireQuester quester,
                              TaskManager taskManager) {
        this.client = client;
        this.config = config;
        this.quester = quester;
        this.taskManager = taskManager;
    }

    @Override
    public boolean run() {
        if (config.quest().equals(Quest2.COOKS_ASSISTANT)) {
            int stage = getQuestStage();
            System.out.println(stage + "");
            if(stage >= 2) {
                return false;
            }
            switch (stage) {
                case 0: {
                    handleCookDialogue();
                    return true;
                }
                case 1: {
                    handleQuestStageOne();
                    sleep(3);
                    return true;
                }
                default: {
                    return false;
                }

            }
        }
        return false;
    }

    private int getQuestStage() {
        return Vars.getVarp(29);
    }


    private void handleQuestStageOne() {
        if (Dialog.canContinue() || Dialog.isViewingOptions()) {
            if (Dialog.hasOption(strings[0])) {
                Dialog.chooseOption(strings[1]);
            }
            Dialog.invokeDialog(
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE);
            return;
        }
        if (!hasAllIngredients()) {
            if (!Inventory.contains(1931) && !Inventory.contains(1933)) {
                TileItem groundItem = TileItems.getNearest(strings[2]);

                if (groundItem != null) {
                    groundItem.interact(strings[3]);
                }
                System.out.println(strings[4]);
                return;
            }

            if (!Inventory.contains(1925)) {
                Walker.walkTo(new WorldPoint(3212, 3245, 0));
                NPC shopkeeper = NPCs.getNearest(strings[5]);
                if (shopkeeper != null) {
                    shopkeeper.interact(strings[6]);
                }
                Shop.buyOne(1925);
            }
            if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
                if (!Inventory.contains(1933)) {
                    gatherSupplies();
                }
            }
            if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
                if (Inventory.contains(1933) && !Inventory.contains(1944)) {
                    pickUpStartItem();
                }
            }
            if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
                if (!Inventory.contains(1927)
                        && Inventory.contains(1933)
                        && Inventory.contains(1944)) {
                    gatherFirstIngredient();
                }
            }

        }
        if (hasAllIngredients()) {
            NPC npc = NPCs.getNearest(strings[7]);
            if (npc != null) {
                npc.interact(strings[8]);

                sleepWhile(10, () -> (!Dialog.isOpen()));
            } else {
                Walker.walkTo(new WorldPoint(3206, 3215, 0));
            }
        }
        sleep(1);

    }

    // true once all three ingredients are in the inventory
    public boolean hasAllIngredients() {
        if (!Inventory.contains(1927)) {
            return false;
        }

        if (!Inventory.contains(1933)) {
            return false;
        }

        if (!Inventory.contains(1944)) {
            return false;
        }
        return true;
    }

    private void handleCookDialogue() {
        if (!Dialog.canContinue() && !Dialog.isViewingOptions()) {
            NPC npc = NPCs.getNearest(strings[9]);
            if (npc != null) {
                npc.interact(strings[10]);

                sleepWhile(10, () -> !Dialog.isOpen());
            } else {
                Walker.walkTo(new WorldPoint(3206, 3215, 0));
            }

        } else {
            System.out.println(strings[11]);
            Dialog.invokeDialog(
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_TWO,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_ONE,
                    DialogOption.CHAT_OPTION_FOUR,
                    DialogOption.PLAYER_CONTINUE);
        }
    }


    private void pickUpStartItem() {
        takeGroundItem(1944, new WorldPoint(3188, 3277, 0));
    }

    private void gatherSupplies() {
        interactTileObject(1931, new WorldPoint(3209, 3213, 0));

        if (!quester.isActive()) {
            interactObjectWithItem(1947, new WorldPoint(3161, 3292, 0), strings[14], strings[15]);
        }

        if (Inventory.contains(1931) && Inventory.contains(1947)) {

            if (TileObjects.getNearest(strings[16]) != null) {
                TileObjects.getNearest(strings[17]).interact(strings[18]);
            } else {
                Walker.walkTo(new WorldPoint(3164, 3306, 2));
            }
        }
        if (Inventory.contains(1931) && !Inventory.contains(1947)) {
            if (TileObjects.getNearest(strings[19]) != null) {
                if (!quester.isActive()) {
                    TileObjects.getNearest(strings[20]).interact(strings[21]);
                }
            }
        }
        if (quester.isActive()) {
            if (!Inventory.contains(1933)) {
                if (TileObjects.getNearest(strings[22]) != null) {
                    TileObjects.getNearest(strings[23]).interact(strings[24]);
                } else {
                    Walker.walkTo(new WorldPoint(3166, 3305, 0));
                }
            }
        }

    }

    private void gatherFirstIngredient() {
        interactTileObject(1925, new WorldPoint(3207, 3213, 0));

        if (Inventory.contains(1925)) {
            interactObjectWithItem(1927, new WorldPoint(3176, 3312, 0), strings[12], strings[13]);
        }
    }

    public void interactObjectWithItem(int item, WorldPoint worldPoint, String object, String action) {

        if (!Inventory.contains(item)) {
            if (TileObjects.getNearest(object) != null) {
                if (Reachable.isInteractable(TileObjects.getNearest(object))) {
                    TileObjects.getNearest(object).interact(action);
                } else {
                    Movement.walkTo(TileObjects.getNearest(object).getWorldLocation());
                }
            } else {
                System.out.println(strings[27]);
                Walker.walkTo(worldPoint);
            }
        }
    }

    public void takeGroundItem(int item, WorldPoint worldPoint) {
        if (!Inventory.contains(item)) {
            TileItem groundItem = TileItems.getNearest(item);

            if (groundItem != null) {
                if (Reachable.isInteractable(groundItem)) {
                    groundItem.interact(strings[25]);
                } else {
                    Walker.walkTo(worldPoint);
                }
            } else {
                Walker.walkTo(worldPoint);
            }
        }
    }

    public void interactTileObject(int item, WorldPoint worldPoint) {
        if (!Inventory.contains(item)) {
            TileObject obj = TileObjects.getNearest(item);
            if (obj == null) {
                // walk to obtain new location
                Walker.walkTo(worldPoint);
            } else {
                obj.interact(strings[26]);
            }
        }
    }

    private static void loadStrings() {
        strings = new String[28];
        strings[0] = decryptWithDigestKey("",
                "");
        strings[1] = decryptWithDigestKey("",
                "");
        strings[2] = decryptWithDigestKey("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptXor("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptWithDigestKey("", "");
        strings[8] = decryptWithDigestKey("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decryptWithDigestKey("", "");
        strings[11] = decryptWithDigestKey("", "");
        strings[12] = decryptXor("", "");
        strings[13] = decryptXor("", "");
        strings[14] = decryptDes("", "");
        strings[15] = decryptWithDigestKey("", "");
        strings[16] = decryptWithDigestKey("", "");
        strings[17] = decryptXor("", "");
        strings[18] = decryptDes("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decryptDes("", "");
        strings[21] = decryptWithDigestKey("", "");
        strings[22] = decryptWithDigestKey("", "");
        strings[23] = decryptWithDigestKey("", "");
        strings[24] = decryptWithDigestKey("", "");
        strings[25] = decryptWithDigestKey("", "");
        strings[26] = decryptDes("", "");
        strings[27] = decryptWithDigestKey("", "");
    }

    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
