/*
 * Base implementation of Task that keeps a task's label, description, parent and enabled flag,
 * leaving getName and canExecute to subclasses. A static initializer fills an index table and then
 * uses it to decrypt two strings, and appendDescription picks one of them to put between the
 * existing description and the appended text.
 */
package app.quest.restlessghost;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;

public abstract class AbstractTask implements Task {

    private String description;
    private String label;

    /**
     * Read during instance construction, after the static block has set constants[0] to 0, so
     * every new task starts disabled.
     */
    protected boolean enabled = constants[0] != 0;

    private Task parent = null;

    private static String[] decryptedStrings;

    private static int[] constants;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 8;
    }

    private static void initDecryptedStrings() {
        decryptedStrings = new String[constants[2]];
        decryptedStrings[constants[0]] = decrypt("QOUU3Xj1RUA=", "TCjkA");
        decryptedStrings[constants[1]] = decrypt("J+YZj/whZBg=", "CIwyt");
    }

    static {
        // Must run first: initDecryptedStrings indexes constants, and decrypt reads constants[2]
        // and constants[3].
        initConstants();
        initDecryptedStrings();
    }

    /**
     * Hashes the key with MD5, keeps the first 8 bytes as the DES key, and decrypts the
     * Base64-decoded input in mode 2, which is Cipher.DECRYPT_MODE; any failure prints the stack
     * trace and yields null.
     */
    private static String decrypt(final String encrypted, final String key) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            final byte[] md5Key = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(md5Key, constants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public abstract String getName();

    @Override
    public abstract boolean canExecute(Client client);

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    @Nullable
    public String getLabel() {
        return label;
    }


    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    public void setParent(Task parent) {
        this.parent = parent;
    }

    @Override
    public Task getParent() {
        return parent;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    public void appendDescription(final String appendDesc) {
        final StringBuilder sb = new StringBuilder();

        final String oldDescription = getDescription();

        if (isNotNull(oldDescription)) {
            sb.append(oldDescription);
            // An empty existing description takes the first stored string, and a non-empty one
            // takes the second.
            final String nextText = isNonZero(oldDescription.isEmpty() ? 1 : 0) ? decryptedStrings[constants[0]] : decryptedStrings[constants[1]];
            sb.append(nextText);
        }

        if (isNotNull(appendDesc)) {
            sb.append(appendDesc);
        }

        // A null existing description adds nothing before appendDesc, and a null appendDesc adds
        // nothing after, so the stored result is never null.
        description = sb.toString();
    }
}
