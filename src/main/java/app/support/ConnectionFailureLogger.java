/*
 * Logs a connection failure at debug level and then hands it, together with this instance's client
 * id, to a ClientRegistry. The constructor registers the object with its controller through
 * attach, which is how failures reported there reach onConnectionFailed.
 */
package app.support;

import android.util.Log;

public final class ConnectionFailureLogger implements OnConnectionFailedListener {
  public final ClientRegistry listener;
  
  public final int clientId;
  
  public final AbstractController manager;
  
  public final OnConnectionFailedListener delegate;
  
  public ConnectionFailureLogger(ClientRegistry paramClientRegistry, int paramInt, AbstractController paramAbstractController, OnConnectionFailedListener paramOnConnectionFailedListener) {
    this.listener = paramClientRegistry;
    this.clientId = paramInt;
    this.manager = paramAbstractController;
    this.delegate = paramOnConnectionFailedListener;
    // Passes this out from the constructor only after every final field has been assigned, so
    // callbacks already see them set.
    paramAbstractController.attach(this);
  }
  
  @Override
  public final void onConnectionFailed(OperationStatus paramOperationStatus) {
    // String.valueOf turns a null status into "null" instead of throwing.
    String str = String.valueOf(paramOperationStatus);
    int i = String.valueOf(str).length() + 27;
    // The capacity is only a starting size; the builder grows if the text turns out longer.
    StringBuilder stringBuilder = new StringBuilder(i);
    short s1 = (short)(RandomSource.nextSeed() ^ 0x7BF7);
    short s2 = (short)(RandomSource.nextSeed() ^ 0x6DD3);
    int[] codePoints = new int["".length()];
    StringCursor stringCursor1 = new StringCursor("");
    int j = 0;
    while (stringCursor1.hasNext()) {
      int k = stringCursor1.nextChar();
      CharacterHandler characterHandler = CharacterHandler.forCode(k);
      int m = characterHandler.mapOut(k);
      short[] table = ConstantTable.table;
      // Each code point is mapped out through its CharacterHandler, shifted by a key that mixes a
      // table entry, the position and two seeds, and then mapped back in.
      codePoints[j] = characterHandler.mapIn(m - (table[j % table.length] ^ j * s2 + s1));
      j++;
    } 
    String message = stringBuilder.append(new String(codePoints, 0, j)).append(str).toString();
    short s3 = (short)(KeyProviderA.getKey() ^ 0x2AF);
    short s4 = (short)(KeyProviderA.getKey() ^ 0x150A);
    int[] tagCodePoints = new int["".length()];
    StringCursor stringCursor2 = new StringCursor("");
    int n = 0;
    while (stringCursor2.hasNext()) {
      int k = stringCursor2.nextChar();
      CharacterHandler characterHandler = CharacterHandler.forCode(k);
      // The tag is built the same way, with its own pair of keys and a shift that grows by one per
      // position.
      tagCodePoints[n] = characterHandler.mapIn(s3 + n + characterHandler.mapOut(k) - s4);
      n++;
    } 
    Log.d(new String(tagCodePoints, 0, n), message);
    // Forwarding happens after logging, so the log line is written even if the registry throws.
    this.listener.handleConnectionFailure(paramOperationStatus, this.clientId);
  }
}
