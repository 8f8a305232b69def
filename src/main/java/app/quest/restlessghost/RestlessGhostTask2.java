/*
 * Drives one quest through its talk steps by reading a quest progress value and choosing a dialog
 * handler for it. Each call to run does at most one step. The handler either walks toward a fixed
 * world point, starts a conversation with the nearest matching NPC, or feeds the open dialog a
 * fixed sequence of options. The handlers share the static strings table, filled once when the
 * class loads, which supplies each one's NPC name and action.
 */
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
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

/**
 * Task that runs only while the configured quest is RUNE_MYSTERIES and its progress value is below
 * 6.
 */
@TaskDesc(name = "Completing Restless Ghost")
public class RestlessGhostTask2 extends Task {

  // NPC names and interaction actions, decoded once at class load
  private  static String[] strings = new String[8];

  static {
    // Slots are used in pairs: an even index is an NPC name for NPCs.getNearest, and the next odd
    // index is the action passed to interact on that NPC.
    strings[0] = decryptDes("", "");
    strings[1] = decryptXor("", "");
    strings[2] = decryptDes("", "");
    strings[3] = decryptDes("", "");
    strings[4] = decryptDes("", "");
    strings[5] = decryptDes("", "");
    strings[6] = decryptXor("", "");
    strings[7] = decryptDes("", "");
  }

  /**
   * Injected through the constructor; the shown methods reach game state through the static helper
   * APIs instead of these fields.
   */
  private  final  Client client;
  private  final  SquireQuesterConfig config;
  private  final  SquireQuester quester;
  private  final  TaskManager taskManager;
    
  /**
   * Returns the UTF-8 text of the Base64 input after DES decryption with a key derived from the
   * key string; any failure prints the stack trace and returns null, leaving null in that strings
   * slot.
   */
  private  static String decryptDes(String Base64_Encoded, String key) {
    try {
      byte[] Bytes_Of_Key = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
      
      // DES takes an 8-byte key, so the digest is cut to its first 8 bytes; Arrays.copyOf would
      // pad a shorter digest with zero bytes.
      Bytes_Of_Key = Arrays.copyOf(Bytes_Of_Key, 8);
      SecretKeySpec keyToEncrypt = new SecretKeySpec(Bytes_Of_Key, "DES");
      Cipher decryptCipher = Cipher.getInstance("DES");
      decryptCipher.init(Cipher.DECRYPT_MODE, keyToEncrypt);
      byte[] Base64_Decoded = Base64.getDecoder().decode(Base64_Encoded.getBytes(StandardCharsets.UTF_8));
      byte[] result = decryptCipher.doFinal(Base64_Decoded);
      return new String(result, StandardCharsets.UTF_8);
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
   
  }

  // Base64-decodes the input, then XORs it with the repeating key
  private  static String decryptXor(String Base64_Encoded, String key) {
    // The decoded bytes are turned into UTF-8 text first, so the XOR below works on chars, not raw
    // bytes.
    Base64_Encoded = new String(
      Base64.getDecoder().decode(Base64_Encoded.getBytes(StandardCharsets.UTF_8)),
      StandardCharsets.UTF_8);
    StringBuilder sb = new StringBuilder();
    char[] kArray = key.toCharArray();
    int keyIndex = 0;
    int length = Base64_Encoded.toCharArray().length;
    for (int i = 0; i < length; i++) {
      char encodedC = Base64_Encoded.toCharArray()[i];
      // The key index wraps with modulo, so a 3-char key uses kArray[1] for input char 4, since 4
      // % 3 = 1.
      sb.append((char)(encodedC ^ kArray[keyIndex % kArray.length]));
      keyIndex++;
    }

    return String.valueOf(sb);
  }

  /**
   * Inclusive comparison; run uses it to stop at progress value 6 and every value above.
   */
  private  static boolean isAtLeast(int curCase, int stopCase) {
    return curCase >= stopCase;
  }

  private  static boolean isNotNull(Object o1) {
    return o1 != null;
  }

  /**
   * Paired with the ternaries in the callers, this turns a boolean into 1 or 0 and back.
   */
  private  static boolean isNonZero(int b) {
    return b != 0;
  }

  private  static boolean isZero(int b0) {
    return b0 == 0;
  }

  @Inject
  public RestlessGhostTask2(Client client, SquireQuesterConfig config, SquireQuester quester,
                           TaskManager taskManager) {
    this.client = client;
    this.config = config;
    this.quester = quester;
    this.taskManager = taskManager;
  }

/**
 * Returns true only when one of the stage handlers ran; a different configured quest, a value of 6
 * or more, value 4, or any other unmatched value returns false and does nothing.
 */
@Override
public boolean run() {
  // The equals result is mapped to 1 or 0, so this leaves when the configured quest is not
  // RUNE_MYSTERIES.
  if (isZero(config.quest().equals(Quest2.RUNE_MYSTERIES) ? 1 : 0)) {
    return false;
  }

  int stage = getRuneMysteriesVarp();

  if (isAtLeast(stage, 6)) {
    return false;
  }
  System.out.println(""+stage);
  // quest progress value selects the dialog step
  switch (stage) {
    case 0:
      handleStartDialog();
      return true;
    // Values 1 and 2 share one handler, so both states get the same NPC, walk target and option
    // sequence.
    case 1:
      handleSecondDialog();
      return true;
    case 2:
      handleSecondDialog();
      return true;
    case 3:
      handleThirdDialog();
      return true;
    // No case for 4, so that value falls to default and the task does nothing.
    case 5:
      handleLastDialog();
      return true;
    default:
      return false;
    }
  }

/**
 * Shared handler shape: with no continue prompt and no options shown, it talks to the NPC if it is
 * near and reachable and walks toward it otherwise; once a dialog is up, it answers it instead.
 */
private void handleStartDialog() {
if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
  // Uses the strings[6] and strings[7] pair for this NPC and action.
  NPC npc = NPCs.getNearest(new String[] { strings[6] });
  if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
    npc.interact(strings[7]);
    // Holds this call, through sleepWhile, while Dialog.isOpen() is false, so the next run
    // normally sees the opened dialog and takes the else branch.
    sleepWhile(10, () -> isZero(Dialog.isOpen() ? 1 : 0));
  }
  else {
    // WorldPoint takes x, y and plane; this target is the only one here on plane 1.
    Walker.walkTo(new WorldPoint(3209, 3223, 1));
  }
}
else {
  // The whole conversation is passed in order in one call, mixing continue prompts, chat option
  // picks and QUEST entries.
  Dialog.invokeDialog(new DialogOption[] {
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAIN_CONTINUE
  });
}
}

/**
 * Uses the strings[4] and strings[5] pair.
 */
private void handleSecondDialog() {
if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
  NPC npc = NPCs.getNearest(new String[] { strings[4] });
  if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
    npc.interact(strings[5]);
    sleepWhile(10, () -> isZero(Dialog.isOpen() ? 1 : 0));
  }
  else {
    // Same walk target as handleLastDialog.
    Walker.walkTo(new WorldPoint(3104, 9570, 0));
  }
}
else {
  // This 41-entry sequence matches the one in handleLastDialog entry for entry.
  Dialog.invokeDialog(new DialogOption[] {
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE
  });
}
}

/**
 * Uses the strings[2] and strings[3] pair, and its walk target appears nowhere else here.
 */
private void handleThirdDialog() {
if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
  NPC npc = NPCs.getNearest(new String[] { strings[2] });
  if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
    npc.interact(strings[3]);
    sleepWhile(10, () -> isZero(Dialog.isOpen() ? 1 : 0));
  }
  else {
    Walker.walkTo(new WorldPoint(3252, 3401, 0));
  }
}
else {
  // The only sequence here that picks CHAT_OPTION_TWO, as its second entry.
  Dialog.invokeDialog(new DialogOption[] {
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_TWO,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST
  });
}
}

/**
 * Reached only at progress value 5; uses the strings[0] and strings[1] pair but the same walk
 * target and option list as handleSecondDialog.
 */
private void handleLastDialog() {
if (isZero(Dialog.canContinue() ? 1 : 0) && isZero(Dialog.isViewingOptions() ? 1 : 0)) {
  NPC npc = NPCs.getNearest(new String[] { strings[0] });
  if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
    npc.interact(strings[1]);
    sleepWhile(10, () -> isZero(Dialog.isOpen() ? 1 : 0));
  }
  else {
    Walker.walkTo(new WorldPoint(3104, 9570, 0));
  }
}
else {
  Dialog.invokeDialog(new DialogOption[] {
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.CHAT_OPTION_ONE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE,
    DialogOption.QUEST,
    DialogOption.NPC_CONTINUE,
    DialogOption.PLAYER_CONTINUE,
    DialogOption.NPC_CONTINUE
  });
}
}

/**
 * Reads the varp whose id comes from QuestIds.QUEST_RUNE_MYSTERIES; run matches its value against
 * its cases.
 */
private int getRuneMysteriesVarp() {
  return Vars.getVarp(QuestIds.QUEST_RUNE_MYSTERIES.getId());
}
}
