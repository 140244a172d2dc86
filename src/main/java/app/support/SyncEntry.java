/*
 * Holds an account-bound record of a title, account, uri, timestamp, key and scopes. fromJson
 * builds it from a JSON string through create, and writeToParcel flattens it into numbered fields.
 * Equality and hashing use only the key and the union of items and extraItems, so entries with the
 * same key and scopes are equal even when their titles or accounts differ. The JSON key names and
 * the account type returned by getAccount come from character-mapping loops rather than literals.
 * The static clock supplies the timestamp when none is given.
 */
package app.support;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.api.Scope;

/**
 * An account-bound entry that can be read from JSON and written to a Parcel.
 */
public class SyncEntry extends ParcelableBase implements ParcelableItem {
    public static final Parcelable.Creator<SyncEntry> CREATOR = new SyncEntryCreator();
    /**
     * A static time source that can be replaced, shared by all entries; create divides its now()
     * value by 1000 before storing it.
     */
    public static TimeSource clock = SystemClock2.getInstance();
    /**
     * Written to the parcel as field 1; create always passes 3.
     */
    public final int type;

    public String accountName;
    public String accountType;
    public String key;
    /**
     * Starts empty for every entry and is merged with items by getAllItems. It therefore affects
     * equals and hashCode, but writeToParcel does not write it.
     */
    public Set<Scope> extraItems;
    /**
     * The constructor stores this list as given. create passes a fresh list built from its set.
     */
    public List<Scope> items;
    public String category;
    public String description;
    public String title;
    public String subtitle;
    public String summary;
    public Uri uri;
    public long timestamp;


    public SyncEntry(final int type, final String title, final String subtitle, final String accountName, final String accountType,
              final Uri uri, final String summary,
              final long timestamp, final String key, final List<Scope> items, final String category, final String description) {
        this.extraItems = new HashSet<>();

        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.accountName = accountName;
        this.accountType = accountType;
        this.uri = uri;
        this.summary = summary;
        this.timestamp = timestamp;
        this.key = key;
        this.items = items;
        this.category = category;
        this.description = description;
    }

    /**
     * Returns null for null or empty input. It throws JSONException when the timestamp,
     * scope-array or id key is missing, and NumberFormatException when the timestamp text is not a
     * whole number. Other optional keys fall back to null, except title, which takes optString's
     * empty-string default.
     */
    @SuppressWarnings("WeakerAccess")
    public static SyncEntry fromJson(final String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(json);
        short uriKeyBase = (short) (BaseSalt.value() ^ 0xffffd5d6);
        short uriKeyStep = (short) (BaseSalt.value() ^ 0xffff8e41);
        int[] uriKeyCodes = new int["".length()];
        StringCursor uriKeyCursor = new StringCursor("");
        int uriKeyLength = 0;
        while (uriKeyCursor.hasNext()) {
            int c = uriKeyCursor.next();
            CharMapper mapper = CharMapper.of(c);
            uriKeyCodes[uriKeyLength] = mapper.encode(mapper.decode(c) - (uriKeyBase + uriKeyLength) - uriKeyStep);
            uriKeyLength++;
        }
        String uriStr = jsonObject.optString(new String(uriKeyCodes, 0, uriKeyLength), null);
        // A missing or empty uri string gives a null Uri instead of an empty parsed one.
        Uri uri = !TextUtils.isEmpty(uriStr) ? Uri.parse(uriStr) : null;

        short timeKeyBase = (short) (MixSalt.value() ^ 0x11be);
        short timeKeyStep = (short) (MixSalt.value() ^ 0x72dd);
        int[] timeKeyCodes = new int["".length()];
        StringCursor timeKeyCursor = new StringCursor("");
        int timeKeyLength = 0;
        while (timeKeyCursor.hasNext()) {
            int c = timeKeyCursor.next();
            CharMapper mapper = CharMapper.of(c);
            timeKeyCodes[timeKeyLength] = mapper.encode(timeKeyBase + timeKeyLength + mapper.decode(c) + timeKeyStep);
            timeKeyLength++;
        }
        // The timestamp is read as a string and parsed, so "12345" becomes 12345L, and a JSON
        // number is also accepted through getString.
        long timestamp = Long.parseLong(jsonObject.getString(new String(timeKeyCodes, 0, timeKeyLength)));

        // A set, so a scope string repeated in the array is kept once.
        Set<Scope>  dependencies = new HashSet<>();
        short itemsKeySalt = (short) (ShiftSalt.value() ^ 0x669a);
        int[] itemsKeyCodes = new int["".length()];
        StringCursor itemsKeyCursor = new StringCursor("");
        int itemsKeyLength = 0;
        while (itemsKeyCursor.hasNext()) {
            int c = itemsKeyCursor.next();
            CharMapper mapper = CharMapper.of(c);
            int code = mapper.decode(c);
            short[] table = KeyTable.VALUES;
            // As elsewhere, + binds before ^, so the table entry is XORed with (salt + salt +
            // index).
            itemsKeyCodes[itemsKeyLength] = mapper.encode((table[itemsKeyLength % table.length] ^ itemsKeySalt + itemsKeySalt + itemsKeyLength) + code);
            itemsKeyLength++;
        }
        JSONArray dependenciesArray = jsonObject.getJSONArray(new String(itemsKeyCodes, 0, itemsKeyLength));
        int count = dependenciesArray.length();
        for (int i = 0; i < count; i++) {
            dependencies.add(new Scope(dependenciesArray.getString(i)));
        }

        String title = jsonObject.optString(CharDecoder.decode("", (short) (MixSalt.value() ^ 0x3ca1), (short) (MixSalt.value() ^ 0x2870)));
        short subtitleKeySalt = (short) (ShiftSalt.value() ^ 0x50fb);
        int[] subtitleKeyCodes = new int["".length()];
        StringCursor subtitleKeyCursor = new StringCursor("");
        int subtitleKeyLength = 0;
        while (subtitleKeyCursor.hasNext()) {
            int c = subtitleKeyCursor.next();
            CharMapper mapper = CharMapper.of(c);
            subtitleKeyCodes[subtitleKeyLength] = mapper.encode(mapper.decode(c) - (subtitleKeySalt + subtitleKeySalt + subtitleKeyLength));
            subtitleKeyLength++;
        }
        String subtitle = jsonObject.optString(new String(subtitleKeyCodes, 0, subtitleKeyLength), null);
        String accountName = jsonObject.optString(CharDecoder.decodeText("", (short) (PairSalt.value() ^ 0xffffe5cb),
                (short) (PairSalt.value() ^ 0xffffa1bd)), null);
        String accountType = jsonObject.optString(TextDecoder.decodePair("", (short) (PairSalt.value() ^ 0xffffcbb3),
                (short) (PairSalt.value() ^ 0xffff9ffa)), null);
        String category = jsonObject.optString(CharDecoder.decodeValue("", (short) (MixSalt.value() ^ 0x27f7), (short) (MixSalt.value() ^ 0x57a0)),
                null);
        String description = jsonObject.optString(CodeDecoder.decode("", (short) (CodeSalt.value() ^ 0x6702)), null);
        short idKeySalt = (short) (KeySalt.value() ^ 0xffffef4f);
        int[] idKeyCodes = new int["".length()];
        StringCursor idKeyCursor = new StringCursor("");
        int idKeyLength = 0;
        while (idKeyCursor.hasNext()) {
            int c = idKeyCursor.next();
            CharMapper mapper = CharMapper.of(c);
            idKeyCodes[idKeyLength] = mapper.encode(idKeySalt + idKeySalt + idKeyLength + mapper.decode(c));
            idKeyLength++;
        }
        String id = jsonObject.getString(new String(idKeyCodes, 0, idKeyLength));
        // create turns the set into a list and checks that the id is non-empty, throwing if it is
        // not.
        SyncEntry syncEntryEntity = create(
            title,
            subtitle,
            accountName,
            accountType,
            category,
            description, uri, timestamp, id, dependencies);
        // Set after create because create always leaves summary null.
        syncEntryEntity.summary = jsonObject.optString(LetterDecoder.decode("", (short) (BaseSalt.value() ^ 0xffffdfc2),
                (short) (BaseSalt.value() ^ 0xffffb34e)), null);
        return syncEntryEntity;
    }

    /**
     * The arguments map in this order: part1 becomes title, part3 becomes subtitle, part2 becomes
     * accountType, and partition becomes category. The entry's type is fixed at 3 and its summary
     * at null.
     */
    public static SyncEntry create(final String part1, final String part3, final String account, final String part2,
                                   final String partition, final String description, final Uri uri,
                                   final Long timestamp, final String key, final Set<Scope> items) {
        // A null timestamp takes clock.now() / 1000 with integer division, so a clock value of
        // 1234567 stores 1234.
        long timestampValue = (null == timestamp) ? clock.now() / 1000 : timestamp;
        Checks.checkNotEmpty(key);
        Checks.checkNotNull(items);
        // The list order follows the set's iteration order, not the order of the original input.
        final List<Scope> dependencies = new ArrayList<>(items);
        return new SyncEntry(3, part1, part3, account, part2, uri, null, timestampValue, key, dependencies, partition, description);
    }

    public Uri getUri() {
        return uri;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SyncEntry)) {
            return false;
        }
        final SyncEntry other = (SyncEntry) o;
        // Compares keys first, and other.key must be non-null for this call. create guarantees
        // that, but the public constructor does not. The scope comparison builds two new sets on
        // each call.
        return other.key.equals(key) && other.getAllItems().equals(getAllItems());
    }

    public String getAccountType() {
        return accountType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int hashCode() {
        // Uses the same two parts as equals, so equal entries always hash alike.
        int result = 17;
        result = 31 * result + key.hashCode();
        result = 31 * result + getAllItems().hashCode();
        return result;
    }

    /**
     * Returns null without an account name. Otherwise it pairs the name with an account type
     * derived below, not with the accountType field.
     */
    public Account getAccount() {
        if (null == this.accountName) {
            return null;
        }
        String accountName = this.accountName;
        short base = (short) (MixSalt.value() ^ 0x21b1);
        short step = (short) (MixSalt.value() ^ 0x40c);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            codes[n] = mapper.encode((n * step ^ base) + mapper.decode(c));
            n++;
        }
        String accountType = new String(codes, 0, n);
        return new Account(accountName, accountType);
    }

    /**
     * Returns a new set on each call, so changes to the result never reach the entry.
     */
    public Set<Scope> getAllItems() {
        Set<Scope> result = new HashSet<>(items);
        result.addAll(extraItems);
        return result;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The value returned here must be passed to endHeader after the last field is written.
        final int firstPart = ParcelWriter.beginHeader(dest);

        // Each value is tagged with a field id from 1 to 12, and changing an id or its order
        // changes the parcel format that readers expect.
        ParcelWriter.writeInt(dest, 1, type);
        ParcelWriter.writeString(dest, 2, getTitle(), false);
        ParcelWriter.writeString(dest, 3, getSubtitle(), false);
        ParcelWriter.writeString(dest, 4, getAccountName(), false);
        ParcelWriter.writeString(dest, 5, getAccountType(), false);
        ParcelWriter.writeParcelable(dest, 6, getUri(), flags, false);
        ParcelWriter.writeString(dest, 7, getSummary(), false);
        ParcelWriter.writeLong(dest, 8, timestamp);
        ParcelWriter.writeString(dest, 9, key, false);
        // Only the items list is written here, so scopes held only in extraItems are lost after a
        // parcel round trip.
        ParcelWriter.writeTypedList(dest, 10, items, false);
        ParcelWriter.writeString(dest, 11, getCategory(), false);
        ParcelWriter.writeString(dest, 12, getDescription(), false);

        ParcelWriter.endHeader(dest, firstPart);
    }

    public String getCategory() {
        return category;
    }

    public String getSummary() {
        return summary;
    }
}
