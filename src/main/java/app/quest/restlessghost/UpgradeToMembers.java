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

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ChatMessage;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.items.Trade;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Upgrading to members", register = true)
public class UpgradeToMembers extends Task {

    private final SquireQuesterConfig squireConfig;

    private final SquireQuester quester;

    private final ConfigManager configManager;

    @Inject
    public UpgradeToMembers(SquireQuesterConfig squireConfig, SquireQuester quester, ConfigManager configManager) {
        this.squireConfig = squireConfig;
        this.quester = quester;
        this.configManager = configManager;
    }

    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        String message = chatMessage.getMessage();
        if (message.contains(stringConstants[10])) {
            String questName = message.split(stringConstants[11])[0];
            quester.setCurrentQuest(Text.sanitize(questName));
        }
        if (message.contains(stringConstants[12])) {
            quester.setCurrentQuest(null);
        }
    }


    public boolean run() {
        if (!squireConfig.bond()) {
            return false;
        }

        int varb = Vars.getVarp(281);
        int varb2 = Vars.getVarp(1780);
        if (varb2 >= 1) {
            System.out.println("" + varb2 + "");
            configManager.setConfiguration(stringConstants[0], stringConstants[1], false);
            return false;
        }

        if (varb < 5)
            return false;

        if (!Trade.isOpen()) {
            // 13192: bond item id
            if (!Inventory.contains(13192) && quester.getCurrentQuest() != null && Players.getNearest(quester.getCurrentQuest()) != null) {
                System.out.println(stringConstants[2]);
                Players.getNearest(quester.getCurrentQuest()).interact(stringConstants[3]);
            }
        }

        if (Trade.isFirstScreenOpen()) {
            Trade.acceptFirstScreen();
        }

        if (Trade.isSecondScreenOpen()) {
            Trade.acceptSecondScreen();
        }

        if (Widgets.get(229, 1) != null && Widgets.get(229, 1).getText().equals(stringConstants[4])) {
            Game.logout();
        }

        if (Widgets.get(66, 7) != null) {
            if (Widgets.get(66, 24, 10) != null && Widgets.get(66, 24, 10).getText().equals(stringConstants[5])) {
                Widgets.get(66, 7).interact(stringConstants[6]);
            }
            if (Widgets.get(66, 24, 10) != null && Widgets.get(66, 24, 10).getText().equals(stringConstants[7])) {
                Widgets.get(66, 24).interact(stringConstants[8]);
            }
        } else if (Inventory.contains(13192)) {
            Inventory.getFirst(13192).interact(stringConstants[9]);
        }
        return true;

    }

    private static String[] stringConstants;

    static {
        loadStrings();
    }

    private static void loadStrings() {
        stringConstants = new String[13];
        stringConstants[0] = decryptDes("", "");
        stringConstants[1] = decryptDes("", "");
        stringConstants[2] = decryptDes("", "");
        stringConstants[3] = decryptWithDigestKey("", "");
        stringConstants[4] = decryptWithDigestKey("", "");
        stringConstants[5] = decryptDes("", "");
        stringConstants[6] = xorDecode("", "");
        stringConstants[7] = xorDecode("", "");
        stringConstants[8] = xorDecode("", "");
        stringConstants[9] = xorDecode("", "");
        stringConstants[10] = decryptDes("", "");
        stringConstants[11] = decryptDes("", "");
        stringConstants[12] = decryptWithDigestKey("", "");
    }

    private static String decryptDes(String input, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decryptWithDigestKey(String input, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String u, String k) {
        u = new String(Base64.getDecoder().decode(u.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder r = new StringBuilder();
        char[] ca = k.toCharArray();
        int j = 0;
        for (char c : u.toCharArray()) {
            c ^= ca[j % ca.length];
            r.append(c);
            j++;
        }
        return String.valueOf(r);

    }

}
