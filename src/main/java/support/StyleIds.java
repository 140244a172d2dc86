/*
 * Defines 665 public static final int values and 65 public static final int arrays, with no
 * methods, so other code only reads these fields. Of the ints, 626 take a literal in their
 * declaration and 39 are declared blank and get their values in the static block, which makes
 * those 39 run-time reads rather than numbers copied into callers when they are compiled. Class
 * initialization runs the int initializers, then that block, then the array initializers, in
 * source order. Every array lists its entries in strictly ascending order. Every int lies between
 * 0 and 124, so each is a valid position in styleAttrs14, the one array with 125 entries.
 */
package support;

/** Styleable attribute indices and attribute id arrays. */
public final class StyleIds
{
    
    /**
     * 119 is a valid position in one array only: styleAttrs14 holds 125 entries, positions 0
     * through 124, while the next longest, styleAttrs20, holds 34 and stops at position 33. This
     * field has a literal initializer, so it is a constant variable and javac writes 119 directly
     * into each class that reads StyleIds.styleAttr001. Editing the literal reaches those readers
     * only when they are recompiled, and such a read does not start initialization of StyleIds.
     */
    public static final int          styleAttr001                    = 119;
    
    /**
     * 21 is in range for the eight arrays with at least 22 entries: styleAttrs01 (29), 14 (125),
     * 20 (34), 41 (32), 43 (23), 58 (25), 60 (28) and 62 (30). styleAttrs13 has exactly 21
     * entries, so its last position is 20, and reading position 21 of it would throw
     * ArrayIndexOutOfBoundsException. styleAttr011 holds the same 21; equal values in separate
     * fields never clash, because each field is read on its own.
     */
    public static final int          styleAttr002                    = 21;
    
    public static final int          styleAttr003                    = 17;
    
    /**
     * 4 fits the 34 arrays with five or more entries. The other 31 arrays hold one to four entries
     * and end at position 3 at most; styleAttrs08, 10, 11 and 17, with four entries each, stop
     * exactly at 3. styleAttr009, 021 and 022 also hold 4, and nothing here requires the ints to
     * be distinct.
     */
    public static final int          styleAttr004                    = 4;
    
    public static final int          styleAttr005                    = 77;
    
    public static final int          styleAttr006                    = 5;
    
    public static final int          styleAttr007                    = 45;
    
    public static final int          styleAttr008                    = 1;
    
    public static final int          styleAttr009                    = 4;
    
    /**
     * Declared without an initializer, so Java requires exactly one assignment before the static
     * initialization of StyleIds completes; the static block gives it 13. It is not a constant
     * variable, so callers load it from the field at run time. The first such read from another
     * class triggers initialization of StyleIds, which runs every initializer in the class,
     * including the allocation of all 65 arrays.
     */
    public static final int          styleAttr010;
    
    public static final int          styleAttr011                    = 21;
    
    public static final int          styleAttr012                    = 8;
    
    public static final int          styleAttr013                    = 1;
    
    public static final int          styleAttr014                    = 3;
    
    /**
     * 86 lies past position 33, the last position of styleAttrs20, so among these arrays only
     * styleAttrs14 can be read at 86; there it selects the 87th entry, counting from 0. Every
     * value from 34 to 124 falls in this same one-array band. Values from 0 to 33 fit at least two
     * arrays, styleAttrs14 and styleAttrs20.
     */
    public static final int          styleAttr015                    = 86;
    
    public static final int          styleAttr016                    = 26;
    
    /**
     * 24 reaches seven arrays: styleAttrs01, 14, 20, 41, 60 and 62, plus styleAttrs58, whose 25
     * entries make 24 its final position. A value of 25 would drop styleAttrs58 from that set.
     * styleAttr054, 113, 178, 212, 318 and 343 hold the same 24.
     */
    public static final int          styleAttr017                    = 24;
    
    public static final int          styleAttr018                    = 20;
    
    /**
     * Position 0 exists in all 65 arrays. Even the shortest ones, styleAttrs02, 03, 18, 31, 47, 50
     * and 51, each hold one entry, so reading index 0 from any of them never goes out of bounds.
     */
    public static final int          styleAttr019                    = 0;
    
    /**
     * 108 is in range only for styleAttrs14, 16 positions below its last index of 124. A class
     * compiled against this field holds the literal 108 in its own bytecode and keeps using it
     * even if this line changes, until that class is rebuilt. Fields assigned in the static block
     * do not have this behaviour.
     */
    public static final int          styleAttr020                    = 108;
    
    public static final int          styleAttr021                    = 4;
    
    public static final int          styleAttr022                    = 4;
    
    /**
     * 19 fits the nine arrays with at least 20 entries: styleAttrs01, 13 (21), 14, 20, 41, 43
     * (23), 58, 60 and 62. The three arrays of 16 entries and styleAttrs52 with 17 all end below
     * it.
     */
    public static final int          styleAttr023                    = 19;
    
    public static final int          styleAttr024                    = 3;
    
    public static final int          styleAttr025                    = 105;
    
    public static final int          styleAttr026                    = 10;
    
    public static final int          styleAttr027                    = 8;
    
    public static final int          styleAttr028                    = 11;
    
    public static final int          styleAttr029                    = 1;
    
    /**
     * Blank final that the static block sets to 0. Before that block runs, a static int field
     * already reads as the default 0, so for this field a read before the block and a read after
     * it give the same number. styleAttr010, by contrast, reads 0 before the block and 13 after
     * it.
     */
    public static final int          styleAttr030;
    
    public static final int          styleAttr031                    = 4;
    
    public static final int          styleAttr032                    = 20;
    
    public static final int          styleAttr033                    = 2;
    
    public static final int          styleAttr034                    = 0;
    
    public static final int          styleAttr035                    = 5;
    
    public static final int          styleAttr036                    = 11;
    
    public static final int          styleAttr037                    = 7;
    
    public static final int          styleAttr038                    = 43;
    
    /**
     * Set to 1 in the static block. Position 1 exists in the 58 arrays with two or more entries.
     * In the seven single-entry arrays, such as styleAttrs02 and styleAttrs03, index 1 is out of
     * bounds.
     */
    public static final int          styleAttr039;
    
    public static final int          styleAttr040                    = 4;
    
    public static final int          styleAttr041                    = 13;
    
    public static final int          styleAttr042                    = 8;
    
    public static final int          styleAttr043                    = 1;
    
    public static final int          styleAttr044                    = 0;
    
    public static final int          styleAttr045                    = 2;
    
    public static final int          styleAttr046                    = 83;
    
    /**
     * 26 fits six arrays, those with at least 27 entries: styleAttrs01 (29), 14 (125), 20 (34), 41
     * (32), 60 (28) and 62 (30). styleAttrs58, at 25 entries, ends one position short at 24.
     * styleAttr136 and 469 hold the same 26.
     */
    public static final int          styleAttr047                    = 26;
    
    public static final int          styleAttr048                    = 5;
    
    public static final int          styleAttr049                    = 58;
    
    public static final int          styleAttr050                    = 1;
    
    public static final int          styleAttr051                    = 4;
    
    public static final int          styleAttr052                    = 14;
    
    public static final int          styleAttr053                    = 4;
    
    public static final int          styleAttr054                    = 24;
    
    public static final int          styleAttr055                    = 20;
    
    public static final int          styleAttr056                    = 9;
    
    public static final int          styleAttr057                    = 2;
    
    public static final int          styleAttr058                    = 0;
    
    public static final int          styleAttr059;
    
    /**
     * 110 is a position only in styleAttrs14. The values just above it, 111 and 112 in
     * styleAttr378 and 122, are still below that array's last index of 124. This value is a
     * compile-time constant, so readers in other classes do not need StyleIds to be initialized to
     * obtain it.
     */
    public static final int          styleAttr060                    = 110;
    
    /**
     * 29 fits four arrays: styleAttrs14, 20 and 41, and styleAttrs62, whose 30 entries make 29 its
     * last position. styleAttrs01 holds exactly 29 entries and ends at 28, so it is excluded.
     * styleAttr124, 190 and 379 hold the same 29.
     */
    public static final int          styleAttr061                    = 29;
    
    public static final int          styleAttr062                    = 10;
    
    public static final int          styleAttr063                    = 5;
    
    public static final int          styleAttr064                    = 1;
    
    public static final int          styleAttr065                    = 16;
    
    public static final int          styleAttr066                    = 4;
    
    public static final int          styleAttr067                    = 13;
    
    public static final int          styleAttr068                    = 3;
    
    public static final int          styleAttr069                    = 22;
    
    public static final int          styleAttr070                    = 18;
    
    public static final int          styleAttr071                    = 2;
    
    public static final int          styleAttr072                    = 3;
    
    public static final int          styleAttr073                    = 27;
    
    /**
     * Set to 10 in the static block. Position 10 exists in the 18 arrays with at least 11 entries.
     * styleAttrs16 and 34 hold exactly 10 entries and end at position 9, so the value misses them
     * by one.
     */
    public static final int          styleAttr074;
    
    public static final int          styleAttr075                    = 7;
    
    public static final int          styleAttr076                    = 47;
    
    public static final int          styleAttr077                    = 1;
    
    public static final int          styleAttr078                    = 3;
    
    public static final int          styleAttr079                    = 17;
    
    public static final int          styleAttr080                    = 8;
    
    public static final int          styleAttr081                    = 1;
    
    /**
     * Gets 0 from the static block rather than from a literal. A reader in another class therefore
     * goes through class initialization of StyleIds and reads the field at run time, even though
     * the resulting number equals the literal 0 held by styleAttr019.
     */
    public static final int          styleAttr082;
    
    public static final int          styleAttr083                    = 88;
    
    public static final int          styleAttr084                    = 10;
    
    public static final int          styleAttr085                    = 7;
    
    public static final int          styleAttr086                    = 5;
    
    public static final int          styleAttr087                    = 40;
    
    public static final int          styleAttr088                    = 11;
    
    public static final int          styleAttr089                    = 12;
    
    public static final int          styleAttr090                    = 4;
    
    public static final int          styleAttr091                    = 31;
    
    public static final int          styleAttr092                    = 13;
    
    public static final int          styleAttr093                    = 3;
    
    public static final int          styleAttr094                    = 21;
    
    public static final int          styleAttr095                    = 16;
    
    public static final int          styleAttr096                    = 8;
    
    public static final int          styleAttr097                    = 0;
    
    public static final int          styleAttr098                    = 6;
    
    public static final int          styleAttr099                    = 2;
    
    public static final int          styleAttr100                    = 75;
    
    public static final int          styleAttr101                    = 1;
    
    public static final int          styleAttr102                    = 25;
    
    public static final int          styleAttr103                    = 9;
    
    public static final int          styleAttr104                    = 6;
    
    public static final int          styleAttr105                    = 60;
    
    public static final int          styleAttr106                    = 11;
    
    public static final int          styleAttr107                    = 1;
    
    public static final int          styleAttr108                    = 12;
    
    public static final int          styleAttr109                    = 4;
    
    public static final int          styleAttr110                    = 2;
    
    public static final int          styleAttr111                    = 36;
    
    public static final int          styleAttr112                    = 14;
    
    public static final int          styleAttr113                    = 24;
    
    public static final int          styleAttr114                    = 70;
    
    public static final int          styleAttr115                    = 7;
    
    public static final int          styleAttr116                    = 9;
    
    public static final int          styleAttr117                    = 2;
    
    public static final int          styleAttr118                    = 0;
    
    public static final int          styleAttr119                    = 6;
    
    public static final int          styleAttr120                    = 3;
    
    /**
     * Blank final set to 0 in the static block. Because the assignment is separate from the
     * declaration, the compiler's definite-assignment check covers it: deleting its line in the
     * block, or assigning it twice there, stops the class from compiling.
     */
    public static final int          styleAttr121;
    
    public static final int          styleAttr122                    = 112;
    
    public static final int          styleAttr123                    = 1;
    
    public static final int          styleAttr124                    = 29;
    
    public static final int          styleAttr125                    = 48;
    
    public static final int          styleAttr126                    = 1;
    
    public static final int          styleAttr127                    = 2;
    
    public static final int          styleAttr128                    = 13;
    
    public static final int          styleAttr129                    = 3;
    
    public static final int          styleAttr130                    = 22;
    
    public static final int          styleAttr131                    = 17;
    
    public static final int          styleAttr132                    = 8;
    
    public static final int          styleAttr133                    = 1;
    
    public static final int          styleAttr134                    = 0;
    
    public static final int          styleAttr135                    = 89;
    
    public static final int          styleAttr136                    = 26;
    
    public static final int          styleAttr137                    = 10;
    
    public static final int          styleAttr138                    = 0;
    
    public static final int          styleAttr139                    = 91;
    
    public static final int          styleAttr140                    = 5;
    
    public static final int          styleAttr141                    = 21;
    
    public static final int          styleAttr142                    = 0;
    
    public static final int          styleAttr143                    = 81;
    
    /**
     * Set to 2 in the static block, so 48 arrays can be read at this position, all those with
     * three or more entries. The ten arrays of exactly two entries, such as styleAttrs05 and 09,
     * and the seven single-entry arrays cannot.
     */
    public static final int          styleAttr144;
    
    public static final int          styleAttr145                    = 11;
    
    public static final int          styleAttr146                    = 1;
    
    public static final int          styleAttr147                    = 14;
    
    public static final int          styleAttr148                    = 3;
    
    public static final int          styleAttr149                    = 23;
    
    public static final int          styleAttr150                    = 18;
    
    public static final int          styleAttr151                    = 0;
    
    public static final int          styleAttr152                    = 7;
    
    public static final int          styleAttr153                    = 2;
    
    public static final int          styleAttr154                    = 98;
    
    public static final int          styleAttr155                    = 28;
    
    public static final int          styleAttr156                    = 10;
    
    public static final int          styleAttr157                    = 14;
    
    public static final int          styleAttr158                    = 4;
    
    public static final int          styleAttr159                    = 25;
    
    public static final int          styleAttr160                    = 20;
    
    public static final int          styleAttr161                    = 115;
    
    /**
     * 30 fits three arrays: styleAttrs14, styleAttrs20 (34 entries) and styleAttrs41 (32 entries).
     * styleAttrs62, with 30 entries, ends at 29 and is excluded. styleAttr348 and 611 hold the
     * same 30.
     */
    public static final int          styleAttr162                    = 30;
    
    public static final int          styleAttr163                    = 11;
    
    public static final int          styleAttr164                    = 2;
    
    public static final int          styleAttr165                    = 8;
    
    public static final int          styleAttr166                    = 5;
    
    public static final int          styleAttr167                    = 57;
    
    public static final int          styleAttr168                    = 11;
    
    public static final int          styleAttr169                    = 1;
    
    public static final int          styleAttr170                    = 12;
    
    public static final int          styleAttr171                    = 16;
    
    public static final int          styleAttr172                    = 4;
    
    public static final int          styleAttr173                    = 0;
    
    public static final int          styleAttr174                    = 2;
    
    public static final int          styleAttr175                    = 15;
    
    /**
     * Set to 14 in the static block. Thirteen arrays have at least 15 entries: the three 16-entry
     * arrays, styleAttrs52, 13, 43, 58, 60, 01, 62, 41, 20 and 14. styleAttrs56 holds exactly 14
     * entries, so its last position is 13, one below this value.
     */
    public static final int          styleAttr176;
    
    public static final int          styleAttr177                    = 4;
    
    public static final int          styleAttr178                    = 24;
    
    public static final int          styleAttr179                    = 19;
    
    public static final int          styleAttr180                    = 0;
    
    public static final int          styleAttr181                    = 7;
    
    public static final int          styleAttr182                    = 9;
    
    public static final int          styleAttr183                    = 2;
    
    public static final int          styleAttr184                    = 0;
    
    public static final int          styleAttr185                    = 6;
    
    public static final int          styleAttr186                    = 3;
    
    public static final int          styleAttr187                    = 5;
    
    public static final int          styleAttr188                    = 0;
    
    public static final int          styleAttr189                    = 107;
    
    public static final int          styleAttr190                    = 29;
    
    public static final int          styleAttr191                    = 10;
    
    public static final int          styleAttr192                    = 17;
    
    public static final int          styleAttr193                    = 0;
    
    public static final int          styleAttr194                    = 78;
    
    public static final int          styleAttr195                    = 1;
    
    public static final int          styleAttr196                    = 22;
    
    public static final int          styleAttr197                    = 18;
    
    public static final int          styleAttr198                    = 2;
    
    public static final int          styleAttr199                    = 1;
    
    public static final int          styleAttr200                    = 12;
    
    public static final int          styleAttr201                    = 3;
    
    /**
     * 2 assigned at run time. It matches the literal 2 in fields such as styleAttr033, but only
     * this one is read from the field at run time by callers in other classes.
     */
    public static final int          styleAttr202;
    
    public static final int          styleAttr203                    = 0;
    
    /**
     * Blank final that the static block sets to 6. Position 6 exists in the 25 arrays with seven
     * or more entries, from styleAttrs12 and 27 with seven up to styleAttrs14.
     */
    public static final int          styleAttr204;
    
    public static final int          styleAttr205                    = 95;
    
    public static final int          styleAttr206                    = 10;
    
    public static final int          styleAttr207                    = 2;
    
    public static final int          styleAttr208                    = 8;
    
    public static final int          styleAttr209                    = 5;
    
    public static final int          styleAttr210                    = 1;
    
    public static final int          styleAttr211                    = 0;
    
    public static final int          styleAttr212                    = 24;
    
    public static final int          styleAttr213                    = 19;
    
    public static final int          styleAttr214                    = 0;
    
    public static final int          styleAttr215                    = 7;
    
    public static final int          styleAttr216                    = 2;
    
    public static final int          styleAttr217                    = 5;
    
    public static final int          styleAttr218                    = 106;
    
    public static final int          styleAttr219                    = 5;
    
    public static final int          styleAttr220                    = 49;
    
    public static final int          styleAttr221                    = 1;
    
    public static final int          styleAttr222                    = 12;
    
    public static final int          styleAttr223                    = 15;
    
    public static final int          styleAttr224                    = 4;
    
    /**
     * 122 sits two below the last index of styleAttrs14, so that is the one array where it is in
     * range. Adding entries to styleAttrs14 keeps the value in range. Removing three or more
     * entries from that array would push 122 out of bounds.
     */
    public static final int          styleAttr225                    = 122;
    
    public static final int          styleAttr226                    = 2;
    
    public static final int          styleAttr227                    = 13;
    
    public static final int          styleAttr228                    = 3;
    
    public static final int          styleAttr229                    = 22;
    
    public static final int          styleAttr230                    = 18;
    
    public static final int          styleAttr231                    = 6;
    
    public static final int          styleAttr232                    = 8;
    
    public static final int          styleAttr233                    = 1;
    
    public static final int          styleAttr234                    = 0;
    
    public static final int          styleAttr235                    = 6;
    
    public static final int          styleAttr236                    = 3;
    
    public static final int          styleAttr237                    = 4;
    
    public static final int          styleAttr238                    = 90;
    
    public static final int          styleAttr239                    = 27;
    
    public static final int          styleAttr240                    = 10;
    
    public static final int          styleAttr241                    = 5;
    
    public static final int          styleAttr242                    = 42;
    
    public static final int          styleAttr243                    = 1;
    
    public static final int          styleAttr244                    = 12;
    
    public static final int          styleAttr245                    = 120;
    
    public static final int          styleAttr246                    = 6;
    
    public static final int          styleAttr247                    = 8;
    
    public static final int          styleAttr248                    = 1;
    
    public static final int          styleAttr249                    = 0;
    
    public static final int          styleAttr250                    = 6;
    
    public static final int          styleAttr251                    = 4;
    
    public static final int          styleAttr252                    = 80;
    
    public static final int          styleAttr253                    = 2;
    
    public static final int          styleAttr254                    = 7;
    
    public static final int          styleAttr255                    = 5;
    
    public static final int          styleAttr256                    = 51;
    
    public static final int          styleAttr257                    = 1;
    
    public static final int          styleAttr258                    = 15;
    
    public static final int          styleAttr259                    = 4;
    
    /**
     * 123 is the second-highest value among the ints and is in range only for styleAttrs14. Only
     * one value, 124 in styleAttr559, is higher.
     */
    public static final int          styleAttr260                    = 123;
    
    public static final int          styleAttr261                    = 2;
    
    public static final int          styleAttr262                    = 15;
    
    public static final int          styleAttr263                    = 33;
    
    public static final int          styleAttr264                    = 13;
    
    public static final int          styleAttr265                    = 3;
    
    public static final int          styleAttr266                    = 18;
    
    public static final int          styleAttr267                    = 0;
    
    public static final int          styleAttr268                    = 66;
    
    public static final int          styleAttr269                    = 7;
    
    public static final int          styleAttr270                    = 0;
    
    public static final int          styleAttr271                    = 8;
    
    public static final int          styleAttr272                    = 2;
    
    public static final int          styleAttr273;
    
    public static final int          styleAttr274                    = 3;
    
    public static final int          styleAttr275                    = 5;
    
    public static final int          styleAttr276                    = 93;
    
    public static final int          styleAttr277                    = 1;
    
    public static final int          styleAttr278                    = 27;
    
    public static final int          styleAttr279                    = 10;
    
    public static final int          styleAttr280                    = 7;
    
    public static final int          styleAttr281                    = 5;
    
    public static final int          styleAttr282                    = 50;
    
    public static final int          styleAttr283;
    
    public static final int          styleAttr284                    = 1;
    
    public static final int          styleAttr285                    = 12;
    
    /**
     * 15 reaches the 13 arrays with 16 or more entries. For styleAttrs22, 39 and 59, each holding
     * exactly 16, it is the last position.
     */
    public static final int          styleAttr286                    = 15;
    
    /**
     * Holds the same 15 as the field above. Nothing in the class prevents or detects duplicate
     * values, so two fields with one number are fine as long as each is used with an array long
     * enough for it.
     */
    public static final int          styleAttr287                    = 15;
    
    public static final int          styleAttr288                    = 32;
    
    public static final int          styleAttr289                    = 13;
    
    public static final int          styleAttr290                    = 3;
    
    public static final int          styleAttr291                    = 22;
    
    public static final int          styleAttr292                    = 18;
    
    public static final int          styleAttr293                    = 65;
    
    public static final int          styleAttr294                    = 7;
    
    public static final int          styleAttr295                    = 8;
    
    public static final int          styleAttr296                    = 2;
    
    public static final int          styleAttr297                    = 0;
    
    public static final int          styleAttr298                    = 6;
    
    public static final int          styleAttr299                    = 0;
    
    public static final int          styleAttr300                    = 92;
    
    public static final int          styleAttr301                    = 1;
    
    public static final int          styleAttr302                    = 27;
    
    public static final int          styleAttr303                    = 10;
    
    public static final int          styleAttr304                    = 8;
    
    public static final int          styleAttr305                    = 5;
    
    public static final int          styleAttr306                    = 56;
    
    public static final int          styleAttr307                    = 11;
    
    public static final int          styleAttr308;
    
    public static final int          styleAttr309                    = 12;
    
    public static final int          styleAttr310                    = 16;
    
    public static final int          styleAttr311                    = 4;
    
    public static final int          styleAttr312                    = 0;
    
    public static final int          styleAttr313                    = 2;
    
    /**
     * Carries the 15 that styleAttr286 and 287 hold as literals, but it is assigned in the static
     * block. Readers of this field pick up a changed value without being recompiled, while readers
     * of those two keep the literal they were compiled with.
     */
    public static final int          styleAttr314;
    
    public static final int          styleAttr315                    = 35;
    
    public static final int          styleAttr316                    = 14;
    
    public static final int          styleAttr317                    = 3;
    
    public static final int          styleAttr318                    = 24;
    
    public static final int          styleAttr319                    = 19;
    
    public static final int          styleAttr320                    = 69;
    
    public static final int          styleAttr321                    = 7;
    
    public static final int          styleAttr322                    = 9;
    
    public static final int          styleAttr323;
    
    public static final int          styleAttr324                    = 0;
    
    public static final int          styleAttr325                    = 6;
    
    public static final int          styleAttr326                    = 3;
    
    public static final int          styleAttr327                    = 5;
    
    public static final int          styleAttr328                    = 0;
    
    public static final int          styleAttr329                    = 104;
    
    public static final int          styleAttr330;
    
    public static final int          styleAttr331                    = 28;
    
    public static final int          styleAttr332                    = 10;
    
    public static final int          styleAttr333                    = 0;
    
    public static final int          styleAttr334                    = 23;
    
    public static final int          styleAttr335                    = 19;
    
    public static final int          styleAttr336;
    
    public static final int          styleAttr337                    = 101;
    
    public static final int          styleAttr338                    = 6;
    
    public static final int          styleAttr339                    = 61;
    
    public static final int          styleAttr340                    = 1;
    
    public static final int          styleAttr341                    = 4;
    
    public static final int          styleAttr342                    = 14;
    
    public static final int          styleAttr343                    = 24;
    
    public static final int          styleAttr344                    = 9;
    
    public static final int          styleAttr345                    = 2;
    
    public static final int          styleAttr346                    = 3;
    
    public static final int          styleAttr347                    = 113;
    
    public static final int          styleAttr348                    = 30;
    
    public static final int          styleAttr349                    = 22;
    
    public static final int          styleAttr350                    = 18;
    
    public static final int          styleAttr351                    = 0;
    
    public static final int          styleAttr352                    = 96;
    
    public static final int          styleAttr353                    = 4;
    
    public static final int          styleAttr354                    = 3;
    
    public static final int          styleAttr355                    = 17;
    
    public static final int          styleAttr356                    = 2;
    
    public static final int          styleAttr357                    = 85;
    
    public static final int          styleAttr358                    = 9;
    
    public static final int          styleAttr359                    = 7;
    
    public static final int          styleAttr360                    = 11;
    
    public static final int          styleAttr361                    = 1;
    
    public static final int          styleAttr362                    = 0;
    
    public static final int          styleAttr363                    = 3;
    
    public static final int          styleAttr364                    = 19;
    
    public static final int          styleAttr365                    = 2;
    
    public static final int          styleAttr366                    = 0;
    
    public static final int          styleAttr367                    = 5;
    
    public static final int          styleAttr368                    = 10;
    
    public static final int          styleAttr369                    = 8;
    
    public static final int          styleAttr370                    = 59;
    
    public static final int          styleAttr371                    = 1;
    
    public static final int          styleAttr372                    = 4;
    
    public static final int          styleAttr373                    = 14;
    
    public static final int          styleAttr374                    = 9;
    
    public static final int          styleAttr375                    = 2;
    
    public static final int          styleAttr376                    = 0;
    
    public static final int          styleAttr377                    = 3;
    
    public static final int          styleAttr378                    = 111;
    
    public static final int          styleAttr379                    = 29;
    
    public static final int          styleAttr380                    = 6;
    
    public static final int          styleAttr381                    = 63;
    
    public static final int          styleAttr382                    = 1;
    
    public static final int          styleAttr383                    = 4;
    
    public static final int          styleAttr384                    = 14;
    
    public static final int          styleAttr385                    = 4;
    
    public static final int          styleAttr386                    = 25;
    
    public static final int          styleAttr387                    = 20;
    
    public static final int          styleAttr388                    = 9;
    
    public static final int          styleAttr389                    = 2;
    
    public static final int          styleAttr390                    = 0;
    
    public static final int          styleAttr391                    = 3;
    
    public static final int          styleAttr392                    = 116;
    
    /**
     * 31 fits three arrays: styleAttrs14, styleAttrs20, and styleAttrs41, whose 32 entries make 31
     * its final position. styleAttr393 is the only field with this value.
     */
    public static final int          styleAttr393                    = 31;
    
    public static final int          styleAttr394                    = 11;
    
    public static final int          styleAttr395                    = 5;
    
    public static final int          styleAttr396                    = 1;
    
    public static final int          styleAttr397                    = 15;
    
    public static final int          styleAttr398                    = 4;
    
    public static final int          styleAttr399                    = 13;
    
    /**
     * The static block assigns 3, a position present in the 40 arrays with four or more entries.
     * The eight three-entry arrays, such as styleAttrs24 and 35, end at position 2.
     */
    public static final int          styleAttr400;
    
    public static final int          styleAttr401                    = 22;
    
    public static final int          styleAttr402                    = 17;
    
    public static final int          styleAttr403;
    
    public static final int          styleAttr404                    = 3;
    
    public static final int          styleAttr405                    = 26;
    
    public static final int          styleAttr406                    = 9;
    
    public static final int          styleAttr407                    = 7;
    
    public static final int          styleAttr408                    = 39;
    
    public static final int          styleAttr409                    = 1;
    
    public static final int          styleAttr410                    = 3;
    
    public static final int          styleAttr411                    = 16;
    
    public static final int          styleAttr412                    = 8;
    
    public static final int          styleAttr413                    = 1;
    
    public static final int          styleAttr414                    = 0;
    
    public static final int          styleAttr415                    = 73;
    
    public static final int          styleAttr416                    = 9;
    
    public static final int          styleAttr417                    = 7;
    
    public static final int          styleAttr418                    = 5;
    
    public static final int          styleAttr419                    = 41;
    
    public static final int          styleAttr420                    = 11;
    
    public static final int          styleAttr421                    = 12;
    
    public static final int          styleAttr422                    = 4;
    
    /**
     * 32 is in range for exactly two arrays, styleAttrs14 and styleAttrs20. At this value
     * styleAttrs41, with 32 entries, has just dropped out.
     */
    public static final int          styleAttr423                    = 32;
    
    public static final int          styleAttr424                    = 13;
    
    public static final int          styleAttr425                    = 3;
    
    public static final int          styleAttr426                    = 21;
    
    public static final int          styleAttr427                    = 17;
    
    public static final int          styleAttr428;
    
    public static final int          styleAttr429                    = 0;
    
    public static final int          styleAttr430                    = 6;
    
    public static final int          styleAttr431                    = 2;
    
    public static final int          styleAttr432                    = 76;
    
    public static final int          styleAttr433                    = 1;
    
    public static final int          styleAttr434                    = 25;
    
    public static final int          styleAttr435                    = 9;
    
    public static final int          styleAttr436                    = 5;
    
    public static final int          styleAttr437                    = 54;
    
    public static final int          styleAttr438                    = 11;
    
    public static final int          styleAttr439;
    
    public static final int          styleAttr440                    = 12;
    
    public static final int          styleAttr441;
    
    public static final int          styleAttr442                    = 2;
    
    /**
     * 33 is the highest value still valid for two arrays. It is the last position of styleAttrs20,
     * which has 34 entries, and it also fits styleAttrs14. Any value from 34 upward fits
     * styleAttrs14 alone.
     */
    public static final int          styleAttr443                    = 33;
    
    public static final int          styleAttr444                    = 14;
    
    public static final int          styleAttr445                    = 23;
    
    public static final int          styleAttr446                    = 67;
    
    public static final int          styleAttr447                    = 7;
    
    public static final int          styleAttr448                    = 0;
    
    public static final int          styleAttr449                    = 9;
    
    public static final int          styleAttr450                    = 2;
    
    public static final int          styleAttr451                    = 0;
    
    public static final int          styleAttr452                    = 6;
    
    public static final int          styleAttr453                    = 3;
    
    public static final int          styleAttr454                    = 0;
    
    public static final int          styleAttr455                    = 100;
    
    public static final int          styleAttr456                    = 1;
    
    public static final int          styleAttr457                    = 28;
    
    public static final int          styleAttr458                    = 44;
    
    public static final int          styleAttr459                    = 1;
    
    public static final int          styleAttr460                    = 2;
    
    public static final int          styleAttr461                    = 13;
    
    public static final int          styleAttr462                    = 3;
    
    public static final int          styleAttr463                    = 21;
    
    public static final int          styleAttr464                    = 17;
    
    public static final int          styleAttr465                    = 8;
    
    public static final int          styleAttr466                    = 1;
    
    public static final int          styleAttr467                    = 0;
    
    public static final int          styleAttr468                    = 84;
    
    public static final int          styleAttr469                    = 26;
    
    public static final int          styleAttr470                    = 9;
    
    public static final int          styleAttr471                    = 0;
    
    public static final int          styleAttr472                    = 103;
    
    public static final int          styleAttr473                    = 5;
    
    public static final int          styleAttr474                    = 21;
    
    public static final int          styleAttr475                    = 0;
    
    public static final int          styleAttr476                    = 79;
    
    public static final int          styleAttr477;
    
    public static final int          styleAttr478                    = 11;
    
    public static final int          styleAttr479                    = 1;
    
    public static final int          styleAttr480                    = 13;
    
    public static final int          styleAttr481                    = 3;
    
    public static final int          styleAttr482                    = 21;
    
    public static final int          styleAttr483                    = 17;
    
    public static final int          styleAttr484                    = 0;
    
    public static final int          styleAttr485                    = 6;
    
    public static final int          styleAttr486                    = 1;
    
    public static final int          styleAttr487                    = 82;
    
    public static final int          styleAttr488                    = 26;
    
    public static final int          styleAttr489                    = 9;
    
    public static final int          styleAttr490                    = 14;
    
    public static final int          styleAttr491                    = 3;
    
    public static final int          styleAttr492                    = 23;
    
    public static final int          styleAttr493                    = 19;
    
    public static final int          styleAttr494                    = 99;
    
    public static final int          styleAttr495                    = 28;
    
    public static final int          styleAttr496                    = 10;
    
    public static final int          styleAttr497                    = 2;
    
    public static final int          styleAttr498                    = 7;
    
    public static final int          styleAttr499                    = 5;
    
    public static final int          styleAttr500                    = 53;
    
    public static final int          styleAttr501                    = 11;
    
    public static final int          styleAttr502                    = 1;
    
    public static final int          styleAttr503                    = 12;
    
    public static final int          styleAttr504                    = 16;
    
    public static final int          styleAttr505                    = 4;
    
    public static final int          styleAttr506                    = 0;
    
    public static final int          styleAttr507                    = 2;
    
    public static final int          styleAttr508                    = 15;
    
    public static final int          styleAttr509                    = 13;
    
    public static final int          styleAttr510                    = 3;
    
    public static final int          styleAttr511                    = 23;
    
    public static final int          styleAttr512                    = 18;
    
    public static final int          styleAttr513                    = 0;
    
    public static final int          styleAttr514                    = 7;
    
    public static final int          styleAttr515                    = 0;
    
    public static final int          styleAttr516                    = 9;
    
    public static final int          styleAttr517                    = 2;
    
    public static final int          styleAttr518;
    
    public static final int          styleAttr519                    = 6;
    
    public static final int          styleAttr520                    = 3;
    
    public static final int          styleAttr521                    = 5;
    
    public static final int          styleAttr522                    = 0;
    
    public static final int          styleAttr523                    = 97;
    
    public static final int          styleAttr524                    = 27;
    
    public static final int          styleAttr525                    = 10;
    
    public static final int          styleAttr526                    = 20;
    
    public static final int          styleAttr527                    = 0;
    
    public static final int          styleAttr528                    = 109;
    
    public static final int          styleAttr529                    = 1;
    
    public static final int          styleAttr530                    = 23;
    
    public static final int          styleAttr531                    = 19;
    
    public static final int          styleAttr532                    = 2;
    
    public static final int          styleAttr533                    = 1;
    
    public static final int          styleAttr534                    = 12;
    
    public static final int          styleAttr535                    = 3;
    
    public static final int          styleAttr536                    = 1;
    
    public static final int          styleAttr537                    = 0;
    
    public static final int          styleAttr538                    = 6;
    
    public static final int          styleAttr539                    = 74;
    
    public static final int          styleAttr540                    = 9;
    
    public static final int          styleAttr541                    = 2;
    
    public static final int          styleAttr542                    = 8;
    
    public static final int          styleAttr543                    = 6;
    
    public static final int          styleAttr544;
    
    public static final int          styleAttr545                    = 0;
    
    public static final int          styleAttr546                    = 25;
    
    public static final int          styleAttr547                    = 20;
    
    public static final int          styleAttr548                    = 0;
    
    public static final int          styleAttr549                    = 7;
    
    public static final int          styleAttr550                    = 2;
    
    public static final int          styleAttr551                    = 5;
    
    public static final int          styleAttr552                    = 118;
    
    public static final int          styleAttr553                    = 5;
    
    public static final int          styleAttr554                    = 52;
    
    public static final int          styleAttr555                    = 1;
    
    public static final int          styleAttr556;
    
    public static final int          styleAttr557                    = 16;
    
    public static final int          styleAttr558                    = 4;
    
    /**
     * 124 is the largest value among all 665 ints and equals the last index of styleAttrs14, whose
     * 125 entries run from 0 to 124. Removing even one entry from that array would put this value
     * out of bounds.
     */
    public static final int          styleAttr559                    = 124;
    
    public static final int          styleAttr560;
    
    public static final int          styleAttr561                    = 13;
    
    public static final int          styleAttr562                    = 3;
    
    public static final int          styleAttr563                    = 22;
    
    public static final int          styleAttr564                    = 18;
    
    public static final int          styleAttr565                    = 7;
    
    public static final int          styleAttr566                    = 8;
    
    public static final int          styleAttr567                    = 2;
    
    public static final int          styleAttr568                    = 0;
    
    public static final int          styleAttr569                    = 6;
    
    public static final int          styleAttr570;
    
    public static final int          styleAttr571                    = 5;
    
    public static final int          styleAttr572                    = 94;
    
    public static final int          styleAttr573                    = 27;
    
    public static final int          styleAttr574                    = 10;
    
    public static final int          styleAttr575;
    
    public static final int          styleAttr576                    = 46;
    
    public static final int          styleAttr577                    = 1;
    
    public static final int          styleAttr578                    = 12;
    
    public static final int          styleAttr579                    = 121;
    
    public static final int          styleAttr580                    = 6;
    
    public static final int          styleAttr581                    = 8;
    
    public static final int          styleAttr582                    = 1;
    
    public static final int          styleAttr583                    = 0;
    
    public static final int          styleAttr584                    = 6;
    
    public static final int          styleAttr585                    = 4;
    
    public static final int          styleAttr586                    = 87;
    
    public static final int          styleAttr587                    = 2;
    
    public static final int          styleAttr588                    = 8;
    
    public static final int          styleAttr589                    = 6;
    
    public static final int          styleAttr590                    = 62;
    
    public static final int          styleAttr591                    = 1;
    
    public static final int          styleAttr592                    = 16;
    
    public static final int          styleAttr593                    = 4;
    
    /**
     * Blank final given 0 by the static block. It and the next field are two of the 39 fields
     * declared without a value, each with its own assignment line in that block.
     */
    public static final int          styleAttr594;
    
    /**
     * Given 2 by the static block, in the line directly after styleAttr594's 0. The block assigns
     * fields in the same order as their declarations, but Java would accept any order within the
     * block, since each is assigned once before initialization ends.
     */
    public static final int          styleAttr595;
    
    public static final int          styleAttr596                    = 15;
    
    public static final int          styleAttr597                    = 37;
    
    public static final int          styleAttr598                    = 14;
    
    public static final int          styleAttr599;
    
    public static final int          styleAttr600                    = 20;
    
    public static final int          styleAttr601;
    
    public static final int          styleAttr602                    = 71;
    
    public static final int          styleAttr603                    = 7;
    
    public static final int          styleAttr604;
    
    public static final int          styleAttr605                    = 2;
    
    public static final int          styleAttr606;
    
    public static final int          styleAttr607                    = 3;
    
    public static final int          styleAttr608                    = 5;
    
    public static final int          styleAttr609                    = 114;
    
    public static final int          styleAttr610                    = 1;
    
    public static final int          styleAttr611                    = 30;
    
    public static final int          styleAttr612                    = 10;
    
    public static final int          styleAttr613                    = 8;
    
    public static final int          styleAttr614                    = 6;
    
    public static final int          styleAttr615                    = 64;
    
    public static final int          styleAttr616                    = 11;
    
    public static final int          styleAttr617                    = 1;
    
    public static final int          styleAttr618                    = 12;
    
    public static final int          styleAttr619                    = 16;
    
    public static final int          styleAttr620                    = 15;
    
    public static final int          styleAttr621                    = 38;
    
    public static final int          styleAttr622                    = 15;
    
    public static final int          styleAttr623                    = 4;
    
    public static final int          styleAttr624                    = 25;
    
    public static final int          styleAttr625                    = 20;
    
    public static final int          styleAttr626;
    
    public static final int          styleAttr627                    = 72;
    
    public static final int          styleAttr628                    = 9;
    
    public static final int          styleAttr629;
    
    public static final int          styleAttr630                    = 2;
    
    public static final int          styleAttr631                    = 0;
    
    public static final int          styleAttr632                    = 6;
    
    public static final int          styleAttr633                    = 117;
    
    public static final int          styleAttr634                    = 1;
    
    public static final int          styleAttr635                    = 31;
    
    public static final int          styleAttr636                    = 11;
    
    public static final int          styleAttr637                    = 7;
    
    public static final int          styleAttr638                    = 5;
    
    public static final int          styleAttr639                    = 55;
    
    public static final int          styleAttr640                    = 11;
    
    public static final int          styleAttr641                    = 1;
    
    public static final int          styleAttr642                    = 12;
    
    public static final int          styleAttr643                    = 16;
    
    public static final int          styleAttr644                    = 4;
    
    public static final int          styleAttr645                    = 0;
    
    public static final int          styleAttr646                    = 2;
    
    public static final int          styleAttr647                    = 15;
    
    public static final int          styleAttr648                    = 34;
    
    public static final int          styleAttr649                    = 14;
    
    public static final int          styleAttr650                    = 3;
    
    public static final int          styleAttr651                    = 23;
    
    public static final int          styleAttr652                    = 19;
    
    public static final int          styleAttr653                    = 68;
    
    public static final int          styleAttr654                    = 7;
    
    public static final int          styleAttr655                    = 9;
    
    public static final int          styleAttr656                    = 2;
    
    public static final int          styleAttr657                    = 0;
    
    public static final int          styleAttr658                    = 6;
    
    public static final int          styleAttr659                    = 3;
    
    public static final int          styleAttr660                    = 5;
    
    public static final int          styleAttr661                    = 0;
    
    public static final int          styleAttr662;
    
    public static final int          styleAttr663                    = 102;
    
    public static final int          styleAttr664                    = 28;
    
    /**
     * 10 fits the 18 arrays with at least 11 entries. As the last int declared, its initializer
     * runs just before the static block, which comes after all 665 int declarations.
     */
    public static final int          styleAttr665                    = 10;
    
    // These indices are assigned at class initialization, so they are not compile-time constants.
    static
    {
        // Runs top to bottom during class initialization, after every int initializer above and
        // before any array initializer below. Each line gives one blank final its single value. A
        // missing line leaves that field unassigned and a repeated one reassigns it; the compiler
        // rejects both, so these 39 lines map one-to-one onto the 39 blank fields.
        styleAttr010 = 13;
        styleAttr030 = 0;
        styleAttr039 = 1;
        styleAttr059 = 3;
        styleAttr074 = 10;
        styleAttr082 = 0;
        styleAttr121 = 0;
        styleAttr144 = 2;
        styleAttr176 = 14;
        styleAttr202 = 2;
        styleAttr204 = 6;
        styleAttr273 = 0;
        styleAttr283 = 11;
        styleAttr308 = 1;
        // 15 is the largest value assigned in this block; all 39 values here lie between 0 and 15.
        // At 15 the field is a valid position in the 13 arrays with 16 or more entries.
        styleAttr314 = 15;
        styleAttr323 = 2;
        styleAttr330 = 1;
        styleAttr336 = 5;
        styleAttr400 = 3;
        styleAttr403 = 1;
        styleAttr428 = 8;
        styleAttr439 = 1;
        styleAttr441 = 4;
        styleAttr477 = 2;
        styleAttr518 = 0;
        styleAttr544 = 1;
        styleAttr556 = 12;
        styleAttr560 = 2;
        styleAttr570 = 3;
        styleAttr575 = 5;
        styleAttr594 = 0;
        styleAttr595 = 2;
        styleAttr599 = 4;
        styleAttr601 = 0;
        styleAttr604 = 9;
        styleAttr606 = 0;
        styleAttr626 = 7;
        styleAttr629 = 0;
        // Last assignment of the block. Once it finishes, every int field holds its final value,
        // and initialization continues with the 65 array initializers below in source order.
        styleAttr662 = 1;
    }
    
    /**
     * 29 entries, positions 0 to 28, all ten-digit and strictly ascending, as in every array here.
     * If code searches any of these arrays with Arrays.binarySearch, that search depends on this
     * order. The final modifier fixes which array object the field refers to but does not fix the
     * element values. Five of the six entries of styleAttrs04 also appear here.
     */
    public static final int[]        styleAttrs01                    =
                                                                             {    2130968635, 2130968636, 2130968637,
                                                                                  2130968769, 2130968770, 2130968771,
                                                                                  2130968772, 2130968773, 2130968774,
                                                                                  2130968798, 2130968811, 2130968812,
                                                                                  2130968836, 2130968898, 2130968903,
                                                                                  2130968908, 2130968909, 2130968911,
                                                                                  2130968929, 2130968939, 2130969040,
                                                                                  2130969082, 2130969119, 2130969123,
                                                                                  2130969124, 2130969198, 2130969201,
                                                                                  2130969289, 2130969299 };
    
    /**
     * Single entry, so only index 0 is in bounds. The same value opens styleAttrs27 and
     * styleAttrs37; each array is a separate object, so no array here refers to another.
     */
    public static final int[]        styleAttrs02                    =
                                                                             {    16842931 };
    
    /**
     * One entry. Its value is also the first of styleAttrs19's 13 entries, followed there by the
     * next integer up.
     */
    public static final int[]        styleAttrs03                    =
                                                                             {    16843071 };
    
    /**
     * Six entries, positions 0 to 5. Of these six, five also appear in styleAttrs01; only the
     * third, 2130968741, does not.
     */
    public static final int[]        styleAttrs04                    =
                                                                             {    2130968635, 2130968636, 2130968741,
                                                                                  2130968898, 2130969201, 2130969299 };
    
    public static final int[]        styleAttrs05                    =
                                                                             {    2130968841, 2130968930 };
    
    /**
     * Eight entries. The one eight-digit value comes first and the seven ten-digit values follow,
     * which is where ascending order places them. Positions run from 0 to 7.
     */
    public static final int[]        styleAttrs06                    =
                                                                             {    16842994, 2130968676, 2130968677,
                                                                                  2130969029, 2130969030, 2130969079,
                                                                                  2130969166, 2130969167 };
    
    /**
     * Six entries: three eight-digit values, then three ten-digit ones. Its first entry, 16842964,
     * also opens styleAttrs45 and styleAttrs64.
     */
    public static final int[]        styleAttrs07                    =
                                                                             {    16842964, 16843919, 16844096,
                                                                                  2130968836, 2130968842, 2130969021 };
    
    public static final int[]        styleAttrs08                    =
                                                                             {    2130969188, 2130969189, 2130969190,
                                                                                  2130969191 };
    
    public static final int[]        styleAttrs09                    =
                                                                             {    2130969018, 2130969019 };
    
    public static final int[]        styleAttrs10                    =
                                                                             {    16843033, 2130969184, 2130969287,
                                                                                  2130969288 };
    
    public static final int[]        styleAttrs11                    =
                                                                             {    16843074, 2130969284, 2130969285,
                                                                                  2130969286 };
    
    /**
     * Seven entries, all eight-digit. This array and styleAttrs02, 03, 37, 38, 42 and 65 contain
     * no ten-digit value.
     */
    public static final int[]        styleAttrs12                    =
                                                                             {    16842804, 16843117, 16843118,
                                                                                  16843119, 16843120, 16843666,
                                                                                  16843667 };
    
    /**
     * 21 entries, positions 0 to 20. It starts with the same eight-digit value as styleAttrs12, 20
     * and 61. Four of its ten-digit entries, 2130968883, 2130968891, 2130969237 and 2130969269,
     * also end styleAttrs59.
     */
    public static final int[]        styleAttrs13                    =
                                                                             {    16842804, 2130968629, 2130968630,
                                                                                  2130968631, 2130968632, 2130968633,
                                                                                  2130968820, 2130968821, 2130968822,
                                                                                  2130968823, 2130968825, 2130968826,
                                                                                  2130968827, 2130968828, 2130968861,
                                                                                  2130968883, 2130968891, 2130968948,
                                                                                  2130969023, 2130969237, 2130969269 };
    
    /**
     * 125 entries, positions 0 to 124, and the only array long enough for every int value in the
     * class. Its last entry, 2130969346, is the largest literal in any array and stays below
     * Integer.MAX_VALUE, 2147483647, so the literals need no long suffix.
     */
    public static final int[]        styleAttrs14                    =
                                                                             {    16842839, 16842926, 2130968578,
                                                                                  2130968579, 2130968580, 2130968581,
                                                                                  2130968582, 2130968583, 2130968584,
                                                                                  2130968585, 2130968586, 2130968587,
                                                                                  2130968588, 2130968589, 2130968590,
                                                                                  2130968592, 2130968593, 2130968594,
                                                                                  2130968595, 2130968596, 2130968597,
                                                                                  2130968598, 2130968599, 2130968600,
                                                                                  2130968601, 2130968602, 2130968603,
                                                                                  2130968604, 2130968605, 2130968606,
                                                                                  2130968607, 2130968608, 2130968611,
                                                                                  2130968612, 2130968613, 2130968614,
                                                                                  2130968615, 2130968628, 2130968654,
                                                                                  2130968669, 2130968670, 2130968671,
                                                                                  2130968672, 2130968673, 2130968679,
                                                                                  2130968680, 2130968701, 2130968706,
                                                                                  2130968747, 2130968748, 2130968749,
                                                                                  2130968750, 2130968751, 2130968752,
                                                                                  2130968753, 2130968754, 2130968755,
                                                                                  2130968758, 2130968782, 2130968808,
                                                                                  2130968809, 2130968810, 2130968813,
                                                                                  2130968815, 2130968830, 2130968831,
                                                                                  2130968833, 2130968834, 2130968835,
                                                                                  2130968908, 2130968924, 2130969025,
                                                                                  2130969026, 2130969027, 2130969028,
                                                                                  2130969031, 2130969032, 2130969033,
                                                                                  2130969034, 2130969035, 2130969036,
                                                                                  2130969037, 2130969038, 2130969039,
                                                                                  2130969100, 2130969101, 2130969102,
                                                                                  2130969118, 2130969120, 2130969130,
                                                                                  2130969131, 2130969132, 2130969133,
                                                                                  2130969156, 2130969157, 2130969158,
                                                                                  2130969159, 2130969176, 2130969177,
                                                                                  2130969205, 2130969248, 2130969249,
                                                                                  2130969250, 2130969251, 2130969253,
                                                                                  2130969254, 2130969255, 2130969256,
                                                                                  2130969264, 2130969265, 2130969301,
                                                                                  2130969302, 2130969303, 2130969304,
                                                                                  2130969323, 2130969337, 2130969338,
                                                                                  2130969339, 2130969340, 2130969341,
                                                                                  2130969342, 2130969343, 2130969344,
                                                                                  2130969345, 2130969346 };
    
    public static final int[]        styleAttrs15                    =
                                                                             {    2130968638, 2130968850, 2130968851,
                                                                                  2130968852, 2130968853, 2130968904 };
    
    public static final int[]        styleAttrs16                    =
                                                                             {    2130968836, 2130968933, 2130968935,
                                                                                  2130968937, 2130968938, 2130968942,
                                                                                  2130968943, 2130968944, 2130968947,
                                                                                  2130969052 };
    
    public static final int[]        styleAttrs17                    =
                                                                             {    2130968645, 2130968646, 2130968648,
                                                                                  2130968649 };
    
    public static final int[]        styleAttrs18                    =
                                                                             {    2130968616 };
    
    /**
     * 13 entries, positions 0 to 12. The two eight-digit values lead, then eleven ten-digit values
     * in two runs of consecutive numbers, 2130968683 to 2130968688 and 2130968775 to 2130968779.
     */
    public static final int[]        styleAttrs19                    =
                                                                             {    16843071, 16843072, 2130968683,
                                                                                  2130968684, 2130968685, 2130968686,
                                                                                  2130968687, 2130968688, 2130968775,
                                                                                  2130968776, 2130968777, 2130968778,
                                                                                  2130968779 };
    
    /**
     * 34 entries, positions 0 to 33, making it the second longest array after styleAttrs14. The
     * first five entries are eight-digit and the remaining 29 are ten-digit.
     */
    public static final int[]        styleAttrs20                    =
                                                                             {    16842804, 16842923, 16843039,
                                                                                  16843087, 16843237, 2130968703,
                                                                                  2130968704, 2130968705, 2130968707,
                                                                                  2130968708, 2130968709, 2130968711,
                                                                                  2130968712, 2130968713, 2130968714,
                                                                                  2130968715, 2130968716, 2130968721,
                                                                                  2130968722, 2130968723, 2130968734,
                                                                                  2130968735, 2130968736, 2130968737,
                                                                                  2130968738, 2130968739, 2130968740,
                                                                                  2130968902, 2130968912, 2130968916,
                                                                                  2130969144, 2130969163, 2130969266,
                                                                                  2130969274 };
    
    public static final int[]        styleAttrs21                    =
                                                                             {    2130968702, 2130968717, 2130968718,
                                                                                  2130968719, 2130969168, 2130969169 };
    
    /**
     * 16 entries, positions 0 to 15, all ten-digit. It contains the run 2130968843 to 2130968849,
     * seven consecutive values.
     */
    public static final int[]        styleAttrs22                    =
                                                                             {    2130968744, 2130968745, 2130968780,
                                                                                  2130968843, 2130968844, 2130968845,
                                                                                  2130968846, 2130968847, 2130968848,
                                                                                  2130968849, 2130969151, 2130969153,
                                                                                  2130969193, 2130969289, 2130969290,
                                                                                  2130969300 };
    
    public static final int[]        styleAttrs23                    =
                                                                             {    2130968956, 2130968957 };
    
    public static final int[]        styleAttrs24                    =
                                                                             {    16843173, 16843551, 2130968617 };
    
    public static final int[]        styleAttrs25                    =
                                                                             {    16843015, 2130968674, 2130968681,
                                                                                  2130968682 };
    
    public static final int[]        styleAttrs26                    =
                                                                             {    2130968946, 2130969192 };
    
    public static final int[]        styleAttrs27                    =
                                                                             {    16842931, 2130968953, 2130968954,
                                                                                  2130968955, 2130969004, 2130969014,
                                                                                  2130969015 };
    
    public static final int[]        styleAttrs28                    =
                                                                             {    2130968657, 2130968658 };
    
    /**
     * Eight entries, all ten-digit, positions 0 to 7. The gaps between its values vary widely,
     * from 1 between the first two to 550 between the last two.
     */
    public static final int[]        styleAttrs29                    =
                                                                             {    2130968624, 2130968625, 2130968640,
                                                                                  2130968746, 2130968824, 2130968895,
                                                                                  2130969175, 2130969280 };
    
    public static final int[]        styleAttrs30                    =
                                                                             {    2130968638, 2130968639, 2130968653,
                                                                                  2130968836, 2130968854, 2130968855,
                                                                                  2130968902, 2130968910, 2130969048,
                                                                                  2130969122, 2130969144, 2130969163,
                                                                                  2130969322 };
    
    public static final int[]        styleAttrs31                    =
                                                                             {    2130968644 };
    
    public static final int[]        styleAttrs32                    =
                                                                             {    2130968940, 2130969024 };
    
    public static final int[]        styleAttrs33                    =
                                                                             {    2130968884, 2130968885, 2130968886,
                                                                                  2130968887, 2130968888, 2130968889 };
    
    public static final int[]        styleAttrs34                    =
                                                                             {    16844082, 16844083, 16844095,
                                                                                  16844143, 16844144, 2130968882,
                                                                                  2130968890, 2130968891, 2130968892,
                                                                                  2130969320 };
    
    public static final int[]        styleAttrs35                    =
                                                                             {    16843017, 16843264, 2130968893 };
    
    public static final int[]        styleAttrs36                    =
                                                                             {    16842927, 16842948, 16843046,
                                                                                  16843047, 16843048, 2130968812,
                                                                                  2130968814, 2130969051, 2130969162 };
    
    public static final int[]        styleAttrs37                    =
                                                                             {    16842931, 16842996, 16842997,
                                                                                  16843137 };
    
    public static final int[]        styleAttrs38                    =
                                                                             {    16843436, 16843437 };
    
    /**
     * 16 entries: four consecutive eight-digit values, then twelve ten-digit ones. Its last two
     * entries, 2130969194 and 2130969195, make up the whole of styleAttrs40.
     */
    public static final int[]        styleAttrs39                    =
                                                                             {    16843191, 16843192, 16843193,
                                                                                  16843194, 2130968638, 2130968639,
                                                                                  2130968784, 2130968911, 2130968913,
                                                                                  2130968914, 2130968915, 2130968917,
                                                                                  2130968918, 2130969144, 2130969194,
                                                                                  2130969195 };
    
    /**
     * Two entries, equal to the last two of styleAttrs39. It is a separate array object, so
     * changing an element of one leaves the other unchanged.
     */
    public static final int[]        styleAttrs40                    =
                                                                             {    2130969194, 2130969195 };
    
    /**
     * 32 entries, positions 0 to 31. Its first two entries equal the whole of styleAttrs28, and it
     * contains 2130969229, the one value skipped in styleAttrs58's otherwise consecutive run.
     */
    public static final int[]        styleAttrs41                    =
                                                                             {    2130968657, 2130968658, 2130968710,
                                                                                  2130968720, 2130968724, 2130968747,
                                                                                  2130968748, 2130968754, 2130968755,
                                                                                  2130968757, 2130968835, 2130968862,
                                                                                  2130969042, 2130969043, 2130969083,
                                                                                  2130969152, 2130969172, 2130969229,
                                                                                  2130969238, 2130969239, 2130969240,
                                                                                  2130969241, 2130969242, 2130969243,
                                                                                  2130969244, 2130969245, 2130969246,
                                                                                  2130969247, 2130969252, 2130969257,
                                                                                  2130969258, 2130969268 };
    
    public static final int[]        styleAttrs42                    =
                                                                             {    16842766, 16842960, 16843156,
                                                                                  16843230, 16843231, 16843232 };
    
    /**
     * 23 entries, positions 0 to 22. Thirteen eight-digit values come before ten ten-digit ones.
     * Five of styleAttrs42's six entries appear here; 16843232 does not.
     */
    public static final int[]        styleAttrs43                    =
                                                                             {    16842754, 16842766, 16842960,
                                                                                  16843014, 16843156, 16843230,
                                                                                  16843231, 16843233, 16843234,
                                                                                  16843235, 16843236, 16843237,
                                                                                  16843375, 2130968591, 2130968609,
                                                                                  2130968610, 2130968618, 2130968768,
                                                                                  2130968917, 2130968918, 2130969085,
                                                                                  2130969161, 2130969305 };
    
    public static final int[]        styleAttrs44                    =
                                                                             {    16842926, 16843052, 16843053,
                                                                                  16843054, 16843055, 16843056,
                                                                                  16843057, 2130969121, 2130969196 };
    
    public static final int[]        styleAttrs45                    =
                                                                             {    16842964, 16842973, 16843039,
                                                                                  2130968836, 2130968897, 2130968933,
                                                                                  2130968934, 2130968936, 2130968938,
                                                                                  2130968941, 2130968944, 2130969052 };
    
    public static final int[]        styleAttrs46                    =
                                                                             {    16843126, 16843465, 2130969094 };
    
    public static final int[]        styleAttrs47                    =
                                                                             {    2130969187 };
    
    public static final int[]        styleAttrs48                    =
                                                                             {    2130969096, 2130969099 };
    
    public static final int[]        styleAttrs49                    =
                                                                             {    16842948, 16842987, 16842993,
                                                                                  2130968856, 2130968857, 2130968858,
                                                                                  2130968859, 2130968860, 2130968952,
                                                                                  2130969143, 2130969174, 2130969185 };
    
    public static final int[]        styleAttrs50                    =
                                                                             {    2130968931 };
    
    public static final int[]        styleAttrs51                    =
                                                                             {    2130968647 };
    
    public static final int[]        styleAttrs52                    =
                                                                             {    16842970, 16843039, 16843296,
                                                                                  16843364, 2130968734, 2130968759,
                                                                                  2130968803, 2130968896, 2130968919,
                                                                                  2130968949, 2130969128, 2130969129,
                                                                                  2130969154, 2130969155, 2130969197,
                                                                                  2130969202, 2130969329 };
    
    public static final int[]        styleAttrs53                    =
                                                                             {    2130969172, 2130969173 };
    
    public static final int[]        styleAttrs54                    =
                                                                             {    16843039, 2130968836, 2130969045 };
    
    public static final int[]        styleAttrs55                    =
                                                                             {    16842930, 16843126, 16843131,
                                                                                  16843362, 2130969119 };
    
    public static final int[]        styleAttrs56                    =
                                                                             {    16843044, 16843045, 16843074,
                                                                                  2130969165, 2130969178, 2130969203,
                                                                                  2130969204, 2130969206, 2130969281,
                                                                                  2130969282, 2130969283, 2130969309,
                                                                                  2130969310, 2130969311 };
    
    public static final int[]        styleAttrs57                    =
                                                                             {    16842754, 16842994, 16843087 };
    
    /**
     * 25 entries, all ten-digit: 22 consecutive values from 2130969207 to 2130969228, then
     * 2130969230 to 2130969232. The skipped 2130969229 is why the count is 25 rather than 26.
     * Positions run from 0 to 24.
     */
    public static final int[]        styleAttrs58                    =
                                                                             {    2130969207, 2130969208, 2130969209,
                                                                                  2130969210, 2130969211, 2130969212,
                                                                                  2130969213, 2130969214, 2130969215,
                                                                                  2130969216, 2130969217, 2130969218,
                                                                                  2130969219, 2130969220, 2130969221,
                                                                                  2130969222, 2130969223, 2130969224,
                                                                                  2130969225, 2130969226, 2130969227,
                                                                                  2130969228, 2130969230, 2130969231,
                                                                                  2130969232 };
    
    /**
     * 16 entries, positions 0 to 15. Its twelve eight-digit values precede four ten-digit ones,
     * and those four also appear in styleAttrs13.
     */
    public static final int[]        styleAttrs59                    =
                                                                             {    16842901, 16842902, 16842903,
                                                                                  16842904, 16842906, 16842907,
                                                                                  16843105, 16843106, 16843107,
                                                                                  16843108, 16843692, 16844165,
                                                                                  2130968883, 2130968891, 2130969237,
                                                                                  2130969269 };
    
    /**
     * 28 entries, positions 0 to 27. It ends with five consecutive values, 2130969103 to
     * 2130969107, and starts with two eight-digit entries.
     */
    public static final int[]        styleAttrs60                    =
                                                                             {    16842906, 16843088, 2130968659,
                                                                                  2130968660, 2130968661, 2130968662,
                                                                                  2130968663, 2130968664, 2130968665,
                                                                                  2130968666, 2130968667, 2130968785,
                                                                                  2130968786, 2130968787, 2130968788,
                                                                                  2130968839, 2130968840, 2130968899,
                                                                                  2130968900, 2130968901, 2130968905,
                                                                                  2130968906, 2130968907, 2130969103,
                                                                                  2130969104, 2130969105, 2130969106,
                                                                                  2130969107 };
    
    public static final int[]        styleAttrs61                    =
                                                                             {    16842804, 2130968837, 2130968838 };
    
    /**
     * 30 entries, positions 0 to 29. It shares the run 2130968769 to 2130968774 with styleAttrs01
     * and ends with the consecutive values 2130969291 to 2130969298.
     */
    public static final int[]        styleAttrs62                    =
                                                                             {    16842927, 16843072, 2130968675,
                                                                                  2130968742, 2130968743, 2130968769,
                                                                                  2130968770, 2130968771, 2130968772,
                                                                                  2130968773, 2130968774, 2130969040,
                                                                                  2130969041, 2130969046, 2130969052,
                                                                                  2130969080, 2130969081, 2130969119,
                                                                                  2130969198, 2130969199, 2130969200,
                                                                                  2130969289, 2130969291, 2130969292,
                                                                                  2130969293, 2130969294, 2130969295,
                                                                                  2130969296, 2130969297, 2130969298 };
    
    /**
     * Five entries. Its first value, 16842752, is the smallest in any array here.
     */
    public static final int[]        styleAttrs63                    =
                                                                             {    16842752, 16842970, 2130969097,
                                                                                  2130969098, 2130969279 };
    
    public static final int[]        styleAttrs64                    =
                                                                             {    16842964, 2130968638, 2130968639 };
    
    /**
     * Three eight-digit entries, positions 0 to 2, and the last array the class initializes.
     * 16842960 also appears in styleAttrs42 and 43, and 16842994 in styleAttrs06 and 57.
     */
    public static final int[]        styleAttrs65                    =
                                                                             {    16842960, 16842994, 16842995 };
    
}
