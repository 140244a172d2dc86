package app.support;

import android.os.Parcelable;

/**
 * Extends Parcelable without adding members, so implementers follow only the Parcelable contract.
 */
public interface ParcelableItem extends Parcelable {}
