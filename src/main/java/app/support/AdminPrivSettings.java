package app.support;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.symbol.enterprisehomescreen.ToolsActivity;

/**
 * Applies the privilege settings of the configuration (the packages it enables and disables) from the tools
 * screen, with a progress message while it works and the privilege settings notice afterwards.
 */
public class AdminPrivSettings
{
    public final EhsApplication model;
    public final AppLister config;
    public final ToolsActivity activity;
    public ProgressDialog progress;

    public AdminPrivSettings(EhsApplication model, AppLister config, ToolsActivity activity)
    {
        this.model = model;
        this.config = config;
        this.activity = activity;
    }

    /**
     * Applies the configured privilege settings again.
     */
    public void refresh()
    {
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Name under which the "do not show again" choice of the notice is stored.
     */
    public static String getTitle()
    {
        return ToolsActivity.configPrefix;
    }

    // enables and disables the packages as the configuration says
    public static void applyChanges(AdminPrivSettings settings)
    {
        settings.model.applyPackages(settings.config.enabledApps, false);
        settings.model.applyPackages(settings.config.disabledApps, true);
    }

    // enables again the packages the configuration disables
    public static void applyDefaults(AdminPrivSettings settings)
    {
        settings.model.applyPackages(settings.config.disabledApps, false);
    }

    public static void showProgress(AdminPrivSettings settings, String message)
    {
        hideProgress(settings);
        settings.progress = ProgressDialog.show(settings.activity, null, message, true, false);
    }

    public static void hideProgress(AdminPrivSettings settings)
    {
        if (settings.progress != null && settings.progress.isShowing())
            settings.progress.dismiss();
        settings.progress = null;
    }

    public static void runShowProgress(final AdminPrivSettings settings, final String message)
    {
        settings.activity.runOnUiThread(() -> showProgress(settings, message));
    }

    public static void runHideProgress(final AdminPrivSettings settings)
    {
        settings.activity.runOnUiThread(() -> hideProgress(settings));
    }

    public static void runShowNotifyDialog(final AdminPrivSettings settings)
    {
        settings.activity.runOnUiThread(() -> ToolsActivity.showPrivilegeSettingsOf(settings.activity));
    }
}
