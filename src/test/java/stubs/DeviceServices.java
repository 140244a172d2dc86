package stubs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.symbol.mxmf.IMxFrameworkService;

import devices.FrameworkService;
import devices.ZdmService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the stand-ins of the device services with Robolectric, for the intents that the app's
 * own binding code builds.
 */
public final class DeviceServices
{
    public static FrameworkService framework;
    public static ZdmService zdm;

    public static void install()
    {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        // Connections arrive inside bindService, as ConnectToZDMService waits for them off the main thread.
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);

        // The framework service answers every bind that no intent below names.
        framework = new FrameworkService();
        shadow.setComponentNameAndServiceForBindService(
                new ComponentName(IMxFrameworkService.class.getPackage().getName(), FrameworkService.class.getName()), framework);

        // ZdmClient computes the ZDM package name (and MessageHandler the reply's result field) from
        // hidden strings; over their empty literals both come out empty.
        String zdmPackage = "";
        PackageInfo info = new PackageInfo();
        info.packageName = zdmPackage;
        shadowOf(app.getPackageManager()).installPackage(info);
        zdm = new ZdmService("");
        shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent().setPackage(zdmPackage),
                new ComponentName(zdmPackage, ZdmService.class.getName()), zdm.getBinder());
    }
}
