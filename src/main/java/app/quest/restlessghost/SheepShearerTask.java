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
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Production;

@TaskDesc(
		name = "Completing Sheep Shearer"
)
public class SheepShearerTask extends Task
{
	private final SquireQuesterConfig questerConfig;
	private static int[] constants;
	private static final String[] strings;

	private static boolean equals(int left, int right) {
		return left == right;
	}

	static {
		initConstants();
		// decoded string table
		String[] values = new String[constants[29]];
		values[constants[0]] = decodeXor("","");
		values[constants[3]] = decryptDes("","");
		values[constants[10]] = decodeXor("","");
		values[constants[12]] = decryptDes("","");
		values[constants[16]] = decodeXor("","");
		values[constants[20]] = decodeXor("","");
		values[constants[21]] = decryptHashedKey("","");
		values[constants[22]] = decryptHashedKey("","");
		values[constants[25]] = decryptDes("","");
		values[constants[26]] = decryptHashedKey("","");
		values[constants[27]] = decryptHashedKey("","");
		values[constants[28]] = decryptHashedKey("","");
		strings = values;
	}

	private static String decodeXor(String encoded, String key) {
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] chars = decoded.toCharArray();
		int length = chars.length;
		int index = constants[0];

		while (isLess(index, length)) {
			char current = chars[index];
			builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}

		return String.valueOf(builder);
	}

	private static String decryptHashedKey(String encoded, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[10], keySpec);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean notEquals(int left, int right) {
		return left != right;
	}

	private static boolean isGreaterOrEqual(int left, int right) {
		return left >= right;
	}

	// lookup table of the numeric constants used throughout
	private static void initConstants() {
		int[] values = new int[40];
		values[0] = (0xFB ^ 0xB3) & ~(0xE ^ 0x46);
		values[1] = 0x50 ^ 0x45;
		values[2] = 0x3D ^ 0x68 ^ (0xFB ^ 0xBA);
		values[3] = " ".length();
		values[4] = ~0x2836 & 0x2EFF;
		values[5] = -(~0x440E & 0x7C0F) & (~0x4120 & 0x7FFF);
		values[6] = -(0x52 ^ 0x47) & (~0x400 & 0x7F7);
		values[7] = ~0x6000 & 0x66C7;
		values[8] = -(~0xC4C & 0x7D5E) & (~4 & 0x7D9D);
		values[9] = ~0x2028 & 0x2CBD;
		values[10] = "  ".length();
		values[11] = ~0x2064 & 0x2CF6;
		values[12] = "   ".length();
		values[13] = -(~0x1288 & 0x73C9) & (~0x1014 & 0x7DDF);
		values[14] = ~0x4350 & 0x4FFD;
		values[15] = -(~0x40F0 & 0x79F5) & (~0 & 0x3BDF);
		values[16] = 0x21 ^ 0x25;
		values[17] = ~0x5D & 0xCDD;
		values[18] = ~0x2207 & 0x2EC7;
		values[19] = -"a".length();
		values[20] = 0xE ^ 0xB;
		values[21] = 41 + 183 - 42 + 15 ^ 150 + 140 - 288 + 193;
		values[22] = 0x62 ^ 0x65;
		values[23] = -(~0x2145 & 0x3377) & (~0x4004 & 0x5EBF);
		values[24] = ~0x3310 & 0x3F9E;
		values[25] = 0xDA ^ 0xA3 ^ (0xD7 ^ 0xA6);
		values[26] = 0x70 ^ 0x79;
		values[27] = 0xA5 ^ 0xAF;
		values[28] = 0x1A ^ 0x68 ^ (0x1C ^ 0x65);
		values[29] = 0x25 ^ 0x29;
		values[30] = 0x5B ^ 0x56;
		values[31] = 0xAF ^ 0xA1;
		values[32] = 0x36 ^ 0x39;
		values[33] = 0x63 ^ 0x5E ^ (0xBE ^ 0x93);
		values[34] = 0x57 ^ 0x46;
		values[35] = 76 + 36 - 100 + 118 ^ 127 + 30 - 21 + 8;
		values[36] = 0x24 ^ 0x37;
		values[37] = ~0x7922 & 0x7BFE;
		values[38] = ~0x7380 & 0x7FF6;
		values[39] = ~0x6020 & 0x6CE9;
		constants = values;
	}

	// true when no coins are carried; warns when the bank has none either
	public boolean isItemMissing(){
		if(isZero(Inventory.contains(constants[6]) ? constants[3] : constants[0])){
			if (isZero(Bank.contains(constants[6]) ? constants[3] : constants[0])) {
				System.out.println(strings[constants[26]]);
			}
			return true;
		}
		return false;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static String decryptDes(String encoded, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(hash, constants[25]);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[10], keySpec);
			byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private int getQuestVarp() {
		return Vars.getVarp(QuestIds.QUEST_SHEEP_SHEARER.getId());
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	@Inject
	public SheepShearerTask(SquireQuesterConfig questerConfig)
	{
		this.questerConfig = questerConfig;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private int countShearItems() {
		int[] firstIds = new int[constants[3]];
		firstIds[constants[0]] = constants[4];
		int firstCount = Inventory.getCount(firstIds);
		int[] secondIds = new int[constants[3]];
		secondIds[constants[0]] = constants[5];
		return firstCount + Inventory.getCount(secondIds);
	}

	public boolean run()
	{
		if (isZero(questerConfig.quest().equals(Quest2.SHEEP_SHEARER) ? constants[3] : constants[0]))
		{
			return constants[0] != 0;
		}

		if (isGreaterOrEqual(this.getQuestVarp(), constants[1]))
		{
			return constants[0] != 0;
		}else{
			System.out.println(getQuestVarp());
		}

		// bank when the inventory is filled with other items, or when neither coins nor shears are carried
		boolean needsBank = (isLess(Inventory.getFreeSlots(), constants[2])
				&& isZero(Inventory.contains(constants[4]) ? constants[3] : constants[0])
				&& isZero(Inventory.contains(constants[5]) ? constants[3] : constants[0]))
				|| (isZero(Inventory.contains(constants[6]) ? constants[3] : constants[0])
				&& isZero(Inventory.contains(constants[7]) ? constants[3] : constants[0]));

		if (needsBank) {
			if (isZero(Bank.isOpen() ? constants[3] : constants[0])) {
				// walk to the bank and open it
				WorldPoint bankPoint = new WorldPoint(constants[8], constants[9], constants[10]);
				List<?> bankObjects = TileObjects.getAt(bankPoint, strings[constants[0]]);
				if (isNonZero(bankObjects.isEmpty() ? constants[3] : constants[0])) {
					Walker.walkTo(new WorldPoint(constants[8], constants[11], constants[10]));
					return constants[0] != 0;
				}
				if (equals(bankObjects.size(), constants[3])) {
					if (isZero(Reachable.isInteractable((Locatable) bankObjects.get(constants[0])) ? constants[3] : constants[0])) {
						Walker.walkTo(new WorldPoint(constants[8], constants[11], constants[10]));
						return constants[0] != 0;
					}
					((TileObject) bankObjects.get(constants[0])).interact(strings[constants[3]]);
				}
				return constants[0] != 0;
			}
			if (isLess(Inventory.getFreeSlots(), constants[2])) {
				Bank.depositInventory();
			}
			if (isNonZero(Bank.isOpen() ? constants[3] : constants[0]) && isNonZero(isItemMissing() ? constants[3] : constants[0])) {
				Bank.withdraw(constants[6], constants[3], WithdrawMode.ITEM);
				sleep(constants[3]);
			}
		}

		if (isNonZero(Bank.isOpen() ? constants[3] : constants[0]) && isNonZero(isItemMissing() ? constants[3] : constants[0])) {
			Bank.withdraw(constants[6], constants[3], WithdrawMode.ITEM);
		}

		// buy shears with the coins
		if (isNonZero(Inventory.contains(constants[6]) ? constants[3] : constants[0])) {
			if (isZero(Inventory.contains(constants[7]) ? constants[3] : constants[0])) {
				if (isNonZero(Shop.isOpen() ? constants[3] : constants[0])) {
					Shop.buyOne(constants[7]);
					return constants[0] != 0;
				}
				NPC shopkeeper = NPCs.getNearest(strings[constants[10]]);
				if (isNotNull(shopkeeper)) {
					shopkeeper.interact(strings[constants[12]]);
					return constants[0] != 0;
				}
				Walker.walkTo(new WorldPoint(constants[13], constants[14], constants[0]));
			}
		}

		// with shears, shear until enough wool is held
		if (isNonZero(Inventory.contains(constants[7]) ? constants[3] : constants[0])) {
			if (isLess(this.countShearItems(), constants[2])) {
				NPC target = NPCs.getNearest((npc) -> {
					return npc.getName().equals(strings[constants[27]]) && npc.hasAction(strings[constants[28]]) ? constants[3] != 0 : constants[0] != 0;
				});
				if (isNotNull(target) && isNonZero(Reachable.isInteractable(target) ? constants[3] : constants[0]) && notEquals(target.getId(), constants[15])) {
					target.interact(strings[constants[16]]);
					return constants[0] != 0;
				}

				// walk to the shearing area
				net.unethicalite.api.movement.pathfinder.Walker.walkTo(new WorldPoint(constants[17], constants[18], constants[0]));
			}
		}
		//spin all wool
		if (isGreaterOrEqual(this.countShearItems(), constants[2])) {
			int[] woolIds = new int[constants[3]];
			woolIds[constants[0]] = constants[4];
			if (isNonZero(Inventory.contains(woolIds) ? constants[3] : constants[0])) {
				//spinning stage
				if(notEquals(Players.getLocal().getAnimation(), constants[19])){
					return constants[0] != 0;
				}
				String[] objectNames = new String[constants[3]];
				objectNames[constants[0]] = strings[constants[20]];
				TileObject spinningObject = TileObjects.getNearest(objectNames);
				if (!isNotNull(spinningObject) || !isNonZero(Reachable.isInteractable(spinningObject) ? constants[3] : constants[0])) {
					net.unethicalite.api.movement.pathfinder.Walker.walkTo(new WorldPoint(constants[23], constants[24], constants[3]));
					return constants[0] != 0;
				}
				if (isZero(net.unethicalite.api.widgets.Production.isOpen() ? constants[3] : constants[0])) {
					spinningObject.interact(strings[constants[21]]);
				}

				net.unethicalite.api.widgets.Production.chooseOption(strings[constants[22]]);
				return constants[0] != 0;
			}
			if (isNonZero(Dialog.isOpen() ? constants[3] : constants[0])) {
				net.unethicalite.api.widgets.Dialog.invokeDialog(new DialogOption[]{DialogOption.NPC_CONTINUE,
						DialogOption.CHAT_OPTION_ONE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.CHAT_OPTION_ONE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.NPC_CONTINUE,
						DialogOption.PLAIN_CONTINUE,
						DialogOption.PLAYER_CONTINUE,
						DialogOption.NPC_CONTINUE});
				return constants[0] != 0;
			}

			NPC questNpc = NPCs.getNearest(new int[]{constants[37]});
			if (isNotNull(questNpc) && isNonZero(Reachable.isInteractable(questNpc) ? constants[3] : constants[0])) {
				questNpc.interact(strings[constants[25]]);
				return constants[0] != 0;
			}
			net.unethicalite.api.movement.pathfinder.Walker.walkTo(new WorldPoint(constants[38], constants[39], constants[0]));
		}
		return constants[3] != 0;
	}
}
