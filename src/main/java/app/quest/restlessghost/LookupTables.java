/*
 * Holds a fixed set of integer constants and twelve two-element arrays, all read by a static
 * initializer from one private table that initLookupTable fills. The named pair arrays and the
 * entries of pairTable are the same array objects, so a write through firstPair is seen through
 * pairTable[0] and the reverse.
 */
package app.quest.restlessghost;

public class LookupTables {

    /**
     * Filled once by initLookupTable; every final field below is read from it by index, so it must
     * be filled before any of them are assigned.
     */
    private static int[] lookupValues;

    public static final int shiftA;

    public static final int maskA;

    public static final int sizeL;

    public static final int shiftH;

    public static final int offsetS;

    public static final int offsetJ;

    public static final int sizeK;

    public static final int sizeQ;

    public static final int offsetP;

    public static final int shiftN;

    public static final int offsetO;

    public static final int sizeR;

    public static final int shiftG;

    public static final int[] firstPair;

    public static final int[] secondPair;

    public static final int[] thirdPair;

    public static final int[] fourthPair;

    public static final int[] fifthPair;

    public static final int[] sixthPair;

    public static final int[] seventhPair;

    public static final int[] eighthPair;

    public static final int[] ninthPair;

    public static final int[] tenthPair;

    public static final int[] eleventhPair;

    public static final int[] twelfthPair;

    // All twelve pairs, in order
    public static final int[][] pairTable;

    static {
        // Runs first because each later assignment indexes lookupValues, which would otherwise
        // still be null.
        initLookupTable();
        // These fields each take a single slot: for example shiftA is 18, maskA is 7, offsetS is
        // 68 and shiftN is 679.
        shiftA = lookupValues[0];
        maskA = lookupValues[1];
        sizeL = lookupValues[2];
        offsetS = lookupValues[3];
        offsetJ = lookupValues[4];
        sizeK = lookupValues[5];
        offsetP = lookupValues[6];
        offsetO = lookupValues[7];
        shiftN = lookupValues[8];
        // Reads the same slot as sizeK, so both are 9.
        sizeR = lookupValues[5];
        shiftG = lookupValues[9];
        shiftH = lookupValues[10];
        sizeQ = lookupValues[11];
        // Every pair has length lookupValues[12], which is 2, and is filled through slots
        // lookupValues[13] and [14], which are 0 and 1; firstPair is therefore {12, 13}.
        firstPair = new int[lookupValues[12]];
        firstPair[lookupValues[13]] = lookupValues[2];
        // Slot 10 is also the source of shiftH, so firstPair[1] and shiftH are both 13.
        firstPair[lookupValues[14]] = lookupValues[10];
        secondPair = new int[lookupValues[12]];
        // Later pairs follow the same pattern, with the second value one above the first: {16,
        // 17}, {20, 21} and so on in steps of 4, except that seventhPair {36, 37} is followed by
        // eighthPair {43, 44}.
        secondPair[lookupValues[13]] = lookupValues[15];
        secondPair[lookupValues[14]] = lookupValues[16];
        thirdPair = new int[lookupValues[12]];
        thirdPair[lookupValues[13]] = lookupValues[17];
        thirdPair[lookupValues[14]] = lookupValues[18];
        fourthPair = new int[lookupValues[12]];
        fourthPair[lookupValues[13]] = lookupValues[19];
        fourthPair[lookupValues[14]] = lookupValues[20];
        fifthPair = new int[lookupValues[12]];
        fifthPair[lookupValues[13]] = lookupValues[21];
        fifthPair[lookupValues[14]] = lookupValues[22];
        sixthPair = new int[lookupValues[12]];
        sixthPair[lookupValues[13]] = lookupValues[23];
        sixthPair[lookupValues[14]] = lookupValues[24];
        seventhPair = new int[lookupValues[12]];
        seventhPair[lookupValues[13]] = lookupValues[25];
        seventhPair[lookupValues[14]] = lookupValues[26];
        eighthPair = new int[lookupValues[12]];
        eighthPair[lookupValues[13]] = lookupValues[27];
        eighthPair[lookupValues[14]] = lookupValues[28];
        ninthPair = new int[lookupValues[12]];
        ninthPair[lookupValues[13]] = lookupValues[29];
        ninthPair[lookupValues[14]] = lookupValues[30];
        tenthPair = new int[lookupValues[12]];
        tenthPair[lookupValues[13]] = lookupValues[31];
        tenthPair[lookupValues[14]] = lookupValues[32];
        eleventhPair = new int[lookupValues[12]];
        eleventhPair[lookupValues[13]] = lookupValues[33];
        eleventhPair[lookupValues[14]] = lookupValues[34];
        twelfthPair = new int[lookupValues[12]];
        twelfthPair[lookupValues[13]] = lookupValues[35];
        twelfthPair[lookupValues[14]] = lookupValues[36];
        // Sized by lookupValues[2], which is 12; the indices below resolve to 0 through 11 in
        // turn, for example lookupValues[1] gives 7 for eighthPair and lookupValues[5] gives 9 for
        // tenthPair.
        pairTable = new int[lookupValues[2]][];
        pairTable[lookupValues[13]] = firstPair;
        pairTable[lookupValues[14]] = secondPair;
        pairTable[lookupValues[12]] = thirdPair;
        pairTable[lookupValues[37]] = fourthPair;
        pairTable[lookupValues[38]] = fifthPair;
        pairTable[lookupValues[39]] = sixthPair;
        pairTable[lookupValues[40]] = seventhPair;
        pairTable[lookupValues[1]] = eighthPair;
        pairTable[lookupValues[41]] = ninthPair;
        pairTable[lookupValues[5]] = tenthPair;
        pairTable[lookupValues[42]] = eleventhPair;
        pairTable[lookupValues[43]] = twelfthPair;
    }

    /**
     * Allocates 44 slots and fills each one; the static block reads indices 0 through 43, so every
     * slot it uses is set.
     */
    private static void initLookupTable() {
        lookupValues = new int[44];
        lookupValues[0] = 18;
        lookupValues[1] = 7;
        lookupValues[2] = 12;
        lookupValues[3] = 68;
        lookupValues[4] = 19;
        lookupValues[5] = 9;
        lookupValues[6] = 65;
        lookupValues[7] = 99;
        lookupValues[8] = 679;
        lookupValues[9] = 558;
        lookupValues[10] = 13;
        lookupValues[11] = 66;
        lookupValues[12] = 2;
        lookupValues[13] = 0;
        lookupValues[14] = 1;
        lookupValues[15] = 16;
        lookupValues[16] = 17;
        lookupValues[17] = 20;
        lookupValues[18] = 21;
        lookupValues[19] = 24;
        lookupValues[20] = 25;
        lookupValues[21] = 28;
        lookupValues[22] = 29;
        lookupValues[23] = 32;
        lookupValues[24] = 33;
        lookupValues[25] = 36;
        lookupValues[26] = 37;
        lookupValues[27] = 43;
        lookupValues[28] = 44;
        lookupValues[29] = 47;
        lookupValues[30] = 48;
        lookupValues[31] = 51;
        lookupValues[32] = 52;
        lookupValues[33] = 55;
        lookupValues[34] = 56;
        lookupValues[35] = 59;
        lookupValues[36] = 60;
        lookupValues[37] = 3;
        lookupValues[38] = 4;
        lookupValues[39] = 5;
        lookupValues[40] = 6;
        lookupValues[41] = 8;
        lookupValues[42] = 10;
        lookupValues[43] = 11;
    }
}
