/*
 * Browser service callback contract: connect with a messenger, root and session, load children for
 * a media id with subscribe and notify options, and disconnect.
 */
package app.support;

import android.os.Bundle;
import android.os.Messenger;

import java.util.List;

public interface ServiceCallbacks {
    void onConnect(Messenger callbacks, String root,
            MediaSessionHolder session, Bundle extras);

    void onLoadChildren(Messenger callbacks, String mediaId,
            List result, Bundle subscribeOptions, Bundle notifyChildrenChangedOptions);

    void onDisconnect(Messenger callbacks);
}
