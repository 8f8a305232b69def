/*
 * Runs one quest as a per-tick state machine. run reads a progress varbit and stops early when the
 * configured quest differs or progress reaches a cap. Otherwise it calls a fixed sequence of small
 * helpers for the current stage. Each helper checks dialog state, inventory, equipment, widgets or
 * zone membership, then walks, interacts with an object, NPC, ground item or widget, or does
 * nothing that tick. Two event handlers set and clear the facing field that walkAroundNpc steers
 * by. Ids, coordinates and action text come from two static tables; the integer table is filled
 * first because the string table is sized and indexed by it.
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

import net.runelite.api.Client;
import net.runelite.api.DialogOption;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.Direction;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

/**
 * Registered as a task through the annotation. The instance keeps injected config and client, plus
 * zones and facing that persist between calls to run, so state set in one tick is still there in
 * the next.
 */
@TaskDesc(
    name = "Completing Misthalin Mystery",
    register = true
)
public class MisthalinMysteryQuester extends Task {
    /**
     * Shared table of decoded text such as object names, action names and messages. Indexes come
     * from constants, and slots the initializer does not assign stay null.
     */
    private static String[] strings;
    /**
     * Shared integer table of ids, coordinates, widget ids, distances and string-table indexes,
     * computed once by initIntConstants and read by every other member.
     */
    private static int[] constants;
    private final SquireQuesterConfig config;
    private final Client client;
    private WorldArea stairZone;
    /**
     * Besides gating the cellar helpers, this doubles as the marker run checks before building all
     * five areas, since initZones assigns them together.
     */
    private WorldArea cellarZone;
    private WorldArea hallZone;
    private WorldArea gateZone;
    private WorldArea roomZone;
    /**
     * Set by onGraphicsObjectCreated and reset to null by onProjectileSpawned. walkAroundNpc does
     * nothing while it is null, so steering happens only between a matching graphics event and the
     * next matching projectile.
     */
    private Direction facing;
    private LocalPoint pendingPoint;
    private List<TileObject> tileObjects;

    static {
        initIntConstants();
        initStringConstants();
    }

    /**
     * The injected config decides in run whether this task applies at all. The client converts
     * local positions to world points in walkAroundNpc, printPlayerPosition and
     * onGraphicsObjectCreated.
     */
    @Inject
    public MisthalinMysteryQuester(SquireQuesterConfig config, Client client) {
        this.config = config;
        this.client = client;
    }

    /**
     * Comparison wrappers used throughout. Boolean calls are turned into 1 or 0 with a conditional
     * before reaching isTrue or isFalse. isTrue is also applied directly to ints such as a
     * distance or an orientation, where any nonzero value counts as true.
     */
    private static boolean greaterThan(int first, int second) {
        return first > second;
    }

    private static boolean notEqual(int first, int second) {
        return first != second;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isFalse(int value) {
        return value == 0;
    }

    private static boolean lessThan(int first, int second) {
        return first < second;
    }

    private static boolean greaterOrEqual(int first, int second) {
        return first >= second;
    }

    /**
     * Acts at the tile it shares with interactFirstObjectAtSpot, but on a differently named
     * object. It needs item constants[88] and no continuable dialog, and it does not walk, so it
     * acts only when the first object found there is already interactable.
     */
    private void interactSecondObjectAtSpot() {
        if (isFalse(Inventory.contains(constants[88]) ? 1 : 0)) {

        } else if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            WorldPoint worldPoint = new WorldPoint(constants[80], constants[45], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[89]]);
            if (isFalse(objects.isEmpty() ? 1 : 0) && isTrue(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                objects.get(constants[0]).interact(strings[constants[90]]);
            }
        }
    }

    /**
     * Only a projectile with id constants[138] resets facing, which halts walkAroundNpc until a
     * new graphics event sets a direction.
     */
    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        if (equalInts(event.getProjectile().getId(), constants[138])) {
            facing = null;
        }
    }

    /**
     * Needs item constants[52]. When the player is outside cellarZone, it walks toward a fixed
     * point only if the named object is missing or more than constants[35] tiles away, and returns
     * either way. So the tile lookup below is reached only from inside the zone, or before
     * initZones has run.
     */
    private void walkToObjectInZone() {
        if (isFalse(Inventory.contains(constants[52]) ? 1 : 0)) {
            return;
        }
        if (isNotNull(cellarZone)) {
            TileObject nearest = TileObjects.getNearest(strings[constants[54]]);
            if (isFalse(cellarZone.contains(Players.getLocal().getWorldLocation()) ? 1 : 0)) {
                if (isNull(nearest) || greaterThan(nearest.distanceTo(Players.getLocal()), constants[35])) {
                    Movement.walkTo(new WorldPoint(constants[55], constants[24], constants[0]));
                }
                return;
            }
        }
        // The tile's x, constants[56], is also the x of cellarZone's first corner. The object
        // lookup there is filtered by constants[57]; the first match is walked to if out of reach,
        // otherwise interacted with and followed by a sleep.
        List<TileObject> objects = TileObjects.getAt(
            new WorldPoint(constants[56], constants[27], constants[0]), constants[57]);
        if (isTrue(objects.isEmpty() ? 1 : 0)) {

        } else if (isFalse(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
            Walker.walkTo(objects.get(constants[0]).getWorldLocation());
        } else {
            objects.get(constants[0]).interact(strings[constants[58]]);
            sleep(constants[2]);
        }
    }

    /**
     * Fetch step of stage 70. It skips while a dialog can be continued or item constants[70] is
     * already held; otherwise it walks to the nearest object matching constants[72] until it is
     * interactable, then interacts. Once the item is held, useInventoryAction, which needs it,
     * takes over.
     */
    private void interactNearestObjectAtGate() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[70]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(constants[72]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[73]]);
            }
        }
    }

    /**
     * Fetch step of stage 90 with the same walk-then-interact pattern. It stops once item
     * constants[49] is held, which is exactly what interactCollectedItem requires, so the two act
     * on separate ticks.
     */
    private void obtainItemFromNearestObject() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[49]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(constants[50]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[51]]);
            }
        }
    }

    /**
     * Prints a message when item constants[7] is already equipped; otherwise uses the inventory
     * copy with the action at strings[constants[11]]. With the item in neither place nothing
     * happens, leaving interactNearestTileItem to fetch it.
     */
    private void equipItem() {
        if (isTrue(Equipment.contains(constants[7]) ? 1 : 0)) {
            System.out.println(strings[constants[10]]);
        } else if (isTrue(Inventory.contains(constants[7]) ? 1 : 0)) {
            Inventory.getFirst(constants[7]).interact(strings[constants[11]]);
        }
    }

    /**
     * Uses item constants[70] with the action at strings[constants[71]]. It is a no-op until
     * interactNearestObjectAtGate has obtained the item.
     */
    private void useInventoryAction() {
        if (isFalse(Inventory.contains(constants[70]) ? 1 : 0)) {

        } else {
            Inventory.getFirst(constants[70]).interact(strings[constants[71]]);
        }
    }

    /**
     * Walks to the point (constants[3], constants[4]), which is also walkToCenter's destination.
     * Stage 85 calls it each tick after continuing any dialog.
     */
    private void walkToStart() {
        Walker.walkTo(new WorldPoint(constants[3], constants[4], constants[0]));
    }

    /**
     * Stage 25 step that runs once item constants[106] is held; it complements
     * interactObjectByName, which stops when that item is present. It acts only when the named
     * object is found and already interactable, and it does not walk.
     */
    private void interactNearestObjectByAction() {
        if (isFalse(Inventory.contains(constants[106]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[107]]);
            if (isNotNull(nearest) && isTrue(Reachable.isInteractable(nearest) ? 1 : 0)) {
                nearest.interact(strings[constants[108]]);
            }
        }
    }

    /**
     * Acts only while the player's region id equals constants[115]. Inside that region it
     * interacts with the named object, or walks to a fixed point when none is loaded. The name
     * comes from strings[constants[14]], the same constant slot used as the modulus in the
     * template-point math.
     */
    private void interactNearestObjectInRegion() {
        if (notEqual(Players.getLocal().getWorldLocation().getRegionID(),
            constants[115])) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[14]]);
            if (isNull(nearest)) {
                Walker.walkTo(new WorldPoint(constants[116], constants[117], constants[0]));
            } else {
                nearest.interact(strings[constants[118]]);
            }
        }
    }

    /**
     * Targets the tile offset by (offsetX, offsetY) from the NPC named strings[constants[30]];
     * with the NPC at (x, y), the target is (x + offsetX, y + offsetY) on plane constants[0]. The
     * distance goes straight into isTrue: any nonzero distance orders a walk, and zero means the
     * player is on the tile, so the NPC is interacted with instead.
     */
    private void walkNearNpc(int offsetX, int offsetY) {
        NPC nearest = NPCs.getNearest(strings[constants[30]]);
        WorldPoint worldPoint = nearest.getWorldLocation();
        if (isTrue(Players.getLocal().getWorldLocation().distanceTo(
            new WorldPoint(worldPoint.getX() + offsetX, worldPoint.getY() + offsetY,
                constants[0])))) {
            Walker.walkTo(new WorldPoint(worldPoint.getX() + offsetX, worldPoint.getY() + offsetY,
                constants[0]));
        } else {
            nearest.interact(strings[constants[31]]);
        }
    }

    /**
     * Fetch step of stage 40. It stops once item constants[48] is held, so useItemOnObjectAtSpot,
     * which requires that item, can act.
     */
    private void interactNearestObject() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[48]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(constants[104]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[105]]);
            }
        }
    }

    /**
     * Builds each area from two corner points on plane constants[0]; run calls it only while
     * cellarZone is still null. Several corners reuse constants found elsewhere. stairZone starts
     * at (constants[15], constants[16]), the same offset added in the template-point math.
     * constants[56] is both cellarZone's first x and hallZone's second x.
     */
    public void initZones() {
        stairZone = new WorldArea(
            new WorldPoint(constants[15], constants[16], constants[0]),
            new WorldPoint(constants[123], constants[124], constants[0]));
        cellarZone = new WorldArea(
            new WorldPoint(constants[56], constants[125], constants[0]),
            new WorldPoint(constants[126], constants[127], constants[0]));
        hallZone = new WorldArea(
            new WorldPoint(constants[128], constants[129], constants[0]),
            new WorldPoint(constants[56], constants[127], constants[0]));
        gateZone = new WorldArea(
            new WorldPoint(constants[130], constants[131], constants[0]),
            new WorldPoint(constants[132], constants[133], constants[0]));
        roomZone = new WorldArea(
            new WorldPoint(constants[134], constants[125], constants[0]),
            new WorldPoint(constants[135], constants[136], constants[0]));
    }

    /**
     * Walks to a fixed point only while item constants[32] is held. interactObjectAtStair returns
     * as soon as that item is present, so in stages 105 and 110 the two helpers split the work on
     * that one item.
     */
    private void walkToSpot() {
        if (isFalse(Inventory.contains(constants[32]) ? 1 : 0)) {

        } else {
            Walker.walkTo(new WorldPoint(constants[23], constants[27], constants[0]));
        }
    }

    /**
     * Runs only while item constants[109] is held, item constants[106] is not, and no dialog can
     * be continued. It finds the nearest object whose name contains strings[constants[141]]. The
     * interact is issued in the same call right after any walk order, not deferred until the
     * object is reachable.
     */
    private void interactObjectByName() {
        if (isFalse(Inventory.contains(constants[109]) ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[106]) ? 1 : 0)) {

        } else if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(
                object -> object.getName().contains(strings[constants[141]]));
            if (isNull(nearest)) {
                return;
            }
            if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            }
            nearest.interact(strings[constants[110]]);
        }
    }

    /**
     * Acts on the first object named strings[constants[76]] at one fixed tile, only when no dialog
     * can be continued and the object is already interactable. It has no walking branch.
     */
    private void interactObjectAtFixedSpot() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            List<TileObject> objects = TileObjects.getAt(
                new WorldPoint(constants[74], constants[75], constants[0]), strings[constants[76]]);
            if (isTrue(objects.isEmpty() ? 1 : 0)) {

            } else if (isTrue(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                objects.get(constants[0]).interact(strings[constants[77]]);
            }
        }
    }

    /**
     * Last link of stage 120. Once item constants[7] is equipped and no dialog can be continued,
     * it interacts with the nearest reachable NPC matching constants[8], then sleeps for
     * constants[9].
     */
    private void interactNpcWithEquipment() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isFalse(Equipment.contains(constants[7]) ? 1 : 0)) {

        } else {
            NPC nearest = NPCs.getNearest(constants[8]);
            if (isNotNull(nearest) && isTrue(Reachable.isInteractable(nearest) ? 1 : 0)) {
                nearest.interact(strings[constants[9]]);
                sleep(constants[9]);
            }
        }
    }

    /**
     * Steers the player around the NPC named strings[constants[17]] one step per tick through
     * walkNearNpc. The NPC's position is folded into the template frame and compared with a target
     * spot chosen by facing. Off the spot, the first differing axis decides the step. On the spot,
     * an orientation test decides whether one more step is taken, then a message is printed. The
     * four facing blocks are separate ifs, but facing holds one value, so at most one of them
     * runs.
     */
    private void walkAroundNpc() {
        NPC nearest = NPCs.getNearest(strings[constants[17]]);
        if (isNull(nearest)) {

        } else {
            System.out.println("" + nearest.getOrientation());
            WorldPoint worldPoint = WorldPoint.fromLocal(client, nearest.getLocalLocation());
            // Folds the position: x modulo constants[14] plus constants[15], and y modulo
            // constants[14] plus constants[16]. Positions that differ by a multiple of
            // constants[14] on an axis map to the same template point, so the fixed spots below
            // match wherever that pattern repeats.
            WorldPoint templatePoint = new WorldPoint(
                worldPoint.getX() % constants[14] + constants[15],
                worldPoint.getY() % constants[14] + constants[16],
                constants[0]);
            // Nothing to steer by until a graphics event has set a direction; a projectile event
            // sets it back to null.
            if (isNull(facing)) {
                return;
            }
            // EAST uses the spot (constants[18], constants[19]). On the spot, a step is taken only
            // while the NPC's orientation differs from constants[20]. Off the spot, y is corrected
            // before x, unlike the other three directions, which fix x first. constants[22] is the
            // negation of the expression behind constants[2], so the two offsets step in opposite
            // senses.
            if (isTrue(facing.equals(Direction.EAST) ? 1 : 0)) {
                LocalPoint spot = new LocalPoint(constants[18], constants[19]);
                if (isTrue(templatePoint.equals(new WorldPoint(spot.getX(),
                    spot.getY(), constants[0])) ? 1 : 0)) {
                    if (notEqual(nearest.getOrientation(), constants[20])) {
                        walkNearNpc(constants[2], constants[0]);
                    }
                    System.out.println(strings[constants[21]]);
                } else if (greaterThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[2]);
                } else if (lessThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[22]);
                } else if (greaterThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[2], constants[0]);
                } else if (lessThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[22], constants[0]);
                }
            }
            // NORTH uses the spot (constants[23], constants[24]). On that spot it compares the
            // NPC's orientation with constants[25] and steps with offsets (constants[0],
            // constants[22]).
            if (isTrue(facing.equals(Direction.NORTH) ? 1 : 0)) {
                LocalPoint spot = new LocalPoint(constants[23], constants[24]);
                if (isTrue(templatePoint.equals(new WorldPoint(spot.getX(),
                    spot.getY(), constants[0])) ? 1 : 0)) {
                    if (notEqual(nearest.getOrientation(), constants[25])) {
                        walkNearNpc(constants[0], constants[22]);
                    }
                    System.out.println(strings[constants[26]]);
                } else if (greaterThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[2], constants[0]);
                } else if (lessThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[22], constants[0]);
                } else if (greaterThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[2]);
                } else if (lessThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[22]);
                }
            }
            // SOUTH and WEST share the spot (constants[18], constants[27]). On it, any nonzero NPC
            // orientation triggers a step, along y for SOUTH and along x for WEST.
            if (isTrue(facing.equals(Direction.SOUTH) ? 1 : 0)) {
                LocalPoint spot = new LocalPoint(constants[18], constants[27]);
                if (isTrue(templatePoint.equals(new WorldPoint(spot.getX(),
                    spot.getY(), constants[0])) ? 1 : 0)) {
                    if (isTrue(nearest.getOrientation())) {
                        walkNearNpc(constants[0], constants[2]);
                    }
                    System.out.println(strings[constants[28]]);
                } else if (greaterThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[2], constants[0]);
                } else if (lessThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[22], constants[0]);
                } else if (greaterThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[2]);
                } else if (lessThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[22]);
                }
            }
            if (isTrue(facing.equals(Direction.WEST) ? 1 : 0)) {
                LocalPoint spot = new LocalPoint(constants[18], constants[27]);
                if (isTrue(templatePoint.equals(new WorldPoint(spot.getX(),
                    spot.getY(), constants[0])) ? 1 : 0)) {
                    if (isTrue(nearest.getOrientation())) {
                        walkNearNpc(constants[2], constants[0]);
                    }
                    System.out.println(strings[constants[29]]);
                } else if (greaterThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[2], constants[0]);
                } else if (lessThan(templatePoint.getX(), spot.getX())) {
                    walkNearNpc(constants[22], constants[0]);
                } else if (greaterThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[2]);
                } else if (lessThan(templatePoint.getY(), spot.getY())) {
                    walkNearNpc(constants[0], constants[22]);
                }
            }
        }
    }

    /**
     * Prints the player's position folded with the same modulo and offset as walkAroundNpc and
     * onGraphicsObjectCreated, so the output can be compared directly against the spot constants.
     */
    private void printPlayerPosition() {
        WorldPoint worldPoint = WorldPoint.fromLocal(client, Players.getLocal().getLocalLocation());
        WorldPoint templatePoint = new WorldPoint(
            worldPoint.getX() % constants[14] + constants[15],
            worldPoint.getY() % constants[14] + constants[16],
            constants[0]);
        System.out.println("" + templatePoint);
    }

    /**
     * Uses Movement.walkTo rather than Walker.walkTo, heading for the point interactNearbyNpc also
     * falls back to.
     */
    private void walkToEnd() {
        Movement.walkTo(new WorldPoint(constants[5], constants[6], constants[0]));
    }

    /**
     * Does nothing while the player is inside cellarZone. Outside it, this helper targets the
     * nearest object named strings[constants[78]]: it walks there if the object is out of reach,
     * otherwise it interacts and sleeps.
     */
    private void interactNearestObjectInZone() {
        if (isNotNull(cellarZone)
            && isTrue(cellarZone.contains(Players.getLocal().getWorldLocation()) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[78]]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[79]]);
                sleep(constants[2]);
            }
        }
    }

    /**
     * Fetch step of stage 50. It stops once item constants[83] is held, which
     * useItemOnNearestTileObject and stage 55's useItemOnNearestObject both need.
     */
    private void obtainItemFromObjectToUse() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[83]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(constants[86]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[87]]);
            }
        }
    }

    /**
     * Uses item constants[111] on the nearest object whose name contains strings[constants[140]].
     * Unlike most helpers here, it checks neither reachability nor dialog state.
     */
    private void useItemOnNearestObjectByName() {
        if (isFalse(Inventory.contains(constants[111]) ? 1 : 0)) {

        } else {
            Inventory.getFirst(constants[111]).useOn(TileObjects.getNearest(
                object -> object.getName().contains(strings[constants[140]])));
        }
    }

    /**
     * Fetch step keyed on item constants[111]. Once the item is held it stops, handing over to
     * interactObjectContainingName in stage 15 and useItemOnNearestObjectByName in stage 20.
     */
    private void interactNearestObjectAtSpot() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[111]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(constants[113]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[114]]);
            }
        }
    }

    /**
     * Serves stages 0 and 5. When a dialog is open, the whole scripted reply sequence goes to
     * Dialog.invokeDialog in one call, in the order the replies are to be given. Afterwards, open
     * dialog or not, it interacts with the NPC matching constants[119], or walks to a fixed point
     * when none is loaded.
     */
    private void talkToNearestNpc() {
        NPC nearest = NPCs.getNearest(constants[119]);
        if (isTrue(Dialog.isOpen() ? 1 : 0)) {
            Dialog.invokeDialog(new DialogOption[]{
                DialogOption.NPC_CONTINUE,
                DialogOption.CHAT_OPTION_ONE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.NPC_CONTINUE,
                DialogOption.PLAYER_CONTINUE
            });
        }

        if (isNotNull(nearest)) {
            nearest.interact(strings[constants[120]]);
        } else {
            Walker.walkTo(new WorldPoint(constants[121], constants[122], constants[0]));
        }
    }

    /**
     * Stage 15 counterpart of interactNearestObjectAtSpot: it runs only with item constants[111]
     * held and no continuable dialog. It targets the nearest object whose name contains
     * strings[constants[139]], and it issues the interact even in the same call as a walk order.
     */
    private void interactObjectContainingName() {
        if (isFalse(Inventory.contains(constants[111]) ? 1 : 0)) {

        } else if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(
                object -> object.getName().contains(strings[constants[139]]));
            if (isNull(nearest)) {
                return;
            }
            if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            }
            nearest.interact(strings[constants[112]]);
        }
    }

    /**
     * Uses item constants[83] on the nearest object named strings[constants[85]] only when that
     * object is already interactable, then sleeps. It does not walk.
     */
    private void useItemOnNearestTileObject() {
        if (isFalse(Inventory.contains(constants[83]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[85]]);
            if (isNotNull(nearest) && isTrue(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Inventory.getFirst(constants[83]).useOn(nearest);
                sleep(constants[2]);
            }
        }
    }

    /**
     * Applies the action at strings[constants[38]] to item constants[49]. It acts only after
     * obtainItemFromNearestObject has fetched the item.
     */
    private void interactCollectedItem() {
        if (isFalse(Inventory.contains(constants[49]) ? 1 : 0)) {

        } else {
            Inventory.getFirst(constants[49]).interact(strings[constants[38]]);
        }
    }

    /**
     * Walks to the walkToStart point only when all of these hold: item constants[52] is held, the
     * object named strings[constants[53]] is loaded within constants[36] tiles, and the player is
     * outside cellarZone or the zones are not built. The lookup runs before the guards so the
     * distance test can reuse it.
     */
    private void walkToCenter() {
        TileObject nearest = TileObjects.getNearest(strings[constants[53]]);
        if (isFalse(Inventory.contains(constants[52]) ? 1 : 0)) {

        } else if (isNull(nearest) || greaterThan(nearest.distanceTo(Players.getLocal()), constants[36])) {

        } else if (isNotNull(cellarZone)
            && isTrue(cellarZone.contains(Players.getLocal().getWorldLocation()) ? 1 : 0)) {

        } else {
            Walker.walkTo(new WorldPoint(constants[3], constants[4], constants[0]));
        }
    }

    /**
     * Same tile and fallback logic as interactObjectAtStair, but it uses item constants[48] on the
     * object named strings[constants[47]] instead of interacting.
     */
    private void useItemOnObjectAtTile() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            WorldPoint worldPoint = new WorldPoint(constants[41], constants[42], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[47]]);
            if (isFalse(objects.isEmpty() ? 1 : 0) && isTrue(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                Inventory.getFirst(constants[48]).useOn(objects.get(constants[0]));
                sleep(constants[2]);
            } else if (isFalse(objects.isEmpty() ? 1 : 0) && lessThan(objects.get(constants[0]).distanceTo(
                Players.getLocal().getWorldLocation()), constants[28])) {
                Walker.walkTo(objects.get(constants[0]).getWorldLocation());
            } else {
                Walker.walkTo(new WorldPoint(constants[44], constants[45], constants[0]));
            }
        }
    }

    /**
     * Runs only while the widget at group constants[33], child constants[2] exists. It then sends
     * six widget actions to other children of the same group in a fixed order, each with its own
     * action text. In stage 100 it complements interactObjectAtStair, which acts only while that
     * widget is absent.
     */
    private void clickDialogWidgets() {
        if (isNull(Widgets.get(constants[33], constants[2]))) {

        } else {
            WidgetPackets.widgetAction(Widgets.get(constants[33], constants[34]), strings[constants[35]]);
            WidgetPackets.widgetAction(Widgets.get(constants[33], constants[10]), strings[constants[36]]);
            WidgetPackets.widgetAction(Widgets.get(constants[33], constants[29]), strings[constants[37]]);
            WidgetPackets.widgetAction(Widgets.get(constants[33], constants[38]), strings[constants[39]]);
            WidgetPackets.widgetAction(Widgets.get(constants[33], constants[17]), strings[constants[40]]);
            WidgetPackets.widgetAction(Widgets.get(constants[33], constants[36]), strings[constants[34]]);
        }
    }

    /**
     * First step of stage 80, active only until item constants[52] is held. It ignores the nearest
     * named object unless the object currently offers the action strings[constants[60]]; then it
     * walks to it or interacts with strings[constants[61]].
     */
    private void interactObjectWithAction() {
        if (isTrue(Inventory.contains(constants[52]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[59]]);
            if (isNull(nearest) || isFalse(nearest.hasAction(strings[constants[60]]) ? 1 : 0)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[61]]);
            }
        }
    }

    /**
     * Runs only while the widget at group constants[62], child constants[12] exists, then sends
     * four actions in order. Child constants[46] is clicked first and last, with different action
     * texts. In stage 75 it complements interactWidgetObject.
     */
    private void clickWidgets() {
        if (isNull(Widgets.get(constants[62], constants[12]))) {

        } else {
            WidgetPackets.widgetAction(Widgets.get(constants[62], constants[46]), strings[constants[63]]);
            WidgetPackets.widgetAction(Widgets.get(constants[62], constants[47]), strings[constants[64]]);
            WidgetPackets.widgetAction(Widgets.get(constants[62], constants[53]), strings[constants[65]]);
            WidgetPackets.widgetAction(Widgets.get(constants[62], constants[46]), strings[constants[66]]);
        }
    }

    /**
     * Only action of stage 30. When no dialog can be continued and the first object named
     * strings[constants[102]] at a fixed tile is already interactable, it interacts with it; it
     * does not walk.
     */
    private void interactObjectAtTile() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            WorldPoint worldPoint = new WorldPoint(constants[100], constants[101], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[102]]);
            if (isFalse(objects.isEmpty() ? 1 : 0) && isTrue(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                objects.get(constants[0]).interact(strings[constants[103]]);
            }
        }
    }

    /**
     * Presses continue only when a plain continuable dialog is up; an options menu is left to
     * chooseDialogOption. Most stages include it because many helpers return early while
     * Dialog.canContinue() is true, and this call is what moves past that state.
     */
    private void continueDialog() {
        if (isTrue(Dialog.isViewingOptions() ? 1 : 0)) {

        } else if (isFalse(Dialog.canContinue() ? 1 : 0)) {

        } else {
            Dialog.continueSpace();
        }
    }

    /**
     * Picks the given option only while an options menu is showing; stage 65 passes constants[2]
     * right after continueDialog.
     */
    private void chooseDialogOption(int option) {
        if (isFalse(Dialog.isViewingOptions() ? 1 : 0)) {

        } else {
            Dialog.chooseOption(option);
        }
    }

    /**
     * First step of stage 120. It interacts with the nearest ground item named
     * strings[constants[12]] using strings[constants[13]], walking first if needed. It stops once
     * item constants[7] is in the inventory.
     */
    private void interactNearestTileItem() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[7]) ? 1 : 0)) {

        } else {
            TileItem nearest = TileItems.getNearest(strings[constants[12]]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[13]]);
            }
        }
    }

    /**
     * Second step of stage 40 and needs item constants[48]. It uses the item on the first object
     * named strings[constants[95]] at the tile shared with interactNamedObjectAtSpot, walking
     * there first when the object is out of reach.
     */
    private void useItemOnObjectAtSpot() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isFalse(Inventory.contains(constants[48]) ? 1 : 0)) {

        } else {
            WorldPoint worldPoint = new WorldPoint(constants[91], constants[92], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[95]]);
            if (isTrue(objects.isEmpty() ? 1 : 0)) {

            } else if (isFalse(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                Walker.walkTo(objects.get(constants[0]).getWorldLocation());
            } else {
                Inventory.getFirst(constants[48]).useOn(objects.get(constants[0]));
            }
        }
    }

    /**
     * Uses the same tile as useItemOnObjectAtSpot, but a different object name, a direct
     * interaction and a sleep afterwards. In stage 45 it runs before interactSecondObjectAtSpot.
     */
    private void interactNamedObjectAtSpot() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            WorldPoint worldPoint = new WorldPoint(constants[91], constants[92], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[93]]);
            if (isTrue(objects.isEmpty() ? 1 : 0)) {

            } else if (isFalse(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                Walker.walkTo(objects.get(constants[0]).getWorldLocation());
            } else {
                objects.get(constants[0]).interact(strings[constants[94]]);
                sleep(constants[2]);
            }
        }
    }

    /**
     * Stage 60 action. It interacts with the first object named strings[constants[81]] at the tile
     * shared with interactSecondObjectAtSpot, only if that object is already interactable.
     */
    private void interactFirstObjectAtSpot() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            WorldPoint worldPoint = new WorldPoint(constants[80], constants[45], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[81]]);
            if (isTrue(objects.isEmpty() ? 1 : 0)) {

            } else if (isTrue(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                objects.get(constants[0]).interact(strings[constants[82]]);
            }
        }
    }

    /**
     * Stage 130 action. It interacts with the nearest NPC named strings[constants[0]] when
     * reachable, otherwise walks toward the walkToEnd point; with no such NPC loaded it does
     * nothing.
     */
    private void interactNearbyNpc() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else {
            NPC nearest = NPCs.getNearest(strings[constants[0]]);
            if (isNotNull(nearest)) {
                if (isTrue(Reachable.isInteractable(nearest) ? 1 : 0)) {
                    nearest.interact(strings[constants[2]]);
                } else {
                    Movement.walkTo(new WorldPoint(constants[5], constants[6], constants[0]));
                }
            }
        }
    }

    /**
     * Returns false when the configured quest differs, when progress is at or above constants[1],
     * or when progress matches no case. It returns true after running a handled stage. Cases are
     * multiples of five plus 111. In most stages the helpers guard on complementary conditions, so
     * only the one matching the current state acts. For example, at 35 obtainItemFromObject runs
     * until item constants[96] is held, then interactInventoryItem takes over.
     */
    @Override
    public boolean run() {
        if (isFalse(config.quest().equals(Quest2.MISTHALIN_MYSTERY) ? 1 : 0)) {
            return false;
        }

        int progress = getQuestProgress();

        // cellarZone stays null until initZones runs, so all five areas are built on the first
        // call that gets past the quest check.
        if (isNull(cellarZone)) {
            initZones();
        }

        // The cap is tested before the switch, so any progress at or above constants[1] returns
        // false without printing.
        if (greaterOrEqual(progress, constants[1])) {
            return false;
        }
        System.out.println("" + progress);
        switch (progress) {
            case 0:
                talkToNearestNpc();
                break;

            case 5:
                talkToNearestNpc();
                break;

            case 10:
                interactNearestObjectInRegion();
                interactNearestObjectAtSpot();
                break;

            case 15:
                interactNearestObjectAtSpot();
                interactObjectContainingName();
                continueDialog();
                break;

            case 20:
                continueDialog();
                useItemOnNearestObjectByName();
                interactObjectByName();
                break;

            case 25:
                continueDialog();
                interactObjectByName();
                interactNearestObjectByAction();
                break;

            case 30:
                interactObjectAtTile();
                continueDialog();
                break;

            case 35:
                continueDialog();
                obtainItemFromObject();
                interactInventoryItem();
                break;

            case 40:
                interactNearestObject();
                useItemOnObjectAtSpot();
                break;

            case 45:
                continueDialog();
                interactNamedObjectAtSpot();
                interactSecondObjectAtSpot();
                break;

            case 50:
                obtainItemFromObjectToUse();
                useItemOnNearestTileObject();
                break;

            case 55:
                useItemOnNearestObject();
                break;

            case 60:
                continueDialog();
                interactFirstObjectAtSpot();
                break;

            case 65:
                interactNearestObjectInZone();
                interactObjectAtFixedSpot();
                continueDialog();
                chooseDialogOption(constants[2]);
                break;

            case 70:
                continueDialog();
                interactNearestObjectAtGate();
                useInventoryAction();
                break;

            case 75:
                interactWidgetObject();
                clickWidgets();
                break;

            case 80:
                interactObjectWithAction();
                walkToObjectInZone();
                walkToCenter();
                break;

            case 85:
                continueDialog();
                walkToStart();
                break;

            case 90:
                continueDialog();
                obtainItemFromNearestObject();
                interactCollectedItem();
                break;

            case 95:
                useItemOnObjectAtTile();
                break;

            case 100:
                continueDialog();
                interactObjectAtStair();
                clickDialogWidgets();
                break;

            case 105:
                interactObjectAtStair();
                walkToSpot();
                break;

            case 110:
                walkToSpot();
                continueDialog();
                break;

            case 111:
                walkAroundNpc();
                break;

            case 115:
                continueDialog();
                break;

            case 120:
                interactNearestTileItem();
                equipItem();
                interactNpcWithEquipment();
                continueDialog();
                break;

            case 125:
                walkToEnd();
                continueDialog();
                break;

            case 130:
                interactNearbyNpc();
                continueDialog();
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Reads the varbit whose id comes from QuestIds.QUEST_MISTHALIN_MYSTERY through the static
     * client handle. run treats the value as the stage number.
     */
    private int getQuestProgress() {
        return Static.getClient()
            .getVarbitValue(QuestIds.QUEST_MISTHALIN_MYSTERY.getId());
    }

    /**
     * Reacts only to graphics objects with id constants[137]. It folds their location with the
     * same modulo and offset as walkAroundNpc and sets facing by which of four fixed template
     * points the location lands on. A location matching none leaves facing unchanged, and facing
     * is printed either way.
     */
    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event) {
        if (equalInts(event.getGraphicsObject().getId(), constants[137])) {
            WorldPoint worldPoint = WorldPoint.fromLocal(client, event.getGraphicsObject().getLocation());
            WorldPoint templatePoint = new WorldPoint(
                worldPoint.getX() % constants[14] + constants[15],
                worldPoint.getY() % constants[14] + constants[16],
                constants[0]);
            // The four checks are independent and run in the order WEST, NORTH, SOUTH, EAST, so a
            // later match would overwrite an earlier one.
            if (isTrue(templatePoint.equals(new WorldPoint(constants[134], constants[45], constants[0])) ? 1 : 0)) {
                facing = Direction.WEST;
            }
            if (isTrue(templatePoint.equals(new WorldPoint(constants[23], constants[136], constants[0])) ? 1 : 0)) {
                facing = Direction.NORTH;
            }
            if (isTrue(templatePoint.equals(new WorldPoint(constants[18], constants[125], constants[0])) ? 1 : 0)) {
                facing = Direction.SOUTH;
            }
            if (isTrue(templatePoint.equals(new WorldPoint(constants[135], constants[19], constants[0])) ? 1 : 0)) {
                facing = Direction.EAST;
            }
            System.out.println("" + facing);
        }
    }

    /**
     * Step of stage 75 while the widget at group constants[62], child constants[12] is absent. It
     * skips the nearest named object when that object offers the action strings[constants[68]];
     * otherwise it walks to it or interacts. Once the widget shows, clickWidgets takes over.
     */
    private void interactWidgetObject() {
        if (isNotNull(Widgets.get(constants[62], constants[12]))) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[67]]);
            if (isNull(nearest) || isTrue(nearest.hasAction(strings[constants[68]]) ? 1 : 0)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[69]]);
            }
        }
    }

    /**
     * Applies strings[constants[97]] to item constants[96], so it acts only after
     * obtainItemFromObject has fetched the item in stage 35.
     */
    private void interactInventoryItem() {
        if (isFalse(Inventory.contains(constants[96]) ? 1 : 0)) {

        } else {
            Inventory.getFirst(constants[96]).interact(strings[constants[97]]);
        }
    }

    /**
     * Fetch step of stage 35. It walks to or interacts with the nearest object matching
     * constants[98], and stops once item constants[96] is held.
     */
    private void obtainItemFromObject() {
        if (isTrue(Dialog.canContinue() ? 1 : 0)) {

        } else if (isTrue(Inventory.contains(constants[96]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(constants[98]);
            if (isNull(nearest)) {

            } else if (isFalse(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Walker.walkTo(nearest.getWorldLocation());
            } else {
                nearest.interact(strings[constants[99]]);
            }
        }
    }

    /**
     * Only step of stage 55. It follows the same pattern as useItemOnNearestTileObject with item
     * constants[83], but targets a different object name, strings[constants[84]].
     */
    private void useItemOnNearestObject() {
        if (isFalse(Inventory.contains(constants[83]) ? 1 : 0)) {

        } else {
            TileObject nearest = TileObjects.getNearest(strings[constants[84]]);
            if (isNotNull(nearest) && isTrue(Reachable.isInteractable(nearest) ? 1 : 0)) {
                Inventory.getFirst(constants[83]).useOn(nearest);
                sleep(constants[2]);
            }
        }
    }

    /**
     * Active only when no dialog can be continued, the widget that clickDialogWidgets checks is
     * absent, and item constants[32] is not held. It looks at a fixed tile for the object named
     * strings[constants[43]]. If the object is reachable, it interacts and sleeps. If the object
     * is present but unreachable within constants[28] tiles, it walks to it; otherwise it walks to
     * the fallback point.
     */
    private void interactObjectAtStair() {
        if (isFalse(Dialog.canContinue() ? 1 : 0) && isNull(Widgets.get(constants[33], constants[2]))) {
            if (isTrue(Inventory.contains(constants[32]) ? 1 : 0)) {
                return;
            }
            WorldPoint worldPoint = new WorldPoint(constants[41], constants[42], constants[0]);
            List<TileObject> objects = TileObjects.getAt(worldPoint, strings[constants[43]]);
            if (isTrue(objects.isEmpty() ? 1 : 0) || isFalse(Reachable.isInteractable(objects.get(constants[0])) ? 1 : 0)) {
                if (isFalse(objects.isEmpty() ? 1 : 0)
                    && lessThan(objects.get(constants[0]).distanceTo(Players.getLocal().getWorldLocation()), constants[28])) {
                    Walker.walkTo(objects.get(constants[0]).getWorldLocation());
                } else {
                    Walker.walkTo(new WorldPoint(constants[44], constants[45], constants[0]));
                }
            } else {
                objects.get(constants[0]).interact(strings[constants[46]]);
                sleep(constants[2]);
            }
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean equalInts(int first, int second) {
        return first == second;
    }

    /**
     * Base64-decodes the input and reads the bytes as UTF-8 text. Each character is then XORed
     * with the key character at the same position modulo the key length, so the key repeats. With
     * a three-character key, the fourth payload character pairs with key index 3 % 3 = 0 again.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] payloadChars = encoded.toCharArray();
        int length = payloadChars.length;
        int i = constants[0];
        while (lessThan(i, length)) {
            char c = payloadChars[i];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the UTF-8 key with MessageDigest and uses the whole digest as the secret key. The
     * cipher is initialised with mode constants[9], and the Base64-decoded input goes through
     * doFinal and back to UTF-8 text. Any exception is printed and null is returned, so the
     * matching strings slot ends up null.
     */
    private static String decryptWithKey(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[9], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Works like decryptWithKey but is fixed to DES. The digest is first truncated or zero-padded
     * by Arrays.copyOf to constants[21] bytes before it becomes the key.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[21]),
                "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[9], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Computes every entry from bitwise and arithmetic expressions at class load. The length of
     * 143 has to cover the highest index, constants[142], which in turn sizes the strings table.
     * In the decimal lines, + and - bind tighter than ^, so each value is one sum XORed with
     * another. The string literals contribute only their length.
     */
    private static void initIntConstants() {
        constants = new int[143];
        constants[0] = (0x3f ^ 2 ^ (0xe0 ^ 0xc3)) & (0x90 ^ 0x89 ^ (0x14 ^ 0x13) ^ -" ".length());
        constants[1] = (0x47 ^ 0x1c) + (0x4e ^ 0x6d) - (0xe4 ^ 0xbb) + (7 ^ 0x6f);
        constants[2] = " ".length();
        constants[3] = -(~0x235b & 0x73ff) & (~0x2900 & 0x7fff);
        constants[4] = ~0x6000 & 0x72e9;
        constants[5] = ~0x90a & 0x2fee;
        constants[6] = -(~0x19c & 0x55dd) & (~0 & 0x5fcd);
        constants[7] = ~0x534 & 0x5777;
        constants[8] = -(~0xf86 & 0x6faf) & (~4 & 0x7dff);
        constants[9] = "  ".length();
        constants[10] = "   ".length();
        constants[11] = 1 ^ 5;
        constants[12] = 0xb0 ^ 0xb5;
        constants[13] = 0xe2 ^ 0xb0 ^ (0x4f ^ 0x1b);
        constants[14] = 65 + 119 - -27 + 24 ^ 116 + 7 - 109 + 157;
        constants[15] = ~0x692d & 0x6f6d;
        constants[16] = -(~0xc & 0x494c) & (~0x400 & 0x5fff);
        constants[17] = 0xf2 ^ 0x9a ^ (0x68 ^ 7);
        constants[18] = ~0x38a1 & 0x3ef9;
        constants[19] = ~0x2500 & 0x37df;
        constants[20] = -(~0x4108 & 0x71dc) & (~0x410c & 0x77df);
        constants[21] = 116 + 45 - 151 + 164 ^ 135 + 80 - 140 + 91;
        constants[22] = -" ".length();
        constants[23] = -(~0x321 & 0x73ab) & (~0x820 & 0x7eff);
        constants[24] = -(~0x44c9 & 0x6deb) & (~0x4000 & 0x7bff);
        constants[25] = ~0x31ab & 0x35ab;
        constants[26] = 0x8d ^ 0x84;
        constants[27] = -(~0x3ac2 & 0x7fe3) & (~2 & 0x57ff);
        constants[28] = 0xa3 ^ 0xb5 ^ (0xb9 ^ 0xa5);
        constants[29] = 0x32 ^ 0x39;
        constants[30] = 0x19 ^ 0x7f ^ (0 ^ 0x6a);
        constants[31] = 0x72 ^ 0x7f;
        constants[32] = -(~0x206a & 0x296b) & (~0x2400 & 0x7f3f);
        constants[33] = ~0x61c0 & 0x63eb;
        constants[34] = 149 + 159 - 198 + 103 ^ 38 + 76 - 75 + 159;
        constants[35] = 0x1b ^ 0x62 ^ (8 ^ 0x7f);
        constants[36] = 0x4e ^ 0x38 ^ (0x67 ^ 0x1e);
        constants[37] = 0xf3 ^ 0x80 ^ (0xc6 ^ 0xa5);
        constants[38] = 0x3b ^ 0x2c;
        constants[39] = 0xe2 ^ 0xb1 ^ (0x69 ^ 0x2b);
        constants[40] = 23 + 136 - 147 + 131 ^ 135 + 25 - 51 + 48;
        constants[41] = -(~0x2e00 & 0x6f91) & (~0x2800 & 0x6fff);
        constants[42] = -(~0x46ca & 0x6fdf) & (~0 & 0x3bf7);
        constants[43] = 0x59 ^ 0x4d;
        constants[44] = -(~0x1026 & 0x593f) & (~0x1080 & 0x5fff);
        constants[45] = ~0x2d21 & 0x3ffd;
        constants[46] = 0x51 ^ 0x44;
        constants[47] = 0x1b ^ 0xd;
        constants[48] = -(~0x782 & 0x7fcb) & (~0x400 & 0x7ffa);
        constants[49] = ~0xd2d & 0x5f6f;
        constants[50] = ~0x24 & 0x73f4;
        constants[51] = 0x8a ^ 0x92;
        constants[52] = -(~0x4a1d & 0x6e1f) & (~0x80 & 0x76bf);
        constants[53] = 3 ^ 0x1a;
        constants[54] = 0x2d ^ 0x79 ^ (0xca ^ 0x84);
        constants[55] = -(~0x6a48 & 0x7bc9) & (~0x680c & 0x7ffd);
        constants[56] = -(~0x44a3 & 0x5daf) & (~0x2000 & 0x3f7b);
        constants[57] = ~0x208 & 0x77bb;
        constants[58] = 0x53 ^ 0x7f ^ (0x9b ^ 0xac);
        constants[59] = 0xaa ^ 0xb9 ^ (0x6c ^ 0x63);
        constants[60] = 0x31 ^ 0x2c;
        constants[61] = 0x6d ^ 0x73;
        constants[62] = ~0x5c85 & 0x5eaf;
        constants[63] = 0x8f ^ 0x90;
        constants[64] = 0xfd ^ 0xa1 ^ (0xf4 ^ 0x88);
        constants[65] = 0x19 ^ 0xe ^ (0x3b ^ 0xd);
        constants[66] = 6 ^ 0x24;
        constants[67] = 96 + 15 - 11 + 52 ^ 63 + 38 - -39 + 47;
        constants[68] = 0x81 ^ 0xa5;
        constants[69] = 0x72 ^ 0x57;
        constants[70] = -(~0x4344 & 0x4f5d) & (~0x186 & 0x5fdf);
        constants[71] = 0xac ^ 0xb8 ^ (0x82 ^ 0xb0);
        constants[72] = ~0x4200 & 0x4adb;
        constants[73] = 0x5b ^ 0x4a ^ (0xa0 ^ 0x96);
        constants[74] = -(~0x6156 & 0x79d7) & (~0x6021 & 0x7eff);
        constants[75] = ~6 & 0x12f7;
        constants[76] = 0x8d ^ 0xc4 ^ (0x6b ^ 0xa);
        constants[77] = 0x94 ^ 0xbd;
        constants[78] = 57 + 65 - 28 + 36 ^ 75 + 81 - 119 + 131;
        constants[79] = 0x78 ^ 0x2e ^ (0xe1 ^ 0x9c);
        constants[80] = -(~0x2758 & 0x775e) & (~0x880 & 0x5eed);
        constants[81] = 0x88 ^ 0xa4;
        constants[82] = 0x49 ^ 0x64;
        constants[83] = -(~0xe41 & 0x3ec3) & (~0x4830 & 0x7aff);
        constants[84] = 0x17 ^ 0x39;
        constants[85] = 0x85 ^ 0xbe ^ (0x5b ^ 0x4f);
        constants[86] = -(~0x69ea & 0x6bff) & (~1 & 0x77d7);
        constants[87] = 3 + 96 - 85 + 128 ^ 70 + 88 - 32 + 64;
        constants[88] = -(~0x318 & 0x2bdb) & (~0 & 0x7aff);
        constants[89] = 0x51 ^ 0x66 ^ (0x84 ^ 0x82);
        constants[90] = 132 + 111 - 115 + 28 ^ 128 + 76 - 156 + 126;
        constants[91] = ~0x6016 & 0x6676;
        constants[92] = -(~0x56f0 & 0x5ef7) & (~0x10 & 0x1af7);
        constants[93] = 0x6b ^ 0x58;
        constants[94] = 48 + 117 - 109 + 74 ^ 48 + 136 - 57 + 55;
        constants[95] = 18 + 4 - -53 + 65 ^ 130 + 162 - 245 + 138;
        constants[96] = ~0xd3a & 0x5f7a;
        constants[97] = 0x54 ^ 0x62;
        constants[98] = -(~0x298 & 0x37be) & (~0x4000 & 0x7dff);
        constants[99] = 19 + 112 - 86 + 105 ^ 10 + 0 - -148 + 3;
        constants[100] = ~0x3094 & 0x36f7;
        constants[101] = ~0x6918 & 0x7bfe;
        constants[102] = 0x60 ^ 0x78 ^ (0x85 ^ 0xa5);
        constants[103] = 0x3d ^ 4;
        constants[104] = -(0x53 ^ 0x78) & (~0xa04 & 0x7fef);
        constants[105] = 0 + 121 - 39 + 63 ^ 40 + 122 - 32 + 41;
        constants[106] = ~0x2503 & 0x773f;
        constants[107] = 0x80 ^ 0xbb;
        constants[108] = 0x6a ^ 0x45 ^ (0xbf ^ 0xac);
        constants[109] = -(~0x3748 & 0x7f4d) & (~0x2050 & 0x6fdd);
        constants[110] = 0x4f ^ 0x44 ^ (0x4e ^ 0x78);
        constants[111] = ~0x7052 & 0x77d7;
        constants[112] = 0x5f ^ 0x61;
        constants[113] = ~0x220 & 0x77e3;
        constants[114] = 0x38 ^ 7;
        constants[115] = ~0x94a & 0x3b7b;
        constants[116] = -(~0x2d06 & 0x3d47) & (~0x4300 & 0x5fe7);
        constants[117] = ~0x4128 & 0x4d6f;
        constants[118] = 202 + 120 - 208 + 96 ^ 43 + 83 - 68 + 89;
        constants[119] = -(~0x1c40 & 0x3c51) & (~0x208 & 0x3fdf);
        constants[120] = 0x29 ^ 0x6b;
        constants[121] = ~0x1359 & 0x1fff;
        constants[122] = -(~0x92 & 0x719f) & (~0x220 & 0x7f7f);
        constants[123] = -(~0x59e & 0x65ff) & (~0x900 & 0x6fef);
        constants[124] = -(~0x5434 & 0x7d37) & (~0x4410 & 0x7fff);
        constants[125] = -(~0x24d4 & 0x64f7) & (~0x900 & 0x5bfb);
        constants[126] = ~0x809 & 0xe7f;
        constants[127] = -(~0x105e & 0x7d5f) & (~3 & 0x7ff7);
        constants[128] = ~0x2119 & 0x277b;
        constants[129] = -(~0x1240 & 0x5b53) & (~4 & 0x5bfe);
        constants[130] = -(~0x438 & 0x3db9) & (~0x20 & 0x3fff);
        constants[131] = ~0x2910 & 0x3bff;
        constants[132] = ~0x691c & 0x6f7d;
        constants[133] = -(~0x42ea & 0x4feb) & (~0x2001 & 0x3ff3);
        constants[134] = ~0x29a8 & 0x2ffb;
        constants[135] = -(~0x318 & 0x3b9d) & (~0x120 & 0x3fff);
        constants[136] = -(~0x143d & 0x7d3f) & (~0x414 & 0x7ff7);
        constants[137] = ~0x7e08 & 0x7feb;
        constants[138] = (4 ^ 0x55) + (0x9b ^ 0xc1) - (0x73 ^ 0x63) + (0xb4 ^ 0x8f);
        constants[139] = 214 + 84 - 157 + 80 ^ 61 + 105 - 62 + 54;
        constants[140] = 0x33 ^ 0x12 ^ (0xcf ^ 0xaa);
        constants[141] = 0xfe ^ 0xbb;
        constants[142] = 90 + 91 - 68 + 100 ^ 134 + 39 - 155 + 129;
    }

    /**
     * Allocates constants[142] slots and fills those named by index constants through one of three
     * decoders. Every call depends on constants already being set, which the static block ensures.
     * Some index constants also serve other roles; constants[14], for example, is the template
     * modulus too, so changing a constant can also change which slot it selects.
     */
    private static void initStringConstants() {
        // Slots not assigned below stay null, so a lookup through an unlisted index yields null.
        strings = new String[constants[142]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[2]] = decryptWithKey("", "");
        strings[constants[9]] = decryptWithKey("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = decodeXor("", "");
        strings[constants[13]] = decryptWithKey("", "");
        strings[constants[17]] = decodeXor("", "");
        strings[constants[21]] = decodeXor("", "");
        strings[constants[26]] = decodeXor("", "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptDes("", "");
        strings[constants[30]] = decodeXor("", "");
        strings[constants[31]] = decryptDes("", "");
        strings[constants[35]] = decryptDes("", "");
        strings[constants[36]] = decryptDes("", "");
        strings[constants[37]] = decodeXor("", "");
        strings[constants[39]] = decryptDes("", "");
        strings[constants[40]] = decryptDes("", "");
        strings[constants[34]] = decodeXor("", "");
        strings[constants[43]] = decryptDes("", "");
        strings[constants[46]] = decryptWithKey("", "");
        strings[constants[47]] = decryptDes("", "");
        strings[constants[38]] = decodeXor("", "");
        strings[constants[51]] = decryptWithKey("", "");
        strings[constants[53]] = decryptWithKey("", "");
        strings[constants[54]] = decodeXor("", "");
        strings[constants[58]] = decryptDes("", "");
        strings[constants[59]] = decryptWithKey("", "");
        strings[constants[60]] = decryptDes("", "");
        strings[constants[61]] = decryptDes("", "");
        strings[constants[63]] = decryptDes("", "");
        strings[constants[64]] = decryptWithKey("", "");
        strings[constants[65]] = decryptWithKey("", "");
        strings[constants[66]] = decryptDes("", "");
        strings[constants[67]] = decodeXor("", "");
        strings[constants[68]] = decryptWithKey("", "");
        strings[constants[69]] = decodeXor("", "");
        strings[constants[71]] = decryptDes("", "");
        strings[constants[73]] = decryptWithKey("", "");
        strings[constants[76]] = decryptWithKey("", "");
        strings[constants[77]] = decryptWithKey("", "");
        strings[constants[78]] = decryptDes("", "");
        strings[constants[79]] = decodeXor("", "");
        strings[constants[81]] = decryptWithKey("", "");
        strings[constants[82]] = decryptDes("", "");
        strings[constants[84]] = decryptWithKey("", "");
        strings[constants[85]] = decryptDes("", "");
        strings[constants[87]] = decodeXor("", "");
        strings[constants[89]] = decryptDes("", "");
        strings[constants[90]] = decryptDes("", "");
        strings[constants[93]] = decodeXor("", "");
        strings[constants[94]] = decryptWithKey("", "");
        strings[constants[95]] = decryptWithKey("", "");
        strings[constants[97]] = decryptDes("", "");
        strings[constants[99]] = decodeXor("", "");
        strings[constants[102]] = decodeXor("", "");
        strings[constants[103]] = decryptDes("", "");
        strings[constants[105]] = decryptWithKey("", "");
        strings[constants[107]] = decryptDes("", "");
        strings[constants[108]] = decodeXor("", "");
        strings[constants[110]] = decodeXor("", "");
        strings[constants[112]] = decodeXor("", "");
        strings[constants[114]] = decryptDes("", "");
        strings[constants[14]] = decodeXor("", "");
        strings[constants[118]] = decryptDes("", "");
        strings[constants[120]] = decryptDes("", "");
        strings[constants[139]] = decryptDes("", "");
        strings[constants[140]] = decodeXor("", "");
        strings[constants[141]] = decodeXor("", "");
    }

}
