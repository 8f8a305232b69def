/* Stand-in for the game client's API: the game state lives here in memory, and every action sent to the game is logged. */
package net.runelite.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

public class Client {
    private final EventBus eventBus;

    public final Player localPlayer = new Player("Player", new WorldPoint(0, 0, 0));
    public final List<Player> players = new CopyOnWriteArrayList<>();
    public final List<NPC> npcs = new CopyOnWriteArrayList<>();
    public final List<TileObject> objects = new CopyOnWriteArrayList<>();
    public final List<TileItem> groundItems = new CopyOnWriteArrayList<>();
    public final List<Item> inventory = new CopyOnWriteArrayList<>();
    public final List<Item> equipment = new CopyOnWriteArrayList<>();
    public final List<Item> bank = new CopyOnWriteArrayList<>();
    public final Map<Integer, Integer> varps = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> varbits = new ConcurrentHashMap<>();
    /** Widgets by "group.child", or "group.child.index" for a child's child. */
    public final Map<String, Widget> widgets = new ConcurrentHashMap<>();
    /** The options the open dialog shows; empty when it shows none. */
    public final List<String> dialogOptions = new CopyOnWriteArrayList<>();
    public volatile boolean dialogCanContinue;
    public volatile boolean enterInputOpen;
    public volatile boolean bankOpen;
    public volatile boolean shopOpen;
    public volatile boolean tradeFirstScreenOpen;
    public volatile boolean tradeSecondScreenOpen;
    public volatile boolean productionOpen;
    public volatile boolean autoCasting;
    public volatile boolean homeTeleportOnCooldown;
    public volatile WorldPoint hintArrowPoint;
    public volatile NPC hintArrowNpc;
    /** Each quest's state by quest id, as the quest-state script reads it. */
    public final Map<Integer, Integer> questStates = new ConcurrentHashMap<>();
    /** What the last client script left on the int stack. */
    private final int[] intStack = new int[1];
    /** Every action sent to the game, in order. */
    public final List<String> actions = new CopyOnWriteArrayList<>();

    public Client(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /** Sends an action to the game: it is logged and posted as the client posts a processed menu action. */
    public void act(String option, Object target) {
        actions.add(option + " " + target);
        eventBus.post(new MenuActionProcessed(option, String.valueOf(target)));
    }

    public NPC getHintArrowNpc() {
        return hintArrowNpc;
    }

    public WorldPoint getHintArrowPoint() {
        return hintArrowPoint;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public Widget getWidget(WidgetInfo info) {
        return getWidget(info.getId());
    }

    public Widget getWidget(int id) {
        return Widgets.fromId(id);
    }

    /** Runs the quest-state script, the only one this stand-in knows: its argument is a quest id. */
    public void runScript(Object... args) {
        // Unlike RuneLite, which runs the client script whose id is args[0], this stub ignores
        // args[0] and only stores the questStates entry for args[1], 0 when that quest has none.
        intStack[0] = questStates.getOrDefault(args[1], 0);
    }

    public int[] getIntStack() {
        return intStack;
    }
}
