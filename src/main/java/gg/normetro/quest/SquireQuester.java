package gg.normetro.quest;

import com.google.inject.Inject;
import com.google.inject.Provides;

import app.quest.restlessghost.SheepShearerTask;
import app.quest.restlessghost.TutorialIslandTask;
import app.quest.restlessghost.WitchsPotionQuester;
import app.quest.restlessghost.XMarksTheSpotTask;
import app.quest.restlessghost.UpgradeToMembers;
import app.quest.restlessghost.CollectingItemsTask;
import app.quest.restlessghost.CompleteClientOfKourend;
import app.quest.restlessghost.CooksAssistantTask;
import app.quest.restlessghost.DwarfCannonTask;
import app.quest.restlessghost.ImpCatcherTask;
import app.quest.restlessghost.MisthalinMysteryQuester;
import app.quest.restlessghost.NaturalHistoryQuiz;
import app.quest.restlessghost.CompletingPiratesTreasure;
import app.quest.restlessghost.PrinceAliRescueTask;
import app.quest.restlessghost.RestlessGhostTask;
import app.quest.restlessghost.RomeoAndJulietTask;
import app.quest.restlessghost.RestlessGhostTask2;
import app.quest.restlessghost.StartingQuestTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.quest.overlay.QuesterInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.ConfigButtonClicked;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.items.Equipment;

@PluginDescriptor(
        enabledByDefault = false,
        name = "Squire Quester"
)
public class SquireQuester extends SquirePlugin {
    private boolean active;
    @Inject
    private ConfigManager configManager;
    @Inject
    private OverlayManager overlayManager;
    private String currentQuest;
    @Inject
    private QuesterInfoBox questerInfoBox;
    @Inject
    private EventBus eventBus;
    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed menuActionProcessed) {
        System.out.println(menuActionProcessed);
    }

    // Decodes the string table used by the event handlers
    private static void initStrings() {
        strings = new String[constants[5]];
        SquireQuester.strings[constants[1]] = SquireQuester.decryptDes("", "");
        SquireQuester.strings[constants[2]] = SquireQuester.decodeXorBase64("", "");
        SquireQuester.strings[constants[3]] = SquireQuester.decodeXorBase64("", "");
        SquireQuester.strings[constants[4]] = SquireQuester.decryptDigestKey("", "");
    }

    @Override
    protected void onStart() {
        this.overlayManager.add(this.questerInfoBox);
        this.setCurrentQuest(null);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    protected Class<?>[] tasks() {
        Class[] classArray = new Class[constants[0]];
        classArray[constants[1]] = TutorialIslandTask.class;
        classArray[constants[2]] = CooksAssistantTask.class;
        classArray[constants[3]] = RestlessGhostTask.class;
        classArray[constants[4]] = RestlessGhostTask2.class;
        classArray[constants[5]] = UpgradeToMembers.class;
        classArray[constants[6]] = SheepShearerTask.class;
        classArray[constants[7]] = MisthalinMysteryQuester.class;
        classArray[constants[8]] = PrinceAliRescueTask.class;
        classArray[constants[9]] = XMarksTheSpotTask.class;
        classArray[constants[10]] = CompletingPiratesTreasure.class;
        classArray[constants[11]] = RomeoAndJulietTask.class;
        classArray[constants[12]] = ImpCatcherTask.class;
        classArray[constants[13]] = WitchsPotionQuester.class;
        classArray[constants[14]] = CompleteClientOfKourend.class;
        classArray[constants[15]] = DwarfCannonTask.class;
        classArray[constants[16]] = NaturalHistoryQuiz.class;
        classArray[constants[17]] = CollectingItemsTask.class;
        classArray[constants[18]] = StartingQuestTask.class;
        return classArray;
    }

    public String getCurrentQuest() {
        return this.currentQuest;
    }

    @Provides
    SquireQuesterConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireQuesterConfig.class);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public void setCurrentQuest(String currentQuest) {
        this.currentQuest = currentQuest;
    }

    // Stores the ids of the currently equipped items under the clicked button's key
    @Subscribe
    public void onConfigButtonClicked(ConfigButtonClicked configButtonClicked) {
        int ownGroup = configButtonClicked.getGroup().equals(strings[constants[1]]) ? constants[2] : constants[1];
        if (SquireQuester.isZero(ownGroup)) {
            return;
        }
        String key = configButtonClicked.getKey().replace(strings[constants[2]], strings[constants[3]]);
        String equippedIds = Equipment.getAll().stream().map(equippedItem -> "" + equippedItem.getId()).collect(Collectors.joining());
        this.configManager.setConfiguration(configButtonClicked.getGroup(), key, equippedIds);
    }

    private static void initConstants() {
        constants = new int[19];
        SquireQuester.constants[0] = 18;
        SquireQuester.constants[1] = 0;
        SquireQuester.constants[2] = 1;
        SquireQuester.constants[3] = 2;
        SquireQuester.constants[4] = 3;
        SquireQuester.constants[5] = 4;
        SquireQuester.constants[6] = 5;
        SquireQuester.constants[7] = 6;
        SquireQuester.constants[8] = 7;
        SquireQuester.constants[9] = 8;
        SquireQuester.constants[10] = 9;
        SquireQuester.constants[11] = 10;
        SquireQuester.constants[12] = 11;
        SquireQuester.constants[13] = 12;
        SquireQuester.constants[14] = 13;
        SquireQuester.constants[15] = 14;
        SquireQuester.constants[16] = 15;
        SquireQuester.constants[17] = 16;
        SquireQuester.constants[18] = 17;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorBase64(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = constants[1];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = constants[1];
        while (SquireQuester.lessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            ++n;
            ++n3;
            if (-" ".length() > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onStop() {
        this.overlayManager.remove(this.questerInfoBox);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        boolean matches = chatMessage.getMessage().contains(strings[constants[4]]);
        if (SquireQuester.isNonZero(matches ? 1 : 0)) {
            this.active = constants[2] != 0;
        }
    }

    private static String decryptDigestKey(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public boolean isActive() {
        return this.active;
    }
}
