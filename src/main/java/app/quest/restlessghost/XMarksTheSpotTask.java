/*
 * Automates one quest as a framework task. Each run reads the quest's varbit and performs only the
 * step for that stage: collecting an item and talking to a named NPC, walking to one of four
 * points and using the item there, or advancing dialogue. All coordinates, item ids, menu actions
 * and NPC names come from the static constants and strings tables. Those tables are filled once at
 * class load, constants before strings, because string setup reads the constants.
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
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(
	name = "Completing X Marks The Spot"
)
public class XMarksTheSpotTask extends Task {
	/**
	 * Injected settings, read on every run to check whether this quest is the selected one.
	 */
	private final SquireQuesterConfig config;

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	@Inject
	public XMarksTheSpotTask(SquireQuesterConfig config) {
		this.config = config;
	}

	/**
	 * Returns false without acting when another quest is selected, when the stage is at or above
	 * the limit in constants[1], or when the stage has no case; otherwise it does one stage's step
	 * and returns true.
	 */
	@Override
	public boolean run() {
		boolean questSelected = config.quest().equals(Quest2.X_MARKS_THE_SPOT);
		if (isZero(questSelected ? 1 : 0)) {
			return false;
		}
		// The quest varbit value selects the current step
		int state = getQuestStage();
		if (isAtLeast(state, constants[1])) {
			return false;
		}
		System.out.println("" + state);

		switch (state) {
			// The pickup does nothing if the item is already held. The dialogue that follows
			// returns at once on any call where the item is not yet in the inventory.
			case 0:
				pickUpNearestTileItem();
				runSecondDialogSequence();
				return true;
			case 1:
				runSecondDialogSequence();
				return true;
			// Stages 2 to 5 visit the spots in reverse order of their method names, so stage 2
			// uses the fourth spot and stage 5 uses the first.
			case 2:
				walkToFourthSpotAndUse();
				return true;
			case 3:
				walkToThirdSpotAndUse();
				return true;
			case 4:
				walkToSecondSpotAndUse();
				return true;
			case 5:
				walkToFirstSpotAndUse();
				return true;
			// Clicks past any open continue prompt before trying the NPC conversation, which
			// itself only runs while the constants[3] item is held.
			case 6:
				continueDialog();
				runFirstDialogSequence();
				return true;
			case 7:
				continueDialog();
				return true;
			default:
				return false;
		}
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	/**
	 * The varbit id comes from the quest id table, so the stage numbers in run depend on that
	 * entry.
	 */
	private int getQuestStage() {
		return Static.getClient().getVarbitValue(QuestIds.QUEST_X_MARKS_THE_SPOT.getId());
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private void talkToNpcById(int npcId, WorldPoint location, DialogOption... dialogOptions) {
		if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
			Dialog.invokeDialog(dialogOptions);
			return;
		}
		NPC npc = NPCs.getNearest(npcId);
		if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
			npc.interact(strings[7]);
		} else {
			System.out.println(strings[8]);
			Walker.walkTo(location);
		}
	}

	/**
	 * Each call does exactly one thing. If a dialog is open, it feeds the option list to
	 * invokeDialog and returns. Otherwise it clicks the nearest NPC with that name when one exists
	 * and is reachable. Failing both, it walks toward the given location.
	 */
	private void talkToNpcByName(String npcName, WorldPoint location, DialogOption... dialogOptions) {
		if (isNonZero(Dialog.isOpen() ? 1 : 0)) {
			Dialog.invokeDialog(dialogOptions);
			return;
		}
		NPC npc = NPCs.getNearest(npcName);
		if (isNotNull(npc) && isNonZero(Reachable.isInteractable(npc) ? 1 : 0)) {
			npc.interact(strings[9]);
		} else {
			System.out.println(strings[10]);
			Walker.walkTo(location);
		}
	}

	/**
	 * Does nothing when no continue prompt is shown, so it can be called on every run of a
	 * dialogue stage.
	 */
	private void continueDialog() {
		if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
			Dialog.continueSpace();
		}
	}

	/**
	 * Returns early once the constants[14] item is carried, so repeated calls never pick up a
	 * second one. When none lies nearby, it walks toward a fixed point whose plane is constants[2]
	 * rather than constants[0].
	 */
	private void pickUpNearestTileItem() {
		if (isNonZero(Inventory.contains(constants[14]) ? 1 : 0)) {
			return;
		}
		TileItem tileItem = TileItems.getNearest(constants[14]);
		if (isNotNull(tileItem)) {
			tileItem.interact(strings[5]);
		} else {
			Walker.walkTo(new WorldPoint(constants[21], constants[22], constants[2]));
		}
	}

	/**
	 * distanceTo returns 0 only on the exact tile, so the item is used only when standing
	 * precisely on the point; any other tile triggers another walk. The item used is the
	 * constants[14] one collected in stage 0.
	 */
	private void walkToFirstSpotAndUse() {
		if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[12], constants[13], constants[0])))) {
			Walker.walkTo(new WorldPoint(constants[12], constants[13], constants[0]));
		} else {
			Inventory.getFirst(constants[14]).interact(strings[1]);
		}
	}

	/**
	 * The options are consumed in the order listed by invokeDialog on later calls, once the
	 * conversation is open.
	 */
	private void runFirstDialogSequence() {
		if (isZero(Inventory.contains(constants[3]) ? 1 : 0)) {
			return;
		}
		talkToNpcByName(strings[0], new WorldPoint(
			constants[4], constants[5], constants[0]),
			DialogOption.NPC_CONTINUE,
			DialogOption.PLAYER_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.CHAT_OPTION_ONE,
			DialogOption.PLAYER_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.CHAT_OPTION_ONE
		);
	}

	/**
	 * Same walk-then-use pattern as the first spot, with its own coordinates and menu action
	 * strings[2].
	 */
	private void walkToSecondSpotAndUse() {
		if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[15], constants[16], constants[0])))) {
			Walker.walkTo(new WorldPoint(constants[15], constants[16], constants[0]));
		} else {
			Inventory.getFirst(constants[14]).interact(strings[2]);
		}
	}

	/**
	 * Same pattern, using the third coordinate pair and menu action strings[3].
	 */
	private void walkToThirdSpotAndUse() {
		if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[17], constants[18], constants[0])))) {
			Walker.walkTo(new WorldPoint(constants[17], constants[18], constants[0]));
		} else {
			Inventory.getFirst(constants[14]).interact(strings[3]);
		}
	}

	/**
	 * Same pattern, using the fourth coordinate pair and menu action strings[4].
	 */
	private void walkToFourthSpotAndUse() {
		if (isPositive(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(constants[19], constants[20], constants[0])))) {
			Walker.walkTo(new WorldPoint(constants[19], constants[20], constants[0]));
		} else {
			Inventory.getFirst(constants[14]).interact(strings[4]);
		}
	}

	/**
	 * Requires the constants[14] item, the same item later used at the four spots, before starting
	 * this conversation.
	 */
	private void runSecondDialogSequence() {
		if (isZero(Inventory.contains(constants[14]) ? 1 : 0)) {
			return;
		}
		talkToNpcByName(strings[6], new WorldPoint(
			constants[23], constants[24], constants[0]),
			DialogOption.NPC_CONTINUE,
			DialogOption.CHAT_OPTION_TWO,
			DialogOption.PLAYER_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.PLAYER_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.PLAYER_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.NPC_CONTINUE,
			DialogOption.CHAT_OPTION_ONE
		);
	}

	/**
	 * Text looked up by index throughout the class: NPC names, menu actions and log messages.
	 */
	private static String[] strings;
	/**
	 * Integers looked up by index: coordinates, planes, item ids, the stage limit, cipher
	 * parameters and the strings table size.
	 */
	private static int[] constants;

	static {
		// initStrings reads constants[27], constants[6], constants[1] and constants[0], so this
		// order must be kept.
		initConstants();
		initStrings();
	}

	/**
	 * Each entry is computed once from integer expressions at class load. constants[0] doubles as
	 * the plane for most points and the start index in xorDecode. constants[1] serves both as the
	 * stage limit in run and as the DES key length.
	 */
	private static void initConstants() {
		constants = new int[28];
		constants[0] = (0x95 ^ 0xC4 ^ (0x13 ^ 0xF)) & (0x6D ^ 0xC ^ (0x3C ^ 0x10) ^ -" ".length());
		constants[1] = 0x24 ^ 0x2C;
		constants[2] = " ".length();
		constants[3] = -(~0x4C1C & 0x6C3D) & (~0x480 & 0x7EBF);
		constants[4] = -(~0x3BAC & 0x7FBD) & (~1 & 0x4FFF);
		constants[5] = -(~0x864 & 0x4B76) & (~0x3000 & 0x7FBF);
		constants[6] = "  ".length();
		constants[7] = "   ".length();
		constants[8] = 0x14 ^ 0x2D ^ (0xA1 ^ 0x9C);
		constants[9] = 0x13 ^ 0x72 ^ (0xC1 ^ 0xA5);
		constants[10] = 0x3F ^ 0x21 ^ (0xBD ^ 0xA5);
		constants[11] = 121 + 62 - 134 + 84 ^ 43 + 47 - 0 + 40;
		constants[12] = ~0x2051 & 0x2C57;
		constants[13] = ~0x1304 & 0x1FBF;
		constants[14] = -(~0x305D & 0x3C5F) & (~0x2040 & 0x2FF9);
		constants[15] = ~0x92 & 0xCB7;
		constants[16] = -(~0xD92 & 0x3DBF) & (~0x4210 & 0x7EFC);
		constants[17] = ~0x2254 & 0x2ED7;
		constants[18] = ~0x261 & 0xEED;
		constants[19] = -(~0xC95 & 0x1EB7) & (~0x4140 & 0x5FFF);
		constants[20] = ~0x2202 & 0x2E8B;
		constants[21] = ~0x7304 & 0x7F94;
		constants[22] = ~0x62A0 & 0x6FF3;
		constants[23] = ~0x1260 & 0x1EFD;
		constants[24] = -(~0xC90 & 0x7ED5) & (~0x112 & 0x7FFF);
		constants[25] = 0x6F ^ 0x65;
		constants[26] = 27 + 27 - 12 + 112 ^ 65 + 15 - 23 + 90;
		constants[27] = 0x6A ^ 0x61;
	}

	private static void initStrings() {
		// The array length comes from constants[27]; only indices 0 to 10 are assigned, so any
		// later slot stays null.
		strings = new String[constants[27]];
		strings[0] = decryptAes("", "");

		strings[1] = decryptAes("", "");

		strings[2] = decryptDes("", "");

		strings[3] = decryptAes("", "");

		strings[4] = decryptDes("", "");

		strings[5] = decryptAes("", "");

		strings[6] = xorDecode("", "");

		strings[7] = decryptDes("", "");

		strings[8] = xorDecode("", "");

		strings[9] = decryptAes("", "");

		strings[10] = decryptDes("", "");

	}

	/**
	 * Hashes the key text to form the secret key, Base64-decodes the input, runs it through the
	 * cipher in the mode given by constants[6], and reads the result as UTF-8. Any exception is
	 * printed and yields null, so a strings entry may be null.
	 */
	private static String decryptAes(String input, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Like decryptAes, but the hash is cut or padded to constants[1] bytes before building the DES
	 * key.
	 */
	private static String decryptDes(String input, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[1]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input to text, then XORs each char with a key char that cycles by key
	 * length. The key index starts at constants[0]; for example, with a three-char key and a start
	 * of 0, the fourth char uses keyChars[0] again.
	 */
	private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[0];
		for (char c : input.toCharArray()) {
			sb.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return String.valueOf(sb);
	}
}
