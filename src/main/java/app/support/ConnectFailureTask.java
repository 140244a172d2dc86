package app.support;

import java.util.Collections;

public final class ConnectFailureTask implements Runnable {
    public final AccountAccessorHandler client;
    public final OperationStatus result;

    public ConnectFailureTask(AccountAccessorHandler accountAccessorHandler, OperationStatus operationStatus) {
        this.client = accountAccessorHandler;
        this.result = operationStatus;
    }

    @Override
    public final void run() {
        if (this.result.isSuccess()) {
            AccountAccessorHandler.setConnected(this.client, true);
            if (AccountAccessorHandler.getListener(this.client).isReady()) {
                AccountAccessorHandler.runNotifyListener(this.client);
                return;
            }
            try {
                AccountAccessorHandler.getListener(this.client).connectWithAccessor(null, Collections.emptySet());
            } catch (SecurityException unused) {
                ((ClientConnection) ApiManager2.getClientMap(this.client.manager).get(AccountAccessorHandler.getClientKey(this.client))).onConnectionFailed(new OperationStatus(10));
            }
        } else {
            ((ClientConnection) ApiManager2.getClientMap(this.client.manager).get(AccountAccessorHandler.getClientKey(this.client))).onConnectionFailed(this.result);
        }
    }
}
