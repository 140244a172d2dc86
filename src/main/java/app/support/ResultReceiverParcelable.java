package app.support;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverParcelable implements Parcelable {
    public static final Parcelable.Creator<ResultReceiverParcelable> CREATOR = new ResultReceiverCreator();
    public final Handler handler = null;
    public IResultReceiver receiver;

    public class MyResultReceiver extends IResultReceiver.Stub {
        @Override
        public void send(int i, Bundle bundle) {
            ResultReceiverParcelable parcelable = ResultReceiverParcelable.this;
            Handler handler = parcelable.handler;
            if (handler != null) {
                handler.post(new BundleDispatchTask(parcelable, i, bundle));
            } else {
                parcelable.dispatchResult(i, bundle);
            }
        }
    }

    public void dispatchResult(int i, Bundle bundle) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ResultReceiverParcelable(Parcel parcel) {
        this.receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new MyResultReceiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
