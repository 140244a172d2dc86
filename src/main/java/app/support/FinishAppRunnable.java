/*
 * Runnable that acts only while the app reports it is stopping: it sets dismiss-on-stop, leaves
 * admin mode, flags a pending logout and finishes the activity; otherwise it does nothing.
 */
package app.support;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class FinishAppRunnable implements Runnable
{
    public final ToolsActivity act;
    
    public FinishAppRunnable(ToolsActivity act)
    {
        this.act = act;
    }

    @Override
    public void run()
    {
        if(act.app.getStopping())
        {
            ToolsActivity.setDismissOnStop(true);

            act.app.setAdminMode(false);
            ToolsActivity.setLogoutPending(act, true);
            act.finish();
        }
    }
}
