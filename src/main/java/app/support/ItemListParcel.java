package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class ItemListParcel extends ParcelableBase {
	public static final Parcelable.Creator<ItemListParcel> CREATOR = new StatusParcelCreator();
	public static final List<ResourceKey> EMPTY_ITEMS = Collections.emptyList();
	public static final PollRequest DEFAULT_VALUE = new PollRequest();
	public PollRequest primary;
	public List<ResourceKey> items;
	public String label;
    
	public ItemListParcel(PollRequest primary, List<ResourceKey> items, String label) {
		this.primary = primary;
		this.items = items;
		this.label = label;
	}
	
	@Override
	public boolean equals(final Object other) {
		if (!(other instanceof ItemListParcel)) {
			return false;
		}
		final ItemListParcel occurrenceWrapper = (ItemListParcel)other;
		return ObjectUtils.equal(this.primary, occurrenceWrapper.primary)&&ObjectUtils.equal(this.items, occurrenceWrapper.items)&&ObjectUtils.equal(this.label, occurrenceWrapper.label);
	}
    
	@Override
	public int hashCode() {
		return this.primary.hashCode();
	}
	
	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		final int headerPosition = ParcelWriter.beginObjectHeader(out);
		ParcelWriter.writeParcelable(out, 1, this.primary, flags, false);
		ParcelWriter.writeTypedList(out, 2, this.items, false);
		ParcelWriter.writeString(out, 3, this.label, false);
		ParcelWriter.finishObjectHeader(out, headerPosition);
	}
}
