/*
 * Builds a table of 46 short values once, during class initialization, and exposes it through a
 * static field; MediaStateSnapshot reads it with the index taken modulo the table length, so the
 * length sets where the values start repeating.
 */
package app.support;

// Lookup table used when decoding obfuscated labels.
public class ConstantTable {
    public static short[] table;

    static {
        // The length is SeedSource.value() XORed with a constant and must be at least 46, since
        // index 45 is read and written below; any entries past 45 stay zero.
        short[] values = new short[SeedSource.value() ^ (0x57d54b22 ^ 0x35d53982)];
        short unused = values[45];
        values[0] = 0;
        values[1] = 25237;
        values[2] = 25127;
        values[3] = 25031;
        values[4] = 24443;
        values[5] = 24359;
        values[6] = 24203;
        values[7] = 23671;
        values[8] = 23593;
        values[9] = 22993;
        values[10] = 22871;
        values[11] = 22769;
        values[12] = 22691;
        values[13] = 22573;
        values[14] = 21683;
        values[15] = 21589;
        values[16] = 21517;
        values[17] = 21407;
        values[18] = 21319;
        values[19] = 20183;
        values[20] = 20113;
        values[21] = 19267;
        values[22] = 19181;
        values[23] = 18541;
        values[24] = 18451;
        values[25] = 18367;
        values[26] = 18269;
        values[27] = 17419;
        values[28] = 17341;
        values[29] = 17231;
        values[30] = 17123;
        values[31] = 17029;
        values[32] = 16937;
        values[33] = 16843;
        values[34] = 15803;
        values[35] = 15733;
        values[36] = 15643;
        values[37] = 15551;
        values[38] = 14249;
        values[39] = 14143;
        values[40] = 14011;
        values[41] = 13907;
        values[42] = 13829;
        values[43] = 13723;
        values[44] = 13669;
        values[45] = 13553;
        // The field is set only after every entry is filled, and class initialization finishes
        // before other classes can read it.
        table = values;
    }
}
