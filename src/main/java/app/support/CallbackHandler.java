package app.support;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class CallbackHandler extends LooperHandler {

  public final ConnectionManager5 callback;

  public CallbackHandler(ConnectionManager5 callback, Looper loop) {
    super(loop);
    this.callback = callback;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        ((TaskGuard) message.obj).run(callback);

        return;
      case 2:
        throw (RuntimeException) message.obj;
      default:
        
            String sb = ZipCrcChecker.decodeXorMix("",(short)(ShiftRegisterRandom.computeSeed() ^ 0xffffafe2),(short)(ShiftRegisterRandom.computeSeed() ^ 0xffffb2e0)) +
            message.what;
        Log.w(IntegrityChecker.decodeText("",(short)(MersenneTwister.nextInt() ^ 0x16b3)), sb);

    }
  }
}
