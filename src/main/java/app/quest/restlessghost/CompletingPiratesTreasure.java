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
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Completing Pirates Treasure", register = true)
public class CompletingPiratesTreasure extends Task {
  private static String[] strings;

  private static int[] constants;

  private final SquireQuesterConfig config;

  private boolean finished;

  private boolean messageSeen;

  private boolean stageOne;

  private boolean stageTwo;

  private boolean crateShipped;

  // Lookup tables must exist before any instance is created.
  static {
    initConstants();
    initStrings();
  }

  @Inject
  public CompletingPiratesTreasure(SquireQuesterConfig config) {
    this.finished = (constants[0] != 0);
    this.messageSeen = (constants[0] != 0);
    this.stageOne = (constants[0] != 0);
    this.stageTwo = (constants[0] != 0);
    this.crateShipped = (constants[0] != 0);
    this.config = config;
  }

  private void pickUpItem() {
    if (Inventory.contains(constants[7])) {
      return;
    }
    TileItem spade = TileItems.getNearest(constants[7]);
    if (spade != null) {
      spade.interact(strings[constants[70]]);
    } else {
      Walker.walkTo(new WorldPoint(constants[71], constants[72], constants[2]));
    }
  }

  public boolean run() {
    if (isFalse((config.quest().equals(Quest2.PIRATES_TREASURE) ? 1 : 0))) {
      return (constants[0] != 0);
    }
    int stage = getQuestVarp();
    if (isAtLeast(stage, constants[1]))
      return (constants[0] != 0);
    System.out.println("" + stage);
    switch (stage) {
      case 0:
        pickUpItem();
        talkToQuestGiver();
        break;
      case 1:
        handleRegion();
        buyFromShop();
        searchObjects();
        checkCompletion();
        useItemOnObject();
        startDialog();
        fetchShippedRum();
        bringRumToQuestGiver();
        break;
      case 2:
        useItemOnTile();
        useInventoryItem();
        break;
      case 3:
        fightNpcs();
        break;
      default:
        return (constants[0] != 0);
    }
    return (constants[2] != 0);
  }

  private void useItemOnObject() {
    if (isTrue((this.crateShipped ? 1 : 0)))
      return;
    if (isFalse((this.finished ? 1 : 0)))
      return;
    if (isNotNull(Widgets.get(constants[39], constants[2]))) {
      if (isTrue(Widgets.get(constants[39], constants[2]).getText().equals(strings[constants[23]]) ? 1 : 0)) {
        this.stageOne = (constants[2] != 0);
        System.out.println(strings[constants[24]]);
      }
      if (isTrue(Widgets.get(constants[39], constants[2]).getText().equals(strings[constants[17]]) ? 1 : 0)) {
        this.stageTwo = (constants[2] != 0);
        System.out.println(strings[constants[40]]);
      }
    }
    if (isTrue((this.stageTwo ? 1 : 0) & (this.stageOne ? 1 : 0)))
      return;
    TileObject crate = TileObjects.getNearest(constants[41]);
    if (crate != null && isTrue((Reachable.isInteractable(crate) ? 1 : 0))) {
      if (isTrue(Inventory.contains(constants[13]) ? 1 : 0)) {
        Inventory.getFirst(constants[13]).useOn(crate);
        System.out.println(strings[constants[42]]);
      } else if (isTrue(Inventory.contains(constants[43]) ? 1 : 0) && isTrue((this.stageOne ? 1 : 0))) {
        System.out.println(strings[constants[44]]);
        crate.interact(strings[constants[45]]);
      }
    }
  }

  private void checkCompletion() {
    if (isTrue((this.crateShipped ? 1 : 0)))
      return;
    if (isTrue((this.messageSeen ? 1 : 0)))
      return;
    if (isFalse(Inventory.contains(constants[43]) ? 1 : 0))
      return;
    if (isLessThan(Inventory.getCount(false, new int[] { constants[43] }), constants[17]))
      return;
    System.out.println(this.finished);
    if (isTrue((this.finished ? 1 : 0)))
      return;
    int npcId = constants[36];
    WorldPoint location = new WorldPoint(constants[37], constants[38], constants[0]);
    DialogOption[] options = new DialogOption[constants[17]];
    options[constants[0]] = DialogOption.NPC_CONTINUE;
    options[constants[2]] = DialogOption.CHAT_OPTION_ONE;
    options[constants[18]] = DialogOption.PLAYER_CONTINUE;
    options[constants[19]] = DialogOption.NPC_CONTINUE;
    options[constants[1]] = DialogOption.NPC_CONTINUE;
    options[constants[20]] = DialogOption.NPC_CONTINUE;
    options[constants[21]] = DialogOption.PLAYER_CONTINUE;
    options[constants[22]] = DialogOption.NPC_CONTINUE;
    options[constants[23]] = DialogOption.NPC_CONTINUE;
    options[constants[24]] = DialogOption.CHAT_OPTION_ONE;
    talkToNpc(npcId, location, options);
    if (isNotNull(Widgets.get(constants[46], constants[21]))
        && isTrue(Widgets.get(constants[46], constants[21]).getText().equals(strings[constants[47]]) ? 1 : 0))
      this.finished = (constants[2] != 0);
  }

  private void talkToNpc(int npcId, WorldPoint location, DialogOption... options) {
    if (isTrue((Dialog.isOpen() ? 1 : 0)))
      Dialog.invokeDialog(options);
    NPC npc = NPCs.getNearest(npcId);
    if (npc != null && isTrue((Reachable.isInteractable(npc) ? 1 : 0))) {
      npc.interact(strings[constants[78]]);
    } else {
      System.out.println(strings[constants[79]]);
      Walker.walkTo(location);
    }
  }

  private void walkAndUseSpot() {
    if (isPositive(Players.getLocal().getWorldLocation()
        .distanceTo(new WorldPoint(constants[64], constants[65], constants[0])))) {
      Walker.walkTo(new WorldPoint(constants[64], constants[65], constants[0]));
    } else {
      Inventory.getFirst(constants[7]).interact(strings[constants[66]]);
    }
  }

  private void startDialog() {
    if (isTrue((this.crateShipped ? 1 : 0)))
      return;
    if (isFalse((this.stageOne ? 1 : 0)))
      return;
    if (isFalse((this.stageTwo ? 1 : 0)))
      return;
    System.out.println(strings[constants[22]]);
    int npcId = constants[36];
    WorldPoint location = new WorldPoint(constants[37], constants[38], constants[0]);
    DialogOption[] options = new DialogOption[constants[18]];
    options[constants[0]] = DialogOption.PLAYER_CONTINUE;
    options[constants[2]] = DialogOption.NPC_CONTINUE;
    talkToNpc(npcId, location, options);
  }

  private void fetchShippedRum() {
    if (isFalse((this.crateShipped ? 1 : 0)))
      return;
    if (isTrue((Dialog.isOpen() ? 1 : 0))) {
      Dialog.continueSpace();
      if (isTrue((Dialog.isViewingOptions() ? 1 : 0)))
        Dialog.chooseOption(constants[2]);
      return;
    }
    if (isTrue(Inventory.contains(constants[13]) ? 1 : 0))
      return;
    if (isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[25])) {
      int npcId = constants[26];
      WorldPoint location = new WorldPoint(constants[27], constants[28], constants[0]);
      DialogOption[] dialog = new DialogOption[constants[24]];
      dialog[constants[0]] = DialogOption.NPC_CONTINUE;
      dialog[constants[2]] = DialogOption.CHAT_OPTION_ONE;
      dialog[constants[18]] = DialogOption.PLAYER_CONTINUE;
      dialog[constants[19]] = DialogOption.NPC_CONTINUE;
      dialog[constants[1]] = DialogOption.CHAT_OPTION_TWO;
      dialog[constants[20]] = DialogOption.PLAYER_CONTINUE;
      dialog[constants[21]] = DialogOption.NPC_CONTINUE;
      dialog[constants[22]] = DialogOption.CHAT_OPTION_ONE;
      dialog[constants[23]] = DialogOption.PLAYER_CONTINUE;
      talkToNpc(npcId, location, dialog);
      return;
    }
    if (isFalse(Inventory.contains(constants[29]) ? 1 : 0) &&
      isFalse(Equipment.contains(constants[29]) ? 1 : 0)) {
      TileItem apron = TileItems.getNearest(constants[30]);
      if (apron != null && isTrue((Reachable.isInteractable(apron) ? 1 : 0))) {
        System.out.println(strings[constants[18]]);
        apron.interact(strings[constants[19]]);
      } else {
        Walker.walkTo(new WorldPoint(constants[31], constants[32], constants[0]));
      }
    } else if (isTrue(Equipment.contains(constants[29]) ? 1 : 0)) {
      System.out.println(Equipment.contains(constants[29]));
      System.out.println(strings[constants[1]]);
      TileObject crate = TileObjects.getNearest(constants[33]);
      if (crate != null && isTrue((Reachable.isInteractable(crate) ? 1 : 0))) {
        crate.interact(strings[constants[20]]);
      } else {
        Walker.walkTo(new WorldPoint(constants[34], constants[35], constants[0]));
      }
    }
    if (isTrue(Inventory.contains(constants[29]) ? 1 : 0))
      Inventory.getFirst(constants[29]).interact(strings[constants[21]]);
  }

  private void buyFromShop() {
    if (isTrue((this.crateShipped ? 1 : 0)))
      return;
    if (isTrue((this.stageOne ? 1 : 0)))
      return;
    if (isTrue((this.messageSeen ? 1 : 0)))
      return;
    if (isTrue(Inventory.contains(constants[13]) ? 1 : 0))
      return;
    NPC shopKeeper = NPCs.getNearest(constants[50]);
    if (isTrue((Shop.isOpen() ? 1 : 0)))
      Shop.buyOne(constants[13]);
    if (isNotNull(shopKeeper)) {
      shopKeeper.interact(strings[constants[51]]);
    } else {
      Walker.walkTo(new WorldPoint(constants[52], constants[53], constants[0]));
    }
  }

  private void talkToGateNpc() {
    if (isFalse(Inventory.contains(constants[54]) ? 1 : 0))
      return;
    int npcId = constants[55];
    WorldPoint location = new WorldPoint(constants[56], constants[57], constants[0]);
    DialogOption[] options = new DialogOption[constants[17]];
    options[constants[0]] = DialogOption.NPC_CONTINUE;
    options[constants[2]] = DialogOption.CHAT_OPTION_TWO;
    options[constants[18]] = DialogOption.PLAYER_CONTINUE;
    options[constants[19]] = DialogOption.NPC_CONTINUE;
    options[constants[1]] = DialogOption.PLAYER_CONTINUE;
    options[constants[20]] = DialogOption.NPC_CONTINUE;
    options[constants[21]] = DialogOption.PLAYER_CONTINUE;
    options[constants[22]] = DialogOption.NPC_CONTINUE;
    options[constants[23]] = DialogOption.NPC_CONTINUE;
    options[constants[24]] = DialogOption.CHAT_OPTION_ONE;
    talkToNpc(npcId, location, options);
  }

  private void useItemOnTile() {
    if (isTrue(Inventory.contains(constants[8]) ? 1 : 0))
      return;
    if (isFalse(Inventory.contains(constants[9]) ? 1 : 0))
      return;
    TileObject chest = TileObjects.getNearest(constants[10]);
    if (chest != null && isTrue((Reachable.isInteractable(chest) ? 1 : 0))) {
      Inventory.getFirst(constants[9]).useOn(chest);
    } else {
      Walker.walkTo(new WorldPoint(constants[11], constants[12], constants[2]));
    }
  }

  private void useInventoryItem() {
    if (isFalse(Inventory.contains(constants[8]) ? 1 : 0))
      return;
    Inventory.getFirst(constants[8]).interact(strings[constants[2]]);
  }

  private void walkAndUseItem() {
    if (isPositive(Players.getLocal().getWorldLocation()
        .distanceTo(new WorldPoint(constants[67], constants[68], constants[0])))) {
      Walker.walkTo(new WorldPoint(constants[67], constants[68], constants[0]));
    } else {
      Inventory.getFirst(constants[7]).interact(strings[constants[69]]);
    }
  }

  private void talkToQuestGiver() {
    if (isFalse(Inventory.contains(constants[7]) ? 1 : 0))
      return;
    int npcId = constants[14];
    WorldPoint location = new WorldPoint(constants[15], constants[16], constants[0]);
    DialogOption[] options = new DialogOption[constants[17]];
    options[constants[0]] = DialogOption.NPC_CONTINUE;
    options[constants[2]] = DialogOption.CHAT_OPTION_ONE;
    options[constants[18]] = DialogOption.PLAYER_CONTINUE;
    options[constants[19]] = DialogOption.NPC_CONTINUE;
    options[constants[1]] = DialogOption.PLAYER_CONTINUE;
    options[constants[20]] = DialogOption.NPC_CONTINUE;
    options[constants[21]] = DialogOption.PLAYER_CONTINUE;
    options[constants[22]] = DialogOption.NPC_CONTINUE;
    options[constants[23]] = DialogOption.NPC_CONTINUE;
    options[constants[24]] = DialogOption.CHAT_OPTION_ONE;
    talkToNpc(npcId, location, options);
  }

  private void bringRumToQuestGiver() {
    if (isFalse((this.crateShipped ? 1 : 0)))
      return;
    if (isFalse(Inventory.contains(constants[13]) ? 1 : 0))
      return;
    int npcId = constants[14];
    WorldPoint location = new WorldPoint(constants[15], constants[16], constants[0]);
    DialogOption[] options = new DialogOption[constants[17]];
    options[constants[0]] = DialogOption.NPC_CONTINUE;
    options[constants[2]] = DialogOption.CHAT_OPTION_ONE;
    options[constants[18]] = DialogOption.PLAYER_CONTINUE;
    options[constants[19]] = DialogOption.NPC_CONTINUE;
    options[constants[1]] = DialogOption.PLAYER_CONTINUE;
    options[constants[20]] = DialogOption.NPC_CONTINUE;
    options[constants[21]] = DialogOption.PLAYER_CONTINUE;
    options[constants[22]] = DialogOption.NPC_CONTINUE;
    options[constants[23]] = DialogOption.NPC_CONTINUE;
    options[constants[24]] = DialogOption.CHAT_OPTION_ONE;
    talkToNpc(npcId, location, options);
  }

  private void searchObjects() {
    if (isTrue((this.crateShipped ? 1 : 0)))
      return;
    if (isTrue((this.finished ? 1 : 0)))
      return;
    if (isTrue((this.messageSeen ? 1 : 0)))
      return;
    if (isTrue((this.stageOne ? 1 : 0)))
      return;
    if (isFalse(Inventory.contains(constants[13]) ? 1 : 0))
      return;
    if (isTrue(Inventory.contains(constants[43]) ? 1 : 0) && isLessThan(
      Inventory.getCount(false, new int[] { constants[43] }), constants[17])) {
      TileObject mine = TileObjects.getNearest(obj -> {
        int bool;
        if (isTrue((obj.hasAction(new String[] { strings[constants[85]] }) ? 1 : 0)) && isTrue(
          (obj.getName().equals(strings[constants[86]]) ? 1 : 0))) {
          bool = constants[2];
        } else {
          bool = constants[0];
        }
        return ((bool & 0x1) != 0);
      });
      if (mine != null && isTrue((Reachable.isInteractable(mine) ? 1 : 0)))
        mine.interact(strings[constants[48]]);
    }
    if (isFalse(Inventory.contains(constants[43]) ? 1 : 0)) {
      TileObject rockfall = TileObjects.getNearest(obj -> {
        int bool;
        if (isTrue((obj.hasAction(new String[] { strings[constants[83]] }) ? 1 : 0)) && isTrue(
          (obj.getName().equals(strings[constants[84]]) ? 1 : 0))) {
          bool = constants[2];
        } else {
          bool = constants[0];
        }
        return ((bool & 0x1) != 0);
      });
      if (rockfall != null && isTrue((Reachable.isInteractable(rockfall) ? 1 : 0)))
        rockfall.interact(strings[constants[49]]);
    }
  }

  private void fightNpcs() {
    if (isFalse(NPCs.getAll(npc -> {
      int bool;
      if (isEqual(npc.getId(), constants[87]) && isSameObject(npc.getInteracting(),
        Players.getLocal())) {
        bool = constants[2];
      } else {
        bool = constants[0];
      }
      return ((bool & 0x1) != 0);
    }).isEmpty() ? 1 : 0)) {
      Walker.walkTo(new WorldPoint(constants[3], constants[4], constants[0]));
    } else if (isPositive(Players.getLocal().getWorldLocation()
        .distanceTo(new WorldPoint(constants[5], constants[6], constants[0])))) {
      Walker.walkTo(new WorldPoint(constants[5], constants[6], constants[0]));
    } else {
      Inventory.getFirst(constants[7]).interact(strings[constants[0]]);
    }
  }

  private void handleRegion() {
    if (isTrue((this.crateShipped ? 1 : 0)))
      return;
    if (isNotEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[73]) &&
      !isEqual(Players.getLocal().getWorldLocation().getRegionID(), constants[74])) {
      if (isFalse(Inventory.contains(constants[7]) ? 1 : 0))
        return;
      int npcId = constants[75];
      WorldPoint location = new WorldPoint(constants[76], constants[77], constants[0]);
      DialogOption[] dialog = new DialogOption[constants[1]];
      dialog[constants[0]] = DialogOption.NPC_CONTINUE;
      dialog[constants[2]] = DialogOption.NPC_CONTINUE;
      dialog[constants[18]] = DialogOption.CHAT_OPTION_ONE;
      dialog[constants[19]] = DialogOption.PLAYER_CONTINUE;
      talkToNpc(npcId, location, dialog);
      return;
    }
  }

  private void continueDialog() {
    if (isTrue((Dialog.canContinue() ? 1 : 0))) {
      Dialog.continueSpace();
      return;
    }
  }

  private void walkAndUseOther() {
    if (isPositive(Players.getLocal().getWorldLocation()
        .distanceTo(new WorldPoint(constants[61], constants[62], constants[0])))) {
      Walker.walkTo(new WorldPoint(constants[61], constants[62], constants[0]));
    } else {
      Inventory.getFirst(constants[7]).interact(strings[constants[63]]);
    }
  }

  private void walkAndUseTile() {
    if (isPositive(Players.getLocal().getWorldLocation()
        .distanceTo(new WorldPoint(constants[58], constants[59], constants[0])))) {
      Walker.walkTo(new WorldPoint(constants[58], constants[59], constants[0]));
    } else {
      Inventory.getFirst(constants[7]).interact(strings[constants[60]]);
    }
  }

  private int getQuestVarp() {
    return Vars.getVarp(QuestIds.QUEST_PIRATES_TREASURE.getId());
  }

  @Subscribe
  public void onChatMessage(ChatMessage chatMessage) {
    String msg = chatMessage.getMessage();
    if (isTrue(msg.contains(strings[constants[80]]) ? 1 : 0)) {
      this.messageSeen = (constants[2] != 0);
    }
    if (isTrue(msg.contains(strings[constants[81]]) ? 1 : 0)) {
      this.messageSeen = (constants[2] != 0);
    }
    if (isTrue(msg.contains(strings[constants[82]]) ? 1 : 0)) {
      this.crateShipped = (constants[2] != 0);
    }
  }

  private static boolean isTrue(int v) {
    return (v != 0);
  }

  private static boolean isFalse(int v) {
    return (v == 0);
  }

  private static boolean isAtLeast(int a, int b) {
    return (a >= b);
  }

  private static boolean isPositive(int value) {
    return (value > 0);
  }

  private static boolean isLessThan(int a, int b) {
    return (a < b);
  }

  private static boolean isNotEqual(int a, int b) {
    return (a != b);
  }

  private static boolean isSameObject(Object a, Object b) {
    return (a == b);
  }

  private static boolean isEqual(int a, int b) {
    return (a == b);
  }

  private static boolean isNotNull(Object o) {
    return (o != null);
  }

  private static void initConstants() {
    constants = new int[89];
    constants[0] = 0;
    constants[1] = 4;
    constants[2] = 1;
    constants[3] = 2994;
    constants[4] = 3370;
    constants[5] = 2999;
    constants[6] = 3383;
    constants[7] = 952;
    constants[8] = 433;
    constants[9] = 432;
    constants[10] = 2079;
    constants[11] = 3219;
    constants[12] = 3395;
    constants[13] = 431;
    constants[14] = 3643;
    constants[15] = 3053;
    constants[16] = 3253;
    constants[17] = 10;
    constants[18] = 2;
    constants[19] = 3;
    constants[20] = 5;
    constants[21] = 6;
    constants[22] = 7;
    constants[23] = 8;
    constants[24] = 9;
    constants[25] = 12082;
    constants[26] = 3648;
    constants[27] = 2953;
    constants[28] = 3148;
    constants[29] = 1005;
    constants[30] = 7957;
    constants[31] = 3016;
    constants[32] = 3228;
    constants[33] = 2071;
    constants[34] = 3010;
    constants[35] = 3207;
    constants[36] = 3647;
    constants[37] = 2938;
    constants[38] = 3153;
    constants[39] = 229;
    constants[40] = 11;
    constants[41] = 2072;
    constants[42] = 12;
    constants[43] = 1963;
    constants[44] = 13;
    constants[45] = 14;
    constants[46] = 231;
    constants[47] = 15;
    constants[48] = 16;
    constants[49] = 17;
    constants[50] = 13655;
    constants[51] = 18;
    constants[52] = 2928;
    constants[53] = 3144;
    constants[54] = 23071;
    constants[55] = 8484;
    constants[56] = 3054;
    constants[57] = 3246;
    constants[58] = 3078;
    constants[59] = 3259;
    constants[60] = 19;
    constants[61] = 3109;
    constants[62] = 3264;
    constants[63] = 20;
    constants[64] = 3203;
    constants[65] = 3212;
    constants[66] = 21;
    constants[67] = 3230;
    constants[68] = 3209;
    constants[69] = 22;
    constants[70] = 23;
    constants[71] = 3216;
    constants[72] = 3411;
    constants[73] = 11825;
    constants[74] = 11569;
    constants[75] = 3645;
    constants[76] = 3027;
    constants[77] = 3221;
    constants[78] = 24;
    constants[79] = 25;
    constants[80] = 26;
    constants[81] = 27;
    constants[82] = 28;
    constants[83] = 29;
    constants[84] = 30;
    constants[85] = 31;
    constants[86] = 32;
    constants[87] = 3651;
    constants[88] = 33;
  }

  private static void initStrings() {
    strings = new String[constants[88]];
    strings[constants[0]] = decryptDes("", "");
    strings[constants[2]] = decryptCipher("", "");
    strings[constants[18]] = decryptDes("", "");
    strings[constants[19]] = decodeXor("", "");
    strings[constants[1]] = decryptCipher("", "");
    strings[constants[20]] = decryptCipher("", "");
    strings[constants[21]] = decryptDes("", "");
    strings[constants[22]] = decryptCipher("", "");
    strings[constants[23]] = decodeXor("", "");
    strings[constants[24]] = decodeXor("", "");
    strings[constants[17]] = decryptCipher("", "");
    strings[constants[40]] = decryptCipher("", "");
    strings[constants[42]] = decryptCipher("", "");
    strings[constants[44]] = decodeXor("", "");
    strings[constants[45]] = decodeXor("", "");
    strings[constants[47]] = decodeXor("", "");
    strings[constants[48]] = decryptCipher("", "");
    strings[constants[49]] = decryptCipher("", "");
    strings[constants[51]] = decryptCipher("", "");
    strings[constants[60]] = decryptDes("", "");
    strings[constants[63]] = decodeXor("", "");
    strings[constants[66]] = decodeXor("", "");
    strings[constants[69]] = decryptCipher("", "");
    strings[constants[70]] = decryptDes("", "");
    strings[constants[78]] = decodeXor("", "");
    strings[constants[79]] = decodeXor("", "");
    strings[constants[80]] = decryptCipher("", "");
    strings[constants[81]] = decryptDes("", "");
    strings[constants[82]] = decryptDes("", "");
    strings[constants[83]] = decryptDes("", "");
    strings[constants[84]] = decryptDes("", "");
    strings[constants[85]] = decryptDes("", "");
    strings[constants[86]] = decodeXor("", "");
  }

  @SuppressWarnings("all")
  private static String decryptDes(String encryptedString, String KeyValue) {
    try {
      SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
          .digest(KeyValue.getBytes(StandardCharsets.UTF_8)), constants[23]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(constants[18], key);
      byte[] decodedBytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
      return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    }
  }

  @SuppressWarnings("all")
  private static String decryptCipher(String encryptedString, String key) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
          .digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(constants[18], secretKeySpec);
      byte[] decodedBytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
      byte[] decryptedBytes = cipher.doFinal(decodedBytes);
      return new String(decryptedBytes, StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    }
  }

  @SuppressWarnings("all")
  private static String decodeXor(String encodedString, String myKey) {
    encodedString = new String(Base64.getDecoder()
        .decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder output = new StringBuilder();
    char[] decodedKey = myKey.toCharArray();
    int myKeyIndex = constants[0];
    char[] chars = encodedString.toCharArray();
    int length = chars.length;
    int i = constants[0];
    while (isLessThan(i, length)) {
      char currentCharacter = chars[i];
      output.append((char)(currentCharacter ^
        decodedKey[myKeyIndex % decodedKey.length]));
      myKeyIndex++;
      i++;
    }
    return String.valueOf(output);
  }
}
