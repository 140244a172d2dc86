/*
 * Captures one playback state: state code, position, buffered position, speed, allowed actions,
 * error code and message, last update time, custom actions, active queue item and extras.
 * Instances come from the field constructor, from a Parcel, or from a platform playback state
 * object through fromPlatform, which reads each value through PlaybackStateAccessor and keeps the
 * object in source. toString interleaves the values with labels built at call time from source
 * text and seed-derived keys.
 */
package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaStateSnapshot implements Parcelable {
    /**
     * Android looks up this public static field to rebuild instances from a Parcel; it is assigned
     * in the static block at the end of the class.
     */
    public static final Parcelable.Creator<MediaStateSnapshot> CREATOR;
    public final long actions;
    public List<ItemDescriptor> customActions;
    public final int state;
    public final long position;
    public final float speed;
    public final long updateTime;
    public final CharSequence errorMessage;
    public final long bufferedPosition;
    public final long activeQueueItemId;
    public final Bundle extras;
    public final int errorCode;
    /**
     * Set only by fromPlatform, to the object the values were read from; it is not written to a
     * Parcel, so an unparceled copy has it null.
     */
    public Object source;

    public MediaStateSnapshot(int state, long position, long bufferedPosition,
                              float playbackSpeed,
                              long actions, int errorCode, CharSequence errorMessage,
                              long updateTime, List<ItemDescriptor> customActions,
                              long activeQueueItemId, Bundle extras) {
        this.state = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = playbackSpeed;
        this.actions = actions;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.updateTime = updateTime;
        // Copying means later changes to the caller's list do not show up in this snapshot.
        this.customActions = new ArrayList<>(customActions);
        this.activeQueueItemId = activeQueueItemId;
        this.extras = extras;
    }

    /**
     * Reads in exactly writeToParcel's order: state, position, speed, update time, buffered
     * position, actions, error message, custom actions, queue item id, extras, error code. This
     * differs from the field constructor's argument order, and a change on one side must be
     * mirrored or values land in the wrong fields.
     */
    public MediaStateSnapshot(Parcel parcel) {
        state = parcel.readInt();
        position = parcel.readLong();
        speed = parcel.readFloat();
        updateTime = parcel.readLong();
        bufferedPosition = parcel.readLong();
        actions = parcel.readLong();
        errorMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // createTypedArrayList rebuilds each element with ItemDescriptor.CREATOR and yields null
        // when a null list was written.
        customActions = parcel.createTypedArrayList(ItemDescriptor.CREATOR);
        activeQueueItemId = parcel.readLong();
        // Extras are read with the class loader of ModuleRef so app-defined Parcelable values in
        // the bundle can be instantiated.
        extras = parcel.readBundle(ModuleRef.class.getClassLoader());
        errorCode = parcel.readInt();
    }

    // The labels between the values are decoded from obfuscated text at runtime.
    @Override
    public String toString() {
        // Each label comes either from a decoder helper or from an inline loop, and the field
        // value follows it; the builder starts with the first label.
        StringBuilder sb = new StringBuilder(ShortKeyDecoder.decode("", (short) (SeedSource.value() ^ 0x4a6e)));
        short stateKey = (short) (KeySeed.value() ^ 0xffffd6bc);
        int[] stateChars = new int["".length()];
        TextCursor stateCursor = new TextCursor("");
        int stateLength = 0;
        // The loop walks the source text one code at a time; CharCodec turns each code into a
        // number, an offset is applied and the result is turned back, giving one output entry per
        // code read.
        while (stateCursor.hasNext()) {
            int code = stateCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            // For the code at index i the amount subtracted is stateKey + i, so at i = 3 it is
            // stateKey + 3 and each later character shifts one further.
            stateChars[stateLength] = codec.fromValue(codec.toValue(code) - (stateKey + stateLength));
            stateLength++;
        }
        sb.append(new String(stateChars, 0, stateLength));
        sb.append(state);
        short positionKey = (short) (SeedSource.value() ^ 0x1640);
        int[] positionChars = new int["".length()];
        TextCursor positionCursor = new TextCursor("");
        int positionLength = 0;
        while (positionCursor.hasNext()) {
            int code = positionCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            // Here the offset is added, not subtracted: three times positionKey plus the index.
            positionChars[positionLength] = codec.fromValue(positionKey + positionKey + positionKey + positionLength + codec.toValue(code));
            positionLength++;
        }
        sb.append(new String(positionChars, 0, positionLength));
        sb.append(position);
        // Helper-built labels take the source text plus one or two short keys, each a seed value
        // XORed with a constant and truncated to 16 bits.
        sb.append(MaskDecoder.decode("", (short) (MaskSeed.value() ^ 0xffff8cc5)));
        sb.append(bufferedPosition);
        short speedKey = (short) (ShiftSeed.value() ^ 0x4424);
        short speedShift = (short) (ShiftSeed.value() ^ 0x6e6c);
        int[] speedChars = new int["".length()];
        TextCursor speedCursor = new TextCursor("");
        int speedLength = 0;
        while (speedCursor.hasNext()) {
            int code = speedCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            // Same shape as the state label, with speedShift also subtracted from every character.
            speedChars[speedLength] = codec.fromValue(codec.toValue(code) - (speedKey + speedLength) - speedShift);
            speedLength++;
        }
        sb.append(new String(speedChars, 0, speedLength));
        sb.append(speed);
        sb.append(DualKeyDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffd940),
                (short) (OffsetSeed.value() ^ 0xffffffef)));
        sb.append(updateTime);
        sb.append(TextDecoder.decodeWithKey("", (short) (RotationSeed.value() ^ 0x77c6)));
        sb.append(actions);
        short errorCodeKey = (short) (StepSeed.value() ^ 0xffffe2e0);
        short errorCodeStep = (short) (StepSeed.value() ^ 0xffffcd51);
        int[] errorCodeChars = new int["".length()];
        TextCursor errorCodeCursor = new TextCursor("");
        int errorCodeLength = 0;
        while (errorCodeCursor.hasNext()) {
            int code = errorCodeCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            // Multiplication binds before XOR, so the amount is (i * errorCodeStep) ^
            // errorCodeKey; at i = 0 it is errorCodeKey alone.
            errorCodeChars[errorCodeLength] = codec.fromValue(codec.toValue(code) - (errorCodeLength * errorCodeStep ^ errorCodeKey));
            errorCodeLength++;
        }
        sb.append(new String(errorCodeChars, 0, errorCodeLength));
        sb.append(errorCode);
        short errorMessageKey = (short) (OffsetSeed.value() ^ 0xffffd80e);
        int[] errorMessageChars = new int["".length()];
        TextCursor errorMessageCursor = new TextCursor("");
        int errorMessageLength = 0;
        while (errorMessageCursor.hasNext()) {
            int code = errorMessageCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            errorMessageChars[errorMessageLength] = codec.fromValue(codec.toValue(code) - (errorMessageKey + errorMessageKey + errorMessageLength));
            errorMessageLength++;
        }
        sb.append(new String(errorMessageChars, 0, errorMessageLength));
        sb.append(errorMessage);
        short customActionsKey = (short) (TableSeed.value() ^ 0xfffff176);
        short customActionsStep = (short) (TableSeed.value() ^ 0xffffc78e);
        int[] customActionsChars = new int["".length()];
        TextCursor customActionsCursor = new TextCursor("");
        int customActionsLength = 0;
        while (customActionsCursor.hasNext()) {
            int code = customActionsCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            int value = codec.toValue(code);
            short[] table = ConstantTable.table;
            // Addition binds before XOR, so the offset is table[i % table.length] ^ (2 * key + i *
            // step), added to the code's value; the modulo makes labels longer than the table
            // reuse entries from the start.
            customActionsChars[customActionsLength] = codec.fromValue((table[customActionsLength % table.length] ^ customActionsKey + customActionsKey + customActionsLength * customActionsStep) + value);
            customActionsLength++;
        }
        sb.append(new String(customActionsChars, 0, customActionsLength));
        sb.append(customActions);
        short activeItemKey = (short) (RotationSeed.value() ^ 0x5028);
        short activeItemStep = (short) (RotationSeed.value() ^ 0x377e);
        int[] activeItemChars = new int["".length()];
        TextCursor activeItemCursor = new TextCursor("");
        int activeItemLength = 0;
        while (activeItemCursor.hasNext()) {
            int code = activeItemCursor.next();
            CharCodec codec = CharCodec.forCode(code);
            int value = codec.toValue(code);
            short[] table = ConstantTable.table;
            // Mirror of the previous loop: the table entry is XORed with i * step + key and then
            // subtracted.
            activeItemChars[activeItemLength] = codec.fromValue(value - (table[activeItemLength % table.length] ^ activeItemLength * activeItemStep + activeItemKey));
            activeItemLength++;
        }
        sb.append(new String(activeItemChars, 0, activeItemLength));
        sb.append(activeQueueItemId);
        sb.append(PairKeyDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffc89c), (short) (MaskSeed.value() ^ 0xffffab2f)));
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(state);
        parcel.writeLong(position);
        parcel.writeFloat(speed);
        parcel.writeLong(updateTime);
        parcel.writeLong(bufferedPosition);
        parcel.writeLong(actions);
        TextUtils.writeToParcel(errorMessage, parcel, flags);
        parcel.writeTypedList(customActions);
        parcel.writeLong(activeQueueItemId);
        parcel.writeBundle(extras);
        parcel.writeInt(errorCode);
    }

    /**
     * Returns null for a null argument or below API 21, where no platform playback state exists;
     * extras are read only from API 22.
     */
    public static MediaStateSnapshot fromPlatform(Object playbackState) {
        if (playbackState == null || Build.VERSION.SDK_INT < 21) {
            return null;
        }
        List<ItemDescriptor> customActionList = null;
        List<Object> rawList = PlaybackStateAccessor.getCustomActions2(playbackState);
        if (rawList != null) {
            customActionList = new ArrayList<>(rawList.size());
            for (Object item : rawList) {
                // Each raw custom action is converted in order by ItemDescriptor.fromPlatformItem.
                customActionList.add(ItemDescriptor.fromPlatformItem(item));
            }
        }
        Bundle sessionExtras = null;
        if (Build.VERSION.SDK_INT >= 22) {
            sessionExtras = PlaybackExtras.getPlaybackExtras(playbackState);
        }
        // The error code is always 0 on this path; only the error message is copied.
        MediaStateSnapshot snapshot = new MediaStateSnapshot(
                PlaybackStateAccessor.getState2(playbackState),
                PlaybackStateAccessor.getPosition2(playbackState),
                PlaybackStateAccessor.getBufferedPosition2(playbackState),
                PlaybackStateAccessor.getPlaybackSpeed2(playbackState),
                PlaybackStateAccessor.getActions2(playbackState),
                0,
                PlaybackStateAccessor.getErrorMessage2(playbackState),
                PlaybackStateAccessor.getLastPositionUpdateTime2(playbackState),
                customActionList,
                PlaybackStateAccessor.getActiveQueueItemId2(playbackState),
                sessionExtras);
        snapshot.source = playbackState;
        return snapshot;
    }

    static {
        CREATOR = new MediaStateSnapshotCreator();
    }
}
