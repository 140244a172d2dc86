package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeviceServices;

/**
 * The application binds the framework service through its own connection; a setting it posts reaches the
 * service, and the service's answer comes back into the app's log file.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkBindingTest
{
    @Test
    public void aPostedSettingReachesTheBoundService()
    {
        DeviceServices.install();
        EhsApplication app = (EhsApplication) RuntimeEnvironment.getApplication();
        app.postAdbChange(true);
        assertTrue(EhsApplication.isEnabled(app));
        assertTrue(app.isServiceBound());
        app.postAdbChange(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, DeviceServices.framework.requests.size());
        assertTrue(DeviceServices.framework.requests.get(0).contains("adb"));
    }
}
