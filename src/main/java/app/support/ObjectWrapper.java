/*
 * Forwards subscription callbacks to the delegate held by the base adapter: loaded children go to
 * notifyBroadcast and errors go to notifyEvent. Each forward first passes the options bundle to
 * ModuleRef.check.
 */
package app.support;

import android.media.browse.MediaBrowser;
import android.os.Bundle;

import java.util.List;

public class ObjectWrapper<T extends EventCallback> extends SubscriptionCallbackAdapter<T>
{
    public ObjectWrapper( T callback ) {
        super(callback);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onChildrenLoaded( String parentId, List<MediaBrowser.MediaItem> children, Bundle options )
    {
        ModuleRef.check( options );
        delegate.notifyBroadcast( parentId, children, options );
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onError( String id, Bundle options )
    {
        ModuleRef.check( options );
        delegate.notifyEvent( id, options );
    }

}
