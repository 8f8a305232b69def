/*
 * Automates the opening stages of a quest as a framework Task. run acts only when the configured
 * quest is WITCHS_POTION, reads that quest's progress varp, and for stages 0, 1 and 2 calls a
 * chain of step helpers. Each helper checks the inventory, ground items, nearby NPCs or objects
 * and open interfaces, then makes at most one interaction or walks toward a fixed point and
 * returns, leaving later steps to later calls. Every item, NPC and object id, coordinate and
 * action string comes from two static tables, intConstants and stringConstants, which the static
 * initializer fills in that order.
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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.DialogOption;
import net.runelite.api.Locatable;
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
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
   name = "Completing Witchs Potion"
)
public class WitchsPotionQuester extends Task {
   /**
    * Holds 16 slots, filled once by initStringConstants and read through intConstants entries; for
    * example stringConstants[intConstants[25]] is slot 8, because intConstants[25] evaluates to 8.
    */
   private static String[] stringConstants;
   /**
    * Holds 43 values; entry 0 evaluates to 0 and serves as the plane of every WorldPoint and as
    * the false result in run, entry 1 is 3 and entry 2 is 1.
    */
   private static int[] intConstants;
   private final SquireQuesterConfig config;

   /**
    * run treats 0, 1 and 2 as active stages and any value of 3 or more as nothing left to do.
    */
   private int getQuestStage() {
      return Vars.getVarp(QuestIds.QUEST_WITCHS_POTION.getId());
   }

   @Inject
   public WitchsPotionQuester(SquireQuesterConfig config) {
      this.config = config;
   }

   /**
    * Hashes the key, keeps the first intConstants[25] (8) bytes because DES keys are eight bytes
    * long, and starts the cipher in mode intConstants[10], which is 2, Cipher.DECRYPT_MODE. Any
    * exception is printed and null is returned, so that string slot holds null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[25]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[10], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Brings at least intConstants[1] (3) of item intConstants[22] into the inventory. It acts only
    * while item 15 is absent and item 16 or 17 is held, and it stops once 3 are carried.
    */
   private void handleBank() {
      if (isTrue(Inventory.contains(new int[]{intConstants[15]}) ? 1 : 0)) {
         return;
      }

      if (isFalse(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
         if (isFalse(Inventory.contains(new int[]{intConstants[17]}) ? 1 : 0)) {
            return;
         }
      }

      // A count below 3 falls through to banking. The withdrawal is always 3, not the shortfall,
      // so carrying 1 ends with 4.
      if (isTrue(Inventory.contains(new int[]{intConstants[22]}) ? 1 : 0)) {
         if (isAtLeast(Inventory.getCount(intConstants[2] != 0, new int[]{intConstants[22]}), intConstants[1])) {
            return;
         }
      }

      // While the bank is closed, one call either walks or opens the bank, then returns;
      // withdrawing waits for a later call with the bank open.
      if (isFalse(Bank.isOpen() ? 1 : 0)) {
         WorldPoint bankPoint = new WorldPoint(intConstants[23], intConstants[24], intConstants[0]);
         // Only objects on that exact tile with the name in stringConstants slot 8 count, so an
         // empty list means the player is not yet near enough to see it.
         List bankObjects = TileObjects.getAt(bankPoint, new String[]{stringConstants[intConstants[25]]});
         if (isTrue(bankObjects.isEmpty() ? 1 : 0)) {
            Walker.walkTo(new WorldPoint(intConstants[23], intConstants[24], intConstants[0]));
            return;
         }

         // Only a single match is used. With two or more matches, nothing happens in this call.
         if (isEqual(bankObjects.size(), intConstants[2])) {
            if (isFalse(Reachable.isInteractable((Locatable)bankObjects.get(intConstants[0])) ? 1 : 0)) {
               Walker.walkTo(new WorldPoint(intConstants[23], intConstants[24], intConstants[0]));
               return;
            }

            ((TileObject)bankObjects.get(intConstants[0])).interact(stringConstants[intConstants[26]]);
         }

         return;
      }

      // If the bank holds fewer than 3, nothing is withdrawn, and this step repeats on every call.
      if (isTrue(Bank.contains(new int[]{intConstants[22]}) ? 1 : 0)) {
         if (isAtLeast(Bank.getCount(intConstants[2] != 0, new int[]{intConstants[22]}), intConstants[1])) {
            Bank.withdraw(intConstants[22], intConstants[1], Bank.WithdrawMode.ITEM);
         }
      }

   }

   /**
    * Runs only while item 16 is held and none of items 27, 28 or 17 is, so it stops once either 27
    * or 28 is obtained.
    */
   private void collectGroundItems() {
      if (isFalse(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
         return;
      }

      if (isFalse(Inventory.contains(new int[]{intConstants[27]}) ? 1 : 0)) {
         if (isFalse(Inventory.contains(new int[]{intConstants[28]}) ? 1 : 0)) {
            if (!isTrue(Inventory.contains(new int[]{intConstants[17]}) ? 1 : 0)) {
               NPC npc = NPCs.getNearest(new String[]{stringConstants[intConstants[32]]});
               TileItem item = TileItems.getNearest(new int[]{intConstants[27]});
               // A reachable ground copy of item 27 takes priority over the NPC.
               if (isNotNull(item) && isTrue(Reachable.isInteractable(item) ? 1 : 0)) {
                  item.interact(stringConstants[intConstants[33]]);
                  return;
               }

               // The NPC is engaged only while the local player interacts with nothing, so a fight
               // or talk already in progress is not restarted.
               if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0)
                       && isNull(Players.getLocal().getInteracting())) {
                  npc.interact(stringConstants[intConstants[34]]);
                  return;
               }

               // Walking happens only when no such NPC exists. A present but unreachable NPC, or a
               // busy player, leaves this call idle.
               if (isNull(npc)) {
                  Walker.walkTo(new WorldPoint(intConstants[35], intConstants[4], intConstants[0]));
               }

               return;
            }
         }
      }

   }

   /**
    * Uses item 27, or else item 28, on object intConstants[29]. It requires item 16 and one of
    * those two, and stops once item 17 is held.
    */
   private void useItemOnObject() {
      if (isFalse(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
         return;
      }

      if (isFalse(Inventory.contains(new int[]{intConstants[27]}) ? 1 : 0)) {
         if (isFalse(Inventory.contains(new int[]{intConstants[28]}) ? 1 : 0)) {
            return;
         }
      }

      if (isTrue(Inventory.contains(new int[]{intConstants[17]}) ? 1 : 0)) {
         return;
      }

      TileObject target = TileObjects.getNearest(new int[]{intConstants[29]});
      if (isNotNull(target) && isTrue(Reachable.isInteractable(target) ? 1 : 0)) {
         // Item 27 is preferred when both are held.
         if (isTrue(Inventory.contains(new int[]{intConstants[27]}) ? 1 : 0)) {
            Inventory.getFirst(new int[]{intConstants[27]}).useOn(target);
            return;
         }

         if (isTrue(Inventory.contains(new int[]{intConstants[28]}) ? 1 : 0)) {
            Inventory.getFirst(new int[]{intConstants[28]}).useOn(target);
            if (-"  ".length() >= 0) {
               return;
            }
         }
      } else {
         // Runs when the object is missing or not interactable.
         Walker.walkTo(new WorldPoint(intConstants[30], intConstants[31], intConstants[0]));
      }

   }

   /**
    * An open dialog takes priority: the options are fed to it in order instead of clicking the NPC
    * again. The NPC is looked up by id; if it is absent or unreachable, stringConstants slot 15 is
    * printed and the player walks to fallbackPoint.
    */
   private void interactWithNpc(int npcId, WorldPoint fallbackPoint, DialogOption... options) {
      if (isTrue(Dialog.isOpen() ? 1 : 0)) {
         Dialog.invokeDialog(options);
         return;
      }

      NPC npc = NPCs.getNearest(new int[]{npcId});
      if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0)) {
         npc.interact(stringConstants[intConstants[40]]);
         if (((0x9d ^ 0xb4) & ~(0xa0 ^ 0x89)) != 0) {
            return;
         }
      } else {
         System.out.println(stringConstants[intConstants[41]]);
         Walker.walkTo(fallbackPoint);
      }

   }

   private void startDialogueOne() {
      // Talks to NPC intConstants[6], whose fallback point is (intConstants[7], intConstants[8])
      // on plane 0.
      this.interactWithNpc(intConstants[6], new WorldPoint(intConstants[7], intConstants[8], intConstants[0]), new DialogOption[]{DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE});
   }

   private void startDialogueTwo() {
      // The second conversation with the same NPC waits until item intConstants[5] is held.
      if (isFalse(Inventory.contains(new int[]{intConstants[5]}) ? 1 : 0)) {
         return;
      }

      this.interactWithNpc(intConstants[6], new WorldPoint(intConstants[7], intConstants[8], intConstants[0]), new DialogOption[]{DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE});
   }

   private void interactWithObject() {
      // Skipped while a dialog is open, so stage 2 lets continueDialog advance it instead of
      // clicking the object again.
      if (isTrue(Dialog.isOpen() ? 1 : 0)) {
         return;
      }

      TileObject target = TileObjects.getNearest(new String[]{stringConstants[intConstants[0]]});
      if (isNotNull(target) && isTrue(Reachable.isInteractable(target) ? 1 : 0)) {
         target.interact(stringConstants[intConstants[2]]);
         if ("  ".length() <= 0) {
            return;
         }
      } else {
         Walker.walkTo(new WorldPoint(intConstants[3], intConstants[4], intConstants[0]));
      }
   }

   /**
    * Follows the same priority as collectGroundItems for item 5 and the NPC named in slot 2: pick
    * up a reachable item, else engage a reachable NPC while the player is idle, else walk only if
    * no NPC exists.
    */
   private void pickUpOrTalk() {
      if (isTrue(Inventory.contains(new int[]{intConstants[5]}) ? 1 : 0)) {
         return;
      }

      NPC npc = NPCs.getNearest(new String[]{stringConstants[intConstants[10]]});
      TileItem item = TileItems.getNearest(new int[]{intConstants[5]});
      if (isNotNull(item) && isTrue(Reachable.isInteractable(item) ? 1 : 0)) {
         item.interact(stringConstants[intConstants[1]]);
         return;
      }

      if (isNotNull(npc) && isTrue(Reachable.isInteractable(npc) ? 1 : 0)
              && isNull(Players.getLocal().getInteracting())) {
         npc.interact(stringConstants[intConstants[11]]);
         return;
      }

      if (isNull(npc)) {
         Walker.walkTo(new WorldPoint(intConstants[13], intConstants[14], intConstants[0]));
      }
   }

   /**
    * Used only as the loop test in xorDecode.
    */
   private static boolean isLessThan(int value, int limit) {
      return value < limit;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * Buys one of item 15 only while items 16 and 17 are both held and item 15 is not. Any other
    * state without item 15 prints stringConstants slot 5.
    */
   private void buyFromShop() {
      if (isTrue(Inventory.contains(new int[]{intConstants[15]}) ? 1 : 0)) {
         return;
      }

      if (isTrue(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
         if (!isFalse(Inventory.contains(new int[]{intConstants[17]}) ? 1 : 0)) {
            System.out.println(stringConstants[intConstants[9]]);
            // With the shop open, one unit is bought per call. Otherwise the shopkeeper, NPC
            // intConstants[18], is engaged, or the player walks to its point.
            if (isTrue(Shop.isOpen() ? 1 : 0)) {
               Shop.buyOne(intConstants[15]);
               if ((0x73 ^ 0x77) < " ".length()) {
                  return;
               }
            } else {
               NPC shopkeeper = NPCs.getNearest(new int[]{intConstants[18]});
               if (isNotNull(shopkeeper) && isTrue(Reachable.isInteractable(shopkeeper) ? 1 : 0)) {
                  shopkeeper.interact(stringConstants[intConstants[19]]);
                  if (null != null) {
                     return;
                  }
               } else {
                  Walker.walkTo(new WorldPoint(intConstants[20], intConstants[21], intConstants[0]));
               }
            }

            return;
         }
      }

      System.out.println(stringConstants[intConstants[12]]);
   }

   /**
    * Advances one dialog screen per call by pressing space, and only when a continue prompt is
    * shown.
    */
   private void continueDialog() {
      if (isTrue(Dialog.canContinue() ? 1 : 0)) {
         Dialog.continueSpace();
      }

   }

   /**
    * The first link in the stage 0 chain. It stops once item 16 is held, and the later gathering
    * steps all require that item.
    */
   private void interactWithTable() {
      if (isTrue(Inventory.contains(new int[]{intConstants[16]}) ? 1 : 0)) {
         return;
      }

      // Object intConstants[36] is used with the action in slot 13; if it is absent or
      // unreachable, the player walks to the fixed point instead.
      TileObject target = TileObjects.getNearest(new int[]{intConstants[36]});
      if (isNotNull(target) && isTrue(Reachable.isInteractable(target) ? 1 : 0)) {
         target.interact(stringConstants[intConstants[37]]);
         if ((50 + 28 - -24 + 69 ^ 73 + 68 - 134 + 168) == 0) {
            return;
         }

         return;
      }

      Walker.walkTo(new WorldPoint(intConstants[38], intConstants[39], intConstants[0]));
   }

   /**
    * Used only by handleBank, to require exactly one matching object.
    */
   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   /**
    * Base64-decodes the input to a UTF-8 string, then XORs each char with the key char at keyIndex
    * modulo the key length. For example, with a 3-char key, input char 4 uses key char 1. keyIndex
    * and index advance together, so the key repeats across the input.
    */
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intConstants[0];

      while (isLessThan(index, length)) {
         char current = chars[index];
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if ((0x58 ^ 0x7b ^ (0x23 ^ 4)) == -" ".length()) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   public boolean run() {
      // Any other configured quest gives false without touching game state.
      if (isFalse(this.config.quest().equals(Quest2.WITCHS_POTION) ? 1 : 0)) {
         return intConstants[0] != 0;
      }

      int stage = this.getQuestStage();
      // intConstants[1] is 3, so stages 3 and up return false.
      if (isAtLeast(stage, intConstants[1])) {
         return intConstants[0] != 0;
      }

      System.out.println("" + stage);
      // Stage 0 gathers items and then talks; stage 1 gets item 5 and then talks again; stage 2
      // uses an object and then continues the dialog.
      switch (stage) {
         case 0:
            this.gatherIngredients();
            this.startDialogueOne();
            if (" ".length() < " ".length()) {
               return ((104 + 32 - 35 + 43 ^ 4 + 68 - 68 + 154)
                       & (36 + 65 - 82 + 153 ^ 49 + 142 - 96 + 67 ^ -" ".length()) & ((0x80 ^ 0xa0
                       ^ (0x23 ^ 0x51)) & (0xd7 ^ 0xbe ^ (0x21 ^ 0x1a) ^ -" ".length()) ^ -" ".length()) & 1)
                       != 0;
            }
            break;
         case 1:
            this.pickUpOrTalk();
            this.startDialogueTwo();
            if (" ".length() == 0) {
               return ((0x6e ^ 0x29 ^ (0xf7 ^ 0xb9))
                       & (42 + 82 - 15 + 26 ^ 51 + 92 - 128 + 127 ^ -" ".length()) & 1) != 0;
            }
            break;
         case 2:
            this.interactWithObject();
            this.continueDialog();
            if (" ".length() <= ((155 + 42 - 189 + 225 ^ 147 + 54 - 100 + 69)
                    & (0x6a ^ 0x5a ^ (0x52 ^ 0x21) ^ -" ".length()))) {
               return ((0xd4 ^ 0xaa ^ (0x76 ^ 0x40)) & (0x2e ^ 0xf ^ (0xa8 ^ 0xc1) ^ -" ".length()) & 1) != 0;
            }
            break;
         default:
            // Reached only for negative stage values, since 3 and above already returned.
            return intConstants[0] != 0;
      }

      // Every handled stage returns intConstants[2] != 0, which is true.
      return intConstants[2] != 0;
   }

   private static boolean isAtLeast(int value, int minimum) {
      return value >= minimum;
   }

   /**
    * Each API boolean is turned into 1 or 0 with a ternary before it reaches these helpers.
    */
   private static boolean isTrue(int value) {
      return value != 0;
   }

   private static boolean isFalse(int value) {
      return value == 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   // Gathers the ingredients needed before the first conversation
   private void gatherIngredients() {
      // Each step checks the inventory itself, so all five can be called on every pass and only
      // those whose conditions hold act. Their order follows the chain: the table supplies item
      // 16, which the other four require.
      this.interactWithTable();
      this.collectGroundItems();
      this.useItemOnObject();
      this.handleBank();
      this.buyFromShop();
   }

   /**
    * Works like decryptDes, but the full digest becomes the key. Any exception is printed and null
    * is returned.
    */
   private static String decryptBase64Cipher(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[10], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Must run before initStringConstants, which takes its array size, slot indexes, the DES key
    * length and the cipher mode from this table.
    */
   private static void initIntConstants() {
      intConstants = new int[43];
      // (2 ^ 0x31) and (0x48 ^ 0x7b) are both 0x33, so masking one with the complement of the
      // other gives 0.
      intConstants[0] = (2 ^ 0x31) & ~(0x48 ^ 0x7b);
      intConstants[1] = "   ".length();
      intConstants[2] = " ".length();
      intConstants[3] = ~0x1026 & 0x1bbe;
      intConstants[4] = -(~0x5580 & 0x57da) & (~0x7120 & 0x7fff);
      intConstants[5] = -(~0x48a & 0x3c9b) & (~0x640 & 0x3f7c);
      intConstants[6] = -(~0x208 & 0x4e5d) & (~0x21a0 & 0x7fff);
      intConstants[7] = -(~0x1185 & 0x75c7) & (~0x20 & 0x6ff7);
      intConstants[8] = ~0x1030 & 0x1cb5;
      intConstants[9] = 0xb7 ^ 0xb1;
      intConstants[10] = "  ".length();
      intConstants[11] = 1 ^ 5;
      intConstants[12] = 0x88 ^ 0xb9 ^ (0xf4 ^ 0xc0);
      intConstants[13] = ~0x1420 & 0x1fae;
      intConstants[14] = ~0x5238 & 0x5ebb;
      intConstants[15] = 42 + 211 - 197 + 165;
      intConstants[16] = -(~0x71a & 0x471b) & (~0x848 & 0x4fed);
      intConstants[17] = -(~0x960 & 0x7d69) & (~0x381 & 0x7feb);
      intConstants[18] = ~0x2068 & 0x3779;
      intConstants[19] = 0xbf ^ 0xb8;
      intConstants[20] = -(~0x43c0 & 0x77c9) & (~0x4001 & 0x7fcf);
      intConstants[21] = ~0x5345 & 0x5fff;
      intConstants[22] = ~0x3c10 & 0x3ff3;
      intConstants[23] = -(~0x10 & 0x53bd) & (~0x2040 & 0x7fff);
      intConstants[24] = -(~0xa0 & 0x23b1) & (~0x5000 & 0x7fbd);
      // 142 ^ 134 is 8, the DES key length used by decryptDes.
      intConstants[25] = 43 + 34 - -5 + 60 ^ 103 + 101 - 199 + 129;
      intConstants[26] = 0x15 ^ 0x1c;
      intConstants[27] = ~0x4300 & 0x4b56;
      intConstants[28] = ~0x4081 & 0x48df;
      intConstants[29] = 0x1d ^ 0x6f;
      intConstants[30] = ~0x4124 & 0x4daf;
      intConstants[31] = ~0x3250 & 0x3edf;
      intConstants[32] = 0x8c ^ 0xa9 ^ (0x30 ^ 0x1f);
      intConstants[33] = 0xe8 ^ 0xa3 ^ (0x7d ^ 0x3d);
      intConstants[34] = 0x98 ^ 0xa8 ^ (0xbc ^ 0x80);
      intConstants[35] = -(~0x6288 & 0x738d) & (~0x280 & 0x1ffe);
      intConstants[36] = -(~0x21ca & 0x73cb) & (~0x20c8 & 0x7fee);
      intConstants[37] = 0x52 ^ 0x5f;
      intConstants[38] = ~0x3200 & 0x3e75;
      intConstants[39] = ~0x6010 & 0x6cd3;
      intConstants[40] = 0xc7 ^ 0xbc ^ (0x72 ^ 7);
      intConstants[41] = 0x11 ^ 0x1e;
      // 0xa6 ^ 0xb6 is 16, the size of stringConstants.
      intConstants[42] = 0xa6 ^ 0xb6;
   }

   private static void initStringConstants() {
      // The 16 index expressions evaluate to 0 through 15, each exactly once, so every slot is
      // written a single time.
      stringConstants = new String[intConstants[42]];
      stringConstants[intConstants[0]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[2]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[10]] = xorDecode("", "");
      stringConstants[intConstants[1]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[11]] = decryptDes("", "");
      stringConstants[intConstants[12]] = xorDecode("", "");
      stringConstants[intConstants[9]] = xorDecode("", "");
      stringConstants[intConstants[19]] = decryptDes("", "");
      stringConstants[intConstants[25]] = xorDecode("", "");
      stringConstants[intConstants[26]] = decryptDes("", "");
      stringConstants[intConstants[32]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[33]] = decryptDes("", "");
      stringConstants[intConstants[34]] = xorDecode("", "");
      stringConstants[intConstants[37]] = decryptDes("", "");
      stringConstants[intConstants[40]] = decryptDes("", "");
      stringConstants[intConstants[41]] = xorDecode("", "");
   }

   static {
      // intConstants goes first because every string decoder and slot index reads from it.
      initIntConstants();
      initStringConstants();
   }
}
