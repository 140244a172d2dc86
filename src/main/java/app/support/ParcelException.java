/*
 * Runtime exception whose message is the given text, then fragments assembled at run time, the
 * parcel's current data position and its total data size.
 */
package app.support;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
        public ParcelException(String str, Parcel parcel) {
            // The capacity is the text length plus 41. A null str becomes "null" through
            // String.valueOf, matching what append(str) writes.
            super(new StringBuilder(String.valueOf(str).length() + 41).append(str).append(OffsetDecoder.decode("", (short) (CipherSeed.value() ^ 0xffff9da5), (short) (CipherSeed.value() ^ 0xffffdf6e))).append(parcel.dataPosition()).append(RollingDecoder.decode("", (short) (CipherSalt.value() ^ 0xffffbe76))).append(parcel.dataSize()).toString());
        }
    }
