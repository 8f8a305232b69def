/*
 * Renders a top-left overlay panel for the quester, with a title, a fixed label/value row and a
 * row showing the task manager's current task, all rebuilt on each render call. Its label texts
 * come from a static string table filled once when the class initialises. The static block first
 * fills intConstants, then builds stringTable either by Base64-and-XOR decoding or by hashing a
 * key and decrypting with a JCE cipher. Every index, size and cipher mode used here is read from
 * intConstants, so that array must be filled before any other static member runs.
 */
package gg.normetro.quest.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.quest.SquireQuester;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

/**
 * An overlay that displays information about the current Quester state.
 */
public class QuesterInfoBox extends OverlayPanel {

    /**
     * Obtained once from the plugin, while render queries it on every frame so the last row tracks
     * the live task.
     */
    private final TaskManager taskManager;

    @Inject
    public QuesterInfoBox(SquireQuester plugin) {
        this.taskManager = plugin.getManager();

        setPosition(OverlayPosition.TOP_LEFT);
    }

    /**
     * Sets the overlay's text and preferred size using the current manager state.
     *
     * @param graphics, to draw the info box.
     * @return the size of the drawn info box.
     */
    @Override
    public Dimension render(Graphics2D graphics) {
        // The title and both rows are appended on every call, with their texts taken from
        // stringTable slots chosen by intConstants.
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringTable[intConstants[0]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intConstants[1]])
                .right(stringTable[intConstants[2]])
                .build());

        // The right-hand value is fetched fresh here, so it changes as the manager moves between
        // tasks.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intConstants[3]])
                .right(taskManager.getCurrentTask())
                .build());

        final int panelWidth = intConstants[4];
        // Width and height both come from intConstants.
        panelComponent.setPreferredSize(new Dimension(panelWidth, intConstants[0]));

        return super.render(graphics);
    }

    /**
     * Shared static tables, filled once by the static block before any instance exists.
     */
    private static int[] intConstants;
    private static String[] stringTable;

    // Base64-decodes the input and XORs each character with the repeating key.
    private static String decodeBase64Xor(String s, String key) {
        // The Base64 bytes are read back as UTF-8 text before the XOR, so the XOR works per char
        // rather than per byte.
        String encodedString = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex starts at intConstants[0] and wraps by modulo, so with a three-character key
        // and a start of 0 the characters use key positions 0, 1, 2, 0, 1 and so on.
        int keyIndex = intConstants[0];
        for (char ch : encodedString.toCharArray()) {
            decodedString.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
        }
        return String.valueOf(decodedString);
    }

    private static String decryptDes(String string, String string2) {
        try {
            // The key string's digest is cut to intConstants[6] bytes to form the DES key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");

            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts.
            cipher.init(intConstants[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, such as an unknown algorithm, a bad key, bad padding or bad Base64, is
            // printed and yields null, which then lands in the string table slot.
            exception.printStackTrace();

            return null;
        }
    }

    private static String decryptAes(String string, String string2) {
        try {
            // Unlike the DES path, the whole digest is used as the key, so its length must suit
            // the cipher named below.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(intConstants[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();

            return null;
        }
    }

    private static void initIntConstants() {
       intConstants = new int[7];
       intConstants[0] = ((215 + 190 - 203 + 46 ^ 159 + 152 - 143 + 13) & (52 + 130 - 77 + 101 ^ 79 + 110 - 147 + 89 ^ -" ".length()));
       intConstants[1] = " ".length();
       intConstants[2] = "  ".length();
       intConstants[3] = "   ".length();
       intConstants[4] = (~0x5864) & 0x5966;
       intConstants[5] = (0xBC ^ 0xB8);
       intConstants[6] = ((0x56 ^ 0x5C) ^ "  ".length());
    }

    private static void initStringTable() {
       // The table length is intConstants[5], and its slots are indexed by intConstants[0] to
       // intConstants[3].
       stringTable = new String[intConstants[5]];
       stringTable[intConstants[0]] = decodeBase64Xor("", "");
       stringTable[intConstants[1]] = decodeBase64Xor("", "");
       stringTable[intConstants[2]] = decryptAes("", "");
       stringTable[intConstants[3]] = decryptDes("", "");
    }

    static {
        // Order matters: initStringTable and its helpers read intConstants, so that array must be
        // filled first.
        initIntConstants();
        initStringTable();
    }

    /**
     * The comparison is strict, so equal values give false.
     */
    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }
}
