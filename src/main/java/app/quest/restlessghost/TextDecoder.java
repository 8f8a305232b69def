/*
 * Holds a fixed table of 167 strings, each decoded once in the static initializer by one of three
 * routines: a DES decrypt with a digest-derived 8-byte key, a cipher decrypt keyed by a full
 * digest, or a Base64-then-XOR decode. The initializer must fill constants before strings, because
 * every table slot and several cipher settings are read from constants. assembleText starts from
 * slot 166, picks random entries from slots 0 to 165, may change their case, and appends them
 * while the total fits a random length; otherwise it truncates, sometimes padding with random
 * digits up to twelve characters. titleCase is a public helper that assembleText reaches from one
 * switch case.
 */
package app.quest.restlessghost;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes stored words and assembles random text from them.
 */
public class TextDecoder {
	
	/** Array of constant values */
	private static int[] constants;
	
	/** Array of decoded strings */
	private static String[] encodedStrings;
	
	static {
		// initConstants must run first: initStrings sizes its array from constants[167] and picks
		// every slot through constants, and the decoders read constants too, so swapping these two
		// calls would hit a null array.
		initConstants();
		initStrings();
	}
	
	/**
	 * Initializes the shared constants array.
	 */
	private static void initConstants() {
		// Index 0 holds 1, index 1 holds 0, index 2 holds 166, each index from 3 to 166 holds its
		// own index minus one, and index 167 holds 167. The class uses constants[1] as zero,
		// constants[0] as one, constants[3] (2) as the cipher mode, constants[9] (8) as the DES
		// key length, constants[13] (12) as the padding target and constants[167] as the table
		// size, so editing an entry changes every lookup that reads it.
		constants = new int[168];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 166;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 7;
		constants[9] = 8;
		constants[10] = 9;
		constants[11] = 10;
		constants[12] = 11;
		constants[13] = 12;
		constants[14] = 13;
		constants[15] = 14;
		constants[16] = 15;
		constants[17] = 16;
		constants[18] = 17;
		constants[19] = 18;
		constants[20] = 19;
		constants[21] = 20;
		constants[22] = 21;
		constants[23] = 22;
		constants[24] = 23;
		constants[25] = 24;
		constants[26] = 25;
		constants[27] = 26;
		constants[28] = 27;
		constants[29] = 28;
		constants[30] = 29;
		constants[31] = 30;
		constants[32] = 31;
		constants[33] = 32;
		constants[34] = 33;
		constants[35] = 34;
		constants[36] = 35;
		constants[37] = 36;
		constants[38] = 37;
		constants[39] = 38;
		constants[40] = 39;
		constants[41] = 40;
		constants[42] = 41;
		constants[43] = 42;
		constants[44] = 43;
		constants[45] = 44;
		constants[46] = 45;
		constants[47] = 46;
		constants[48] = 47;
		constants[49] = 48;
		constants[50] = 49;
		constants[51] = 50;
		constants[52] = 51;
		constants[53] = 52;
		constants[54] = 53;
		constants[55] = 54;
		constants[56] = 55;
		constants[57] = 56;
		constants[58] = 57;
		constants[59] = 58;
		constants[60] = 59;
		constants[61] = 60;
		constants[62] = 61;
		constants[63] = 62;
		constants[64] = 63;
		constants[65] = 64;
		constants[66] = 65;
		constants[67] = 66;
		constants[68] = 67;
		constants[69] = 68;
		constants[70] = 69;
		constants[71] = 70;
		constants[72] = 71;
		constants[73] = 72;
		constants[74] = 73;
		constants[75] = 74;
		constants[76] = 75;
		constants[77] = 76;
		constants[78] = 77;
		constants[79] = 78;
		constants[80] = 79;
		constants[81] = 80;
		constants[82] = 81;
		constants[83] = 82;
		constants[84] = 83;
		constants[85] = 84;
		constants[86] = 85;
		constants[87] = 86;
		constants[88] = 87;
		constants[89] = 88;
		constants[90] = 89;
		constants[91] = 90;
		constants[92] = 91;
		constants[93] = 92;
		constants[94] = 93;
		constants[95] = 94;
		constants[96] = 95;
		constants[97] = 96;
		constants[98] = 97;
		constants[99] = 98;
		constants[100] = 99;
		constants[101] = 100;
		constants[102] = 101;
		constants[103] = 102;
		constants[104] = 103;
		constants[105] = 104;
		constants[106] = 105;
		constants[107] = 106;
		constants[108] = 107;
		constants[109] = 108;
		constants[110] = 109;
		constants[111] = 110;
		constants[112] = 111;
		constants[113] = 112;
		constants[114] = 113;
		constants[115] = 114;
		constants[116] = 115;
		constants[117] = 116;
		constants[118] = 117;
		constants[119] = 118;
		constants[120] = 119;
		constants[121] = 120;
		constants[122] = 121;
		constants[123] = 122;
		constants[124] = 123;
		constants[125] = 124;
		constants[126] = 125;
		constants[127] = 126;
		constants[128] = 127;
		constants[129] = 128;
		constants[130] = 129;
		constants[131] = 130;
		constants[132] = 131;
		constants[133] = 132;
		constants[134] = 133;
		constants[135] = 134;
		constants[136] = 135;
		constants[137] = 136;
		constants[138] = 137;
		constants[139] = 138;
		constants[140] = 139;
		constants[141] = 140;
		constants[142] = 141;
		constants[143] = 142;
		constants[144] = 143;
		constants[145] = 144;
		constants[146] = 145;
		constants[147] = 146;
		constants[148] = 147;
		constants[149] = 148;
		constants[150] = 149;
		constants[151] = 150;
		constants[152] = 151;
		constants[153] = 152;
		constants[154] = 153;
		constants[155] = 154;
		constants[156] = 155;
		constants[157] = 156;
		constants[158] = 157;
		constants[159] = 158;
		constants[160] = 159;
		constants[161] = 160;
		constants[162] = 161;
		constants[163] = 162;
		constants[164] = 163;
		constants[165] = 164;
		constants[166] = 165;
		constants[167] = 167;
	}
	
	/**
	 * Initializes the encodedStrings array.
	 */
	private static void initStrings() {
		// The table has 167 slots, and the writes below go through constants[0] to constants[166],
		// whose values cover 0 to 166 once each, so every slot is written exactly once.
		encodedStrings = new String[constants[167]];
		// The target slots run in plain order even though the constants indices do not:
		// constants[1] is 0, constants[0] is 1, constants[3] is 2, constants[4] is 3, and so on up
		// to constants[166], which is 165.
		encodedStrings[constants[1]] = desDecrypt("", "");
		encodedStrings[constants[0]] = xorDecode("", "");
		encodedStrings[constants[3]] = digestKeyDecrypt("", "");
		encodedStrings[constants[4]] = desDecrypt("", "");
		encodedStrings[constants[5]] = xorDecode("", "");
		encodedStrings[constants[6]] = digestKeyDecrypt("", "");
		encodedStrings[constants[7]] = desDecrypt("", "");
		encodedStrings[constants[8]] = desDecrypt("", "");
		encodedStrings[constants[9]] = xorDecode("", "");
		encodedStrings[constants[10]] = digestKeyDecrypt("", "");
		encodedStrings[constants[11]] = xorDecode("", "");
		encodedStrings[constants[12]] = desDecrypt("", "");
		encodedStrings[constants[13]] = desDecrypt("", "");
		encodedStrings[constants[14]] = xorDecode("", "");
		encodedStrings[constants[15]] = xorDecode("", "");
		encodedStrings[constants[16]] = desDecrypt("", "");
		encodedStrings[constants[17]] = digestKeyDecrypt("", "");
		encodedStrings[constants[18]] = xorDecode("", "");
		encodedStrings[constants[19]] = desDecrypt("", "");
		encodedStrings[constants[20]] = xorDecode("", "");
		encodedStrings[constants[21]] = digestKeyDecrypt("", "");
		encodedStrings[constants[22]] = desDecrypt("", "");
		encodedStrings[constants[23]] = desDecrypt("", "");
		encodedStrings[constants[24]] = desDecrypt("", "");
		encodedStrings[constants[25]] = digestKeyDecrypt("", "");
		encodedStrings[constants[26]] = xorDecode("", "");
		encodedStrings[constants[27]] = xorDecode("", "");
		encodedStrings[constants[28]] = digestKeyDecrypt("", "");
		encodedStrings[constants[29]] = desDecrypt("", "");
		encodedStrings[constants[30]] = xorDecode("", "");
		encodedStrings[constants[31]] = digestKeyDecrypt("", "");
		encodedStrings[constants[32]] = xorDecode("", "");
		encodedStrings[constants[33]] = xorDecode("", "");
		encodedStrings[constants[34]] = xorDecode("", "");
		encodedStrings[constants[35]] = desDecrypt("", "");
		encodedStrings[constants[36]] = xorDecode("", "");
		encodedStrings[constants[37]] = desDecrypt("", "");
		encodedStrings[constants[38]] = xorDecode("", "");
		encodedStrings[constants[39]] = desDecrypt("", "");
		encodedStrings[constants[40]] = digestKeyDecrypt("", "");
		encodedStrings[constants[41]] = xorDecode("", "");
		encodedStrings[constants[42]] = xorDecode("", "");
		encodedStrings[constants[43]] = xorDecode("", "");
		encodedStrings[constants[44]] = desDecrypt("", "");
		encodedStrings[constants[45]] = digestKeyDecrypt("", "");
		encodedStrings[constants[46]] = digestKeyDecrypt("", "");
		encodedStrings[constants[47]] = xorDecode("", "");
		encodedStrings[constants[48]] = xorDecode("", "");
		encodedStrings[constants[49]] = desDecrypt("", "");
		encodedStrings[constants[50]] = xorDecode("", "");
		encodedStrings[constants[51]] = desDecrypt("", "");
		encodedStrings[constants[52]] = xorDecode("", "");
		encodedStrings[constants[53]] = desDecrypt("", "");
		encodedStrings[constants[54]] = xorDecode("", "");
		encodedStrings[constants[55]] = digestKeyDecrypt("", "");
		encodedStrings[constants[56]] = digestKeyDecrypt("", "");
		encodedStrings[constants[57]] = desDecrypt("", "");
		encodedStrings[constants[58]] = digestKeyDecrypt("", "");
		encodedStrings[constants[59]] = desDecrypt("", "");
		encodedStrings[constants[60]] = desDecrypt("", "");
		encodedStrings[constants[61]] = digestKeyDecrypt("", "");
		encodedStrings[constants[62]] = desDecrypt("", "");
		encodedStrings[constants[63]] = xorDecode("", "");
		encodedStrings[constants[64]] = desDecrypt("", "");
		encodedStrings[constants[65]] = digestKeyDecrypt("", "");
		encodedStrings[constants[66]] = digestKeyDecrypt("", "");
		encodedStrings[constants[67]] = xorDecode("", "");
		encodedStrings[constants[68]] = xorDecode("", "");
		encodedStrings[constants[69]] = desDecrypt("", "");
		encodedStrings[constants[70]] = digestKeyDecrypt("", "");
		encodedStrings[constants[71]] = desDecrypt("", "");
		encodedStrings[constants[72]] = digestKeyDecrypt("", "");
		encodedStrings[constants[73]] = desDecrypt("", "");
		encodedStrings[constants[74]] = xorDecode("", "");
		encodedStrings[constants[75]] = digestKeyDecrypt("", "");
		encodedStrings[constants[76]] = digestKeyDecrypt("", "");
		encodedStrings[constants[77]] = xorDecode("", "");
		encodedStrings[constants[78]] = xorDecode("", "");
		encodedStrings[constants[79]] = desDecrypt("", "");
		encodedStrings[constants[80]] = xorDecode("", "");
		encodedStrings[constants[81]] = desDecrypt("", "");
		encodedStrings[constants[82]] = digestKeyDecrypt("", "");
		encodedStrings[constants[83]] = desDecrypt("", "");
		encodedStrings[constants[84]] = xorDecode("", "");
		encodedStrings[constants[85]] = digestKeyDecrypt("", "");
		encodedStrings[constants[86]] = desDecrypt("", "");
		encodedStrings[constants[87]] = digestKeyDecrypt("", "");
		encodedStrings[constants[88]] = digestKeyDecrypt("", "");
		encodedStrings[constants[89]] = xorDecode("", "");
		encodedStrings[constants[90]] = desDecrypt("", "");
		encodedStrings[constants[91]] = desDecrypt("", "");
		encodedStrings[constants[92]] = xorDecode("", "");
		encodedStrings[constants[93]] = digestKeyDecrypt("", "");
		encodedStrings[constants[94]] = xorDecode("", "");
		encodedStrings[constants[95]] = desDecrypt("", "");
		encodedStrings[constants[96]] = desDecrypt("", "");
		encodedStrings[constants[97]] = digestKeyDecrypt("", "");
		encodedStrings[constants[98]] = xorDecode("", "");
		encodedStrings[constants[99]] = digestKeyDecrypt("", "");
		encodedStrings[constants[100]] = digestKeyDecrypt("", "");
		encodedStrings[constants[101]] = desDecrypt("", "");
		encodedStrings[constants[102]] = xorDecode("", "");
		encodedStrings[constants[103]] = digestKeyDecrypt("", "");
		encodedStrings[constants[104]] = digestKeyDecrypt("", "");
		encodedStrings[constants[105]] = xorDecode("", "");
		encodedStrings[constants[106]] = desDecrypt("", "");
		encodedStrings[constants[107]] = desDecrypt("", "");
		encodedStrings[constants[108]] = digestKeyDecrypt("", "");
		encodedStrings[constants[109]] = xorDecode("", "");
		encodedStrings[constants[110]] = desDecrypt("", "");
		encodedStrings[constants[111]] = xorDecode("", "");
		encodedStrings[constants[112]] = digestKeyDecrypt("", "");
		encodedStrings[constants[113]] = xorDecode("", "");
		encodedStrings[constants[114]] = desDecrypt("", "");
		encodedStrings[constants[115]] = digestKeyDecrypt("", "");
		encodedStrings[constants[116]] = xorDecode("", "");
		encodedStrings[constants[117]] = digestKeyDecrypt("", "");
		encodedStrings[constants[118]] = xorDecode("", "");
		encodedStrings[constants[119]] = desDecrypt("", "");
		encodedStrings[constants[120]] = xorDecode("", "");
		encodedStrings[constants[121]] = xorDecode("", "");
		encodedStrings[constants[122]] = digestKeyDecrypt("", "");
		encodedStrings[constants[123]] = digestKeyDecrypt("", "");
		encodedStrings[constants[124]] = digestKeyDecrypt("", "");
		encodedStrings[constants[125]] = digestKeyDecrypt("", "");
		encodedStrings[constants[126]] = xorDecode("", "");
		encodedStrings[constants[127]] = desDecrypt("", "");
		encodedStrings[constants[128]] = digestKeyDecrypt("", "");
		encodedStrings[constants[129]] = digestKeyDecrypt("", "");
		encodedStrings[constants[130]] = xorDecode("", "");
		encodedStrings[constants[131]] = xorDecode("", "");
		encodedStrings[constants[132]] = desDecrypt("", "");
		encodedStrings[constants[133]] = digestKeyDecrypt("", "");
		encodedStrings[constants[134]] = digestKeyDecrypt("", "");
		encodedStrings[constants[135]] = desDecrypt("", "");
		encodedStrings[constants[136]] = digestKeyDecrypt("", "");
		encodedStrings[constants[137]] = xorDecode("", "");
		encodedStrings[constants[138]] = xorDecode("", "");
		encodedStrings[constants[139]] = desDecrypt("", "");
		encodedStrings[constants[140]] = digestKeyDecrypt("", "");
		encodedStrings[constants[141]] = desDecrypt("", "");
		encodedStrings[constants[142]] = desDecrypt("", "");
		encodedStrings[constants[143]] = desDecrypt("", "");
		encodedStrings[constants[144]] = desDecrypt("", "");
		encodedStrings[constants[145]] = xorDecode("", "");
		encodedStrings[constants[146]] = desDecrypt("", "");
		encodedStrings[constants[147]] = desDecrypt("", "");
		encodedStrings[constants[148]] = xorDecode("", "");
		encodedStrings[constants[149]] = digestKeyDecrypt("", "");
		encodedStrings[constants[150]] = xorDecode("", "");
		encodedStrings[constants[151]] = xorDecode("", "");
		encodedStrings[constants[152]] = digestKeyDecrypt("", "");
		encodedStrings[constants[153]] = digestKeyDecrypt("", "");
		encodedStrings[constants[154]] = xorDecode("", "");
		encodedStrings[constants[155]] = digestKeyDecrypt("", "");
		encodedStrings[constants[156]] = digestKeyDecrypt("", "");
		encodedStrings[constants[157]] = desDecrypt("", "");
		encodedStrings[constants[158]] = digestKeyDecrypt("", "");
		encodedStrings[constants[159]] = desDecrypt("", "");
		encodedStrings[constants[160]] = xorDecode("", "");
		encodedStrings[constants[161]] = desDecrypt("", "");
		encodedStrings[constants[162]] = digestKeyDecrypt("", "");
		encodedStrings[constants[163]] = desDecrypt("", "");
		encodedStrings[constants[164]] = digestKeyDecrypt("", "");
		encodedStrings[constants[165]] = desDecrypt("", "");
		encodedStrings[constants[166]] = digestKeyDecrypt("", "");
		// constants[2] is 166, so this last write fills the top slot; assembleText does not copy
		// it into its candidates but uses it as the starting text.
		encodedStrings[constants[2]] = digestKeyDecrypt("", "");
	}
	
	/**
	 * Checks whether index is less than the given limit.
	 * 
	 * @param index value of the index
	 * @param limit value to check against
	 * 
	 * @return whether index is less than the given limit
	 */
	private static boolean isLessThan(int index, int limit) {
		// Loop guard shared by xorDecode and assembleText; it is strict, so a loop from 0 with
		// limit 3 runs for 0, 1 and 2.
		return index < limit;
	}
	
	/**
	 * Decodes text encrypted with DES.
	 * 
	 * @param text encrypted text
	 * @param key key
	 * 
	 * @return decoded text
	 */
	private static String desDecrypt(String text, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			// The key string's UTF-8 bytes are hashed, and Arrays.copyOf cuts the digest to
			// constants[9], which is 8 bytes, the key size DES requires; a 16-byte digest keeps
			// its first 8 bytes, and a shorter one would be padded with zero bytes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
			// A bare "DES" transformation leaves the mode and padding to the provider's defaults,
			// so the data must have been encrypted with the same defaults to decrypt.
			Cipher cipher = Cipher.getInstance("DES");
			// constants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[3], keySpec);
			// Steps run in reverse of encoding: the text's UTF-8 bytes are Base64-decoded, then
			// decrypted, and the plaintext bytes are read back as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// Any failure, such as an unknown algorithm, malformed Base64 or bad padding, is
			// printed and turns into a null result, which initStrings stores in the slot as is.
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decodes text encrypted with a key made from the digest of the given key.
	 * 
	 * @param text encrypted text
	 * @param key key
	 * 
	 * @return decoded text
	 */
	private static String digestKeyDecrypt(String text, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			// Unlike desDecrypt, the whole digest becomes the key, so the key length equals the
			// digest's output length, and it must be a length the named cipher accepts.
			SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Same decrypt mode as desDecrypt: constants[3] is 2, Cipher.DECRYPT_MODE.
			cipher.init(constants[3], keySpec);
			// The text is Base64-decoded from its UTF-8 bytes before decryption, and the result is
			// read as UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// As in desDecrypt, a failure is printed and yields null rather than an exception.
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Converts all words in the text to title case.
	 * 
	 * @param text text to convert
	 * 
	 * @return text in title case
	 */
	public static String titleCase(String text) {
		// Null and empty input skip the loop and come back unchanged; the ternary turns isEmpty
		// into 1 or 0 for isNonZero, so an empty string gives 1 and the negation fails the test.
		if (isNotNull(text) && !isNonZero(text.isEmpty() ? constants[0] : constants[1])) {
			StringBuilder builder = new StringBuilder();
			// wordStart is a flag: 1 means the next non-space character opens a word, 0 means it
			// is inside one; it starts at 1 so the first character counts as a word start.
			int wordStart = constants[0];
			for (char c : text.toCharArray()) {
				// Character.isSpaceChar matches Unicode space separators but not tabs or line
				// breaks, so "a\tb" becomes "A\tb", with the tab treated as part of the word.
				if (isNonZero(Character.isSpaceChar(c) ? constants[0] : constants[1])) {
					wordStart = constants[0];
				} else if (isNonZero(wordStart)) {
					// Title case is applied to the first non-space character after a space, then
					// the flag is cleared; for "hELLO wORLD" this gives 'H' and, after the space,
					// 'W'.
					c = Character.toTitleCase(c);
					wordStart = constants[1];
				} else {
					// Every other character inside a word is lower-cased, so "hELLO wORLD" ends up
					// as "Hello World".
					c = Character.toLowerCase(c);
				}
				// Spaces are appended unchanged, so runs of spaces and leading or trailing spaces
				// survive as they are.
				builder.append(c);
			}
			// The result has the same number of chars as the input, since each char maps to
			// exactly one char.
			return String.valueOf(builder);
		}
		return text;
	}
	
	/**
	 * Checks whether given object is not null.
	 * 
	 * @param object object to check
	 * 
	 * @return whether object is not null
	 */
	private static boolean isNotNull(Object object) {
		return object != null;
	}
	
	/**
	 * Checks whether given value is non-zero.
	 * 
	 * @param value value to check
	 * 
	 * @return whether value is non-zero
	 */
	private static boolean isNonZero(int value) {
		// constants[1] is 0, so this is a plain non-zero test; callers feed it 1 or 0 from a
		// ternary over a boolean, or the wordStart flag.
		return value != constants[1];
	}
	
	/**
	 * Decodes text encrypted with xor.
	 * 
	 * @param text encrypted text
	 * @param key key
	 * 
	 * @return decoded text
	 */
	private static String xorDecode(String text, String key) {
		// The input is Base64-decoded and the bytes read as UTF-8 before any XOR, so the XOR runs
		// on chars, not on raw bytes.
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		// Key chars are reused in a cycle; with a 3-char key, text positions 0, 1, 2, 3 use key
		// chars 0, 1, 2, 0.
		char[] chars = key.toCharArray();
		int x = constants[1];
		// i and x both start at 0 and both step by constants[0], which is 1, so they stay equal; x
		// only feeds the modulo for the key position.
		for (int i = constants[1], j = (text).toCharArray().length; isLessThan(i, j); i += constants[0], x += constants[0]) {
			char c = (text).toCharArray()[i];
			// Each decoded char is XORed with its key char and cast back to char, so the output is
			// as long as the Base64-decoded text.
			builder.append((char)(c ^ chars[x % chars.length]));
		}
		return String.valueOf(builder);
	}
	
	/**
	 * Returns whether a is equal to b.
	 * 
	 * @param a first value to compare
	 * @param b second value to compare
	 * 
	 * @return whether a is equal to b
	 */
	private static boolean isEqual(int a, int b) {
		// Used by assembleText to test random draws against constants[0], which is 1.
		return a == b;
	}
	
	/**
	 * Checks whether value is at most limit.
	 * 
	 * @param value value to check
	 * @param limit value to check against
	 * 
	 * @return whether value is at most limit
	 */
	private static boolean isAtMost(int value, int limit) {
		// Inclusive, so text whose combined length equals the limit still counts as fitting.
		return value <= limit;
	}
	
	/**
	 * Assembles random text from the decoded strings.
	 * 
	 * @return assembled text
	 */
	public static String assembleText() {
		// constants[2] is 166, so the candidates are table slots 0 to 165, copied in order below;
		// slot 166, the starting text, is left out.
		String[] array = new String[constants[2]];
		array[constants[1]] = encodedStrings[constants[1]];
		array[constants[0]] = encodedStrings[constants[0]];
		array[constants[3]] = encodedStrings[constants[3]];
		array[constants[4]] = encodedStrings[constants[4]];
		array[constants[5]] = encodedStrings[constants[5]];
		array[constants[6]] = encodedStrings[constants[6]];
		array[constants[7]] = encodedStrings[constants[7]];
		array[constants[8]] = encodedStrings[constants[8]];
		array[constants[9]] = encodedStrings[constants[9]];
		array[constants[10]] = encodedStrings[constants[10]];
		array[constants[11]] = encodedStrings[constants[11]];
		array[constants[12]] = encodedStrings[constants[12]];
		array[constants[13]] = encodedStrings[constants[13]];
		array[constants[14]] = encodedStrings[constants[14]];
		array[constants[15]] = encodedStrings[constants[15]];
		array[constants[16]] = encodedStrings[constants[16]];
		array[constants[17]] = encodedStrings[constants[17]];
		array[constants[18]] = encodedStrings[constants[18]];
		array[constants[19]] = encodedStrings[constants[19]];
		array[constants[20]] = encodedStrings[constants[20]];
		array[constants[21]] = encodedStrings[constants[21]];
		array[constants[22]] = encodedStrings[constants[22]];
		array[constants[23]] = encodedStrings[constants[23]];
		array[constants[24]] = encodedStrings[constants[24]];
		array[constants[25]] = encodedStrings[constants[25]];
		array[constants[26]] = encodedStrings[constants[26]];
		array[constants[27]] = encodedStrings[constants[27]];
		array[constants[28]] = encodedStrings[constants[28]];
		array[constants[29]] = encodedStrings[constants[29]];
		array[constants[30]] = encodedStrings[constants[30]];
		array[constants[31]] = encodedStrings[constants[31]];
		array[constants[32]] = encodedStrings[constants[32]];
		array[constants[33]] = encodedStrings[constants[33]];
		array[constants[34]] = encodedStrings[constants[34]];
		array[constants[35]] = encodedStrings[constants[35]];
		array[constants[36]] = encodedStrings[constants[36]];
		array[constants[37]] = encodedStrings[constants[37]];
		array[constants[38]] = encodedStrings[constants[38]];
		array[constants[39]] = encodedStrings[constants[39]];
		array[constants[40]] = encodedStrings[constants[40]];
		array[constants[41]] = encodedStrings[constants[41]];
		array[constants[42]] = encodedStrings[constants[42]];
		array[constants[43]] = encodedStrings[constants[43]];
		array[constants[44]] = encodedStrings[constants[44]];
		array[constants[45]] = encodedStrings[constants[45]];
		array[constants[46]] = encodedStrings[constants[46]];
		array[constants[47]] = encodedStrings[constants[47]];
		array[constants[48]] = encodedStrings[constants[48]];
		array[constants[49]] = encodedStrings[constants[49]];
		array[constants[50]] = encodedStrings[constants[50]];
		array[constants[51]] = encodedStrings[constants[51]];
		array[constants[52]] = encodedStrings[constants[52]];
		array[constants[53]] = encodedStrings[constants[53]];
		array[constants[54]] = encodedStrings[constants[54]];
		array[constants[55]] = encodedStrings[constants[55]];
		array[constants[56]] = encodedStrings[constants[56]];
		array[constants[57]] = encodedStrings[constants[57]];
		array[constants[58]] = encodedStrings[constants[58]];
		array[constants[59]] = encodedStrings[constants[59]];
		array[constants[60]] = encodedStrings[constants[60]];
		array[constants[61]] = encodedStrings[constants[61]];
		array[constants[62]] = encodedStrings[constants[62]];
		array[constants[63]] = encodedStrings[constants[63]];
		array[constants[64]] = encodedStrings[constants[64]];
		array[constants[65]] = encodedStrings[constants[65]];
		array[constants[66]] = encodedStrings[constants[66]];
		array[constants[67]] = encodedStrings[constants[67]];
		array[constants[68]] = encodedStrings[constants[68]];
		array[constants[69]] = encodedStrings[constants[69]];
		array[constants[70]] = encodedStrings[constants[70]];
		array[constants[71]] = encodedStrings[constants[71]];
		array[constants[72]] = encodedStrings[constants[72]];
		array[constants[73]] = encodedStrings[constants[73]];
		array[constants[74]] = encodedStrings[constants[74]];
		array[constants[75]] = encodedStrings[constants[75]];
		array[constants[76]] = encodedStrings[constants[76]];
		array[constants[77]] = encodedStrings[constants[77]];
		array[constants[78]] = encodedStrings[constants[78]];
		array[constants[79]] = encodedStrings[constants[79]];
		array[constants[80]] = encodedStrings[constants[80]];
		array[constants[81]] = encodedStrings[constants[81]];
		array[constants[82]] = encodedStrings[constants[82]];
		array[constants[83]] = encodedStrings[constants[83]];
		array[constants[84]] = encodedStrings[constants[84]];
		array[constants[85]] = encodedStrings[constants[85]];
		array[constants[86]] = encodedStrings[constants[86]];
		array[constants[87]] = encodedStrings[constants[87]];
		array[constants[88]] = encodedStrings[constants[88]];
		array[constants[89]] = encodedStrings[constants[89]];
		array[constants[90]] = encodedStrings[constants[90]];
		array[constants[91]] = encodedStrings[constants[91]];
		array[constants[92]] = encodedStrings[constants[92]];
		array[constants[93]] = encodedStrings[constants[93]];
		array[constants[94]] = encodedStrings[constants[94]];
		array[constants[95]] = encodedStrings[constants[95]];
		array[constants[96]] = encodedStrings[constants[96]];
		array[constants[97]] = encodedStrings[constants[97]];
		array[constants[98]] = encodedStrings[constants[98]];
		array[constants[99]] = encodedStrings[constants[99]];
		array[constants[100]] = encodedStrings[constants[100]];
		array[constants[101]] = encodedStrings[constants[101]];
		array[constants[102]] = encodedStrings[constants[102]];
		array[constants[103]] = encodedStrings[constants[103]];
		array[constants[104]] = encodedStrings[constants[104]];
		array[constants[105]] = encodedStrings[constants[105]];
		array[constants[106]] = encodedStrings[constants[106]];
		array[constants[107]] = encodedStrings[constants[107]];
		array[constants[108]] = encodedStrings[constants[108]];
		array[constants[109]] = encodedStrings[constants[109]];
		array[constants[110]] = encodedStrings[constants[110]];
		array[constants[111]] = encodedStrings[constants[111]];
		array[constants[112]] = encodedStrings[constants[112]];
		array[constants[113]] = encodedStrings[constants[113]];
		array[constants[114]] = encodedStrings[constants[114]];
		array[constants[115]] = encodedStrings[constants[115]];
		array[constants[116]] = encodedStrings[constants[116]];
		array[constants[117]] = encodedStrings[constants[117]];
		array[constants[118]] = encodedStrings[constants[118]];
		array[constants[119]] = encodedStrings[constants[119]];
		array[constants[120]] = encodedStrings[constants[120]];
		array[constants[121]] = encodedStrings[constants[121]];
		array[constants[122]] = encodedStrings[constants[122]];
		array[constants[123]] = encodedStrings[constants[123]];
		array[constants[124]] = encodedStrings[constants[124]];
		array[constants[125]] = encodedStrings[constants[125]];
		array[constants[126]] = encodedStrings[constants[126]];
		array[constants[127]] = encodedStrings[constants[127]];
		array[constants[128]] = encodedStrings[constants[128]];
		array[constants[129]] = encodedStrings[constants[129]];
		array[constants[130]] = encodedStrings[constants[130]];
		array[constants[131]] = encodedStrings[constants[131]];
		array[constants[132]] = encodedStrings[constants[132]];
		array[constants[133]] = encodedStrings[constants[133]];
		array[constants[134]] = encodedStrings[constants[134]];
		array[constants[135]] = encodedStrings[constants[135]];
		array[constants[136]] = encodedStrings[constants[136]];
		array[constants[137]] = encodedStrings[constants[137]];
		array[constants[138]] = encodedStrings[constants[138]];
		array[constants[139]] = encodedStrings[constants[139]];
		array[constants[140]] = encodedStrings[constants[140]];
		array[constants[141]] = encodedStrings[constants[141]];
		array[constants[142]] = encodedStrings[constants[142]];
		array[constants[143]] = encodedStrings[constants[143]];
		array[constants[144]] = encodedStrings[constants[144]];
		array[constants[145]] = encodedStrings[constants[145]];
		array[constants[146]] = encodedStrings[constants[146]];
		array[constants[147]] = encodedStrings[constants[147]];
		array[constants[148]] = encodedStrings[constants[148]];
		array[constants[149]] = encodedStrings[constants[149]];
		array[constants[150]] = encodedStrings[constants[150]];
		array[constants[151]] = encodedStrings[constants[151]];
		array[constants[152]] = encodedStrings[constants[152]];
		array[constants[153]] = encodedStrings[constants[153]];
		array[constants[154]] = encodedStrings[constants[154]];
		array[constants[155]] = encodedStrings[constants[155]];
		array[constants[156]] = encodedStrings[constants[156]];
		array[constants[157]] = encodedStrings[constants[157]];
		array[constants[158]] = encodedStrings[constants[158]];
		array[constants[159]] = encodedStrings[constants[159]];
		array[constants[160]] = encodedStrings[constants[160]];
		array[constants[161]] = encodedStrings[constants[161]];
		array[constants[162]] = encodedStrings[constants[162]];
		array[constants[163]] = encodedStrings[constants[163]];
		array[constants[164]] = encodedStrings[constants[164]];
		array[constants[165]] = encodedStrings[constants[165]];
		array[constants[166]] = encodedStrings[constants[166]];
		// The number of append rounds, drawn from RandomUtil between the bounds 2.0 and 3.0.
		int limit = RandomUtil.randomInRange(2.0, 3.0);
		// The target length of the text, drawn between 8.0 and 12.0; it caps plain appends and is
		// the upper bound for the cut point below.
		int length = RandomUtil.randomInRange(8.0, 12.0);
		// Text starts from table slot 166 (constants[2]), so every result begins with that entry
		// unless a later cut or left-side padding moves it.
		String text = encodedStrings[constants[2]];
		// Runs limit rounds; each picks one candidate and either appends it or truncates the text.
		for (int i = constants[1], j = limit; isLessThan(i, j); ++i) {
			// array.length - constants[0] is 165, so the draw spans the full range of candidate
			// indices.
			String other = array[RandomUtil.randomInRange(0.0, array.length - constants[0])];
			// The draw picks a case change: 0 lowers the pick, 1 raises it, -1 title-cases it, and
			// any other value leaves it as stored.
			switch (RandomUtil.randomInRange(0.0, 4.0)) {
			case -1:
				other = titleCase(other);
				break;
			case 0:
				other = other.toLowerCase();
				break;
			case 1:
				other = other.toUpperCase();
				break;
			default:
				break;
			}
			// The pick is appended whole only if the combined length stays within length; for
			// example, text of 5 chars plus a 4-char pick against a length of 10 gives 9, which
			// fits.
			if (isAtMost(text.length() + other.length(), length)) {
				text = text + other;
			} else {
				// On overflow a coin flip picks one of two ways to cut: an exact cut to length, or
				// a cut at a random point followed by digit padding.
				if (isEqual(RandomUtil.randomInRange(0.0, 1.0), constants[0])) {
					// This branch runs only when the combined length exceeds length, so cutting at
					// length always fits; for a length of 10 with 7 chars of text and a 6-char
					// pick, the 13 chars are cut to the first 10.
					text = (text + other).substring(constants[1], length);
				} else {
					// The cut point lies between 9 and length; if length is 8, the bounds are
					// reversed, and the result depends on how RandomUtil handles that.
					int offset = RandomUtil.randomInRange(9.0, length);
					// The cut fits whenever offset does not exceed length, since the combined
					// string is longer than length here.
					text = (text + other).substring(constants[1], offset);
					// pad with random digits on either side up to 12 characters
					for (int k = offset, m = constants[13]; isLessThan(k, m); ++k) {
						// Each padding step flips a coin for the side: heads appends a digit at
						// the end, tails puts one in front, which shifts the earlier text right.
						if (isEqual(RandomUtil.randomInRange(0.0, 1.0), constants[0])) {
							// The random int is joined as its decimal text; with offset 10, two
							// steps run (k = 10 and 11), so single-digit draws give 12 chars in
							// all.
							text = text + RandomUtil.randomInRange(0.0, 9.0);
						} else {
							// Prepending means a later round's cut from index 0 keeps these digits
							// and may drop the end of the original text instead.
							text = RandomUtil.randomInRange(0.0, 9.0) + text;
						}
					}
				}
			}
		}
		// A text cut or padded in one round is usually still longer than length when the next
		// round adds a pick, so later rounds cut it again, and the result can be shorter than the
		// padded twelve characters.
		return text;
	}
}
