package app.support;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionHelper {

    public static String getMediaId2(Object description) {
        return ((MediaDescription) description).getMediaId();
    }


    public static CharSequence getTitle2(Object description) {
        return ((MediaDescription) description).getTitle();
    }


    public static CharSequence getSubtitle2(Object description) {
        return ((MediaDescription) description).getSubtitle();
    }


    public static CharSequence getDescription2(Object description) {
        return ((MediaDescription) description).getDescription();
    }



    public static Bitmap getIconBitmap2(Object description) {
        return ((MediaDescription) description).getIconBitmap();
    }


    public static Uri getIconUri2(Object description) {
        return ((MediaDescription) description).getIconUri();
    }


    public static Bundle getExtras2(Object description) {
        return ((MediaDescription) description).getExtras();
    }


    public static void writeToParcel2(Object description, Parcel dest, int flags) {
        ((MediaDescription) description).writeToParcel(dest, flags);
    }


    public static Object fromParcel(Parcel in) {
        return MediaDescription.CREATOR.createFromParcel(in);
    }
}
