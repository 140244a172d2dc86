package app.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Six boolean option flags that can be written to a parcel
 */
public final class OptionFlags extends ParcelableBase {
    /** the creator for the class */
    public static final Parcelable.Creator<OptionFlags> CREATOR = new OptionFlagsCreator();

    // The flags
    public final boolean optionOne;
    public final boolean optionTwo;
    public final boolean optionThree;
    public final boolean optionFour;
    public final boolean optionFive;
    public final boolean optionSix;

    public OptionFlags(boolean optionOne, boolean optionTwo, boolean optionThree,
                       boolean optionFour, boolean optionFive, boolean optionSix) {
        super();
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
    }

    /**
     * @return  option four
     */
    public final boolean getOptionFour() {
        return optionFour;
    }

    /**
     * @return  option two
     */
    public final boolean getOptionTwo() {
        return optionTwo;
    }

    /**
     * @return  option five
     */
    public final boolean getOptionFive() {
        return optionFive;
    }

    /**
     * @return  option one
     */
    public final boolean getOptionOne() {
        return optionOne;
    }

    /**
     * @return  option six
     */
    public final boolean getOptionSix() {
        return optionSix;
    }

    /**
     * @return  option three
     */
    public final boolean getOptionThree() {
        return optionThree;
    }

    /**
     * @see ParcelableBase#writeToParcel(Parcel, int)
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        final int i1 = ParcelWriter.begin(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.getOptionOne());
        ParcelWriter.writeBoolean(parcel, 2, this.getOptionTwo());
        ParcelWriter.writeBoolean(parcel, 3, this.getOptionThree());
        ParcelWriter.writeBoolean(parcel, 4, this.getOptionFour());
        ParcelWriter.writeBoolean(parcel, 5, this.getOptionFive());
        ParcelWriter.writeBoolean(parcel, 6, this.getOptionSix());
        ParcelWriter.finish(parcel, i1);
    }
}
