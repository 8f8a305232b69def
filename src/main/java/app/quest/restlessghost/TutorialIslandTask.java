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
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook.Standard;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Completing Tutorial Island")
public class TutorialIslandTask extends Task
{
    private final Client client;
    private final SquireQuesterConfig config;

    private static String[] strings;
    private static int[] constants;
    
    // Fills the table of encoded integer constants used throughout this task.
    private static void initConstants() {
        constants = new int[154];
        constants[0] = (0x42 ^ 0x3a ^ (0x86 ^ 0xb4)) & (0x52 ^ 0xd ^ (0x55 ^ 0x40) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -(~0x14a8 & 0x74ed) & (~0x602 & 0x675f);
        constants[3] = -" ".length();
        constants[4] = -(~0xc2a & 0x5c3f) & (~0x2001 & 0x73fd);
        constants[5] = ~0x4840 & 0x4a6e;
        constants[6] = 21 + 110 - -74 + 9 ^ 98 + 168 - 187 + 118;
        constants[7] = -(~0x4ae2 & 0x5ff3) & (~0x2040 & 0x37f7);
        constants[8] = "  ".length();
        constants[9] = 160 + 142 - 156 + 20 ^ 27 + 125 - 119 + 137;
        constants[10] = 0x77 ^ 0x70;
        constants[11] = 100 + 25 - 33 + 41 ^ 53 + 124 - 164 + 123;
        constants[12] = "   ".length();
        constants[13] = 0x62 ^ 0x66;
        constants[14] = 2 + 113 - 101 + 139 ^ 102 + 76 - 81 + 59;
        constants[15] = 0x29 ^ 0x49 ^ (0x5f ^ 0x2d);
        constants[16] = 119 + 78 - 149 + 81 ^ 116 + 124 - 211 + 106;
        constants[17] = 40 + 10 - -35 + 79;
        constants[18] = 0x44 ^ 0x6c;
        constants[19] = 0x5a ^ 0x5c ^ (0x3b ^ 0x35);
        constants[20] = 0x94 ^ 0x9e;
        constants[21] = 0xcc ^ 0x92 ^ (0xe5 ^ 0xaf);
        constants[22] = 0x14 ^ 0x21 ^ (0x60 ^ 0x4b);
        constants[23] = 0x6d ^ 0x5b;
        constants[24] = 0x8b ^ 0x82;
        constants[25] = 0x30 ^ 0x3b;
        constants[26] = 0xb4 ^ 0x86;
        constants[27] = 0x8b ^ 0xbf;
        constants[28] = 6 ^ 0x3a;
        constants[29] = 0x1d ^ 0x3b ^ (0x14 ^ 0x74);
        constants[30] = -(~0x2372 & 0x737f) & (~0x881 & 0x7e8f);
        constants[31] = 7 ^ 0x57;
        constants[32] = 1 ^ 0xf;
        constants[33] = 0x61 ^ 0x46 ^ (0x64 ^ 0x4c);
        constants[34] = 0x1c ^ 0x46;
        constants[35] = 0x22 ^ 0x32;
        constants[36] = 0xb3 ^ 0xa3 ^ " ".length();
        constants[37] = 0xd8 ^ 0xa0;
        constants[38] = (0x46 ^ 0x69) + (0x86 ^ 0xc6) - (0xb0 ^ 0x97) + (0x60 ^ 0x5a);
        constants[39] = 103 + 138 - 104 + 3;
        constants[40] = (0x8e ^ 0x9a) + (0x89 ^ 0xab) - -(0x3a ^ 0x3e) + (0x18 ^ 0x44);
        constants[41] = 143 + 158 - 220 + 79;
        constants[42] = 0x5a ^ 0x14 ^ (0xd7 ^ 0x8c);
        constants[43] = 32 + 77 - 24 + 85;
        constants[44] = (0xa3 ^ 0xa9) + (0xa6 ^ 0xaf) - -(0x1d ^ 0x23) + (0x65 ^ 0x12);
        constants[45] = 0x50 ^ 0x4b;
        constants[46] = 0x5c ^ 0x4a;
        constants[47] = 74 + 126 - 118 + 75 + (0x17 ^ 0x6c) - (133 + 249 - 170 + 43) + (134 + 179 - 168 + 40);
        constants[48] = 97 + 53 - 116 + 127 + (76 + 12 - -2 + 67) - (18 + 127 - 134 + 135) + (0x88 ^ 0xb8);
        constants[49] = 40 + 40 - -20 + 130;
        constants[50] = 0x62 ^ 0 ^ (0x56 ^ 1);
        constants[51] = 46 + 119 - 143 + 146 ^ 71 + 176 - 163 + 107;
        constants[52] = (0xb0 ^ 0xa3) + (136 + 208 - 288 + 169) - (48 + 153 - 131 + 104) + (143 + 152 - 187 + 62);
        constants[53] = 98 + 99 - 86 + 139;
        constants[54] = -(~0x22c0 & 0x66f9) & (~0x28c2 & 0x6dfe);
        constants[55] = 0x5e ^ 0x1d ^ (0x38 ^ 0x63);
        constants[56] = ~0x11e2 & 0x1deb;
        constants[57] = ~0x10d9 & 0x35ff;
        constants[58] = ~0x2443 & 0x256f;
        constants[59] = ~0x2608 & 0x273e;
        constants[60] = ~0x2e82 & 0x2fc2;
        constants[61] = 0x21 ^ 0x26 ^ (0x5d ^ 0x43);
        constants[62] = -(~0x441d & 0x74bf) & (~0x4614 & 0x77ff);
        constants[63] = -(~0x2520 & 0x77ab) & (~0x2021 & 0x73ff);
        constants[64] = 0xa ^ 0x10;
        constants[65] = ~0x1620 & 0x177e;
        constants[66] = -(~0x48b0 & 0x7cf2) & (~0xa06 & 0x3f7f);
        constants[67] = 0x2e ^ 0x7e ^ (0x5d ^ 0x11);
        constants[68] = -(~0x3873 & 0x7efb) & (~0x2800 & 0x6fef);
        constants[69] = ~0x5e05 & 0x5f77;
        constants[70] = -(~0x24 & 0x487d) & (~0x20 & 0x49fe);
        constants[71] = "  ".length() ^ (0x5c ^ 0x69);
        constants[72] = 0x72 ^ 0x6f;
        constants[73] = ~0x5628 & 0x57b8;
        constants[74] = ~0x3610 & 0x3793;
        constants[75] = -(~0x2194 & 0x619f) & (~0x2220 & 0x63bf);
        constants[76] = " ".length() ^ (0x7f ^ 0x61);
        constants[77] = -(~0x369 & 0x736b) & (~0xc44 & 0x7ddf);
        constants[78] = ~0x41 & 0x1e5;
        constants[79] = 0x73 ^ 0x53;
        constants[80] = 0x3f ^ 0x1e;
        constants[81] = ~0x1010 & 0x11be;
        constants[82] = 0xc ^ 0x7a ^ (0x6d ^ 0x28);
        constants[83] = 0xae ^ 0x8c;
        constants[84] = ~0x4007 & 0x41bf;
        constants[85] = ~0x3010 & 0x3c37;
        constants[86] = -(~0x224d & 0x3adf) & (~0x4040 & 0x7dff);
        constants[87] = -" ".length() & (~0x5a00 & 0x7ff7);
        constants[88] = 0x2f ^ 0x19 ^ (0x7c ^ 0x69);
        constants[89] = ~0x2215 & 0x23d7;
        constants[90] = "  ".length() ^ (0x4c ^ 0x6a);
        constants[91] = ~0x829 & 0x9ff;
        constants[92] = ~0x2406 & 0x25e6;
        constants[93] = 0x1c ^ 0x4c ^ (0xd8 ^ 0xad);
        constants[94] = 0x66 ^ 0x40;
        constants[95] = 0x52 ^ 0x48 ^ (0xa6 ^ 0x9b);
        constants[96] = -(~0x218a & 0x7f8e) & (~8 & 0x5fff);
        constants[97] = ~0x4801 & 0x49ff;
        constants[98] = -(~0x1808 & 0x79be) & (~0x1040 & 0x73fd);
        constants[99] = ~0x10e2 & 0x12ef;
        constants[100] = ~0x44e8 & 0x46fa;
        constants[101] = ~0x1524 & 0x1737;
        constants[102] = -(~0x6040 & 0x6d6c) & (~0x30c0 & 0x3fff);
        constants[103] = ~0x4542 & 0x475e;
        constants[104] = ~0x41d1 & 0x43f7;
        constants[105] = ~0x6108 & 0x6dff;
        constants[106] = ~0x4200 & 0x4e38;
        constants[107] = -(~0x810 & 0x4a9e) & (~0x3050 & 0x7eff);
        constants[108] = ~0xc4e & 0xe7e;
        constants[109] = 0x44 ^ 7 ^ (0xe3 ^ 0x98);
        constants[110] = 0xc ^ 0x25;
        constants[111] = ~0x2404 & 0x263e;
        constants[112] = -(~0x1432 & 0x1dbb) & (~0x1401 & 0x1fcd);
        constants[113] = 0xa4 ^ 0x8e;
        constants[114] = ~0x5d01 & 0x5f59;
        constants[115] = -(~0x4228 & 0x7bae) & (~0x4410 & 0x7ff7);
        constants[116] = ~0x4990 & 0x4bfc;
        constants[117] = -(~0x882 & 0x4a83) & (~0x110 & 0x4ffd);
        constants[118] = ~0x20a8 & 0x2cec;
        constants[119] = -(~0x21c & 0x23be) & (~0x5200 & 0x7faf);
        constants[120] = -(~0x3200 & 0x7e89) & (~0x3000 & 0x7efe);
        constants[121] = 62 + 125 - 44 + 4 ^ 83 + 72 - 140 + 155;
        constants[122] = 0x77 ^ 0x4d ^ (0x88 ^ 0x99);
        constants[123] = -(~0x88c & 0x1ded) & (~0x2818 & 0x3ff8);
        constants[124] = ~0x6141 & 0x63cb;
        constants[125] = ~0x12b8 & 0x1efd;
        constants[126] = ~0x7060 & 0x7c70;
        constants[127] = ~0xd60 & 0xffe;
        constants[128] = 0x4c ^ 0x60;
        constants[129] = -(~0x2138 & 0x79fc) & (~0x20 & 0x5bf7);
        constants[130] = 0x5f ^ 0x72;
        constants[131] = 0xaf ^ 0x81;
        constants[132] = 0xe ^ 0x21;
        constants[133] = 0xb4 ^ 0x84;
        constants[134] = 0x5d ^ 0x25 ^ (0x73 ^ 0x3a);
        constants[135] = 0xe5 ^ 0xc3 ^ (0x14 ^ 0x76);
        constants[136] = 6 ^ 0x3c;
        constants[137] = 0xb3 ^ 0x88;
        constants[138] = 0x48 ^ 0x75;
        constants[139] = 0xb3 ^ 0x8d;
        constants[140] = 0x64 ^ 0x5b;
        constants[141] = 0xc ^ 0x4c;
        constants[142] = 157 + 168 - 258 + 140 ^ 116 + 68 - 141 + 99;
        constants[143] = 0x6a ^ 0x28;
        constants[144] = 0x36 ^ 0x75;
        constants[145] = 0x1b ^ 0x7b ^ (0xb7 ^ 0x92);
        constants[146] = 49 + 156 - 111 + 149 ^ 145 + 38 - 23 + 20;
        constants[147] = " ".length() ^ (0xcc ^ 0x85);
        constants[148] = 0x12 ^ 0x5b;
        constants[149] = 42 + 11 - -39 + 133 ^ 160 + 49 - 194 + 156;
        constants[150] = 128 + 78 - 100 + 35 ^ 22 + 173 - 74 + 77;
        constants[151] = 0x46 ^ 0xa;
        constants[152] = 0x4f ^ 2;
        constants[153] = 0xd1 ^ 0x9f;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    // Base64-decodes and DES-decrypts a string with a key derived from the digest of the given key text.
    private static String decryptDes(final String str, final String s) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), TutorialIslandTask.constants[19]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(TutorialIslandTask.constants[8], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Base64-decodes and decrypts a string with the full digest of the given key text as the key.
    private static String decryptDesNoKey(final String s, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(TutorialIslandTask.constants[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Base64-decodes a string and XORs it with the repeating key text.
    private static String decryptXor(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = 0;
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int n = TutorialIslandTask.constants[0];
        while (lessThan(n, length)) {
            sb.append((char)((char)(charArray2[n] ^ charArray[i % charArray.length])));
            ++i;
            ++n;
        }
        return String.valueOf(sb);
    }
    
    private static int randomInRange(int min, int max) {
        if (greaterOrEqual(min, max)) {
            throw new IllegalArgumentException(TutorialIslandTask.strings[TutorialIslandTask.constants[0]]);
        }
        return new Random().nextInt(max - min + TutorialIslandTask.constants[1]) + min;
    }
    
    // Decrypts the string table.
    private static void initStrings() {
        strings = new String[TutorialIslandTask.constants[153]];
        TutorialIslandTask.strings[TutorialIslandTask.constants[0]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[1]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[8]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[12]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[13]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[14]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[16]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[10]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[19]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[24]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[20]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[25]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[9]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[11]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[32]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[33]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[35]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[36]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[15]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[6]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[21]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[42]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[46]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[51]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[55]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[61]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[64]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[45]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[67]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[72]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[22]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[76]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[79]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[80]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[83]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[88]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[90]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[93]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[94]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[95]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[18]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[110]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[113]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[122]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[128]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[130]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[131]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[132]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[133]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[134]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[26]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[82]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[27]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[50]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[23]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[71]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[109]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[121]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[136]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[137]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[28]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[138]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[139]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[140]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[141]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[142]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[143]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[144]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[135]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[145]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[29]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[146]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[147]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[148]] = decryptXor("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[149]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[150]] = decryptDesNoKey("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[151]] = decryptDes("", "");
        TutorialIslandTask.strings[TutorialIslandTask.constants[152]] = decryptXor("", "");
    }
    
    static {
        initConstants();
        initStrings();
    }
    
    @Inject
    public TutorialIslandTask(final Client client, final SquireQuesterConfig config) {
        this.client = client;
        this.config = config;
    }
    
    public void handleTutorialWidgets() {
        if (isNotNull(Widgets.get(TutorialIslandTask.constants[7], TutorialIslandTask.constants[8]))) {
            this.clickWidgetRepeatedly(randomInRange(TutorialIslandTask.constants[9], TutorialIslandTask.constants[11]));
            this.clickWidgetRepeatedly(randomInRange(TutorialIslandTask.constants[35], TutorialIslandTask.constants[36]));
            this.clickWidgetRepeatedly(randomInRange(TutorialIslandTask.constants[21], TutorialIslandTask.constants[42]));
            this.clickWidgetRepeatedly(randomInRange(TutorialIslandTask.constants[122], TutorialIslandTask.constants[128]));
            this.clickWidgetRepeatedly(randomInRange(TutorialIslandTask.constants[82], TutorialIslandTask.constants[27]));
        }
        sleep(TutorialIslandTask.constants[1]);
        final Widget widget;
        if (isNotNull(widget = Widgets.get(TutorialIslandTask.constants[7], TutorialIslandTask.constants[135]))) {
            widget.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[50]]);
        }
    }
    
    public void clickWidgetRepeatedly(final int widgetId) {
        final int clicks = randomInRange(TutorialIslandTask.constants[1], TutorialIslandTask.constants[19]);
        System.out.println(TutorialIslandTask.strings[TutorialIslandTask.constants[23]]);
        int i = 0;
        while (lessThan(i, clicks)) {
            sleep(TutorialIslandTask.constants[1]);
            final Widget widget = Widgets.get(TutorialIslandTask.constants[7], widgetId);
            System.out.println(widgetId);
            if (isNotNull(widget)) {
                widget.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[71]]);
            }
            ++i;
        }
    }
    
    public void talkToHintNpc() {
        NPC hintArrowNpc = null;
        if (isNotNull(this.client.getHintArrowNpc())) {
            hintArrowNpc = this.client.getHintArrowNpc();
        }
        if (isNotNull(hintArrowNpc)) {
            if (isNonZero(Reachable.isInteractable(hintArrowNpc) ? 1 : 0)) {
                System.out.println(TutorialIslandTask.strings[TutorialIslandTask.constants[147]]);
                hintArrowNpc.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[148]]);
            }
        }
        if (isNotNull(hintArrowNpc) && isZero(Reachable.isInteractable(hintArrowNpc) ? 1 : 0)) {
            Walker.walkTo(hintArrowNpc.getWorldLocation());
        }
    }
    
    public void interactHintObject() {
        final WorldPoint hintArrowPoint = this.client.getHintArrowPoint();
        final String[] array = new String[TutorialIslandTask.constants[1]];
        array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[109]];
        final List<TileObject> objects = TileObjects.getAt(hintArrowPoint, array);
        if (isZero(objects.isEmpty() ? 1 : 0)) {
            objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[121]]);
        }
    }
    
    public void interactHintObjectWithLocation() {
        final WorldPoint hintArrowPoint = this.client.getHintArrowPoint();
        final String[] array = new String[TutorialIslandTask.constants[8]];
        array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[145]];
        array[TutorialIslandTask.constants[1]] = TutorialIslandTask.strings[TutorialIslandTask.constants[29]];
        final List<TileObject> objects = TileObjects.getAt(hintArrowPoint, array);
        if (isZero(objects.isEmpty() ? 1 : 0)) {
            System.out.println(objects.get(TutorialIslandTask.constants[0]).getWorldLocation());
            objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[146]]);
        }
    }
    
    public void interactHintObjectWithActions() {
        final WorldPoint hintArrowPoint = this.client.getHintArrowPoint();
        final String[] array = new String[TutorialIslandTask.constants[1]];
        array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[28]];
        final List<TileObject> objects = TileObjects.getAt(hintArrowPoint, array);
        if (isZero(objects.isEmpty() ? 1 : 0)) {
            final TileObject value = objects.get(TutorialIslandTask.constants[0]);
            final String[] array2 = new String[TutorialIslandTask.constants[1]];
            array2[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[138]];
            if (isNonZero(value.hasAction(array2) ? 1 : 0)) {
                objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[139]]);
            }
            final TileObject value2 = objects.get(TutorialIslandTask.constants[0]);
            final String[] array3 = new String[TutorialIslandTask.constants[1]];
            array3[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[140]];
            if (isNonZero(value2.hasAction(array3) ? 1 : 0)) {
                objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[141]]);
            }
        }
    }
    
    public void interactHintObjectAlternate() {
        final WorldPoint hintArrowPoint = this.client.getHintArrowPoint();
        final String[] array = new String[TutorialIslandTask.constants[1]];
        array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[142]];
        final List<TileObject> objects = TileObjects.getAt(hintArrowPoint, array);
        if (isZero(objects.isEmpty() ? 1 : 0)) {
            objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[143]]);
        }
    }
    
    public void interactHintObjectThird() {
        final WorldPoint hintArrowPoint = this.client.getHintArrowPoint();
        final String[] array = new String[TutorialIslandTask.constants[1]];
        array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[144]];
        final List<TileObject> objects = TileObjects.getAt(hintArrowPoint, array);
        if (isZero(objects.isEmpty() ? 1 : 0)) {
            objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[135]]);
        }
    }
    
    public void interactHintTileObject() {
        final WorldPoint hintArrowPoint = this.client.getHintArrowPoint();
        final String[] array = new String[TutorialIslandTask.constants[1]];
        array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[136]];
        final List<TileObject> objects = TileObjects.getAt(hintArrowPoint, array);
        if (isZero(objects.isEmpty() ? 1 : 0)) {
            objects.get(TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[137]]);
        }
    }
    
    public void interactInventoryItemByName(final String name) {
        final String[] array = new String[TutorialIslandTask.constants[1]];
        array[TutorialIslandTask.constants[0]] = name;
        if (isZero(Equipment.contains(array) ? 1 : 0)) {
            final String[] array2 = new String[TutorialIslandTask.constants[1]];
            array2[TutorialIslandTask.constants[0]] = name;
            if (isNonZero(Inventory.contains(array2) ? 1 : 0)) {
                final String[] array3 = new String[TutorialIslandTask.constants[1]];
                array3[TutorialIslandTask.constants[0]] = name;
                Inventory.getFirst(array3).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[149]]);
            }
        }
    }
    
    // Performs the step of the tutorial that matches the current progress varp.
    public boolean run() {
        if (isZero(this.config.quest().equals(Quest2.TUTORIAL_ISLAND) ? 1 : 0)) {
            return TutorialIslandTask.constants[0] != 0;
        }
        final int varp = Vars.getVarp(TutorialIslandTask.constants[2]);
        if (isZero(Movement.shouldWalk() ? 1 : 0)) {
            return TutorialIslandTask.constants[0] != 0;
        }
        if (notEqual(Players.getLocal().getAnimation(), TutorialIslandTask.constants[3])) {
            return TutorialIslandTask.constants[0] != 0;
        }
        if (isNonZero(Dialog.canContinue() ? 1 : 0)) {
            Dialog.continueSpace();
            return TutorialIslandTask.constants[0] != 0;
        }
        if (greaterOrEqual(varp, TutorialIslandTask.constants[4])) {
            return TutorialIslandTask.constants[0] != 0;
        }
        if (isEqual(varp, TutorialIslandTask.constants[1])) {
            if (isNull(Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[6])) && isNull(Widgets.get(TutorialIslandTask.constants[7], TutorialIslandTask.constants[8]))) {
                return TutorialIslandTask.constants[0] != 0;
            }
            if (isNotNull(Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[9]))) {
                if (isNonZero(Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[9]).getText().equals(TutorialIslandTask.strings[TutorialIslandTask.constants[1]]) ? 1 : 0)) {
                    Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[10]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[8]]);
                    Keyboard.type(TextDecoder.assembleText());
                }
                if (isNonZero(Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[11]).getText().contains(TutorialIslandTask.strings[TutorialIslandTask.constants[12]]) ? 1 : 0)) {
                    Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[10]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[13]]);
                    Keyboard.type(TextDecoder.assembleText());
                    sleep(TutorialIslandTask.constants[14]);
                }
                if (isZero(Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[9]).getText().equals(TutorialIslandTask.strings[TutorialIslandTask.constants[14]]) ? 1 : 0)) {
                    Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[15]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[16]]);
                }
            }
            if (isNotNull(Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[6]))) {
                Widgets.get(TutorialIslandTask.constants[5], TutorialIslandTask.constants[6]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[10]]);
            }
            if (isNotNull(Widgets.get(TutorialIslandTask.constants[7], TutorialIslandTask.constants[8]))) {
                handleTutorialWidgets();
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[8])) {
            if (isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
                Dialog.chooseOption(randomInRange(TutorialIslandTask.constants[1], TutorialIslandTask.constants[8]));
                return TutorialIslandTask.constants[0] != 0;
            }
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[12])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[18]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[19]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[10])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[20])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[21])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[22])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[23]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[24]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[18])) {
            final String[] array = new String[TutorialIslandTask.constants[1]];
            array[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[20]];
            final NPC nearest = NPCs.getNearest(array);
            if (isNotNull(nearest)) {
                nearest.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[25]]);
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[26])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[27]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[9]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[28])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[29])) {
            final TileObject tileObject = TileObjects.getNearest(TutorialIslandTask.constants[30]);
            if (isNotNull(tileObject)) {
                tileObject.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[11]]);
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[31])) {
            Inventory.getFirst(TutorialIslandTask.strings[TutorialIslandTask.constants[32]]).useOn(Inventory.getFirst(TutorialIslandTask.strings[TutorialIslandTask.constants[33]]));
        }
        if (isEqual(varp, TutorialIslandTask.constants[34])) {
            Inventory.getFirst(TutorialIslandTask.strings[TutorialIslandTask.constants[35]]).useOn(TileObjects.getNearest(TutorialIslandTask.strings[TutorialIslandTask.constants[36]]));
        }
        if (isEqual(varp, TutorialIslandTask.constants[37])) {
            this.interactHintTileObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[38])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[39])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[40])) {
            Inventory.getFirst(TutorialIslandTask.strings[TutorialIslandTask.constants[15]]).useOn(Inventory.getFirst(TutorialIslandTask.strings[TutorialIslandTask.constants[6]]));
        }
        if (isEqual(varp, TutorialIslandTask.constants[41])) {
            Inventory.getFirst(TutorialIslandTask.strings[TutorialIslandTask.constants[21]]).useOn(TileObjects.getNearest(TutorialIslandTask.strings[TutorialIslandTask.constants[42]]));
        }
        if (isEqual(varp, TutorialIslandTask.constants[43])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[44])) {
            Widgets.get(TutorialIslandTask.constants[41], TutorialIslandTask.constants[45]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[46]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[47])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[48])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[49])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[50]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[51]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[52])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[53])) {
            this.interactHintObjectWithActions();
        }
        if (isEqual(varp, TutorialIslandTask.constants[54])) {
            final String[] array3 = new String[TutorialIslandTask.constants[1]];
            array3[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[55]];
            if (isNotNull(NPCs.getNearest(array3))) {
                this.talkToHintNpc();
            } else {
                Walker.walkTo(new WorldPoint(TutorialIslandTask.constants[56], TutorialIslandTask.constants[57], TutorialIslandTask.constants[0]));
            }
        }
        if (!notEqual(varp, TutorialIslandTask.constants[58]) || isEqual(varp, TutorialIslandTask.constants[59])) {
            this.interactHintObjectWithLocation();
        }
        if (isEqual(varp, TutorialIslandTask.constants[60])) {
            Inventory.getFirst(item -> item.getName().contains(TutorialIslandTask.strings[TutorialIslandTask.constants[152]])).useOn(TileObjects.getNearest(TutorialIslandTask.strings[TutorialIslandTask.constants[61]]));
        }
        if (isEqual(varp, TutorialIslandTask.constants[62])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[63])) {
            TileObjects.getNearest(TutorialIslandTask.strings[TutorialIslandTask.constants[64]]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[45]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[65])) {
            Widgets.get(TutorialIslandTask.constants[66], TutorialIslandTask.constants[24]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[67]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[68])) {
            this.interactHintTileObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[69])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[70])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[71]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[72]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[73])) {
            Widgets.get(TutorialIslandTask.constants[74], TutorialIslandTask.constants[1]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[22]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[75])) {
            this.interactInventoryItemByName(TutorialIslandTask.strings[TutorialIslandTask.constants[76]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[77])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[78])) {
            this.interactInventoryItemByName(TutorialIslandTask.strings[TutorialIslandTask.constants[79]]);
            this.interactInventoryItemByName(TutorialIslandTask.strings[TutorialIslandTask.constants[80]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[81])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[82]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[83]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[84])) {
            final WorldPoint worldPoint = new WorldPoint(TutorialIslandTask.constants[85], TutorialIslandTask.constants[86], TutorialIslandTask.constants[0]);
            final int[] array4 = new int[TutorialIslandTask.constants[1]];
            array4[TutorialIslandTask.constants[0]] = TutorialIslandTask.constants[87];
            final TileObject tileObject = TileObjects.getAt(worldPoint, array4).stream().findFirst().orElse(null);
            if (isNotNull(tileObject)) {
                tileObject.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[88]]);
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[89])) {
            final NPC target = NPCs.getNearest(npc -> isNull(npc.getInteracting()) && isZero(npc.isDead() ? 1 : 0) && isNonZero(npc.getName().equals(strings[constants[151]]) ? 1 : 0));
            if (isNotNull(target) && isNull(Players.getLocal().getInteracting())) {
                target.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[90]]);
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[91])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[92])) {
            this.interactInventoryItemByName(TutorialIslandTask.strings[TutorialIslandTask.constants[93]]);
            this.interactInventoryItemByName(TutorialIslandTask.strings[TutorialIslandTask.constants[94]]);
            final NPC target = NPCs.getNearest(npc -> isNull(npc.getInteracting()) && isZero(npc.isDead() ? 1 : 0) && isNonZero(npc.getName().equals(strings[constants[150]]) ? 1 : 0));
            if (isNotNull(target) && isNull(Players.getLocal().getInteracting())) {
                target.interact(TutorialIslandTask.strings[TutorialIslandTask.constants[95]]);
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[96])) {
            this.interactHintObjectWithActions();
        }
        if (isEqual(varp, TutorialIslandTask.constants[97])) {
            this.interactHintObjectAlternate();
        }
        if (isEqual(varp, TutorialIslandTask.constants[98])) {
            this.interactHintObjectThird();
        }
        if (isEqual(varp, TutorialIslandTask.constants[99])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[100])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[101])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[94]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[18]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[102])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[103])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[104])) {
            final NPC npc = NPCs.getNearest(TutorialIslandTask.constants[105]);
            if (isNull(npc)) {
                Walker.walkTo(new WorldPoint(TutorialIslandTask.constants[106], TutorialIslandTask.constants[107], TutorialIslandTask.constants[0]));
            } else {
                this.talkToHintNpc();
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[108])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[109]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[110]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[111])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[112])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[95]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[113]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[114])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[115])) {
            this.interactHintObject();
        }
        if (isEqual(varp, TutorialIslandTask.constants[116])) {
            final NPC npc = NPCs.getNearest(TutorialIslandTask.constants[117]);
            if (isNull(npc)) {
                Walker.walkTo(new WorldPoint(TutorialIslandTask.constants[118], TutorialIslandTask.constants[119], TutorialIslandTask.constants[0]));
            } else {
                this.talkToHintNpc();
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[120])) {
            Widgets.get(TutorialIslandTask.constants[17], TutorialIslandTask.constants[121]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[122]]);
        }
        if (isEqual(varp, TutorialIslandTask.constants[123])) {
            this.talkToHintNpc();
        }
        if (isEqual(varp, TutorialIslandTask.constants[124])) {
            Walker.walkTo(new WorldPoint(TutorialIslandTask.constants[125], TutorialIslandTask.constants[126], TutorialIslandTask.constants[0]));
            if (isNotNull(this.client.getHintArrowNpc())) {
                Magic.cast(Standard.WIND_STRIKE, this.client.getHintArrowNpc());
            }
        }
        if (isEqual(varp, TutorialIslandTask.constants[127])) {
            if (isNonZero(this.config.ironman() ? 1 : 0)) {
                return TutorialIslandTask.constants[0] != 0;
            }
            System.out.println(TutorialIslandTask.strings[TutorialIslandTask.constants[128]]);
            if (isNotNull(Widgets.get(TutorialIslandTask.constants[129], TutorialIslandTask.constants[18], TutorialIslandTask.constants[0]))) {
                Widgets.get(TutorialIslandTask.constants[129], TutorialIslandTask.constants[18], TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[130]]);
            }
            if (isNotNull(Widgets.get(TutorialIslandTask.constants[129], TutorialIslandTask.constants[33]))) {
                System.out.println(Arrays.toString(Widgets.get(TutorialIslandTask.constants[129], TutorialIslandTask.constants[33], TutorialIslandTask.constants[0]).getActions()));
                Widgets.get(TutorialIslandTask.constants[129], TutorialIslandTask.constants[33], TutorialIslandTask.constants[0]).interact(TutorialIslandTask.strings[TutorialIslandTask.constants[131]]);
            }
            if (Dialog.hasOption(TutorialIslandTask.strings[TutorialIslandTask.constants[132]])) {
                Dialog.chooseOption(TutorialIslandTask.constants[1]);
                return TutorialIslandTask.constants[0] != 0;
            }
            if (Dialog.hasOption(TutorialIslandTask.strings[TutorialIslandTask.constants[133]])) {
                Dialog.chooseOption(TutorialIslandTask.constants[12]);
                return TutorialIslandTask.constants[0] != 0;
            }
            if (isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
                if (Dialog.hasOption(TutorialIslandTask.strings[TutorialIslandTask.constants[134]])) {
                    final String[] array5 = new String[TutorialIslandTask.constants[1]];
                    array5[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[26]];
                    Dialog.chooseOption(array5);
                    return TutorialIslandTask.constants[1] != 0;
                }
                if (Dialog.hasOption(TutorialIslandTask.strings[TutorialIslandTask.constants[82]])) {
                    final String[] array6 = new String[TutorialIslandTask.constants[1]];
                    array6[TutorialIslandTask.constants[0]] = TutorialIslandTask.strings[TutorialIslandTask.constants[27]];
                    Dialog.chooseOption(array6);
                    return TutorialIslandTask.constants[1] != 0;
                }
            }
            this.talkToHintNpc();
        }
        return TutorialIslandTask.constants[1] != 0;
    }
}
