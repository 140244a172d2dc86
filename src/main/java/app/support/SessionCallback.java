/*
 * Records an operation status on the owning client's settings. canDeliver always marks success and
 * allows delivery. deliver stores the given status and also passes it to the owner's
 * recordSuspension.
 */
package app.support;

import android.os.Bundle;

public final class SessionCallback extends AbstractResultCallback {

   public final BaseServiceClient owner3;

   public SessionCallback(BaseServiceClient owner, int success, Bundle payload) {
      super(owner, success, (Object)null);
   this.owner3 = owner;
   }

   @Override
   public final void deliver(OperationStatus status) {
      this.owner3.clientSettings.setStatus(status);
   this.owner3.recordSuspension(status);
   }

   @Override
   public final boolean canDeliver() {
      this.owner3.clientSettings.setStatus(OperationStatus.SUCCESS);
      return true;
   }
}
