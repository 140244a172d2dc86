/*
 * Builds the text shown for numeric status codes: titles, button labels and error messages, with
 * the app's label filled in where a format needs it. The fixed cases read resource ids through the
 * caller's Context. Other codes resolve a string resource by name through getStringByName, which
 * searches the Resources from PlayServicesResources and keeps successful hits in the shared cache.
 * formatString links the two: a named format is resolved, falls back to ResourceIds.RES_ID, then
 * is filled with the label. getDisplayMessage and getMessageForCode choose between these paths by
 * code.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.Locale;

// Resource names, tags and log messages are stored encoded and decoded at runtime.
public final class AppStrings {
    /**
     * Maps a resource name to its resolved text and is shared by all callers, guarded by
     * synchronizing on the map itself in getStringByName. Only non-empty values found by lookup
     * are stored, so failed or empty lookups are tried again on every call.
     */
    public static final SimpleArrayMap<String, String> cache = new SimpleArrayMap<>();

    /**
     * Asks the package store from StoreHolder for this package's label. If that lookup throws
     * NameNotFoundException or a NullPointerException arises along the chain, it falls back to
     * ApplicationInfo.name and then to the package name.
     */
    public static String getAppLabel(Context context) {
        String packageName = context.getPackageName();
        try {
            return StoreHolder.getStore(context).getApplicationLabel(packageName).toString();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            String name = context.getApplicationInfo().name;
            // TextUtils.isEmpty covers both null and zero-length names, so an app with no name set
            // gets its package name as the label.
            if (TextUtils.isEmpty(name)) {
                return packageName;
            }
            return name;
        }
    }

    /**
     * Returns the string resource with this name, or null when PlayServicesResources gives no
     * Resources, when no identifier matches, or when the value is null or empty. The last two
     * cases log a warning with the name appended. The whole lookup runs under the cache lock, so
     * concurrent callers wait for each other.
     */
    public static String getStringByName(Context context, String name) {
        synchronized (cache) {
            String cachedValue = cache.get(name);
            if (cachedValue != null) {
                return cachedValue;
            }
            Resources resources = PlayServicesResources.getResources(context);
            if (resources == null) {
                return null;
            }
            // Every decode loop has the same shape: a short key is taken from a key provider XOR a
            // constant. Each code point is turned into a number by its CharacterHandler, shifted
            // by a term that mixes the key and the index, and mapped back. This one yields the
            // resource type passed to getIdentifier.
            short typeKey = (short) (ConstKeyV.getKey() ^ 0xffffb10a);
            int[] typeChars = new int["".length()];
            StringCursor typeCursor = new StringCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int codePoint = typeCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(codePoint);
                // The shift depends on position: at index 3 it is typeKey XOR 3, so a repeated
                // character decodes differently at each position.
                typeChars[typeLength] = handler.mapIn(handler.mapOut(codePoint) - (typeKey ^ typeLength));
                typeLength++;
            }
            String resourceType = new String(typeChars, 0, typeLength);
            // Decoded the same way, with a shift of three times packageKey plus the index, to give
            // the package that getIdentifier searches.
            short packageKey = (short) (MaskProvider.getKey() ^ 0x56c9);
            int[] packageChars = new int["".length()];
            StringCursor packageCursor = new StringCursor("");
            int packageLength = 0;
            while (packageCursor.hasNext()) {
                int codePoint = packageCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(codePoint);
                packageChars[packageLength] = handler.mapIn(handler.mapOut(codePoint) - (packageKey + packageKey + packageKey + packageLength));
                packageLength++;
            }
            // getIdentifier returns 0 when no resource matches this name, type and package; that
            // is the not-found branch below.
            int stringId = resources.getIdentifier(name, resourceType, new String(packageChars, 0, packageLength));
            if (stringId == 0) {
                short tagKey = (short) (RandomSource.nextSeed() ^ 0x804);
                int[] tagChars = new int["".length()];
                StringCursor tagCursor = new StringCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    tagChars[tagLength] = handler.mapIn(handler.mapOut(codePoint) - (tagKey + tagLength));
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                short messageKey = (short) (RandomSource2.nextInt() ^ 0xffff9e64);
                int[] messageChars = new int["".length()];
                StringCursor messageCursor = new StringCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    messageChars[messageLength] = handler.mapIn(messageKey + messageKey + messageKey + messageLength + handler.mapOut(codePoint));
                    messageLength++;
                }
                String message = new String(messageChars, 0, messageLength);
                // String.valueOf turns a null name into the text null, so the concat below cannot
                // throw. A non-empty name is appended to the message; otherwise a copy of the
                // message alone is logged.
                String nameString = String.valueOf(name);
                Log.w(tag, nameString.length() != 0 ? message.concat(nameString) : new String(message));
                // Returning before the cache is touched means a missing name is looked up and
                // warned about again on every call.
                return null;
            }
            String value = resources.getString(stringId);
            // A resource that exists but holds null or zero-length text is treated like a missing
            // one and is not cached either.
            if (TextUtils.isEmpty(value)) {
                short tagKey = (short) (SaltProvider.getKey() ^ 0xffffb3c8);
                int[] tagChars = new int["".length()];
                StringCursor tagCursor = new StringCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    int mapped = handler.mapOut(codePoint);
                    short[] table = ConstantTable.table;
                    // This decoder also draws on ConstantTable.table, cycling through it with the
                    // index modulo its length. Because + binds tighter than ^, the term is the
                    // table entry XOR (tagKey + index).
                    tagChars[tagLength] = handler.mapIn(mapped - (table[tagLength % table.length] ^ tagKey + tagLength));
                    tagLength++;
                }
                String tag2 = new String(tagChars, 0, tagLength);
                short messageKey = (short) (SeedProviderA.getKey() ^ 0x3bdf);
                // Both keys come from the same provider. The shift is messageKey plus the index,
                // and messageOffset is then subtracted as well.
                short messageOffset = (short) (SeedProviderA.getKey() ^ 0x4efa);
                int[] messageChars = new int["".length()];
                StringCursor messageCursor = new StringCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    messageChars[messageLength] = handler.mapIn(handler.mapOut(codePoint) - (messageKey + messageLength) - messageOffset);
                    messageLength++;
                }
                String message2 = new String(messageChars, 0, messageLength);
                String nameString2 = String.valueOf(name);
                Log.w(tag2, nameString2.length() != 0 ? message2.concat(nameString2) : new String(message2));
                return null;
            }
            // Only reached with a non-empty value, so every cached entry is text that can be used.
            cache.put(name, value);
            return value;
        }
    }

    /**
     * Picks a title for a result code. Codes 1, 3, 9 and 18 read fixed resources with the app
     * label. Code 2 reads one of two fixed resources. Codes 5, 7, 16, 17 and 20 resolve a named
     * format through formatString. Any other code gets ResourceIds.RES_ID with the label. The
     * label is fetched once up front, before the switch.
     */
    public static String getTitleForType(Context context, int resultCode) {
        Resources resources = context.getResources();
        String appLabel = getAppLabel(context);
        switch (resultCode) {
            case 1:
                return resources.getString(ResourceIds4.titleMissing, appLabel);
            case 2:
                // When FeatureSupport reports the feature as available, code 2 uses
                // titleUpdateFeature without the label; otherwise titleUpdate includes it.
                return FeatureSupport.isFeatureAvailable(context) ? resources.getString(ResourceIds4.titleUpdateFeature) : resources.getString(ResourceIds4.titleUpdate, appLabel);
            case 3:
                return resources.getString(ResourceIds4.titleDisabled, appLabel);
            case 5:
                // Each of these cases decodes a resource name with a helper and a key.
                // formatString then looks that name up and falls back to RES_ID if nothing is
                // found.
                return formatString(context, StringDecoderB.decodeTextReverse("", (short) (RandomSource.nextSeed() ^ 0x4d01)), appLabel);
            case 7:
                return formatString(context, StringDecoderB.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffddb1)), appLabel);
            case 9:
                return resources.getString(ResourceIds4.titleInvalid, appLabel);
            case 16:
                return formatString(context, ZipCrcChecker.decodeSubShift("", (short) (SeedProviderA.getKey() ^ 0x4b70), (short) (SeedProviderA.getKey() ^ 0x62fa)), appLabel);
            case 17:
                return formatString(context, AppHelper.decodeStringAlt("", (short) (ConstKeyV.getKey() ^ 0xffffdcf7)), appLabel);
            case 18:
                return resources.getString(ResourceIds4.titleUpdating, appLabel);
            case 20: {
                short key = (short) (ConstKeyV.getKey() ^ 0xffff9749);
                short step = (short) (ConstKeyV.getKey() ^ 0xffff9af2);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    // Here the shift is added, not subtracted, and * binds before ^. At index 2
                    // the mapped value grows by (2 * step) XOR key.
                    chars[i] = handler.mapIn((i * step ^ key) + handler.mapOut(codePoint));
                    i++;
                }
                return formatString(context, new String(chars, 0, i), appLabel);
            }
            default:
                return resources.getString(ResourceIds.RES_ID, appLabel);
        }
    }

    /**
     * Codes 1 to 3 have their own button text; every other code, including zero and negatives,
     * shows the platform's OK string.
     */
    public static String getButtonLabel(Context context, int param) {
        Resources resources = context.getResources();
        switch (param) {
            case 1:
                return resources.getString(ResourceIds4.buttonLabelMissing);
            case 2:
                return resources.getString(ResourceIds4.buttonLabelUpdate);
            case 3:
                return resources.getString(ResourceIds4.buttonLabelDisabled);
            default:
                return resources.getString(android.R.string.ok);

        }
    }

    /**
     * Returns the body text for an error code, or null where the caller must supply its own. Codes
     * 1 to 3 read fixed resources. Codes 5, 7, 17 and 20 log an error and then resolve a named
     * resource, which may itself be null. Codes 4, 6 and 18 return null without logging. Codes 8
     * to 11, 16 and any unlisted code only log and return null.
     */
    public static String getErrorText(Context context, int errorCode) {
        Resources resources = context.getResources();
        short tagKey = (short) (SeedProviderA.getKey() ^ 0x7c37);
        int[] tagChars = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(codePoint);
            // The tag is decoded before the switch, so it is built even for branches that never
            // log. Its shift is three times tagKey plus the index, added to the mapped value.
            tagChars[tagLength] = handler.mapIn(tagKey + tagKey + tagKey + tagLength + handler.mapOut(codePoint));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        switch (errorCode) {
            case 1:
                return resources.getString(ResourceIds4.errorTextMissing);
            case 2:
                return resources.getString(ResourceIds4.errorTextUpdate);
            case 3:
                return resources.getString(ResourceIds4.errorTextDisabled);
            case 4:
            case 6:
            case 18:
                return null;
            case 5: {
                short key = (short) (SeedProviderA.getKey() ^ 0x170e);
                short step = (short) (SeedProviderA.getKey() ^ 0x23e7);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    chars[i] = handler.mapIn((i * step ^ key) + handler.mapOut(codePoint));
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                // Resolves a name decoded by StringDecoderB. A missing resource gives null here,
                // which getDisplayMessage replaces with its default.
                return getStringByName(context, StringDecoderB.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffff89ba)));
            }
            case 7: {
                // The log text for this code comes from AppHelper's decoder, not from an inline
                // loop.
                Log.e(tag, AppHelper.decodeStringAlt("", (short) (SaltProvider.getKey() ^ 0xffffaffa)));
                short key = (short) (SaltProvider.getKey() ^ 0xffffc182);
                short offset = (short) (SaltProvider.getKey() ^ 0xfffffc2e);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    // The key plus the index is subtracted and the offset added back. At index 1
                    // the value becomes mapped minus (key + 1) plus offset.
                    chars[i] = handler.mapIn(handler.mapOut(codePoint) - (key + i) + offset);
                    i++;
                }
                return getStringByName(context, new String(chars, 0, i));
            }
            case 8: {
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffd3a4);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    chars[i] = handler.mapIn((key ^ i) + handler.mapOut(codePoint));
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                return null;
            }
            case 9: {
                short key = (short) (SaltProvider.getKey() ^ 0xffff8247);
                short offset = (short) (SaltProvider.getKey() ^ 0xffffd4c4);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    chars[i] = handler.mapIn(key + i + handler.mapOut(codePoint) - offset);
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                return null;
            }
            case 10: {
                short key = (short) (RandomSource2.nextInt() ^ 0xffffd8ba);
                short step = (short) (RandomSource2.nextInt() ^ 0xffffee34);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    int mapped = handler.mapOut(codePoint);
                    short[] table = ConstantTable.table;
                    // Precedence makes this the table entry XOR ((i * step) + key), since both *
                    // and + bind before ^.
                    chars[i] = handler.mapIn(mapped - (table[i % table.length] ^ i * step + key));
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                return null;
            }
            case 11:
                // PairKeyDecoder takes two keys, each drawn from SeededRandom at the moment of the
                // call.
                Log.e(tag, PairKeyDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffffda05), (short) (SeededRandom.nextInt() ^ 0xffff9fcd)));
                return null;
            case 16: {
                short key = (short) (SeededRandom.nextInt() ^ 0xffffdf63);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    chars[i] = handler.mapIn(handler.mapOut(codePoint) - (key + key + i));
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                return null;
            }
            case 17: {
                short key = (short) (SeedProviderA.getKey() ^ 0x3f36);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    int mapped = handler.mapOut(codePoint);
                    short[] table = ConstantTable.table;
                    // Reads as (table entry XOR (2 * key + i)) plus the mapped value, so the table
                    // term is added, not subtracted.
                    chars[i] = handler.mapIn((table[i % table.length] ^ key + key + i) + mapped);
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                short nameKey = (short) (SeedProviderA.getKey() ^ 0x3e46);
                short nameStep = (short) (SeedProviderA.getKey() ^ 0x461d);
                int[] nameChars = new int["".length()];
                StringCursor nameCursor = new StringCursor("");
                int j = 0;
                while (nameCursor.hasNext()) {
                    int codePoint = nameCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    // The name decoder subtracts (j * nameStep) XOR nameKey; the decoded text is
                    // then used as a resource name, not logged.
                    nameChars[j] = handler.mapIn(handler.mapOut(codePoint) - (j * nameStep ^ nameKey));
                    j++;
                }
                return getStringByName(context, new String(nameChars, 0, j));
            }
            case 20: {
                short key = (short) (ConstKeyV.getKey() ^ 0xffffd5f6);
                short offset = (short) (ConstKeyV.getKey() ^ 0xffffbf05);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    chars[i] = handler.mapIn(handler.mapOut(codePoint) - (key + i) - offset);
                    i++;
                }
                Log.e(tag, new String(chars, 0, i));
                short nameKey = (short) (ConstKeyV.getKey() ^ 0xffff86b4);
                short nameOffset = (short) (ConstKeyV.getKey() ^ 0xffff9a40);
                int[] nameChars = new int["".length()];
                StringCursor nameCursor = new StringCursor("");
                int j = 0;
                while (nameCursor.hasNext()) {
                    int codePoint = nameCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    // The name shift is added: nameKey plus j plus nameOffset on top of the mapped
                    // value.
                    nameChars[j] = handler.mapIn(nameKey + j + handler.mapOut(codePoint) + nameOffset);
                    j++;
                }
                return getStringByName(context, new String(nameChars, 0, j));
            }
            default: {
                // 33 is only the starting capacity; the builder grows if the decoded text plus the
                // code runs longer.
                StringBuilder sb = new StringBuilder(33);
                short key = (short) (SeedProviderA.getKey() ^ 0x772a);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    int mapped = handler.mapOut(codePoint);
                    short[] table = ConstantTable.table;
                    chars[i] = handler.mapIn(mapped - (table[i % table.length] ^ key + i));
                    i++;
                }
                // The unknown code is appended in decimal, so code 42 ends the logged line with
                // 42.
                Log.e(tag, sb.append(new String(chars, 0, i)).append(errorCode).toString());
                return null;
            }

        }
    }

    public static String getDefaultTitle(Context context) {
        return context.getResources().getString(ResourceIds4.defaultTitle);
    }

    /**
     * Code 6 has its own named format, filled with the app label. Every other code goes to
     * getTitleForType, whose default branch covers unknown codes.
     */
    public static String getMessageForCode(Context context, int msgCode) {
        if (msgCode == 6) {
            String appLabel = getAppLabel(context);
            return formatString(context, ReflectionHelper.decodeStringA("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9dcf)), appLabel);
        }
        return getTitleForType(context, msgCode);
    }

    /**
     * input is a resource name, not a format string. It is resolved by getStringByName, replaced
     * by ResourceIds.RES_ID when that gives null, and formatted with arg in the configuration's
     * locale. A format with more placeholders than the one argument would make String.format throw
     * MissingFormatArgumentException.
     */
    public static String formatString(Context context, String input, String arg) {
        Resources resources = context.getResources();
        String resolvedString = getStringByName(context, input);
        String msg = resolvedString != null ? resolvedString : resources.getString(ResourceIds.RES_ID);
        Locale locale = resources.getConfiguration().locale;
        return String.format(locale, msg, arg);
    }

    /**
     * Code 6 resolves a named resource directly; every other code goes through getErrorText. A
     * null from either path, as with codes 4, 8, 18 or an unknown code, becomes
     * defaultDisplayMessage.
     */
    public static String getDisplayMessage(Context context, int errorType) {
        String errorMessage;
        if (errorType == 6) {
            errorMessage = getStringByName(context, AppHelper.decodeString("", (short) (ConstKeyV.getKey() ^ 0xffff8d27)));
        } else {
            errorMessage = getErrorText(context, errorType);
        }
        if (errorMessage == null) {
            errorMessage = context.getResources().getString(ResourceIds4.defaultDisplayMessage);
        }
        return errorMessage;
    }
}
