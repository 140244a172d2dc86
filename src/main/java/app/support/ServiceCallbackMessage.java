/*
 * A result callback for a service binding that checks the returned binder and moves the client
 * into its connected state. canDeliver compares the binder's interface descriptor with the
 * client's expected service class name, then builds the service interface. It then moves the
 * client from state 2 or 3 to state 4, and only after that clears the stored connection result and
 * calls onConnected. deliver passes a failed result to the connection-failed listener, if one
 * exists, and records it on the client.
 */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class ServiceCallbackMessage extends AbstractResultCallback
{
    public final BaseServiceClient client;
    /**
     * The binder returned by the bind; canDeliver checks it before the client uses it.
     */
    public final IBinder binder;

    public ServiceCallbackMessage(
            BaseServiceClient serviceClient,
            int i,
            IBinder ibinder,
            Bundle bundle
    )
    {
        super(serviceClient, i, bundle);
        client = serviceClient;
        binder = ibinder;
    }

    @Override
    public final void deliver(OperationStatus connectionresult)
    {
        // The listener is fetched twice. When there is none, the result is still recorded below.
        if (BaseServiceClient.getConnectionFailedListener(client) != null)
        {
            BaseServiceClient.getConnectionFailedListener(client).onConnectionFailed(connectionresult);
        }
        // recordSuspension runs whether or not a listener was notified.
        client.recordSuspension(connectionresult);
    }

    @Override
    public final boolean canDeliver()
    {
        boolean flag = true;
        String tag = TextCipher.decode("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff439), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8681));
        String descriptor;

        try
        {
            // Querying the descriptor is a remote call. On RemoteException the method logs a
            // warning and returns false, leaving the client's state untouched.
            descriptor = binder.getInterfaceDescriptor();
        }
        catch (RemoteException remoteexception)
        {
            // Decode the warning message
            short key = (short) (MersenneTwister.nextInt() ^ 0x3d39);
            int[] decoded = new int["".length()];
            CharStream stream = new CharStream("");
            int n = 0;
            while (stream.hasNext())
            {
                int c = stream.next();
                CharMapper mapper = CharMapper.of(c);
                decoded[n] = mapper.fromIndex(mapper.toIndex(c) - (key + key + n));
                n++;
            }
            Log.w(tag, new String(decoded, 0, n));
            return false;
        }
        // Only an exact match with getServiceClassName is accepted; any other descriptor logs an
        // error naming both values and returns false.
        if (client.getServiceClassName().equals(descriptor))
        {
            IInterface iinterface = client.createServiceInterface(binder);
            // If createServiceInterface returns null, the method fails without any state change.
            if (iinterface != null)
            {
                // The state changes only if it is currently 2, or failing that 3. For example, a
                // client in state 3 fails the first call, succeeds on the second, and flag stays
                // true. Any other state leaves flag false.
                if (!BaseServiceClient.transitionStateIfCurrent(client, 2, 4, iinterface) && !BaseServiceClient.transitionStateIfCurrent(client, 3, 4, iinterface))
                    flag = false;
                if (flag)
                {
                    // The stored connection result is cleared only after a successful transition,
                    // and before any callback runs.
                    BaseServiceClient.setConnectionResult(client, null);
                    Bundle bundle = client.getAdditionalArgs();
                    // With no connection callbacks registered, the method falls through to the
                    // final return true. Otherwise onConnected receives the client's additional
                    // args, and flag (true) is returned.
                    if (BaseServiceClient.getConnectionCallbacks(client) != null)
                    {
                        BaseServiceClient.getConnectionCallbacks(client).onConnected(bundle);
                        return flag;
                    }
                } else
                {
                    return false;
                }
            } else
            {
                return false;
            }
        } else
        {
            String expected = client.getServiceClassName();
            // This only sets the starting capacity: both lengths (String.valueOf turns null into
            // "null") plus 34 for the fixed text. The builder grows if more is appended.
            StringBuilder builder = new StringBuilder(String.valueOf(expected).length() + 34 + String.valueOf(descriptor).length());

            // Decode the text placed before the expected descriptor
            short prefixKey = (short) (SeededRandom.nextInt() ^ 0xffffbb40);
            int[] prefixChars = new int["".length()];
            CharStream prefixStream = new CharStream("");
            int prefixLength = 0;
            while (prefixStream.hasNext())
            {
                int c = prefixStream.next();
                CharMapper mapper = CharMapper.of(c);
                int value = mapper.toIndex(c);
                short[] mask = MaskTable.values;
                prefixChars[prefixLength] = mapper.fromIndex((mask[prefixLength % mask.length] ^ (prefixKey + prefixKey + prefixLength)) + value);
                prefixLength++;
            }
            builder.append(new String(prefixChars, 0, prefixLength)).append(expected);

            // Decode the text placed between both descriptors
            short separatorKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff880f);
            short separatorStep = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbcfb);
            int[] separatorChars = new int["".length()];
            CharStream separatorStream = new CharStream("");
            int separatorLength = 0;
            while (separatorStream.hasNext())
            {
                int c = separatorStream.next();
                CharMapper mapper = CharMapper.of(c);
                separatorChars[separatorLength] = mapper.fromIndex(mapper.toIndex(c) - (separatorLength * separatorStep ^ separatorKey));
                separatorLength++;
            }
            Log.e(tag, builder.append(new String(separatorChars, 0, separatorLength)).append(descriptor).toString());
            return false;
        }
        return true;
    }
}
