/*
 * Parcelable creator for ItemDescriptor: createFromParcel hands the parcel to the
 * ItemDescriptor(Parcel) constructor, which does the reading, and newArray returns a typed array.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemDescriptorParcelCreator implements Parcelable.Creator<ItemDescriptor> {

    public ItemDescriptorParcelCreator() {
        super();
    }

    @Override
    public ItemDescriptor createFromParcel(Parcel parcel) {
        return new ItemDescriptor(parcel);
    }

    @Override
    public ItemDescriptor[] newArray(int size) {
        return new ItemDescriptor[size];
    }
}
