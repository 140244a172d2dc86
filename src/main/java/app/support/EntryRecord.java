/*
 * Holds six string fields describing one entry and gives them value-based equality, hashing and a
 * text form. The constructor passes every argument except title to NullChecks.requireNotNullArg,
 * each with a message built at run time, and then stores all six values. equals, hashCode and
 * toString all read the fields in the same order: name, title, subtitle, code, label, url.
 */
package app.support;

/**
 * Value object holding six strings, with value-based equality.
 */
public final class EntryRecord {
    /**
     * Five fields are public and non-final, so equals, hashCode and toString reflect whatever they
     * hold at the time of the call; only url cannot be reassigned after construction.
     */
    public String name;
    public String title;
    public String subtitle;
    public String code;
    public String label;
    public final String url;

    /**
     * Create an EntryRecord.
     */
    public EntryRecord(String name,
                       String title,
                       String subtitle,
                       String value,
                       String link,
                       String url) {
        // Name and subtitle are checked first; title is never checked, so it is the one field that
        // can be stored as null straight from the constructor.
        NullChecks.requireNotNullArg(name, ReflectionHelper.decodeWithKey("", (short) (MersenneTwister.nextInt() ^ 0x46b1)));
        NullChecks.requireNotNullArg(subtitle, AppHelper.decodeString("", (short) (AltRandomSource.nextInt() ^ 0xffff9f26)));
        // Builds the message for the value check: each code point of the source text is turned
        // into an int by its CharMapper, raised by three times valueKey plus its index, and mapped
        // back to a character.
        short valueKey = (short) (SeededRandom.nextInt() ^ 0xffff9540);
        int[] valueChars = new int["".length()];
        CodePointReader valueReader = new CodePointReader("");
        int i = 0;
        while (valueReader.hasNext()) {
            int codePoint = valueReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            valueChars[i] = mapper.fromInt(valueKey + valueKey + valueKey + i + mapper.toInt(codePoint));
            i++;
        }
        // Only the first i slots are used, because i counts code points actually read, which can
        // be fewer than the char length used to size the array.
        NullChecks.requireNotNullArg(value, new String(valueChars, 0, i));
        short linkKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff90be);
        int[] linkChars = new int["".length()];
        CodePointReader linkReader = new CodePointReader("");
        int j = 0;
        while (linkReader.hasNext()) {
            int codePoint = linkReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.toInt(codePoint);
            short[] keys = KeyTable.values;
            // Because + binds tighter than ^, the XOR takes linkKey + j as a whole; at j = 2 the
            // subtracted amount is keys[2 % keys.length] ^ (linkKey + 2).
            linkChars[j] = mapper.fromInt(decoded - (keys[j % keys.length] ^ linkKey + j));
            j++;
        }
        NullChecks.requireNotNullArg(link, new String(linkChars, 0, j));
        NullChecks.requireNotNullArg(url, ReflectionHelper.decodeWithOffsets("", (short) (SeededRandom.nextInt() ^ 0xffffb27c), (short) (SeededRandom.nextInt() ^ 0xffffd8e2)));
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        // The value parameter ends up in code and link ends up in label, which is what getCode and
        // getLabel return.
        this.code = value;
        this.label = link;
        this.url = url;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Returns true at once for the same reference; any object that is not an EntryRecord, null
     * included, gives false; otherwise all six fields are compared pairwise with
     * NullChecks.equalsNullSafe.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EntryRecord) {
                EntryRecord other = (EntryRecord) o;
                return NullChecks.equalsNullSafe(this.name, other.name) && NullChecks.equalsNullSafe(this.title, other.title) && NullChecks.equalsNullSafe(this.subtitle, other.subtitle) && NullChecks.equalsNullSafe(this.code, other.code) && NullChecks.equalsNullSafe(this.label, other.label) && NullChecks.equalsNullSafe(this.url, other.url);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the six field hashes with multiplier 31, counting null as 0; with only title set to
     * "a" (hash 97), the result is 97 * 31^4 = 89581537, and larger values wrap around on int
     * overflow.
     */
    @Override
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        result = (result + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String code = this.code;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        String label = this.label;
        result = (result + (label != null ? label.hashCode() : 0)) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    /**
     * Each field is appended after a separator piece produced by a decoding helper or an inline
     * loop, and one more piece closes the text after url.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(ZipCrcChecker.decodeAddShift("", (short) (MersenneTwister.nextInt() ^ 0x539a),
                (short) (MersenneTwister.nextInt() ^ 0x7d3a))).append(this.name);
        short key = (short) (MersenneTwister.nextInt() ^ 0x4d6f);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.toInt(codePoint);
            short[] keys = KeyTable.values;
            // Grouping here is (keys[i % keys.length] ^ (key + key + i)) + decoded, so the table
            // entry is XORed with the doubled key plus the index before being added.
            chars[i] = mapper.fromInt((keys[i % keys.length] ^ key + key + i) + decoded);
            i++;
        }
        StringBuilder builder1 = builder.append(new String(chars, 0, i)).append(this.title)
                .append(StringDecoder.decodeKeyed("", (short) (SeededRandom.nextInt() ^ 0xffffb76b), (short) (SeededRandom.nextInt() ^ 0xffff99d6)))
                .append(this.subtitle).append(CryptoUtil.decodeString("", (short) (ConstKeyValue.value() ^ 0xffff80dc))).append(this.code)
                .append(StringDecoder.decodeShifted("", (short) (ConstKeyValue.value() ^ 0xffffd584),
                (short) (ConstKeyValue.value() ^ 0xffff95f6))).append(this.label);
        short lastOffset = (short) (ConstKeyValue.value() ^ 0xffffc5c1);
        short lastStep = (short) (ConstKeyValue.value() ^ 0xffffc4bb);
        int[] lastChars = new int["".length()];
        CodePointReader lastReader = new CodePointReader("");
        int j = 0;
        while (lastReader.hasNext()) {
            int codePoint = lastReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.toInt(codePoint);
            short[] keys = KeyTable.values;
            // The term j * lastStep + lastOffset is computed in full before the XOR with the table
            // entry, and the result is subtracted from the code point's int.
            lastChars[j] = mapper.fromInt(decoded - (keys[j % keys.length] ^ j * lastStep + lastOffset));
            j++;
        }
        return builder1.append(new String(lastChars, 0, j)).append(this.url)
                .append(StringDecoder.decodeOffset("", (short) (SeededRandom.nextInt() ^ 0xffffe394), (short) (SeededRandom.nextInt() ^ 0xfffffc72))).toString();
    }
}
