package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Completing Dwarf Cannon"
)

public class DwarfCannonTask extends Task {
    private final SquireQuesterConfig config;

    @Inject
    public DwarfCannonTask(SquireQuesterConfig config) {
        this.config = config;
    }

    static {
        initIntTable();
        initStringTable();
    }

    public boolean run() {

        if (!config.quest().equals(Quest2.DWARF_CANNON)) {
            return intTable[0] != 0;
        }

        int stage = getQuestStage();

        if (isGreaterOrEqual(stage, intTable[1])) {
            return intTable[0] != 0;
        }

        System.out.println("" + stage);

        // Each quest stage runs the actions for that step
        switch (stage) {
            case 0:
                startCannonDialog();
                break;

            case 1:
                pickUpNearestItem();
                interactCannonSpot();
                talkByQuestStage();
                break;

            case 2:
                interactNearestObject();
                break;

            case 3:
                interactNearestObject();
                talkToForeman();
                break;

            case 4:
                talkToSupervisor();
                break;

            case 5:
                talkToSupervisor();
                break;

            case 6:
                continueDialogIfPossible();
                talkToDwarfAtFixedSpot();
                break;

            case 7:
                useItemOnObject();
                clickCannonWidgets();
                break;

            case 8:
                talkByQuestStage();
                break;

            case 9:
                teleportHomeOrTalk();
                break;

            case 10:
                handleCannonSetup();
                talkToEngineerAtSpot();
                checkRegionThenTalk();
            default:
                return intTable[0] != 0;
        }
        return intTable[2] != 0;
    }

    private void checkRegionThenTalk() {
        System.out.println(Players.getLocal().getWorldLocation().getRegionID());
        if (isGreaterOrEqual(Players.getLocal().getWorldLocation().getRegionID(), intTable[3])) {
            System.out.println(stringTable[intTable[0]]);
            return;
        }

        talkByQuestStage();
    }

    private void handleCannonSetup() {
        if (isLessThan(Players.getLocal().getWorldLocation().getRegionID(), intTable[3])) {
            return;
        }

        if (isNonZero(Inventory.contains(intTable[4]) ? 1 : 0) && isGreaterOrEqual(Inventory.getCount(true, intTable[4]), intTable[1])) {
            return;
        }

        if (isZero(Bank.isOpen() ? 1 : 0)) {
            WorldPoint ironChestLocation = new WorldPoint(intTable[5], intTable[6], intTable[0]);
            List<TileObject> ironChests = TileObjects.getAt(ironChestLocation, stringTable[intTable[2]]);

            if (isNonZero(ironChests.isEmpty() ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(intTable[5], intTable[6], intTable[0]));
                return;
            }

            if (isEqual(ironChests.size(), intTable[2])) {
                TileObject ironChest = ironChests.get(intTable[0]);
                if (isZero(Reachable.isInteractable(ironChest) ? 1 : 0)) {
                    Walker.walkTo(new WorldPoint(intTable[5], intTable[6], intTable[0]));
                    return;
                }
                ironChest.interact(stringTable[intTable[7]]);
            }
            return;
        }

        if (isNonZero(Bank.contains(intTable[4]) ? 1 : 0) && isGreaterOrEqual(Bank.getCount(true, intTable[4]), intTable[1])) {
            Bank.withdraw(intTable[4], intTable[1], Bank.WithdrawMode.ITEM);
        }
    }

    private void talkToEngineerAtSpot() {
        if (isLessOrEqual(Players.getLocal().getWorldLocation().getRegionID(), intTable[3])) {
            System.out.println(stringTable[intTable[8]]);
            return;
        }

        if (isNonZero(Inventory.contains(intTable[4]) ? 1 : 0) && isLessThan(Inventory.getCount(true, intTable[4]), intTable[1])) {
            return;
        }

        talkToNpc(intTable[9],
                new WorldPoint(intTable[10], intTable[11], intTable[0]),
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE);
    }

    private void pickUpNearestItem() {
        if (isNonZero(Inventory.contains(intTable[42]) ? 1 : 0)) {
            return;
        }

        TileItem item = TileItems.getNearest(intTable[42]);
        if (isNotNull(item) && isNonZero(Reachable.isInteractable(item) ? 1 : 0)) {
            item.interact(stringTable[intTable[14]]);
        } else if (isNotNull(item)) {
            Walker.walkTo(item.getWorldLocation());
        }
    }

    private void interactCannonSpot() {

        if (isNotEqual(Players.getLocal().getAnimation(), intTable[13])) {
            return;
        }

        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            Dialog.continueSpace();
            sleep(intTable[14]);
            return;
        }

        if (isZero(Inventory.contains(intTable[42]) ? 1 : 0)) {
            return;
        }

        TileObject obj = TileObjects.getNearest(
                intTable[40],
                intTable[43],
                intTable[44],
                intTable[45],
                intTable[46],
                intTable[47],
                intTable[48]);

        if (isNotNull(obj) && isNonZero(Reachable.isInteractable(obj) ? 1 : 0)) {
            obj.interact(stringTable[intTable[36]]);
        }
    }

    private void interactNearbyTargets() {
        interactNearbyItemOrNpc();
    }

    private void interactNearbyItemOrNpc() {
        if (isNonZero(Inventory.contains(intTable[49]) ? 1 : 0)) {
            return;
        }

        if (isNotNull(Players.getLocal().getInteracting())) {
            return;
        }

        NPC npc = NPCs.getNearest(stringTable[intTable[41]]);
        TileItem item = TileItems.getNearest(intTable[49]);

        if (isNotNull(item) && isNonZero(Reachable.isInteractable(item) ? 1 : 0)) {
            item.interact(stringTable[intTable[50]]);
        } else if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)
                && isNull(Players.getLocal().getInteracting())) {
            npc.interact(stringTable[intTable[51]]);
        } else {
            Walker.walkTo(new WorldPoint(intTable[52], intTable[53], intTable[0]));
        }
    }

    private void startCannonDialog() {
        talkToNpc(intTable[30],
                new WorldPoint(intTable[31], intTable[32], intTable[0]),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE);
    }

    private void interactNearestObject() {
        if (isNonZero(Inventory.contains(intTable[0]) ? 1 : 0)) {
            return;
        }

        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
            return;
        }

        TileObject barrel = TileObjects.getNearest(intTable[38]);

        if (isNotNull(barrel) && isNonZero(Reachable.isInteractable(barrel) ? 1 : 0)) {
            barrel.interact(stringTable[intTable[18]]);
        } else {
            System.out.println(stringTable[intTable[37]]);
            Walker.walkTo(new WorldPoint(intTable[31], intTable[39], intTable[7]));
        }
    }

    private void talkToForeman() {
        if (isZero(Inventory.contains(intTable[0]) ? 1 : 0)) {
            return;
        }

        talkToNpc(intTable[30],
                new WorldPoint(intTable[31], intTable[32], intTable[0]),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.QUEST,
                DialogOption.PLAIN_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE);
    }

    private void talkToSupervisor() {
        NPC supervisor = NPCs.getNearest(intTable[33]);
        WorldPoint supervisorLocation = new WorldPoint(intTable[34], intTable[35], intTable[0]);
        List<TileObject> stairs = TileObjects.getAt(supervisorLocation, stringTable[intTable[20]]);

        if (isNull(supervisor)) {
            if (isNonZero(stairs.isEmpty() ? 1 : 0)) {
                Walker.walkTo(new WorldPoint(intTable[34], intTable[35], intTable[0]));
                return;
            }
            stairs.get(intTable[0]).interact(stringTable[intTable[21]]);
            return;
        }

        talkToNpc(intTable[33], supervisorLocation, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE);
    }

    private void talkByQuestStage() {
        if (isNonZero(Inventory.contains(intTable[40]) ? 1 : 0)) {
            return;
        }

        if (isEqual(getQuestStage(), intTable[2])) {
            talkToNpc(intTable[30],
                    new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE);
        }

        if (isEqual(getQuestStage(), intTable[37])) {
            talkToNpc(intTable[30],
                    new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.CHAT_OPTION_TWO);
        }

        if (isEqual(getQuestStage(), intTable[14])) {
            talkToNpc(intTable[30],
                    new WorldPoint(intTable[31], intTable[32], intTable[0]),
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.NPC_CONTINUE,
                    DialogOption.PLAYER_CONTINUE,
                    DialogOption.CHAT_OPTION_TWO);
        }
    }

    private void continueDialogIfPossible() {
        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
            sleep(intTable[7]);
            return;
        }
    }

    private void talkToDwarfAtFixedSpot() {
        talkToNpc(intTable[30],
                new WorldPoint(intTable[31], intTable[32], intTable[0]),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE);
    }

    private void teleportHomeOrTalk() {
        if (isLessThan(Players.getLocal().getWorldLocation().getRegionID(), intTable[12])) {
            if (isZero(Magic.isHomeTeleportOnCooldown() ? 1 : 0)
                    && isEqual(Players.getLocal().getAnimation(), intTable[13])) {
                Magic.cast(SpellBook.Standard.HOME_TELEPORT);
                sleep(intTable[14]);
            }
            return;
        }

        talkToNpc(intTable[15],
                new WorldPoint(intTable[16], intTable[17], intTable[0]),
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE);
    }

    private void useItemOnObject() {
        if (isZero(Inventory.contains(intTable[2]) ? 1 : 0)) {
            return;
        }

        if (isNotNull(Widgets.get(intTable[22], intTable[21]))) {
            return;
        }

        Item item = Inventory.getFirst(intTable[2]);
        item.useOn(TileObjects.getNearest(stringTable[intTable[19]]));
    }

    private int getQuestStage() {
        return Vars.getVarp(QuestIds.QUEST_DWARF_CANNON.getId());
    }

    private void clickCannonWidgets() {
        if (isNull(Widgets.get(intTable[22], intTable[21]))) {
            return;
        }

        Widgets.fromId(intTable[23]).interact(intTable[0], intTable[24], intTable[0], intTable[23]);
        Widgets.fromId(intTable[25]).interact(intTable[0], intTable[24], intTable[0], intTable[25]);
        Widgets.fromId(intTable[26]).interact(intTable[0], intTable[24], intTable[0], intTable[26]);
        Widgets.fromId(intTable[27]).interact(intTable[0], intTable[24], intTable[0], intTable[27]);
        Widgets.fromId(intTable[28]).interact(intTable[0], intTable[24], intTable[0], intTable[28]);
        Widgets.fromId(intTable[29]).interact(intTable[0], intTable[24], intTable[0], intTable[29]);
    }

    private static void initIntTable() {
        intTable = new int[54];
        intTable[0] = " ".length() & (17 ^ 28 ^ (79 ^ 61) ^ -" ".length());
        intTable[1] = 0xd8 ^ 0xc6;
        intTable[2] = " ".length();
        intTable[3] = -(43 + 71 - 105 + 128) & (~0x205 & 0x2fbf);
        intTable[4] = 2047 & ~1052;
        intTable[5] = -(0x68 ^ 0x7b) & (~0x4008 & 0x4bdf);
        intTable[6] = -(104 + 120 - 165 + 102) & (~0x5001 & 0x5dbb);
        intTable[7] = "  ".length();
        intTable[8] = "   ".length();
        intTable[9] = -(~0x2f2e & 0x6fef) & (~0x404 & 0x66ff);
        intTable[10] = ~25732 & 28647;
        intTable[11] = -(~0x1d90 & 0x5db5) & (~0x40 & 0x4cff);
        intTable[12] = ~0x4009 & 0x6d3f;
        intTable[13] = -" ".length();
        intTable[14] = 0x60 ^ 0x4b ^ (0x5d ^ 0x7c);
        intTable[15] = -(~0x53e8 & 0x7bef) & (~0x4200 & 0x6f7e);
        intTable[16] = -(~0x4982 & 0x4d97) & (~0x4000 & 0x4fd6);
        intTable[17] = ~0x6082 & 0x6dff;
        intTable[18] = 33 ^ 38;
        intTable[19] = 80 + 69 - -13 + 2 ^ 68 + 65 - 99 + 126;
        intTable[20] = 0x1d ^ 0x28 ^ (0xf5 ^ 0xc5);
        intTable[21] = 0x8f ^ 0xa2 ^ (0x99 ^ 0xb2);
        intTable[22] = ~0xc44 & 0xddd;
        intTable[23] = ~0x1e34 & 0x1991e37;
        intTable[24] = 0xca ^ 0xc2 ^ (0x63 ^ 0x77);
        intTable[25] = ~0x6876 & 0x199687e;
        intTable[26] = -(~0x1020 & 0x177d) & (~0x6080 & 0x19967de);
        intTable[27] = -(~0x278e & 0x2fbf) & (~0x5208 & 0x1995a3f);
        intTable[28] = ~0x68a6 & 0x19968a7;
        intTable[29] = ~0x5070 & 0x1995079;
        intTable[30] = -(~0x7066 & 0x7aef) & (~0x6130 & 0x7fff);
        intTable[31] = -(~0x1e06 & 0x3fcf) & (~0x4410 & 0x6fdf);
        intTable[32] = -(~0x8e2 & 0x5af7) & (~0x40 & 0x5fd6);
        intTable[33] = ~0x2919 & 0x3d5f;
        intTable[34] = ~0x544 & 0xf4f;
        intTable[35] = ~0x805 & 0x2e7f;
        intTable[36] = 154 + 66 - 169 + 113 ^ 5 + 98 - 66 + 136;
        intTable[37] = 3 + 122 - 70 + 135 ^ 143 + 2 - 25 + 62;
        intTable[38] = -(~0xe8 & 0x1e9) & (~3 & 0x3def);
        intTable[39] = ~0x8c & 0xdff;
        intTable[40] = 0x62 ^ 0x6c;
        intTable[41] = 0x4b ^ 0x40;
        intTable[42] = -(~0x2d60 & 0x2f75) & (~0x64c0 & 0x6fff);
        intTable[43] = 0xcf ^ 0x84 ^ (0xd8 ^ 0x9c);
        intTable[44] = 29 + 3 - -74 + 29 ^ 72 + 14 - -7 + 58;
        intTable[45] = 6 ^ 0x17;
        intTable[46] = 0x6a ^ 0x78;
        intTable[47] = 0x96 ^ 0xa1 ^ (0x64 ^ 0x40);
        intTable[48] = 0x1f ^ 0x22 ^ (0x19 ^ 0x30);
        intTable[49] = ~1 & 0x13b;
        intTable[50] = 50 + 11 - -71 + 31 ^ 110 + 23 - 131 + 173;
        intTable[51] = 0x9b ^ 0x96;
        intTable[52] = ~0x6207 & 0x6ea7;
        intTable[53] = -(~0x79a1 & 0x7bbd) & (~0x3004 & 0x3eff);
    }

    // Walks to the spawn point until the NPC can be talked to, then answers the dialog with the given options
    private void talkToNpc(int npcId, WorldPoint spawn, DialogOption... options) {
        if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
            Dialog.invokeDialog(options);
            return;
        }

        NPC npc = NPCs.getNearest(npcId);

        if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
            npc.interact(stringTable[intTable[40]]);
        } else {
            System.out.println("" + npcId + spawn);
            Walker.walkTo(spawn);
            sleep(intTable[7]);
        }
    }


    private static String decryptDes(String str, String key) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, intTable[37]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[7], secretKey);

            byte[] arr = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(arr), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String str, String key) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[7], secretKey);

            byte[] arr = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(arr), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        for (int i = intTable[0], j = i; i < str.toCharArray().length; i++, j++) {
            sb.append((char) (str.toCharArray()[i] ^ key.toCharArray()[j % key.toCharArray().length]));
        }
        return String.valueOf(sb);
    }

    private static void initStringTable() {
        stringTable = new String[intTable[43]];
        stringTable[intTable[0]] = decryptWithDigestKey("", "");
        stringTable[intTable[2]] = decryptDes("", "");
        stringTable[intTable[7]] = decodeXor("", "");
        stringTable[intTable[8]] = decodeXor("", "");
        stringTable[intTable[19]] = decodeXor("", "");
        stringTable[intTable[20]] = decryptDes("", "");
        stringTable[intTable[21]] = decryptDes("", "");
        stringTable[intTable[18]] = decryptWithDigestKey("", "");
        stringTable[intTable[37]] = decodeXor("", "");
        stringTable[intTable[36]] = decryptDes("", "");
        stringTable[intTable[14]] = decryptDes("", "");
        stringTable[intTable[41]] = decryptDes("", "");
        stringTable[intTable[50]] = decryptWithDigestKey("", "");
        stringTable[intTable[51]] = decryptDes("", "");
        stringTable[intTable[40]] = decodeXor("", "");
    }

    private static String[] stringTable;
    private static int[] intTable;
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }



}
