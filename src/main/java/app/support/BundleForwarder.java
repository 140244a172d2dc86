/*
 * Passes two callbacks from the paged event forwarder on to the wrapped browser service: broadcast
 * lists become child-loading calls, and named events become custom actions.
 */
package app.support;

import android.os.Bundle;

import java.util.List;

public class BundleForwarder extends PagedEventForwarder implements EventCallback{
	 public final BrowserServiceBase svc;

	    public BundleForwarder(BrowserServiceBase service) 
	    {
	    	super(service);
	        this.svc = service;
	    }

	    @Override
	    public void notifyBroadcast(String str, List<?> list, Bundle bundle) {
	       // The raw list is wrapped with ParcelableToken.fromList before it is passed on; the
	       // parent id and the extras go through unchanged.
	       svc.onLoadChildren(str, ParcelableToken.fromList(list), bundle);
	    }

	    @Override
	    public void notifyEvent(String str, Bundle bundle) {
	    	svc.onCustomAction(str, bundle);
	    }

}
