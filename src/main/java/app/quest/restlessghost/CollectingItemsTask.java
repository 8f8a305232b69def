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

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Quest;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.pathfinder.Walker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Collecting Items")
public class CollectingItemsTask extends Task {

    private final SquireQuesterConfig config;
    private final Client client;
    private static final Logger log = LoggerFactory.getLogger(CollectingItemsTask.class);
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Inject
    public CollectingItemsTask(Client client, SquireQuesterConfig config) {
        this.client = client;
        this.config = config;
    }

    private int runScriptForInt(final int questId) {
        client.runScript(intConstants[21], questId);
        return client.getIntStack()[intConstants[0]];
    }

    private static void initIntConstants() {
        intConstants = new int[29];
        intConstants[0] = (40 + 16 - 19 + 101 ^ 137 + 104 - 133 + 46) & (71 + 57 - 37 + 44 ^ 146 + 138 - 171 + 38 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = -(~0x4391 & 0x7b9f) & (~0x440 & 0x3fff);
        intConstants[3] = -(~0x884 & 0x7bff) & (~0 & 0x7fff);
        intConstants[4] = -(~0x208a & 0x73fb) & (~1 & 0x5ffd);
        intConstants[5] = ~0x1210 & 0x1e96;
        intConstants[6] = -(~0x13d & 0x773f) & (~0x180 & 0x7fdf);
        intConstants[7] = ~0x54a1 & 0x5cf7;
        intConstants[8] = "  ".length();
        intConstants[9] = "   ".length();
        intConstants[10] = 0xBC ^ 0xB8;
        intConstants[11] = -(~0x48c & 0x7fd) & (~0x2000 & 0x2ffb);
        intConstants[12] = -(~0x1a9c & 0x7bdd) & (~0x10 & 0x6ddf);
        intConstants[13] = ~0xc00 & 0xfe3;
        intConstants[14] = 0x2D ^ 0x22;
        intConstants[15] = -(~0x418c & 0x698d) & (~2 & 0x7ffb);
        intConstants[16] = 16 + 29 - -65 + 48 ^ 54 + 2 - -19 + 80;
        intConstants[17] = ~0x6060 & 0x6965;
        intConstants[18] = 0 ^ 6;
        intConstants[19] = ~0x601a & 0x6bdf;
        intConstants[20] = 0x60 ^ 0x67;
        intConstants[21] = ~0x4005 & 0x4fbd;
        intConstants[22] = 0x26 ^ 0x2e;
        intConstants[23] = 0x42 ^ 0x4b;
        intConstants[24] = 0x59 ^ 0x53;
        intConstants[25] = 0x79 ^ 0x6c ^ (0 ^ 0x1e);
        intConstants[26] = ~0x5061 & 0x5cf7;
        intConstants[27] = -(~0xe98 & 0x7eb9) & (~0x20c & 0x7ebf);
        intConstants[28] = 0xc8 ^ 0xc4;
    }

    private static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[28]];
        stringConstants[intConstants[0]] = decryptCipher("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decodeXorString("", "");
        stringConstants[intConstants[9]] = decodeXorString("", "");
        stringConstants[intConstants[10]] = decodeXorString("", "");
        stringConstants[intConstants[16]] = decryptDes("", "");
        stringConstants[intConstants[18]] = decryptDes("", "");
        stringConstants[intConstants[20]] = decodeXorString("", "");
        stringConstants[intConstants[22]] = decodeXorString("", "");
        stringConstants[intConstants[23]] = decryptCipher("", "");
        stringConstants[intConstants[24]] = decodeXorString("", "");
        stringConstants[intConstants[25]] = decryptDes("", "");
    }

    private static boolean notEquals(Object object1, Object object2) {
        return !equals(object1, object2);
    }

    private static boolean equals(Object object1, Object object2) {
        return object1 == object2;
    }

    private static String decodeXorString(String input, String keyString) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),  StandardCharsets.UTF_8);
        final StringBuilder finalString = new StringBuilder();
        final char[] key = keyString.toCharArray();
        int curIdx = 0;
        for (char curChar : input.toCharArray()) {
            finalString.append((char)(curChar ^ key[curIdx % key.length]));
            curIdx++;
        }
        return String.valueOf(finalString);
    }

    private static boolean isGreaterThan(int number1, int number2) {
        return number1 > number2;
    }

    private static String decryptDes(String input, String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), intConstants[22]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[8], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static String decryptCipher(String input, String keyString) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[8], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean run() {
        // is the player doing this quest?
        if (notEquals(config.quest(), Quest2.BELOW_ICE_MOUNTAIN)) return intConstants[0] != 0;

        // only runs while the quest state script still returns zero
        if (runScriptForInt(Quest.BELOW_ICE_MOUNTAIN.getId()) != 0) {
            return intConstants[0] != 0;
        }

        // first item: look for it on its fixed tile
        if (Inventory.contains(new int[]{intConstants[2]}) == false) {
            final TileItem item = TileItems.getFirstAt(new WorldPoint(intConstants[3], intConstants[4], intConstants[0]), new int[]{intConstants[2]});
            if (isNull(item)) {
                // not visible, walk towards it
                Walker.walkTo(new WorldPoint(intConstants[5], intConstants[4], intConstants[0]));
            } else {
               // interact with the item on the ground
               item.interact(stringConstants[intConstants[0]]);
            }
            return intConstants[0] != 0;
        }

        // second item: obtained by using another item on a nearby object
        if (Inventory.contains(new int[]{intConstants[6]}) == false) {

            // get the item that is used on the object
            if (Inventory.contains(new int[]{intConstants[7]}) == false) {
                final NPC npc = NPCs.getNearest(new String[]{stringConstants[intConstants[1]]});
                final TileItem groundItem = TileItems.getNearest(new int[]{intConstants[7]});
                if (isNull(groundItem)) {
                    // not on the ground, ask the npc
                    if (isNotNull(npc)) {
                        npc.interact(stringConstants[intConstants[8]]);
                        return intConstants[0] != 0;
                    }
                } else {
                    // the item is on the ground
                    groundItem.interact(stringConstants[intConstants[9]]);
                    return intConstants[0] != 0;
                }
            } else {
                final TileObject tileObject = TileObjects.getNearest(new String[]{stringConstants[intConstants[10]]});
                if (isNull(tileObject)) {
                    // the object is not in the scene, walk to it
                    Walker.walkTo(new WorldPoint(intConstants[11], intConstants[12], intConstants[0]));
                } else {
                    // use item on object
                    Inventory.getFirst(new int[]{intConstants[7]}).useOn(tileObject);
                }
                return intConstants[0] != 0;
            }
        }

        // third item: dropped by nearby npcs
        if (Inventory.contains(new int[]{intConstants[13]}) == false) {
            attackNearbyNpc();
        }

        // not enough of the third item yet
        if (Inventory.getCount(intConstants[1] != 0, new int[]{intConstants[13]}) < intConstants[14]) {
            if (Inventory.contains(new int[]{intConstants[15]})) {
                Inventory.getFirst(new int[]{intConstants[15]}).interact(stringConstants[intConstants[16]]);
            }
            attackNearbyNpc();
        }

        // fourth item: bought from a shop
        if (Inventory.contains(new int[]{intConstants[17]}) == false) {
            // only once enough of the third item is collected
            if (Inventory.getCount(intConstants[1] != 0, new int[]{intConstants[13]}) >= intConstants[14]) {
                final NPC shopKeeper = NPCs.getNearest(new String[]{stringConstants[intConstants[18]]});
                if (Shop.isOpen()) {
                    Shop.buyOne(intConstants[17]);
                } else if (isNull(shopKeeper)) {
                    // the shopkeeper is out of the scene, walk to them
                    Walker.walkTo(new WorldPoint(intConstants[19], intConstants[3], intConstants[0]));
                } else {
                    shopKeeper.interact(stringConstants[intConstants[20]]);
                }
            }
        }
        return intConstants[0] != 0;
    }

    private void attackNearbyNpc() {
        final NPC npc = NPCs.getNearest(new String[]{stringConstants[intConstants[22]], stringConstants[intConstants[23]]});

        if (isNotNull(npc)) {
            // enough hitpoints left
            if (isGreaterThan(Combat.getCurrentHealth(), intConstants[8])) {
                npc.interact(stringConstants[intConstants[24]]);
            } else {
                // hitpoints too low
                System.out.println(stringConstants[intConstants[25]]);
            }

        } else {
            // no matching npc in the scene, walk towards their area
            Walker.walkTo(new WorldPoint(intConstants[26], intConstants[27], intConstants[0]));
        }
    }

}
