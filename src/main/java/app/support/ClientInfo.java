/*
 * Builds a client record that always copies the account name, token, token type, display name and
 * avatar URL. Scope and one further field depend on alias. alias is compared in order against
 * three computed type strings. The first match sets scope to that string and copies clientId for
 * the first two, or extra for the third. With no match, scope, clientId and extra stay null.
 */
package app.support;

public class ClientInfo {
    public String alias;
    public String accountName;
    public String clientId;
    public String scope;
    public String token;
    public String tokenType;
    public String displayName;
    public String avatarUrl;
    public String extra;

    public ClientInfo(String alias, String accountName, String clientId,
                      String token, String tokenType, String displayName, String avatarUrl, String extra) {
        this.accountName = accountName;

        String firstType = IntegrityChecker.decodeTextTable("", (short) (RandomSource.nextSeed() ^ 4551));
        // alias must be non-null, because equals is called on it directly.
        if (alias.equals(firstType)) {
            this.scope = firstType;
            this.clientId = clientId;
        } else {
            // The second candidate is built only after the first one fails to match.
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffff85);
            short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffaf77);
            int[] codes = new int["".length()];
            CodePointScanner scanner = new CodePointScanner("");
            int count = 0;
            while (scanner.hasMore()) {
                int codePoint = scanner.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ seed));
                count++;
            }
            String secondType = new String(codes, 0, count);
            if (alias.equals(secondType)) {
                this.scope = secondType;
                this.clientId = clientId;
            } else {
                short shift = (short) (LookupB.nextInt() ^ 0xffff86e3);
                int[] thirdCodes = new int["".length()];
                CodePointScanner thirdScanner = new CodePointScanner("");
                int thirdCount = 0;
                while (thirdScanner.hasMore()) {
                    int codePoint = thirdScanner.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    thirdCodes[thirdCount] = codec.fromValue(codec.toValue(codePoint) - (shift + shift + thirdCount));
                    thirdCount++;
                }
                String thirdType = new String(thirdCodes, 0, thirdCount);
                if (alias.equals(thirdType)) {
                    this.scope = thirdType;
                    // A match on the third candidate keeps extra instead of clientId, so clientId
                    // stays null in this case.
                    this.extra = extra;
                }
            }
        }
        this.token = token;
        this.tokenType = tokenType;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;

    }
}
