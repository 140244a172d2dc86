/*
 * AssetFileDescriptor wrapper that can switch from the wrapped asset region to a standalone file
 * at path. While useAssetLength is true, the length, start offset and parcel descriptor come from
 * the superclass. Once it is false, the file is treated as starting at offset zero with length
 * fixedLength and is reopened read-only on demand. close deletes that file when an input stream
 * has been set.
 */
package app.support;

import android.content.res.AssetFileDescriptor;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileBackedAssetDescriptor extends AssetFileDescriptor {
    public FileDescriptor fileDescriptor;
    public FileInputStream inputStream;
    public boolean useAssetLength = true;

    public FileBackedAssetDescriptor(AssetFileDescriptor assetFileDescriptor) {
        super(assetFileDescriptor.getParcelFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public long getLength() {
        if (this.useAssetLength) {
            return super.getLength();
        }
        return this.fixedLength;
    }

    public long fixedLength = 0;
    public String path = null;

    @Override
    public void close() throws IOException {
        // Deletion happens only when inputStream was set, and path must then be non-null, since
        // new File(null) throws NullPointerException; the superclass descriptor is not closed
        // here.
        if (this.inputStream != null) {
            this.inputStream.close();
            new File(this.path).delete();
        }
    }

    @Override
    public long getStartOffset() {
        if (this.useAssetLength) {
            return super.getStartOffset();
        }
        return 0;
    }

    @Override
    public ParcelFileDescriptor getParcelFileDescriptor() {
        if (this.useAssetLength) {
            return super.getParcelFileDescriptor();
        }
        // Returns null when the file does not exist or when opening it throws, because the
        // exception is swallowed.
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            File tempFile = new File(this.path);
            if (tempFile.exists()) {
                parcelFileDescriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
            }
        } catch (Exception e) {
        }
        return parcelFileDescriptor;
    }

    @Override
    public FileDescriptor getFileDescriptor() {
        // Returns the field as the caller set it; it is not derived from the parcel descriptor.
        return this.fileDescriptor;
    }

    @Override
    public FileOutputStream createOutputStream() throws IOException {
        // The superclass call runs first, so any failure it raises comes before this method's own
        // IOException; no output stream is ever returned.
        super.createOutputStream();
        throw new IOException(IntegrityChecker.decodeTextTable("", (short) (SaltProvider.getSalt() ^ (0xaae9699 ^ 0xaaedac5))));
    }

    @Override
    public FileInputStream createInputStream() throws IOException {
        // A negative length selects a plain ParcelFileDescriptor stream over the whole descriptor;
        // otherwise the asset stream reads the bounded region described by this object.
        if (getLength() < 0) {
            return new ParcelFileDescriptor.AutoCloseInputStream(getParcelFileDescriptor());
        }
        return new AssetFileDescriptor.AutoCloseInputStream(this);
    }

    @Override
    public long getDeclaredLength() {
        long declaredLength = super.getDeclaredLength();
        if (declaredLength != (SeedGenerator.getSeed() ^ 0xa897ee69e5782ae0L)) {
            return getLength();
        }
        return declaredLength;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes through the superclass and then always throws, so parceling this object never
        // completes normally.
        super.writeToParcel(out, flags);
        int key = SeedGenerator.getSeedInt() ^ (0x7cc6a946 ^ 0x664105fa);
        throw new RuntimeException(StringDecoder.decodeKeyed("", (short) (KeyProviderA.get() ^ key), (short) (KeyProviderA.get() ^ (0x5a83875b ^ 0x5a83feb8))));
    }
}
