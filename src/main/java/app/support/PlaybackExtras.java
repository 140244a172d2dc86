package app.support;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class PlaybackExtras {
    public static Bundle getPlaybackExtras(Object data){
        return ((PlaybackState)data).getExtras();
    }
}
