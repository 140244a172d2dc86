package app.support;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended2(int cause, boolean autoReconnect);

    void onConnectionFailed(OperationStatus result);
}
