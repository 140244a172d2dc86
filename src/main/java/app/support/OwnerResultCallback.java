package app.support;

public class OwnerResultCallback implements EventListener2{

    public final BaseServiceClient owner;

    public OwnerResultCallback(BaseServiceClient owner) {
        this.owner = owner;
    }
    @Override
    public void onEvent(OperationStatus result) {
        if (result.isSuccess()) {
            owner.getRemoteService(null, owner.getRequiredScopes());
        } else if(BaseServiceClient.getConnectionFailedListener(this.owner) != null) {
            BaseServiceClient.getConnectionFailedListener(this.owner).onConnectionFailed(result);
        }
    }
}
