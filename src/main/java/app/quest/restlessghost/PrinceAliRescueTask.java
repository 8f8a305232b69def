/*
 * Automates the Prince Ali Rescue quest one step at a time. Each call to run reads the player's
 * progress value for the quest, picks a group of handler methods for that stage, and lets them
 * walk, talk through scripted dialog, use items on NPCs or objects, bank, buy or craft. Every
 * handler checks the inventory, dialog, bank or world first and returns early when its step does
 * not apply, so several can be called in one pass and only the matching ones act. Item ids,
 * coordinates, counts and indexes come from the static IntC table and action or message text from
 * StringC, both filled once before any instance exists. The handlers assign no fields; they
 * re-read game state on every call.
 */
package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuester;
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
import net.unethicalite.api.items.Shop;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Production;

/**
 * Registers the task with the framework under the shown description, so the framework constructs
 * it and calls run.
 */
@TaskDesc(name = "Completing Prince Ali Rescue", register = true)
public class PrinceAliRescueTask extends Task
{
	/**
	 * Only handleFireStep reads this, through isActive(), to decide which part of its sequence
	 * applies.
	 */
	private final SquireQuester quester;
	/**
	 * Read once per run call to check which quest the user selected.
	 */
	private final SquireQuesterConfig config;

	/**
	 * The order matters: initStringTable sizes StringC with IntC[16] and writes to slots chosen by
	 * IntC entries, so IntC must be filled first or the string setup fails on a null array.
	 */
	static
	{
		initIntConstants();
		initStringTable();
	}

	/**
	 * Both dependencies are supplied by Guice injection and stored unchanged.
	 */
	@Inject
	public PrinceAliRescueTask(SquireQuesterConfig config, SquireQuester quester)
	{
		this.config = config;
		this.quester = quester;
	}

	/**
	 * Returns the IntC[6] flag, which is true because IntC[6] is 1, only after a stage was
	 * dispatched. Every other path returns the IntC[0] flag: a different quest is configured, the
	 * player is in one of the blocking animations, the progress is at or past IntC[5], or the
	 * progress value matches no case.
	 */
	public boolean run()
	{
		// The boolean is turned into 1 or 0 and tested for zero, so the task does nothing unless
		// the configured quest is PRINCE_ALI_RESCUE.
		if (isZero(config.quest().equals(Quest2.PRINCE_ALI_RESCUE) ? 1 : 0))
		{
			return IntC[0] != 0;
		}

		// Read once so the threshold check and the switch both see the same progress value.
		int questVarp = getQuestVarp();

		// Acts only while the local player's animation differs from all four of IntC[1] through
		// IntC[4]. If any of them is playing, the call returns without acting, so an ongoing
		// action is not interrupted by a new click.
		if (intNotEquals(Players.getLocal().getAnimation(), IntC[1]) &&
				intNotEquals(Players.getLocal().getAnimation(), IntC[2]) &&
				intNotEquals(Players.getLocal().getAnimation(), IntC[3]) &&
				!intEquals(Players.getLocal().getAnimation(), IntC[4]))
		{

			// A progress value at or above IntC[5] is treated as finished, and the task stops
			// acting.
			if (intAtLeast(questVarp, IntC[5]))
				return IntC[0] != 0;

			// Prints the raw progress value to the console, so a maintainer can see which case
			// ran.
			System.out.println("" + questVarp);
			// Cases use literal progress values. 30 and 31 share one handler, and any unlisted
			// value falls to default, which returns without acting.
			switch (questVarp)
			{
				// Stage 0 runs every preparation handler, pauses for IntC[6], then calls
				// handleNpcStep. That call only acts once checkStopConditions finds every needed
				// item in the inventory.
				case (0) ->
					{
						handleAllSteps();
						sleep(IntC[6]);
						handleNpcStep();
					}
				case (10) ->
					talkToNearestNpc();
				// Each handler in this group is guarded by inventory checks, and their conditions
				// mostly exclude one another. The order still matters within one pass:
				// handleIngredientStep runs before handleCombineStep, so an item obtained by the
				// first can be combined by the second on a later pass without the first acting
				// again.
				case (20) ->
				{
				handleDialogStepFour();
				handleIngredientStep();
				handleCombineStep();
				handleDialogStepThree();
				handleDialogStepOne();
				handleDialogStepTwo();
				handleDialogStepSeven();
				}
				case (30) ->
					handleDeliverItemStep();
				case (31) ->
					handleDeliverItemStep();
				case (40) ->
					handleItemOnNpcStep();
				case (50) ->
					{
						useItemOnObjectStep();
						// These two use opposite tests on the IntC[18] NPC. useItemOnObjectStep
						// acts only while that NPC is absent or not interactable, and
						// handleDialogStepSix only while it is present and interactable, so for
						// one world snapshot exactly one of them acts.
						handleDialogStepSix();}
				case (100) ->
					handleTalkStep();
				default ->
				{
				return IntC[0] != 0;
				}

			}

			// Reached after any listed stage handler ran, whether or not that handler actually did
			// anything.
			return IntC[6] != 0;
		}

		return IntC[0] != 0;
	}

	// true when the inventory does not contain the item
	private boolean lacksInventoryItem(int itemId)
	{
		return isZero(Inventory.contains(itemId) ? 1 : 0);
	}

	/**
	 * Handles stage 10 with the same NPC id and walk point that handleDialogStepTwo uses. Unlike
	 * talkToNpcOrWalk, it clicks the NPC with the StringC[IntC[25]] action text.
	 */
	private void talkToNearestNpc()
	{
		// The lookup happens before the dialog check but is only used when no dialog is open.
		NPC nearest = NPCs.getNearest(IntC[43]);
		// An open dialog takes priority: the whole option sequence is handed over and the method
		// returns without clicking anything else.
		if (isNonZero(Dialog.isOpen() ? 1 : 0))
		{
			Dialog.invokeDialog(DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
			return;
		}

		// An NPC that exists but cannot be reached counts like a missing one, and the player walks
		// to the fixed point on plane IntC[0] instead.
		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			nearest.interact(StringC[IntC[25]]);
		else
			Walker.walkTo(new WorldPoint(IntC[44], IntC[45], IntC[0]));
	}

	/**
	 * Acts only while the inventory holds IntC[39]. It passes the same dialog sequence as
	 * talkToNearestNpc but goes through the shared talk helper.
	 */
	private void handleDialogStepTwo()
	{
		if (isZero(Inventory.contains(IntC[39]) ? 1 : 0))
			return;
		talkToNpcOrWalk(IntC[43], new WorldPoint(IntC[44], IntC[45], IntC[0]),
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
	}

	/**
	 * Acts only when neither IntC[57] nor IntC[62] is held. It talks to the IntC[64] NPC at the
	 * same point that handleShopStep uses.
	 */
	private void handleDialogStepFour()
	{
		if (isNonZero(Inventory.contains(IntC[57]) ? 1 : 0))
			return;
		if (isNonZero(Inventory.contains(IntC[62]) ? 1 : 0))
			return;

		talkToNpcOrWalk(IntC[64], new WorldPoint(IntC[65], IntC[66], IntC[0]),
				DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.QUEST, DialogOption.PLAIN_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
	}

	/**
	 * Acts only after checkStopConditions returns true, meaning every required item and count is
	 * present.
	 */
	private void handleNpcStep()
	{
		if (isZero(checkStopConditions() ? 1 : 0))
			return;
		NPC nearest = NPCs.getNearest(IntC[7]);
		if (isNonZero(Dialog.isOpen() ? 1 : 0))
		{
			// If the dialog is asking for a number, IntC[6] (one) is entered before the option
			// sequence is fed in.
			if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0))
				Dialog.enterAmount(IntC[6]);
			Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE,
					DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE);
			return;
		}

		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			nearest.interact(StringC[IntC[26]]);
		else
			Walker.walkTo(new WorldPoint(IntC[8], IntC[9], IntC[0]));

	}

	/**
	 * Stage 100 first gives handleStartStep a chance. Only when that returns false does it talk to
	 * the IntC[7] NPC.
	 */
	private void handleTalkStep()
	{
		if (isNonZero(handleStartStep() ? 1 : 0))
			return;
		talkToNpcOrWalk(IntC[7],
				new WorldPoint(IntC[8], IntC[9], IntC[0]),
				DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE);
	}

	/**
	 * Returns true when the IntC[15] NPC exists but cannot be reached. In that case it also uses
	 * the first IntC[17] item on the nearest IntC[16] object, if that object is interactable.
	 * Returns false when the NPC is missing or reachable, so the caller goes ahead with dialog.
	 */
	private boolean handleStartStep()
	{
		NPC nearest = NPCs.getNearest(IntC[15]);
		if (isNotNull(nearest) && isZero(Reachable.isInteractable(nearest) ? 1 : 0))
		{
			TileObject nearestObject = TileObjects.getNearest(IntC[16]);
			if (isNotNull(nearestObject) && isNonZero(Reachable.isInteractable(nearestObject) ? 1 : 0))
				Inventory.getFirst(IntC[17]).useOn(nearestObject);
			System.out.println(StringC[IntC[0]]);
			return IntC[6] != 0;
		}

		System.out.println(StringC[IntC[6]]);
		return IntC[0] != 0;
	}

	/**
	 * Stage 40 uses the first IntC[35] item directly on the IntC[34] NPC. Otherwise it walks to
	 * the point at IntC[36] and IntC[37], which the delivery and dialog-one steps also use.
	 */
	private void handleItemOnNpcStep()
	{
		NPC nearest = NPCs.getNearest(IntC[34]);
		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			Inventory.getFirst(IntC[35]).useOn(nearest);
		else
			Walker.walkTo(new WorldPoint(IntC[36], IntC[37], IntC[0]));
	}

	/**
	 * Stages 30 and 31 act only while the IntC[17] item is held. Without it the call does nothing,
	 * and run still reports that a stage ran.
	 */
	private void handleDeliverItemStep()
	{
		if (isNonZero(Inventory.contains(IntC[17]) ? 1 : 0))
			talkToNpcOrWalk(IntC[15], new WorldPoint(IntC[36], IntC[37], IntC[0]),
					DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAIN_CONTINUE_TWO, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.PLAIN_CONTINUE_TWO, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
	}

	/**
	 * Acts only when IntC[57] is held and IntC[46] is not. It either advances an open dialog or
	 * clicks the IntC[58] NPC, the same NPC that handleIngredientStep targets.
	 */
	private void handleDialogStepThree()
	{
		if (isNonZero(Inventory.contains(IntC[46]) ? 1 : 0))
			return;
		if (isZero(Inventory.contains(IntC[57]) ? 1 : 0))
			return;
		System.out.println(StringC[IntC[14]]);
		if (isNonZero(Dialog.isOpen() ? 1 : 0))
			Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE_TWO, DialogOption.NPC_CONTINUE, DialogOption.PLAIN_CONTINUE, DialogOption.NPC_CONTINUE);
		else
		{
			NPC nearest = NPCs.getNearest(IntC[58]);
			if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
				nearest.interact(StringC[IntC[10]]);
			else
			{
				System.out.println(StringC[IntC[22]]);
				Walker.walkTo(new WorldPoint(IntC[59], IntC[60], IntC[0]));
			}
		}
	}

	/**
	 * All three checks must pass: IntC[38] and IntC[46] held, and IntC[39] not yet held.
	 */
	private void handleDialogStepOne()
	{
		if (isZero(Inventory.contains(IntC[38]) ? 1 : 0))
			return;
		if (isZero(Inventory.contains(IntC[46]) ? 1 : 0))
			return;
		if (isNonZero(Inventory.contains(IntC[39]) ? 1 : 0))
			return;
		talkToNpcOrWalk(IntC[34], new WorldPoint(IntC[36], IntC[37], IntC[0]),
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE,
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE,
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE,
				DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_TWO,
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE,
				DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE,
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.QUEST,
				DialogOption.PLAIN_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE,
				DialogOption.NPC_CONTINUE, DialogOption.QUEST, DialogOption.PLAIN_CONTINUE,
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
	}

	/**
	 * Returns unless the IntC[18] NPC is present and interactable. This mirrors
	 * useItemOnObjectStep, which runs in the same stage.
	 */
	private void handleDialogStepSix()
	{
		if (!isNotNull(NPCs.getNearest(IntC[18])) || isZero(Reachable.isInteractable(NPCs.getNearest(IntC[18])) ? 1 : 0))
			return;
		talkToNpcOrWalk(IntC[18], new WorldPoint(IntC[19], IntC[20], IntC[0]),
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
	}

	/**
	 * Skips while IntC[38] is held. While IntC[39] is held it only prints a message, so the talk
	 * to the IntC[40] NPC happens only when both items are absent.
	 */
	private void handleDialogStepSeven()
	{
		if (isNonZero(Inventory.contains(IntC[38]) ? 1 : 0))
			return;
		if (isNonZero(Inventory.contains(IntC[39]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[11]]);
			return;
		}
		talkToNpcOrWalk(IntC[40], new WorldPoint(IntC[41], IntC[42], IntC[0]),
				DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.NPC_CONTINUE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
	}

	/**
	 * Walks to the object itself when it is known but not reachable, and to the fixed point at
	 * IntC[19] and IntC[20] only when no IntC[16] object is found.
	 */
	private void useItemOnObjectStep()
	{
		if (isNotNull(NPCs.getNearest(IntC[18])) && isNonZero(Reachable.isInteractable(NPCs.getNearest(IntC[18])) ? 1 : 0))
			return;
		TileObject nearest = TileObjects.getNearest(IntC[16]);
		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			Inventory.getFirst(IntC[17]).useOn(nearest);
		else
			Walker.walkTo(isNotNull(nearest) ? nearest.getWorldLocation() : new WorldPoint(IntC[19], IntC[20], IntC[0]));
	}

	/**
	 * Uses the first IntC[61] item on the first IntC[62] item, but only when both are held.
	 * Otherwise the method does nothing.
	 */
	private void handleCombineStep()
	{
		if (isNonZero(Inventory.contains(IntC[61]) ? 1 : 0))
		{
			if (isNonZero(Inventory.contains(IntC[62]) ? 1 : 0))
			{
				System.out.println(StringC[IntC[23]]);
				Item first = Inventory.getFirst(IntC[61]);
				first.useOn(Inventory.getFirst(IntC[62]));
			}
		}
	}

	/**
	 * Shared talk helper. An open dialog is always advanced first and the method returns, so the
	 * NPC is clicked again only on a later call after the dialog closes. A missing or unreachable
	 * NPC leads to a printed message and a walk to worldPoint.
	 */
	private void talkToNpcOrWalk(int npcId, WorldPoint worldPoint, DialogOption... dialogOptions)
	{
		if (isNonZero(Dialog.isOpen() ? 1 : 0))
		{
			Dialog.invokeDialog(dialogOptions);
			return;
		}
		NPC nearestNpc = NPCs.getNearest(npcId);

		if (isNotNull(nearestNpc) && isNonZero(Reachable.isInteractable(nearestNpc) ? 1 : 0))
			nearestNpc.interact(StringC[IntC[12]]);
		else
		{
			System.out.println(StringC[IntC[13]]);
			Walker.walkTo(worldPoint);
		}
	}

	/**
	 * Despite its name, this returns true only when every requirement below passes, and false at
	 * the first one that fails, usually after printing that check's message. It needs IntC[67],
	 * three of IntC[68], two of IntC[63], then IntC[69], IntC[70], IntC[71], IntC[72], IntC[38],
	 * IntC[73], three of IntC[74], IntC[35], and finally at least IntC[76] of IntC[75].
	 */
	private boolean checkStopConditions()
	{
		if (isNonZero(lacksInventoryItem(IntC[67]) ? 1 : 0))
			return IntC[0] != 0;

		// The count here is IntC[12], which is 3, and the exact flag is IntC[0] != 0. Holding two
		// of IntC[68] therefore fails this check.
		if (isNonZero(lacksItemAmount(IntC[68], IntC[12], IntC[0] != 0) ? 1 : 0))
		{
			System.out.println(StringC[IntC[27]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksItemAmount(IntC[63], IntC[11], IntC[0] != 0) ? 1 : 0))
			return IntC[0] != 0;

		if (isNonZero(lacksInventoryItem(IntC[69]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[28]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksInventoryItem(IntC[70]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[29]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksInventoryItem(IntC[71]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[30]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksInventoryItem(IntC[72]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[31]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksInventoryItem(IntC[38]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[32]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksInventoryItem(IntC[73]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[33]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksItemAmount(IntC[74], IntC[12], IntC[0] != 0) ? 1 : 0))
		{
			System.out.println(StringC[IntC[21]]);
			return IntC[0] != 0;
		}

		if (isNonZero(lacksInventoryItem(IntC[35]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[48]]);
			return IntC[0] != 0;
		}

		// The count is taken with the first getCount argument true, and it must reach IntC[76] to
		// pass.
		if (intLessThan(Inventory.getCount(true, new int[]
				{IntC[75]}), IntC[76]))
		{
			System.out.println(StringC[IntC[49]]);
			return IntC[0] != 0;
		}

		return IntC[6] != 0;
	}

	/**
	 * Acts only when IntC[38] is held and IntC[70] is missing. Picking up a visible IntC[70]
	 * ground item comes first and ends the call; reachability is not checked for it.
	 */
	private void handleGroundItemStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[38]) ? 1 : 0))
			return;
		if (isZero(lacksInventoryItem(IntC[70]) ? 1 : 0))
			return;

		System.out.println(StringC[IntC[111]]);


		TileItem nearestGroundItem = TileItems.getNearest(new int[]
				{IntC[70]});

		TileItem nearestGroundItemBowl = TileItems.getNearest(new int[]
				{IntC[112]});

		TileObject nearestObject = TileObjects.getNearest(new int[]
				{IntC[113]});

		if (isNotNull(nearestGroundItem))
		{
			nearestGroundItem.interact(StringC[IntC[114]]);
			return;
		}
		// While an IntC[113] object is nearby, the step pauses for IntC[14] after printing, then
		// continues.
		if (isNotNull(nearestObject))
		{
			System.out.println(StringC[IntC[115]]);
			sleep(IntC[14]);
		}

		if (isNonZero(Inventory.contains(new int[]
				{IntC[116]})
				? 1 : 0))
		{
			// The IntC[112] ground item is used only when it is reachable and no IntC[113] object
			// is near. Otherwise the player walks to a fixed point on plane IntC[11], which is 2.
			if (isNotNull(nearestGroundItemBowl) && isNonZero(Reachable.isInteractable(nearestGroundItemBowl) ? 1 : 0)
					&& isNull(nearestObject))
			{
				nearestGroundItemBowl.interact(StringC[IntC[117]]);
			} else
				Walker.walkTo(new WorldPoint(IntC[118], IntC[119], IntC[11]));
			return;
		}

		// Each banking action takes its own call: the first opens the bank and returns, a later
		// one withdraws a single IntC[116].
		if (isZero(Bank.isOpen() ? 1 : 0))
		{
			interactBankObject();
			return;
		}

		if (isNonZero(Bank.contains(IntC[116]) ? 1 : 0))
		{
			Bank.withdraw(IntC[116], IntC[6], Bank.WithdrawMode.ITEM);
			return;
		}

		System.out.println(StringC[IntC[120]]);
	}


	/**
	 * The four guards let the step continue only with IntC[70], IntC[71] and IntC[67] held and
	 * IntC[72] absent. For example, missing IntC[71] while holding IntC[67] returns at the second
	 * guard, and missing IntC[67] returns at the third.
	 */
	private void handleStageStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[70]) ? 1 : 0))
			return;
		if (isNonZero(lacksInventoryItem(IntC[71]) ? 1 : 0))
			if (isZero(lacksInventoryItem(IntC[67]) ? 1 : 0))
				return;
		if (isNonZero(lacksInventoryItem(IntC[67]) ? 1 : 0))
			return;
		if (isZero(lacksInventoryItem(IntC[72]) ? 1 : 0))
			return;

		System.out.println(StringC[IntC[53]]);

		// Without IntC[83], the step picks up a ground item found by name StringC[IntC[54]], or
		// walks. With it, control passes to handleFireStep.
		if (isNonZero(lacksInventoryItem(IntC[83]) ? 1 : 0))
		{
			TileItem nearest = TileItems.getNearest(StringC[IntC[54]]);
			if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
				nearest.interact(StringC[IntC[55]]);
			else
				Walker.walkTo(new WorldPoint(IntC[84], IntC[85], IntC[0]));
		} else
		{
			handleFireStep();
		}


	}

	/**
	 * Acts only when IntC[62] is held and neither IntC[57] nor IntC[61] is.
	 */
	private void handleIngredientStep()
	{
		if (isNonZero(Inventory.contains(IntC[57]) ? 1 : 0))
			return;

		if (isNonZero(Inventory.contains(IntC[61]) ? 1 : 0))
			return;

		if (isZero(Inventory.contains(IntC[62]) ? 1 : 0))
			return;

		// Advancing the dialog does not return, so the NPC handling below still runs in the same
		// call.
		if (isNonZero(Dialog.isOpen() ? 1 : 0))
			Dialog.invokeDialog(DialogOption.PLAYER_CONTINUE, DialogOption.PLAIN_CONTINUE);

		System.out.println(StringC[IntC[24]]);

		NPC apothecary = NPCs.getNearest(IntC[58]);
		if (isNotNull(apothecary) && isNonZero(Reachable.isInteractable(apothecary) ? 1 : 0))
		{
			// Reaching the NPC does nothing unless IntC[63] is held; without it there is no walk
			// and no use.
			if (isNonZero(Inventory.contains(IntC[63]) ? 1 : 0))
			{
				Inventory.getFirst(IntC[63]).useOn(apothecary);
			}
		} else
			Walker.walkTo(new WorldPoint(IntC[59], IntC[60], IntC[0]));

	}

	/**
	 * Works in four independent blocks, one after another, and quester.isActive() decides which
	 * blocks apply. While the quester is inactive, the first block fetches IntC[86] from a named
	 * object unless it is already held. Each walk inside the later blocks returns at once, so the
	 * blocks after it wait for a later call.
	 */
	private void handleFireStep()
	{
		if (isZero(quester.isActive() ? 1 : 0))
			interactObjectOrWalk(IntC[86],
					new WorldPoint(IntC[87], IntC[88], IntC[0]),
					StringC[IntC[56]], StringC[IntC[47]]);
		// Holding both IntC[83] and IntC[86] triggers a named object interaction, or a walk to a
		// point on plane IntC[11] when the object is not found.
		if (isNonZero(Inventory.contains(IntC[83]) ? 1 : 0))
		{
			if (isNonZero(Inventory.contains(IntC[86]) ? 1 : 0))
			{
				if (isNotNull(TileObjects.getNearest(StringC[IntC[89]])))
				{
					TileObjects.getNearest(StringC[IntC[90]]).interact(StringC[IntC[91]]);
				} else
				{
					Walker.walkTo(new WorldPoint(IntC[92], IntC[93], IntC[11]));
					return;
				}
			}
		}
		// With IntC[83] held but IntC[86] gone, a second named object is used, but only while the
		// quester is inactive.
		if (isNonZero(Inventory.contains(IntC[83]) ? 1 : 0))
		{
			if (isZero(Inventory.contains(IntC[86]) ? 1 : 0))
			{
				if (isNotNull(TileObjects.getNearest(StringC[IntC[94]])) && isZero(quester.isActive() ? 1 : 0))
				{
					TileObjects.getNearest(StringC[IntC[95]]).interact(StringC[IntC[96]]);
				}
			}

		}
		// While the quester is active and IntC[72] is missing, a third named object is used, or
		// the player walks to its point.
		if (isNonZero(quester.isActive() ? 1 : 0))
		{
			if (isZero(Inventory.contains(IntC[72]) ? 1 : 0))
			{
				if (isNotNull(TileObjects.getNearest(StringC[IntC[97]])))
				{
					TileObjects.getNearest(StringC[IntC[98]]).interact(StringC[IntC[99]]);
				} else
				{
					Walker.walkTo(new WorldPoint(IntC[100], IntC[101], IntC[0]));
					return;
				}
			}
		}

	}

	/**
	 * Proceeds only when IntC[69] is held and fewer than two of IntC[63] are. The inner test
	 * repeats the second guard, so it always passes here.
	 */
	private void handleWithdrawStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[69]) ? 1 : 0))
			return;
		if (isZero(lacksItemAmount(IntC[63], IntC[11], IntC[0] != 0) ? 1 : 0))
			return;
		System.out.println(StringC[IntC[134]]);
		if (isNonZero(lacksItemAmount(IntC[63], IntC[11], IntC[0] != 0) ? 1 : 0))
		{
			TileObject nearest = TileObjects.getNearest(IntC[135]);
			if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
				nearest.interact(StringC[IntC[136]]);
			else
				Walker.walkTo(new WorldPoint(IntC[137], IntC[138], IntC[0]));
		}
	}

	/**
	 * Proceeds when IntC[67] is held and fewer than three of IntC[68] are. It first makes sure
	 * IntC[140] is in the inventory, using one call to open the bank and another to withdraw it.
	 */
	private void handleBankStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[67]) ? 1 : 0))
			return;
		if (isZero(lacksItemAmount(IntC[68], IntC[12], IntC[0] != 0) ? 1 : 0))
			return;

		System.out.println(StringC[IntC[139]]);

		if (isNonZero(lacksInventoryItem(IntC[140]) ? 1 : 0))
		{
			if (isZero(Bank.isOpen() ? 1 : 0))
			{
				interactBankObject();
				return;
			}
			if (isNonZero(Bank.contains(IntC[140]) ? 1 : 0))
			{
				Bank.withdraw(IntC[140], IntC[6], Bank.WithdrawMode.ITEM);
				return;
			}
			System.out.println(StringC[IntC[141]]);
		}


		// While countRequiredItems is below three, it clicks the nearest NPC matching a name and
		// action from StringC, skipping the one whose id is IntC[142]. The walk has no return, so
		// the production check below still runs in the same call.
		if (isZero(lacksInventoryItem(IntC[140]) ? 1 : 0) && intLessThan(countRequiredItems(), IntC[12]))
		{
			NPC nearest = NPCs.getNearest(npc -> isNonZero(npc.getName().equals(StringC[IntC[173]]) ? 1 : 0) && isNonZero(npc.hasAction(StringC[IntC[174]]) ? 1 : 0));
			if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0) && intNotEquals(nearest.getId(), IntC[142]))
			{
				nearest.interact(StringC[IntC[143]]);
				return;
			}
			Walker.walkTo(new WorldPoint(IntC[144], IntC[145], IntC[0]));
		}

		// Production starts only when countRequiredItems is exactly three. For example, two
		// IntC[146] plus one IntC[68] qualifies, while four in total does not.
		if (intEquals(countRequiredItems(), IntC[12]))
		{
			if (isNonZero(Inventory.contains(IntC[146]) ? 1 : 0))
			{
				if (isNonZero(Dialog.canContinue() ? 1 : 0))
					Dialog.continueSpace();

				// wait until the current animation has finished
				if (intNotEquals(Players.getLocal().getAnimation(), IntC[147]))
					return;

				TileObject nearest = TileObjects.getNearest(StringC[IntC[148]]);
				if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
				{
					// The object is clicked only when the production menu is closed, but
					// chooseOption is called in the same call either way.
					if (isZero(Production.isOpen() ? 1 : 0))
					{
						nearest.interact(StringC[IntC[149]]);
					}
					Production.chooseOption(StringC[IntC[150]]);
				} else
				{
					// The walk target is on plane IntC[6], which is 1, and reuses IntC[85] as its
					// second coordinate.
					Walker.walkTo(new WorldPoint(IntC[151], IntC[85], IntC[6]));
				}
			}
		}
	}

	/**
	 * Proceeds only with at least three of IntC[68] held and IntC[69] missing. The inner test
	 * repeats the second guard.
	 */
	private void handleObjectStep()
	{
		if (isNonZero(lacksItemAmount(IntC[68], IntC[12], IntC[0] != 0) ? 1 : 0))
			return;
		if (isZero(lacksInventoryItem(IntC[69]) ? 1 : 0))
			return;
		if (isNonZero(lacksInventoryItem(IntC[69]) ? 1 : 0))
		{
			System.out.println(StringC[IntC[152]]);
			TileObject nearest = TileObjects.getNearest(IntC[153]);
			if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
				nearest.interact(StringC[IntC[154]]);
			else
				Walker.walkTo(new WorldPoint(IntC[155], IntC[156], IntC[0]));
		}
	}

	/**
	 * Runs only when IntC[67] is missing. First it makes sure an item whose name contains
	 * StringC[IntC[172]] is held, withdrawing one from the bank if needed. It then gets IntC[157]
	 * from object IntC[158]. With that held, it fetches IntC[103] and fills it at object
	 * IntC[105]. Last, it uses IntC[71] on IntC[157].
	 */
	private void handleCraftingStep()
	{
		if (isZero(lacksInventoryItem(IntC[67]) ? 1 : 0))
			return;
		if (isNonZero(lacksInventoryItem(IntC[67]) ? 1 : 0))
		{
			if (isNonZero(Inventory.contains(item -> item.getName().contains(StringC[IntC[172]])) ? 1 : 0))
			{
				if (isNonZero(lacksInventoryItem(IntC[157]) ? 1 : 0))
				{
					TileObject nearest = TileObjects.getNearest(IntC[158]);
					if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
					{
						// While the player shows animation IntC[2], the object is not clicked
						// again.
						if (intEquals(Players.getLocal().getAnimation(), IntC[2]))
							return;
						nearest.interact(StringC[IntC[159]]);
						sleep(IntC[12]);
					} else
						Walker.walkTo(new WorldPoint(IntC[160], IntC[161], IntC[0]));
					return;
				}
				if (isZero(lacksInventoryItem(IntC[157]) ? 1 : 0))
				{
					if (isNonZero(lacksInventoryItem(IntC[103]) ? 1 : 0) && isNonZero(lacksInventoryItem(IntC[71]) ? 1 : 0))
					{
						if (isZero(Bank.isOpen() ? 1 : 0))
						{
							interactBankObject();
							return;
						}
						if (isNonZero(Bank.contains(IntC[103]) ? 1 : 0))
						{
							Bank.withdraw(IntC[103], IntC[6], Bank.WithdrawMode.ITEM);
							return;
						}
						System.out.println(StringC[IntC[162]]);
					}
					if (isNonZero(lacksInventoryItem(IntC[71]) ? 1 : 0) && isZero(lacksInventoryItem(IntC[103]) ? 1 : 0))
					{
						TileObject nearest = TileObjects.getNearest(IntC[105]);
						if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
							Inventory.getFirst(IntC[103]).useOn(nearest);
						else
							Walker.walkTo(new WorldPoint(IntC[106], IntC[107], IntC[0]));
						return;
					}
				}
			} else
			{
				if (isZero(Bank.isOpen() ? 1 : 0))
				{
					interactBankObject();
					return;
				}
				// The bank check matches names against StringC[IntC[171]], while the withdrawal
				// filter uses StringC[IntC[170]].
				if (isNonZero(Bank.contains(item -> item.getName().contains(StringC[IntC[171]])) ? 1 : 0))
				{
					Bank.withdraw(item -> item.getName().contains(StringC[IntC[170]]), IntC[6], Bank.WithdrawMode.ITEM);
					return;
				}
				System.out.println(StringC[IntC[163]]);
			}
			// After using IntC[71] on IntC[157], it waits, bounded by IntC[14], while IntC[157] is
			// still in the inventory.
			if (isZero(lacksInventoryItem(IntC[71]) ? 1 : 0) && isNonZero(lacksInventoryItem(IntC[103]) ? 1 : 0))
			{
				System.out.println(StringC[IntC[164]]);
				Item first = Inventory.getFirst(IntC[71]);
				first.useOn(Inventory.getFirst(IntC[157]));
				sleepWhile(IntC[14], () -> Inventory.contains(IntC[157]));
			}
		}
	}

	/**
	 * Proceeds only with at least two of IntC[63] held and IntC[38] missing. The object steps go
	 * in order: get IntC[122], then IntC[127], then use both IntC[103] and IntC[122] on object
	 * IntC[130] in the same call. If no item matching StringC[IntC[177]] is held, the bank branch
	 * tries to withdraw one.
	 */
	private void handleObjectCraftStep()
	{
		if (isNonZero(lacksItemAmount(IntC[63], IntC[11], IntC[0] != 0) ? 1 : 0))
			return;
		if (isZero(lacksInventoryItem(IntC[38]) ? 1 : 0))
			return;
		System.out.println(StringC[IntC[121]]);
		if (isNonZero(lacksInventoryItem(IntC[38]) ? 1 : 0))
		{
			if (isNonZero(Inventory.contains(item -> item.getName().contains(StringC[IntC[177]])) ? 1 : 0))
			{
				if (isNonZero(lacksInventoryItem(IntC[122]) ? 1 : 0))
				{
					TileObject nearest = TileObjects.getNearest(IntC[123]);
					if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
					{
						if (intEquals(Players.getLocal().getAnimation(), IntC[2]))
							return;
						nearest.interact(StringC[IntC[124]]);
						sleep(IntC[12]);
						return;
					}
					Walker.walkTo(new WorldPoint(IntC[125], IntC[126], IntC[0]));
					return;
				}
				if (isNonZero(lacksInventoryItem(IntC[127]) ? 1 : 0))
				{
					TileObject nearest = TileObjects.getNearest(IntC[128]);
					if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
					{
						nearest.interact(StringC[IntC[129]]);
						sleep(IntC[12]);
						return;
					}
					Walker.walkTo(new WorldPoint(IntC[125], IntC[126], IntC[0]));
					return;
				}
				if (isZero(lacksInventoryItem(IntC[127]) ? 1 : 0) && isZero(lacksInventoryItem(IntC[122]) ? 1 : 0))
				{
					TileObject nearest = TileObjects.getNearest(IntC[130]);
					if (!isNotNull(nearest) || isZero(Reachable.isInteractable(nearest) ? 1 : 0))
					{
						Walker.walkTo(new WorldPoint(IntC[131], IntC[132], IntC[0]));
						return;
					}
					Inventory.getFirst(IntC[103]).useOn(nearest);
					Inventory.getFirst(IntC[122]).useOn(nearest);
				}
			} else
			{
				if (isZero(Bank.isOpen() ? 1 : 0))
				{
					interactBankObject();
					return;
				}
				if (isNonZero(Bank.contains(item -> item.getName().contains(StringC[IntC[176]])) ? 1 : 0))
				{
					Bank.withdraw(item -> item.getName().contains(StringC[IntC[175]]), IntC[6], Bank.WithdrawMode.ITEM);
					return;
				}
				System.out.println(StringC[IntC[133]]);
			}
		}
	}

	/**
	 * Effectively runs only with IntC[70] held and IntC[71] missing. It withdraws IntC[103] from
	 * the bank if needed, then uses it on object IntC[105], or walks there.
	 */
	private void handleFillItemStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[70]) ? 1 : 0))
			return;
		if (intLessThan(Inventory.getCount(true, new int[]
				{IntC[75]}), IntC[76]) && isNonZero(lacksInventoryItem(IntC[70]) ? 1 : 0))
			return;
		if (isZero(lacksInventoryItem(IntC[71]) ? 1 : 0))
			return;
		System.out.println(StringC[IntC[102]]);
		if (isNonZero(lacksInventoryItem(IntC[103]) ? 1 : 0) && isNonZero(lacksInventoryItem(IntC[71]) ? 1 : 0))
		{
			if (isZero(Bank.isOpen() ? 1 : 0))
			{
				interactBankObject();
				return;
			}
			if (isNonZero(Bank.contains(IntC[103]) ? 1 : 0))
			{
				Bank.withdraw(IntC[103], IntC[6], Bank.WithdrawMode.ITEM);
				return;
			}
			System.out.println(StringC[IntC[104]]);
		}
		if (isNonZero(lacksInventoryItem(IntC[71]) ? 1 : 0) && isZero(lacksInventoryItem(IntC[103]) ? 1 : 0))
		{
			TileObject nearest = TileObjects.getNearest(IntC[105]);
			if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
				Inventory.getFirst(IntC[103]).useOn(nearest);
			else
				Walker.walkTo(new WorldPoint(IntC[106], IntC[107], IntC[0]));
		}
	}

	/**
	 * Skips while IntC[38] is missing, and skips once IntC[108] or more of IntC[75] are held,
	 * counted with stacks.
	 */
	private void handleBankCountStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[38]) ? 1 : 0))
			return;
		if (isZero(lacksInventoryItem(IntC[75]) ? 1 : 0))
		{
			if (intAtLeast(Inventory.getCount(true, new int[]
					{IntC[75]}), IntC[108]))
				return;
		}
		if (isZero(Bank.isOpen() ? 1 : 0))
		{
			interactBankObject();
			return;
		}
		System.out.println(StringC[IntC[109]]);
		// Withdraws exactly IntC[108] only if the bank holds at least that many. A smaller stock
		// leads to the message below and nothing is taken.
		if (isNonZero(Bank.contains(IntC[75]) ? 1 : 0))
		{
			if (intAtLeast(Bank.getCount(true, new int[]
					{IntC[75]}), IntC[108]))
			{
				Bank.withdraw(IntC[75], IntC[108], Bank.WithdrawMode.ITEM);
				return;
			}
		}
		System.out.println(StringC[IntC[110]]);
	}

	/**
	 * Looks for objects named StringC[IntC[166]] on one fixed tile on plane IntC[11]. If none are
	 * found, it walks to a nearby tile. If exactly one is found, it clicks it when reachable and
	 * otherwise walks. If two or more are found, neither branch matches and nothing happens.
	 */
	private void interactBankObject()
	{
		if (isZero(Bank.isOpen() ? 1 : 0))
		{
			List<TileObject> bankObjects = TileObjects.getAt(new WorldPoint(IntC[165], IntC[106], IntC[11]), StringC[IntC[166]]);

			if (isNonZero(bankObjects.isEmpty() ? 1 : 0))
			{
				Walker.walkTo(new WorldPoint(IntC[165], IntC[167], IntC[11]));
			} else if (intEquals(bankObjects.size(), IntC[6]))
			{
				if (isZero(Reachable.isInteractable(bankObjects.get(IntC[0])) ? 1 : 0))
					Walker.walkTo(new WorldPoint(IntC[165], IntC[167], IntC[11]));
				else
					bankObjects.get(IntC[0]).interact(StringC[IntC[168]]);
			}
		}
	}

	/**
	 * Acts only with IntC[72] held and IntC[35] missing. If the shop is already open, one IntC[35]
	 * is bought, and the NPC is still clicked in the same call.
	 */
	private void handleShopStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[72]) ? 1 : 0))
			return;
		if (isNonZero(Inventory.contains(IntC[35]) ? 1 : 0))
			return;

		NPC nearest = NPCs.getNearest(IntC[64]);

		if (isNonZero(Shop.isOpen() ? 1 : 0))
			Shop.buyOne(IntC[35]);

		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			nearest.interact(StringC[IntC[51]]);
		else
			Walker.walkTo(new WorldPoint(IntC[65], IntC[66], IntC[0]));

	}

	/**
	 * Same pattern as handleShopStep: it needs IntC[35], buys one IntC[73] from the IntC[80] NPC,
	 * and stops once IntC[73] is held.
	 */
	private void handleSecondShopStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[35]) ? 1 : 0))
			return;
		if (isNonZero(Inventory.contains(IntC[73]) ? 1 : 0))
			return;

		NPC nearest = NPCs.getNearest(IntC[80]);

		if (isNonZero(Shop.isOpen() ? 1 : 0))
			Shop.buyOne(IntC[73]);

		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			nearest.interact(StringC[IntC[52]]);
		else
			Walker.walkTo(new WorldPoint(IntC[81], IntC[82], IntC[0]));
	}

	/**
	 * Needs IntC[73] and stops once three or more of IntC[74] are held, counted with getCount's
	 * first argument false. An amount prompt is answered with one.
	 */
	private void handleNpcPurchaseStep()
	{
		if (isNonZero(lacksInventoryItem(IntC[73]) ? 1 : 0))
			return;
		if (isNonZero(Inventory.contains(IntC[74]) ? 1 : 0))
		{
			if (intAtLeast(Inventory.getCount(false, new int[]
					{IntC[74]}), IntC[12]))
				return;
		}

		NPC nearest = NPCs.getNearest(IntC[77]);
		if (isNonZero(Dialog.isOpen() ? 1 : 0))
		{
			if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0))
				Dialog.enterAmount(IntC[6]);
			Dialog.invokeDialog(DialogOption.NPC_CONTINUE, DialogOption.CHAT_OPTION_ONE, DialogOption.PLAYER_CONTINUE, DialogOption.NPC_CONTINUE);
			return;
		}

		if (isNotNull(nearest) && isNonZero(Reachable.isInteractable(nearest) ? 1 : 0))
			nearest.interact(StringC[IntC[50]]);
		else
			Walker.walkTo(new WorldPoint(IntC[78], IntC[79], IntC[0]));
	}

	// true unless the inventory holds at least the given amount of the item
	private boolean lacksItemAmount(int itemId, int amount, boolean exact)
	{
		// A missing item returns true before any count is taken. Otherwise the exact flag goes to
		// getCount as its first argument. For example, amount 3 with two held returns true, and
		// with three held returns false.
		if (isZero(Inventory.contains(itemId) ? 1 : 0))
			return IntC[6] != 0;
		else if (intAtLeast(Inventory.getCount(exact, new int[]
				{itemId}), amount))
			return IntC[0] != 0;
		else
			return IntC[6] != 0;
	}

	/**
	 * Does nothing once itemId is already held. The nearest object is looked up by name again at
	 * each use, and an unreachable one is approached with Movement.walkTo at its own location
	 * instead of the fixed worldPoint.
	 */
	public void interactObjectOrWalk(int itemId, WorldPoint worldPoint, String objectName, String option)
	{
		if (isZero(Inventory.contains(new int[]
				{itemId}) ? 1 : 0))
		{
			if (isNotNull(TileObjects.getNearest(objectName)))
			{
				if (isNonZero(Reachable.isInteractable(TileObjects.getNearest(objectName)) ? 1 : 0))
					TileObjects.getNearest(objectName).interact(option);
				else
					Movement.walkTo(TileObjects.getNearest(objectName).getWorldLocation());
			} else
			{
				System.out.println(StringC[IntC[169]]);
				Walker.walkTo(worldPoint);
			}
		}
	}

	/**
	 * Stage 0 preparation in a fixed order. Each handler is guarded by inventory or bank state, so
	 * in one call several can act or none, and a later handler can see items that an earlier one
	 * got in an earlier call.
	 */
	private void handleAllSteps()
	{
		handleCraftingStep();
		handleBankStep();
		handleObjectStep();
		handleWithdrawStep();
		handleObjectCraftStep();
		handleGroundItemStep();
		handleBankCountStep();
		handleFillItemStep();
		handleStageStep();
		handleShopStep();
		handleSecondShopStep();
		handleNpcPurchaseStep();
	}

	/**
	 * Sums the counts of IntC[146] and IntC[68]. handleBankStep compares the sum with three: below
	 * three it gathers more, and at exactly three it starts production.
	 */
	private int countRequiredItems()
	{
		int count = Inventory.getCount(IntC[146]);
		return count + Inventory.getCount(IntC[68]);
	}

	private int getQuestVarp()
	{
		// The varp id comes from QuestIds, so all stage numbers in run are values of this one
		// variable.
		return Vars.getVarp(QuestIds.QUEST_PRINCE_ALI_RESCUE.getId());
	}

	/**
	 * Each entry is a constant expression, and the whole program reads these indexes instead of
	 * literals. The array has 178 slots, so a new index needs a bigger array.
	 */
	private static void initIntConstants()
	{
		IntC = new int[178];
		IntC[0] = (100 + 152 - 99 + 11 ^ 147 + 34 - 121 + 101) & (0xeb ^ 0x85 ^ (0x48 ^ 0x23) ^ -" ".length());
		IntC[1] = ~0x580 & 0x7f1;
		IntC[2] = ~0x884 & 0xaf4;
		IntC[3] = ~0x747c & 0x77ff;
		IntC[4] = -(~0x6fc & 0xeff) & (~0x6020 & 0x6aff);
		IntC[5] = 0xff ^ 0xa4 ^ (0x87 ^ 0xb2);
		// IntC[6] is 1. It serves as the true flag, as plane 1, as a withdraw amount and as an
		// index into StringC.
		IntC[6] = " ".length();
		IntC[7] = -(~0x2828 & 0x2f29) & (~0x4042 & 0x57ff);
		IntC[8] = -(~0xc42 & 0x7f47) & (~0x10 & 0x7ff7);
		IntC[9] = ~0x1084 & 0x1cdf;
		IntC[10] = 0x19 ^ 0x1f;
		// IntC[11] is 2. It is used as plane 2, as a count of two, and as the cipher mode
		// (Cipher.DECRYPT_MODE) in both decryptors.
		IntC[11] = "  ".length();
		// IntC[12] is 3, the count required of several items and the target for
		// countRequiredItems.
		IntC[12] = "   ".length();
		IntC[13] = 0x96 ^ 0x92;
		IntC[14] = 0x48 ^ 0x4d;
		IntC[15] = ~0x2c2 & 0x2ffb;
		IntC[16] = 0x12 ^ 0x5f;
		IntC[17] = ~0x6688 & 0x6ffa;
		IntC[18] = -(~0x2808 & 0x7a09) & (~0xc4 & 0x7fff);
		IntC[19] = -(~0x4220 & 0x52ed) & (~0x200 & 0x1eff);
		IntC[20] = -(~0x4ce0 & 0x7ff7) & (~0x40 & 0x3fff);
		IntC[21] = 0xa7 ^ 0xb4;
		IntC[22] = 0x59 ^ 0x5e;
		IntC[23] = 0x24 ^ 0x2c;
		IntC[24] = 0x30 ^ 0x39;
		IntC[25] = 75 + 166 - 152 + 78 ^ 24 + 52 - -88 + 9;
		IntC[26] = 0xd ^ 0x1e ^ (0xaa ^ 0xb2);
		IntC[27] = 0xc3 ^ 0xba ^ (0x75 ^ 0);
		IntC[28] = 0x17 ^ 0x1a;
		IntC[29] = 8 ^ 6;
		IntC[30] = 0x49 ^ 0x2e ^ (0x48 ^ 0x20);
		IntC[31] = 0x1e ^ 0x5c ^ (0x78 ^ 0x2a);
		IntC[32] = 0x1d ^ 0xc;
		IntC[33] = 0xae ^ 0xbc;
		IntC[34] = -(~0x750e & 0x778f) & (~0x44 & 0x2ffe);
		IntC[35] = ~0x3004 & 0x33be;
		IntC[36] = ~0x200 & 0xe36;
		IntC[37] = -(~0x9ca & 0x59de) & (~0x340 & 0x5fff);
		IntC[38] = ~0x440 & 0xd6d;
		IntC[39] = -(~0x2c94 & 0x3c9d) & (~0x400 & 0x1d7f);
		IntC[40] = -(~0x3b0 & 0x6fba) & (~0x300 & 0x7fbb);
		IntC[41] = ~0x5380 & 0x5fa6;
		IntC[42] = -(~0x2884 & 0x39c5) & (~0x4002 & 0x5dff);
		IntC[43] = ~0x2800 & 0x38be;
		IntC[44] = ~0x6203 & 0x6edb;
		IntC[45] = -(~0x6e59 & 0x6fdd) & (~0x4210 & 0x4fff);
		IntC[46] = ~0x687 & 0xfff;
		IntC[47] = 4 ^ 0x19;
		IntC[48] = 0x43 ^ 0x57;
		IntC[49] = 0x2b ^ 0x3e;
		IntC[50] = 0xd2 ^ 0xc4;
		IntC[51] = 0x12 ^ 5;
		IntC[52] = 0xf ^ 0x17;
		IntC[53] = 83 + 19 - -42 + 21 ^ 139 + 161 - 255 + 143;
		IntC[54] = 0xa6 ^ 0xbc;
		IntC[55] = 0x2b ^ 0x30;
		IntC[56] = 0x9a ^ 0x86;
		IntC[57] = -(~0x521a & 0x569b) & (~0x6000 & 0x6df3);
		IntC[58] = ~0x2c00 & 0x3cbc;
		IntC[59] = -(~0x829 & 0x4bbb) & (~0x1000 & 0x5f9f);
		IntC[60] = ~0x3340 & 0x3ffb;
		IntC[61] = -(~0x727c & 0x7b7f) & (~0x5018 & 0x5fff);
		IntC[62] = ~0x740a & 0x7d7f;
		IntC[63] = -(~0x4426 & 0x5c67) & (~0x2010 & 0x3ff5);
		IntC[64] = -(~0x830 & 0x2b76) & (~0 & 0x33fd);
		IntC[65] = -(~0x402a & 0x53ef) & (~0x2020 & 0x3ffe);
		IntC[66] = -(~0x294c & 0x3b4d) & (~0x41 & 0x1efb);
		IntC[67] = -(~0x1cb0 & 0x3dbd) & (~0x4812 & 0x6fff);
		IntC[68] = -(~0x252 & 0x7a53) & (~0x120 & 0x7fff);
		IntC[69] = -(~0x1702 & 0x7763) & (~0x1800 & 0x7fff);
		IntC[70] = -(~0x4504 & 0x4d2f) & (~0x504 & 0xf7e);
		IntC[71] = ~0x3820 & 0x3fa9;
		IntC[72] = ~0x7810 & 0x7f9d;
		IntC[73] = ~0x1808 & 0x1bfd;
		IntC[74] = -(~0x618 & 0x5e1b) & (~0x2080 & 0x7fff);
		IntC[75] = ~0x2400 & 0x27e3;
		IntC[76] = 0xc ^ 0x5d ^ (0x9a ^ 0xaf);
		IntC[77] = ~0x4098 & 0x45b8;
		IntC[78] = -(~0x2493 & 0x37d7) & (~0x6024 & 0x7fff);
		IntC[79] = ~0x4011 & 0x4d57;
		IntC[80] = ~0x1600 & 0x3eed;
		IntC[81] = -(~0x400 & 0x1571) & (~1 & 0x1df7);
		IntC[82] = -(~0x4854 & 0x68fd) & (~0x200 & 0x2fff);
		IntC[83] = -(~0x308 & 0x6b39) & (~0x1004 & 0x7fbf);
		IntC[84] = -(~0x4522 & 0x777b) & (~0x4100 & 0x7fdf);
		IntC[85] = ~0x4060 & 0x4cee;
		IntC[86] = -(~0x1292 & 0x72b7) & (~0x1800 & 0x7fbf);
		IntC[87] = -(~0x1158 & 0x717f) & (~0x1080 & 0x7cff);
		IntC[88] = ~0x2222 & 0x2efe;
		IntC[89] = 0xed ^ 0x8d ^ (0xcf ^ 0xb1);
		IntC[90] = 0x9e ^ 0x81;
		IntC[91] = 127 + 7 - 87 + 138 ^ 75 + 151 - 83 + 10;
		IntC[92] = ~0x4182 & 0x4dde;
		IntC[93] = ~0x4111 & 0x4dfb;
		IntC[94] = 0x82 ^ 0xa3;
		IntC[95] = 0xb7 ^ 0x95;
		IntC[96] = 0x30 ^ 0x13;
		IntC[97] = 0x4b ^ 0x6f;
		IntC[98] = 52 + 131 - 158 + 128 ^ 153 + 92 - 148 + 91;
		IntC[99] = 0x16 ^ 0x30;
		IntC[100] = -(~0x4099 & 0x51bb) & (~0x80 & 0x1dff);
		IntC[101] = ~0x7314 & 0x7ffd;
		IntC[102] = 5 + 3 - -79 + 70 ^ 108 + 154 - 90 + 14;
		IntC[103] = ~0x1842 & 0x1fc7;
		IntC[104] = 0xed ^ 0xc5;
		IntC[105] = -(~0x21ae & 0x79bf) & (~0x2480 & 0x7fff);
		IntC[106] = -(~0xf24 & 0x5f27) & (~0x68 & 0x5cff);
		IntC[107] = -(~0x2a & 0x537b) & (~0x2000 & 0x7fdd);
		IntC[108] = ~0x6031 & 0x73b9;
		IntC[109] = 0xa7 ^ 0x8e;
		IntC[110] = 0x5c ^ 0x26 ^ (0xe5 ^ 0xb5);
		IntC[111] = 0x58 ^ 0x73;
		IntC[112] = ~0x4210 & 0x47f7;
		IntC[113] = ~0x992 & 0x6fdb;
		IntC[114] = 0xea ^ 0xc6;
		IntC[115] = 0x4a ^ 0x17 ^ (0x3e ^ 0x4e);
		IntC[116] = -(~0xc08 & 0x7d3a) & (~0x400 & 0x777f);
		IntC[117] = 0x32 ^ 0x2f ^ (0x73 ^ 0x40);
		IntC[118] = -(~0x404 & 0x753d) & (~0x242 & 0x7fff);
		IntC[119] = -(~0x20d0 & 0x72d7) & (~0x2120 & 0x7fbf);
		IntC[120] = 0xba ^ 0x97 ^ "  ".length();
		IntC[121] = 0x20 ^ 0x10;
		IntC[122] = -(~0x985 & 0x6fc7) & (~0x1008 & 0x77fd);
		IntC[123] = ~0x1440 & 0x3fd9;
		IntC[124] = 16 + 151 - 164 + 188 ^ 121 + 83 - 98 + 36;
		IntC[125] = -(~0x4908 & 0x796d) & (~0x4100 & 0x7dff);
		IntC[126] = ~0x24 & 0xc6f;
		IntC[127] = ~0x7840 & 0x79f6;
		IntC[128] = -(~0x4f30 & 0x5fb1) & (~0x421a & 0x7efa);
		IntC[129] = 0x5b ^ 0x74 ^ (0x82 ^ 0x9f);
		IntC[130] = ~0x2010 & 0x7dd9;
		IntC[131] = -(~0x2025 & 0x3367) & (~0x2020 & 0x3ffb);
		IntC[132] = -(~0x4bd & 0x35bf) & (~0x48 & 0x3dff);
		IntC[133] = 0x83 ^ 0xb0;
		IntC[134] = 0xa9 ^ 0xb6 ^ (2 ^ 0x29);
		IntC[135] = -(~0x1136 & 0x73f7) & (~0x1000 & 0x7fe6);
		IntC[136] = 0x90 ^ 0xa5;
		IntC[137] = -(~0x5136 & 0x533f) & (~0x7080 & 0x7efd);
		IntC[138] = ~0x6014 & 0x6cd7;
		IntC[139] = 58 + 51 - 98 + 166 ^ 88 + 105 - 145 + 87;
		IntC[140] = ~0x28 & 0x6ef;
		IntC[141] = 0x5f ^ 0x68;
		IntC[142] = ~0x3c24 & 0x3eff;
		IntC[143] = 0x71 ^ 1 ^ (0x47 ^ 0xf);
		IntC[144] = ~0x112c & 0x1dac;
		IntC[145] = -(~0x54a1 & 0x74bf) & (~0x322 & 0x2fff);
		IntC[146] = ~0x4106 & 0x47cf;
		// IntC[147] is -1, the idle animation value that handleBankStep waits for.
		IntC[147] = -" ".length();
		IntC[148] = 1 ^ 0x6b ^ (0xc2 ^ 0x91);
		IntC[149] = 4 ^ 0x3e;
		IntC[150] = 0x15 ^ 0x2e;
		IntC[151] = ~0x5071 & 0x5cfb;
		IntC[152] = 0 ^ 7 ^ (0x34 ^ 0xf);
		IntC[153] = -(~0xc3a & 0xebb) & (~0x11 & 0x5edd);
		IntC[154] = 136 + 13 - 25 + 13 ^ 104 + 48 - 114 + 142;
		IntC[155] = -(~0x8e0 & 0xbe1) & (~0x20 & 0xfec);
		IntC[156] = ~0x92 & 0xdbe;
		IntC[157] = ~0x5804 & 0x59b6;
		IntC[158] = -(~0x6b24 & 0x7ba5) & (~0x201 & 0x3ee3);
		IntC[159] = 0x18 ^ 0x26;
		IntC[160] = ~0x7114 & 0x7d7f;
		IntC[161] = ~0x2051 & 0x2d79;
		IntC[162] = 0xbc ^ 0x83;
		IntC[163] = 126 + 151 - 103 + 40 ^ 40 + 128 - 60 + 42;
		IntC[164] = 0xe4 ^ 0xa5;
		IntC[165] = ~0x260 & 0xee8;
		IntC[166] = 0xde ^ 0x88 ^ (0x15 ^ 1);
		IntC[167] = ~0x3369 & 0x3ffb;
		IntC[168] = 0x61 ^ 0x22;
		IntC[169] = 0x7e ^ 0x3a;
		IntC[170] = 0x84 ^ 0xc1;
		IntC[171] = 0xf3 ^ 0xb5;
		IntC[172] = 0xe3 ^ 0xbc ^ (0x47 ^ 0x5f);
		IntC[173] = 0x7c ^ 0x34;
		IntC[174] = 0xc9 ^ 0x80;
		IntC[175] = 0x22 ^ 0x68;
		IntC[176] = 0xc7 ^ 0x8c;
		IntC[177] = 0x7d ^ 0x57 ^ (0x56 ^ 0x30);
	}

	private static boolean intNotEquals(int n, int n2)
	{
		return n != n2;
	}

	private static boolean intAtLeast(int n, int n2)
	{
		return n >= n2;
	}

	private static boolean intEquals(int n, int n2)
	{
		return n == n2;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static boolean intLessThan(int n, int n2)
	{
		return n < n2;
	}

	/**
	 * StringC gets IntC[16] slots, and each filled slot is chosen by an IntC entry. Slots left
	 * unassigned stay null, and a decoder that fails also leaves null, which later shows up as a
	 * null action or message.
	 */
	private static void initStringTable()
	{
		StringC = new String[IntC[16]];
		StringC[IntC[0]] = decryptDesKeyed("", "");
		StringC[IntC[6]] = decryptDesKeyed("", "");
		StringC[IntC[11]] = decodeXorString("", "");
		StringC[IntC[12]] = decryptDesKeyed("", "");
		StringC[IntC[13]] = decodeXorString("", "");
		StringC[IntC[14]] = decryptDesEmptyKey("", "");
		StringC[IntC[10]] = decryptDesEmptyKey("", "");
		StringC[IntC[22]] = decodeXorString("", "");
		StringC[IntC[23]] = decryptDesKeyed("", "");
		StringC[IntC[24]] = decryptDesKeyed("", "");
		StringC[IntC[25]] = decodeXorString("", "");
		StringC[IntC[26]] = decryptDesKeyed("", "");
		StringC[IntC[27]] = decryptDesEmptyKey("", "");
		StringC[IntC[28]] = decodeXorString("", "");
		StringC[IntC[29]] = decryptDesKeyed("", "");
		StringC[IntC[30]] = decodeXorString("", "");
		StringC[IntC[31]] = decodeXorString("", "");
		StringC[IntC[32]] = decryptDesEmptyKey("", "");
		StringC[IntC[33]] = decodeXorString("", "");
		StringC[IntC[21]] = decodeXorString("", "");
		StringC[IntC[48]] = decodeXorString("", "");
		StringC[IntC[49]] = decodeXorString("", "");
		StringC[IntC[50]] = decryptDesEmptyKey("", "");
		StringC[IntC[51]] = decodeXorString("", "");
		StringC[IntC[52]] = decryptDesEmptyKey("", "");
		StringC[IntC[53]] = decodeXorString("", "");
		StringC[IntC[54]] = decodeXorString("", "");
		StringC[IntC[55]] = decryptDesKeyed("", "");
		StringC[IntC[56]] = decodeXorString("", "");
		StringC[IntC[47]] = decodeXorString("", "");
		StringC[IntC[89]] = decryptDesEmptyKey("", "");
		StringC[IntC[90]] = decodeXorString("", "");
		StringC[IntC[91]] = decryptDesEmptyKey("", "");
		StringC[IntC[94]] = decryptDesEmptyKey("", "");
		StringC[IntC[95]] = decryptDesEmptyKey("", "");
		StringC[IntC[96]] = decryptDesKeyed("", "");
		StringC[IntC[97]] = decryptDesEmptyKey("", "");
		StringC[IntC[98]] = decryptDesEmptyKey("", "");
		StringC[IntC[99]] = decryptDesKeyed("", "");
		StringC[IntC[102]] = decryptDesEmptyKey("", "");
		StringC[IntC[104]] = decryptDesEmptyKey("",
				"");
		StringC[IntC[109]] = decryptDesEmptyKey("", "");
		StringC[IntC[110]] = decodeXorString("",
				"");
		StringC[IntC[111]] = decryptDesEmptyKey("", "");
		StringC[IntC[114]] = decryptDesKeyed("", "");
		StringC[IntC[115]] = decodeXorString("", "");
		StringC[IntC[117]] = decryptDesKeyed("", "");
		StringC[IntC[120]] = decryptDesEmptyKey("",
				"");
		StringC[IntC[121]] = decryptDesEmptyKey("", "");
		StringC[IntC[124]] = decodeXorString("", "");
		StringC[IntC[129]] = decodeXorString("", "");
		StringC[IntC[133]] = decryptDesKeyed("",
				"");
		StringC[IntC[134]] = decryptDesKeyed("", "");
		StringC[IntC[136]] = decryptDesKeyed("", "");
		StringC[IntC[139]] = decodeXorString("", "");
		StringC[IntC[141]] = decodeXorString("",
				"");
		StringC[IntC[143]] = decryptDesKeyed("", "");
		StringC[IntC[148]] = decryptDesKeyed("", "");
		StringC[IntC[149]] = decryptDesKeyed("", "");
		StringC[IntC[150]] = decodeXorString("", "");
		StringC[IntC[152]] = decryptDesEmptyKey("", "");
		StringC[IntC[154]] = decodeXorString("", "");
		StringC[IntC[159]] = decryptDesKeyed("", "");
		StringC[IntC[162]] = decryptDesEmptyKey("",
				"");
		StringC[IntC[163]] = decryptDesKeyed("",
				"");
		StringC[IntC[164]] = decodeXorString("", "");
		StringC[IntC[166]] = decryptDesEmptyKey("", "");
		StringC[IntC[168]] = decryptDesKeyed("", "");
		StringC[IntC[169]] = decodeXorString("", "");
		StringC[IntC[170]] = decryptDesEmptyKey("", "");
		StringC[IntC[171]] = decryptDesEmptyKey("", "");
		StringC[IntC[172]] = decryptDesEmptyKey("", "");
		StringC[IntC[173]] = decodeXorString("", "");
		StringC[IntC[174]] = decodeXorString("", "");
		StringC[IntC[175]] = decryptDesEmptyKey("", "");
		StringC[IntC[176]] = decodeXorString("", "");
		StringC[IntC[177]] = decryptDesKeyed("", "");
	}

	/**
	 * The key text is hashed with MessageDigest, the digest is used as the key, the Base64 input
	 * is decrypted with mode IntC[11], and the result is read as UTF-8. Any exception is printed
	 * and turned into a null result.
	 */
	private static String decryptDesEmptyKey(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(IntC[11], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each character with key character k % key
	 * length, where k starts at IntC[0] and goes up by one per character. With a three-character
	 * key, the key characters repeat every three positions.
	 */
	private static String decodeXorString(String input, String key)
	{
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int k = IntC[0];
		for (char c : input.toCharArray())
		{
			sb.append((char) (c ^ keyChars[k % keyChars.length]));
			++k;
		}
		return String.valueOf(sb);
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static boolean isNonZero(int n)
	{
		return n != 0;
	}

	private static boolean isNotNull(Object o)
	{
		return o != null;
	}

	/**
	 * Same as decryptDesEmptyKey, except the digest is cut down, or zero-padded by Arrays.copyOf,
	 * to IntC[23] bytes and used as a DES key. Any exception again gives null.
	 */
	private static String decryptDesKeyed(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), IntC[23]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(IntC[11], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	Item spareItemOne;
	Item spareItemTwo;
	Item spareItemThree;
	Item spareItemFour;
	Item spareItemFive;
	Item spareItemSix;
	Item spareItemSeven;
	Item spareItemEight;
	Item spareItemNine;
	Item spareItemTen;
	Item spareItemEleven;
	Item spareItemTwelve;
	Item spareItemThirteen;
	Item spareItemFourteen;
	Item spareItemFifteen;
	Item spareItemSixteen;
	Item spareItemSeventeen;
	Item spareItemEighteen;
	Item spareItemNineteen;
	Item spareItemTwenty;
	/**
	 * Filled once by initIntConstants in the static initializer. Every method and initStringTable
	 * reads from it.
	 */
	private static int[] IntC;
	/**
	 * Filled once by initStringTable. It holds action names, object and NPC names, and console
	 * messages.
	 */
	private static String[] StringC;
}
