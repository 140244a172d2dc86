/*
 * Preference saved state that carries one extra Bundle through parcelling. The Parcel constructor
 * reads it right after the base state, and writeToParcel writes it right after the base state, so
 * both sides keep the same order.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

public class PreferenceSavedState extends Preference.BaseSavedState {
    public static final Parcelable.Creator<PreferenceSavedState> CREATOR = new SavedStateCreator();
    public Bundle bundle;

    public PreferenceSavedState(Parcel parcel) {
        super(parcel);
        bundle = parcel.readBundle();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(bundle);
    }

    /**
     * Wraps the superclass state; bundle stays null until a caller assigns it.
     */
    public PreferenceSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
