package app.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import devices.ZdmService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.DeviceServices;

/**
 * The ZDM client binds the ZDM service through ConnectToZDMService and sends a request through its
 * messenger; the service's reply comes back through the client's own reply handler.
 */
@RunWith(RobolectricTestRunner.class)
public class ZdmClientTest
{
    /**
     * The call waits off the main thread until the reply handler hands the client a new buffer. The results
     * kept in that buffer are hidden strings ("" here, which also means "keep waiting"), so the stand-in's
     * result is not kept and the check itself answers false on this host.
     */
    @Test
    public void aRequestThroughTheMessengerGetsTheServiceReply() throws InterruptedException
    {
        DeviceServices.install();
        ZdmClient client = ZdmClient.getInstance();
        StringBuilder before = client.responseBuffer;
        Thread call = new Thread(() -> client.sendAndCheck(RuntimeEnvironment.getApplication()));
        call.start();
        call.join(10000);
        assertFalse(call.isAlive());
        assertNotSame(before, client.responseBuffer);
    }

    /**
     * A call to a service that never replies gives up after the reply timeout instead of waiting forever. The
     * host's clock stands still unless the test moves it, so the test moves it while the call waits.
     */
    @Test
    public void aServiceThatNeverRepliesDoesNotHangTheCall() throws InterruptedException
    {
        DeviceServices.install();
        DeviceServices.zdm.replies = false;
        Thread call = new Thread(() -> ZdmClient.getInstance().sendAndCheck(RuntimeEnvironment.getApplication()));
        call.start();
        for (int i = 0; i < 20 && call.isAlive(); i++)
        {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            call.join(1000);
        }
        assertFalse(call.isAlive());
    }

    /**
     * A send whose service cannot be bound answers false, though the buffer an earlier exchange left reads as
     * success (a JSON object; on this host the hidden result strings keep real replies empty).
     */
    @Test
    public void aFailedSendAfterAnEarlierExchangeAnswersFalse()
    {
        DeviceServices.install();
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName("", ZdmService.class.getName()));
        ZdmClient client = ZdmClient.getInstance();
        client.responseBuffer = new StringBuilder("{}");
        assertFalse(client.sendAndCheck(RuntimeEnvironment.getApplication()));
    }
}
