/*
 * Stand-in for the game client's start: loads Squire Quester the way the client loads a plug-in, on a game state read
 * from a scenario file, and prints what the plug-in sent to the game.
 */
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.quest.SquireQuester;
import gg.normetro.quest.SquireQuesterConfig;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.Quest;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class PluginLauncher {
    private final EventBus eventBus = new EventBus();
    private final Client client = new Client(eventBus);
    private final ConfigManager configManager = new ConfigManager();
    private final OverlayManager overlayManager = new OverlayManager();
    /** The widget groups the scenario opens, and the game events it posts after start, in file order. */
    private final Set<Integer> widgetGroups = new LinkedHashSet<>();
    private final List<Object> events = new ArrayList<>();
    private int seconds = 5;

    public static void main(String[] args) throws Exception {
        PluginLauncher launcher = new PluginLauncher();
        launcher.read(Path.of(args[0]));
        SquireQuester plugin = launcher.start();
        // The real client posts WidgetLoaded only when the game opens a group; here every group
        // read from the scenario is posted at once, ahead of the chat, projectile and graphic
        // events.
        launcher.widgetGroups.forEach(group -> launcher.eventBus.post(new WidgetLoaded(group)));
        launcher.events.forEach(launcher.eventBus::post);
        Thread.sleep(launcher.seconds * 1000L);

        Graphics2D graphics = new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
        System.out.println("== Info box ==");
        // The real client draws its overlays every frame; here each is rendered once, after the
        // wait, into an off-screen image.
        for (OverlayPanel overlay : launcher.overlayManager.getOverlays()) {
            overlay.render(graphics);
            System.out.print(overlay.getRenderedText());
        }
        plugin.shutDown();
        System.out.println("== Actions sent to the game ==");
        launcher.client.actions.forEach(System.out::println);
    }

    public PluginLauncher() {
        Static.setClient(client);
    }

    public Client getClient() {
        return client;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public OverlayManager getOverlayManager() {
        return overlayManager;
    }

    /**
     * Creates the plug-in in a child of the client's injector that binds the instance, which injects its members, and
     * installs it as a module, then registers it for events and starts it.
     */
    public SquireQuester start() throws Exception {
        Injector injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        SquireQuester plugin = new SquireQuester();
        injector.createChildInjector(binder -> {
            binder.bind(SquireQuester.class).toInstance(plugin);
            binder.install(plugin);
        });
        eventBus.register(plugin);
        plugin.startUp();
        return plugin;
    }

    /** Reads a scenario: key=value lines, # comments. */
    void read(Path scenario) throws Exception {
        String group = SquireQuesterConfig.class.getAnnotation(ConfigGroup.class).value();
        int hintNpc = -1;
        for (String line : Files.readAllLines(scenario)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String key = line.substring(0, line.indexOf('=')).trim();
            String value = line.substring(line.indexOf('=') + 1).trim();
            String[] parts = value.split(",");
            String[] keyParts = key.split("\\.");
            switch (keyParts[0]) {
                case "config":
                    configManager.setConfiguration(group, keyParts[1], value);
                    break;
                case "varp":
                    client.varps.put(Integer.parseInt(keyParts[1]), Integer.parseInt(value));
                    break;
                case "varbit":
                    client.varbits.put(Integer.parseInt(keyParts[1]), Integer.parseInt(value));
                    break;
                case "player":
                    client.localPlayer.setWorldLocation(point(parts, 0));
                    break;
                case "inventory":
                    client.inventory.addAll(items(parts));
                    break;
                case "equipment":
                    client.equipment.addAll(items(parts));
                    break;
                case "bank":
                    client.bank.addAll(items(parts));
                    break;
                case "npc":
                    client.npcs.add(new NPC(Integer.parseInt(parts[0]), parts[1], point(parts, 2), actions(parts)));
                    break;
                case "object":
                    client.objects.add(new TileObject(Integer.parseInt(parts[0]), parts[1], point(parts, 2), actions(parts)));
                    break;
                case "grounditem":
                    client.groundItems.add(new TileItem(Integer.parseInt(parts[0]), parts[1], point(parts, 2), actions(parts)));
                    break;
                case "dialog":
                    client.dialogCanContinue = value.equals("continue");
                    if (value.startsWith("options:")) {
                        client.dialogOptions.addAll(List.of(value.substring("options:".length()).split("\\|")));
                    }
                    break;
                case "widget":
                    client.widgets.put(key.substring("widget.".length()), new Widget(Integer.parseInt(keyParts[1]),
                            Integer.parseInt(keyParts[2]), value));
                    widgetGroups.add(Integer.parseInt(keyParts[1]));
                    break;
                case "hint":
                    client.hintArrowPoint = point(parts, 0);
                    break;
                case "hintnpc":
                    hintNpc = Integer.parseInt(value);
                    break;
                case "chat":
                    events.add(new ChatMessage(value));
                    break;
                case "projectile":
                    events.add(new ProjectileSpawned(new Projectile(Integer.parseInt(value))));
                    break;
                case "graphic":
                    events.add(new GraphicsObjectCreated(new GraphicsObject(Integer.parseInt(parts[0]),
                            LocalPoint.fromWorld(point(parts, 1)))));
                    break;
                case "queststate":
                    client.questStates.put(Quest.valueOf(keyParts[1]).getId(), Integer.parseInt(value));
                    break;
                case "seconds":
                    seconds = Integer.parseInt(value);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown scenario key: " + key);
            }
        }
        for (NPC npc : client.npcs) {
            if (npc.getId() == hintNpc) {
                client.hintArrowNpc = npc;
            }
        }
    }

    private static WorldPoint point(String[] parts, int from) {
        return new WorldPoint(Integer.parseInt(parts[from].trim()), Integer.parseInt(parts[from + 1].trim()),
                Integer.parseInt(parts[from + 2].trim()));
    }

    private static String[] actions(String[] parts) {
        return parts.length > 5 ? List.of(parts).subList(5, parts.length).toArray(new String[0]) : new String[0];
    }

    private static List<Item> items(String[] parts) {
        List<Item> items = new ArrayList<>();
        for (String part : parts) {
            String[] idAndQuantity = part.trim().split("\\*");
            items.add(new Item(Integer.parseInt(idAndQuantity[0]), null,
                    idAndQuantity.length > 1 ? Integer.parseInt(idAndQuantity[1]) : 1));
        }
        return items;
    }
}
