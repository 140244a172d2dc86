/*
 * Resets the owner's connection unless the application reports developer mode. If the
 * developer-mode check throws, it is logged and isDev stays false, so the reset still happens.
 */
package app.support;

import android.util.Log;

public class ConnectionResetTask implements Runnable
{
    public final EhsApplication owner;

    /**
     * Constructor
     */
    public ConnectionResetTask( EhsApplication parent ) {
        owner = parent;
    }

    @Override
    public void run() {
        boolean isDev = false;
        try {
            isDev = EhsApplication.isDeveloperMode( owner );
        }
        catch( Throwable e ) {
            Log.d(
                        EhsApplication.getLogTag(),
                        StringDecoder.decodeKeyed("", (short) (KeyProviderA.nextInt() ^ 0x529f), (short) (KeyProviderA.nextInt() ^ 0x13ef) )
                                + e.getMessage()
            );
        }
        if( !isDev ) {
            EhsApplication.resetConnection( owner );
        }
    }
}
