/*
 * Shared holder for a blocking loading indicator. It shows a custom AlertDialog on devices with
 * the small-screen feature and a spinner ProgressDialog on others, and hide picks the dialog to
 * close by the same feature check. Callers use getInstance, then show with a message, then hide.
 */
package app.support;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.symbol.enterprisehomescreen.R;

public class LoadingDialogManager {
    public static LoadingDialogManager instance;
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;

    public LoadingDialogManager() {
    }

    /**
     * Lazily creates the single instance on first call; later calls return that same object.
     */
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    public void show(Context context, String message) {
        // The same feature check is made in hide, so hide closes the kind of dialog that show
        // created.
        if (DeviceInfo.hasSmallScreenFeature()){
            showAlert(context, message);
        } else {
            showProgress(context, message);
        }
    }

    private void showAlert(Context context, String message) {
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        View view = LayoutInflater.from(context).inflate(R.layout.progress_bar, null);
        TextView tView = (TextView) view.findViewById(R.id.tView);
        tView.setText(message);

        // Not cancelable, so the user cannot close the indicator by tapping outside or pressing
        // back; only hide closes it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(view);

        alertDialog = alertDialogBuilder.create();
        // Window attributes are changed after create and before show, so the dialog appears
        // centered vertically and only as tall as its content.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
        // A dim of 0.2 darkens the screen behind the dialog only slightly.
        alertDialog.getWindow().setDimAmount(.2f);
        alertDialog.show();
    }

    private void showProgress(Context context, String message) {
        // Each call makes a new dialog and replaces the field, so hide reaches only the most
        // recently shown one.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The transparent window background leaves only the spinner and message visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void hide() {
        if (DeviceInfo.hasSmallScreenFeature()){
            // A null check covers hide being called before show has created that kind of dialog.
            if (alertDialog != null) {
                alertDialog.hide();
                alertDialog.dismiss();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.hide();
                progressDialog.dismiss();
            }
        }
    }
}
