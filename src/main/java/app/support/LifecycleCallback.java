package app.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LifecycleCallback
{
    /** Reference to hosted fragment */
    public final ActivityHost host;



    /**
     * Constructor
     * @param host  hosted fragment reference
     */
    public LifecycleCallback( ActivityHost host ) {
        this.host = host;
    }



    /**
     * Returns the activity of the host.
     */
    public Activity getActivity() {
        return host.getActivity2();
    }



    /**
     * Override in subclass to receive forwarded call from onActivityResult()
     */
    public void onActivityResult( int req, int result, Intent data )
    { }


    /**
     * Override in subclass to receive forwarded call from onCreate()
     */
    public void onCreate(Bundle savedInstance)
    { }


    /**
     * Override in subclass to receive forwarded call from onDestroy()
     */
    public void onDestroy()
    { }


    /**
     * Override in subclass to receive forwarded call from onPause()
     */
    public void onPause()
    { }


    /**
     * Override in subclass to receive forwarded call from onResume()
     */
    public void onResume()
    { }


    /**
     * Override in subclass to receive forwarded call from onSaveInstanceState()
     */
    public void onSaveInstanceState( Bundle outState )
    { }


    /**
     * Override in subclass to receive forwarded call from onStop()
     */
    public void onStop()
    { }


    /**
     * Override in subclass to receive forwarded call from dump()
     */
    public void dump( String prefix, FileDescriptor fd, PrintWriter writer, String[] args )
    { }



    /**
     * Factory #1
     */
    public static ActivityHost resolveHost( ActivityHolder holder ) {
        if( !holder.isReady() ) {
            holder.isAttached();
            throw null;
        }
        return LifecycleFragment.getOrCreate( holder.getActivity() );
    }



    /**
     * Default factory for custom hosted class
     */
    @Keep
    public static ActivityHost unsupportedHostFactory( ActivityHolder holder ) {
        throw
            new IllegalStateException
                (
                    ShiftedStringDecoder.decodeStringShifted("", (short) (KeyProviderB.nextInt() ^ 0xffff8af8) )
                )
                ;
    }

}
