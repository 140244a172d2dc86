// Stand-in for the device's ZDM service: a Messenger service that answers every request with a result, unless a test silences it.
package devices;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers on its own thread, so the client can wait for the reply on any other one. The reply
 * carries, under each key of the request's data, a JSON object whose result field holds RESULT.
 */
public class ZdmService extends Handler
{
    /** Result of every request: not empty, as the client keeps waiting on an empty one. */
    public static final String RESULT = "done";
    public final String resultField;
    /** Whether requests are answered; a test clears it to stand for a service that never replies. */
    public volatile boolean replies = true;
    public final Messenger messenger = new Messenger(this);

    public ZdmService(String resultField)
    {
        super(startThread().getLooper());
        this.resultField = resultField;
    }

    private static HandlerThread startThread()
    {
        HandlerThread thread = new HandlerThread(ZdmService.class.getSimpleName());
        thread.start();
        return thread;
    }

    public IBinder getBinder()
    {
        return messenger.getBinder();
    }

    @Override
    public void handleMessage(Message request)
    {
        if (!replies)
        {
            return;
        }
        try
        {
            Bundle data = new Bundle();
            for (String key : request.getData().keySet())
            {
                data.putString(key, new JSONObject().put(resultField, RESULT).toString());
            }
            Message reply = Message.obtain();
            reply.setData(data);
            request.replyTo.send(reply);
        }
        catch (JSONException | RemoteException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
