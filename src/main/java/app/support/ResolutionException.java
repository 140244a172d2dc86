/*
 * Checked exception carrying one OperationStatus per ValueWrapper key. getMessage builds one entry
 * per key from the key's describe text and its status. It puts a header in front, chosen by
 * whether any status reports success, and joins the entries with a separator. getResult looks up
 * the status for a ClientFactory2's key and rejects keys not in the map.
 */
package app.support;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class ResolutionException extends Exception {
    /**
     * Stored as passed, so later changes to the map show up in getMessage and getResult.
     */
    public final ArrayMap<ValueWrapper<?>, OperationStatus> errors;

    public ResolutionException(ArrayMap<ValueWrapper<?>, OperationStatus> errors) {
        this.errors = errors;
    }

    public final ArrayMap<ValueWrapper<?>, OperationStatus> getErrors() {
        return this.errors;
    }

    @Override
    public String getMessage() {
        boolean allConnected = true;
        List<String> errorMessages = new ArrayList<>();
        for (ValueWrapper<?> api : this.errors.keySet()) {
            OperationStatus errorCode = this.errors.get(api);
            // A single successful status is enough to switch to the other header text.
            if (errorCode.isSuccess()) {
                allConnected = false;
            }
            errorMessages.add(String.valueOf(api.describe()) + app.support.StringDecoder.decodePair("", (short) (ConstKeyV.get() ^ 0xfffffde3), (short) (ConstKeyV.get() ^ 0xfffffb8a)) + errorCode);
        }
        StringBuilder sb = new StringBuilder();
        if (allConnected) {
            sb.append(app.support.CryptoUtil.decodeStringWithKey("", (short) (MersenneTwister.nextInt() ^ 32474), (short) (MersenneTwister.nextInt() ^ 31656)));
        } else {
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff84ac);
            short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffffcc4c);
            // decode the text code point by code point
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - shift);
                count++;
            }
            sb.append(new String(codePoints, 0, count));
        }
        sb.append(TextUtils.join(app.support.ReflectionHelper.decodeStringB("", (short) (app.support.KeyProviderA.get() ^ 16446)), errorMessages));
        return sb.toString();
    }

    public OperationStatus getResult(ClientFactory2<? extends MarkerInterface> api) {
        ValueWrapper<? extends MarkerInterface> apiKey = api.getKey();
        // Fails through Checks.checkArgument when the key has no entry, so callers may ask only
        // for keys present in the map.
        Checks.checkArgument(this.errors.get(apiKey) != null, app.support.CryptoUtil.decodeString("", (short) (ConstKeyV.get() ^ 0xffffe275)));
        return this.errors.get(apiKey);
    }
}
