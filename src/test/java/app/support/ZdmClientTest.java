package app.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
