package app.support;

import android.app.Dialog;
import android.content.Intent;

/**
 * Tries to resolve a failed result on behalf of a {@link ResolutionFragment}.
 */
public final class ConnectionErrorResolver implements Runnable {

    public final ResolutionResult connectionResult;
    public final ResolutionFragment client;

    /**
     * Creates a new runnable which resolves {@code connectionResult} using {@code client}.
     */
    public ConnectionErrorResolver(ResolutionFragment client, ResolutionResult connectionResult) {
        this.client = client;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void run() {
        if (!client.started) {
            return;
        }

        OperationStatus errorDetails = connectionResult.getValue();
        if (errorDetails.hasResolution()) {
            // Start an Activity that tries to resolve the error
            ActivityHost controller =
                    client.host;
            Intent intent = PendingIntentResolutionActivity.createLaunchIntent(client.getActivity(), errorDetails
                    .getResolution(), connectionResult.getIndex(), false);
            try {
                TaskRunner.runTasks();
            } catch (Exception ignored) {
            }
            controller.startActivityForResult(intent, 1);
        } else if (client.availability.isUserResolvable(errorDetails.getErrorCode())) {
            // Show dialog to resolve the error directly
            client.availability.showErrorDialogFragment(client.getActivity(), client.host, errorDetails.getErrorCode(),
                    2, client);
        } else if (errorDetails.getErrorCode() == 18) {
            Dialog dialog = PlayServicesErrorHelper
                    .createProgressDialog(client.getActivity(), client);
            client.availability.registerUpdateReceiver(
                    client.getActivity().getApplicationContext(), new DialogDismissTask(this, dialog));
        } else {
            client.onResolutionFailed(errorDetails, connectionResult.getIndex());
        }
    }
}
