/*
 * Immutable pair of an int value and a float ratio that parcels both fields and prints them. A
 * negative ratio is printed as fixed text instead of its number.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueRatioPair implements Parcelable {
    public final int value;
    public final float ratio;

    public ValueRatioPair(int input1, float input2){
        this.value = input1;
        this.ratio = input2;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectionHelper.decodeStringB("", (short)(MersenneTwister.nextInt() ^ 0x5ae2)));
        sb.append(value);
        sb.append(AppHelper.decodeStringAlt("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffa1fd)));
        sb.append((ratio < 0) ? ZipCrcChecker.decodeSubShift("", (short)(SeedGenerator.getSeedInt() ^ 0xffffa573), (short)(SeedGenerator.getSeedInt() ^ 0xffffb4ce)) : String.valueOf(ratio));
        return sb.toString();
    }

    @Override
    public int describeContents(){
        return value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        // The fields are written as a bare int followed by a float, with no header or field ids,
        // so a reader must take them back in exactly this order.
        out.writeInt(value);
        out.writeFloat(ratio);
    }

    public static final Parcelable.Creator<ValueRatioPair> CREATOR = new SizeCreator();
}
