/*
 * Plays The Restless Ghost one action at a time. run() gives way at once unless this quest is the
 * configured one; otherwise it reads the quest's progress varp and sends stages 0 to 4 each to one
 * step. Each step does at most one thing per call, such as answering an open dialog, walking,
 * wearing the amulet or using an object, and leaves the next call to read the changed game state.
 * talkTo is shared by the NPC steps, and reachableCoffin starts a walk whenever the coffin is out
 * of reach.
 */
package app.quest.restlessghost;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.quest.SquireQuesterConfig;

import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;

/**
 * The name is what TaskManager records as the current task; register is left false, so this task
 * gets no client events.
 */
@TaskDesc(name = "Completing The Restless Ghost")
public class RestlessGhostTask extends Task {

  private static final int GHOSTSPEAK_AMULET = 552;
  private static final int GHOST_SKULL = 553;

  private static final WorldPoint CHURCH = new WorldPoint(3243, 3206, 0);
  private static final WorldPoint SWAMP_HUT = new WorldPoint(3147, 3175, 0);
  private static final WorldPoint COFFIN = new WorldPoint(3250, 3193, 0);
  private static final WorldPoint ALTAR = new WorldPoint(3120, 9567, 0);

  private final SquireQuesterConfig config;

  @Inject
  public RestlessGhostTask(SquireQuesterConfig config) {
    this.config = config;
  }

  @Override
  public boolean run() {
    if (!config.quest().equals(Quest2.THE_RESTLESS_GHOST)) {
      return false;
    }

    // The stage is read fresh on every call, so once a step moves the quest on, the next pass
    // takes the next case.
    int stage = Vars.getVarp(QuestIds.QUEST_THE_RESTLESS_GHOST.getId());
    // quest progress value selects the step
    switch (stage) {
      case 0:
        talkTo("Father Aereck", CHURCH,
          DialogOption.NPC_CONTINUE,
          DialogOption.CHAT_OPTION_THREE,
          DialogOption.PLAYER_CONTINUE,
          DialogOption.NPC_CONTINUE,
          DialogOption.QUEST,
          DialogOption.NPC_CONTINUE,
          DialogOption.PLAYER_CONTINUE,
          DialogOption.NPC_CONTINUE);
        return true;
      case 1:
        talkTo("Father Urhney", SWAMP_HUT,
          DialogOption.NPC_CONTINUE,
          DialogOption.CHAT_OPTION_TWO,
          DialogOption.PLAYER_CONTINUE,
          DialogOption.NPC_CONTINUE,
          DialogOption.CHAT_OPTION_ONE,
          DialogOption.PLAYER_CONTINUE,
          DialogOption.NPC_CONTINUE,
          DialogOption.PLAYER_CONTINUE,
          DialogOption.NPC_CONTINUE);
        return true;
      case 2:
        wakeGhost();
        return true;
      case 3:
        takeSkull();
        return true;
      case 4:
        returnSkull();
        return true;
      // Any value outside 0 to 4 returns false, which lets TaskManager try the tasks after this
      // one in the same pass.
      default:
        return false;
    }
  }

  /**
   * An open dialog takes the whole call and is fed the option sequence in order; with no dialog
   * open, the nearest NPC of that name is talked to if it can be interacted with, else the player
   * walks toward location.
   */
  private void talkTo(String name, WorldPoint location, DialogOption... options) {
    if (Dialog.isOpen()) {
      Dialog.invokeDialog(options);
      return;
    }
    NPC npc = NPCs.getNearest(name);
    if (npc != null && Reachable.isInteractable(npc)) {
      npc.interact("Talk-to");
      // Waits up to 10 ticks (6000 ms) for the dialog, so the next call lands in the dialog
      // branch; a shutdown during the wait throws CancellationException out of run.
      sleepWhile(10, () -> !Dialog.isOpen());
    }
    else {
      Walker.walkTo(location);
    }
  }

  // the ghost shows itself at its open coffin, to someone wearing the amulet
  private void wakeGhost() {
    // Putting the amulet on uses up the call; if the amulet is neither worn nor in the inventory,
    // the method goes on to the ghost and coffin steps anyway.
    if (!Equipment.contains(GHOSTSPEAK_AMULET) && Inventory.contains(GHOSTSPEAK_AMULET)) {
      Inventory.getFirst(GHOSTSPEAK_AMULET).interact("Wear");
      return;
    }
    // An already open dialog counts here even when no ghost is found, so talkTo answers it where
    // the player stands.
    if (Dialog.isOpen() || NPCs.getNearest("Restless ghost") != null) {
      talkTo("Restless ghost", COFFIN,
        DialogOption.PLAYER_CONTINUE,
        DialogOption.NPC_CONTINUE,
        DialogOption.CHAT_OPTION_ONE,
        DialogOption.PLAYER_CONTINUE,
        DialogOption.NPC_CONTINUE,
        DialogOption.PLAYER_CONTINUE,
        DialogOption.NPC_CONTINUE);
      return;
    }
    // A null here means reachableCoffin has started a walk; a coffin that offers no Open action is
    // left alone this call.
    TileObject coffin = reachableCoffin();
    if (coffin != null && coffin.hasAction("Open")) {
      coffin.interact("Open");
    }
  }

  private void takeSkull() {
    // run still returns true for stage 3, so while the skull is held and the stage still reads 3,
    // the tasks after this one are skipped.
    if (Inventory.contains(GHOST_SKULL)) {
      return;
    }
    // the church has an altar too, with nothing to search
    TileObject altar = TileObjects.getNearest(object -> "Altar".equals(object.getName()) && object.hasAction("Search"));
    // Only an altar that offers Search is picked, so with none in view the player walks to ALTAR.
    if (altar != null && Reachable.isInteractable(altar)) {
      altar.interact("Search");
    }
    else {
      Walker.walkTo(ALTAR);
    }
  }

  private void returnSkull() {
    TileObject coffin = reachableCoffin();
    // Both the coffin in reach and the skull in the inventory are needed; without the coffin,
    // reachableCoffin has already started the walk.
    if (coffin == null || !Inventory.contains(GHOST_SKULL)) {
      return;
    }
    // A closed coffin is opened first, so the skull is used on it on a later call.
    if (coffin.hasAction("Open")) {
      coffin.interact("Open");
    }
    else {
      Inventory.getFirst(GHOST_SKULL).useOn(coffin);
    }
  }

  // the coffin when the player can reach it; else the player walks there and this gives null
  private TileObject reachableCoffin() {
    // Picks the nearest object named Coffin; one that cannot be interacted with counts as out of
    // reach.
    TileObject coffin = TileObjects.getNearest("Coffin");
    if (coffin != null && Reachable.isInteractable(coffin)) {
      return coffin;
    }
    Walker.walkTo(COFFIN);
    return null;
  }
}
