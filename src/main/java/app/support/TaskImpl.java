package app.support;

import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
  public final Object lock = new Object();
  
  public final TaskQueue<TResult> listeners = new TaskQueue<>();
  
  public boolean completed;
  
  public TResult result;
  
  public Exception exception;
  
  public volatile boolean cancelled;
  
  private final void logState() {
    boolean notCompleted = !this.completed;
    short key = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFC1D3);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int code = cursor.nextChar();
      CharacterHandler handler = CharacterHandler.forCode(code);
      codes[index] = handler.mapIn(handler.mapOut(code) - (key ^ index));
      index++;
    }
    Checks.checkState(notCompleted, new String(codes, 0, index));
  }
  
  private final void notifyListeners() {
    synchronized (this.lock) {
      if (!this.completed)
        return; 
    } 
    this.listeners.drain(this);
  }
  
  @Override
  public final Task<TResult> addOnCompleteListener(Executor executor, TaskSource<TResult> listener) {
    this.listeners.enqueue(new TaskListener<>(executor, listener));
    notifyListeners();
    return this;
  }
  
  @Override
  public final Exception getException() {
    synchronized (this.lock) {
      return this.exception;
    } 
  }
  
  @Override
  public final boolean isSuccessful() {
    synchronized (this.lock) {
      return (this.completed && !this.cancelled && this.exception == null);
    } 
  }
  
  public final void setResult(TResult result) {
    synchronized (this.lock) {
      logState();
      this.completed = true;
      this.result = result;
    } 
    this.listeners.drain(this);
  }
  
  public final void setException(Exception exception) {
    Checks.checkNotNull(exception, TextUnmasker.unmask("", (short)(KeyProviderA.getSeed() ^ 0x478F)));
    synchronized (this.lock) {
      logState();
      this.completed = true;
      this.exception = exception;
    } 
    this.listeners.drain(this);
  }
  
  public final boolean trySetResult(TResult result) {
    synchronized (this.lock) {
      if (this.completed)
        return false; 
      this.completed = true;
      this.result = result;
    } 
    this.listeners.drain(this);
    return true;
  }
  
  public final boolean trySetException(Exception exception) {
    Checks.checkNotNull(exception, 
        StringDecoder.decode("", (short)(SeededRandom.nextInt() ^ 0xFFFFFF9B)));
    synchronized (this.lock) {
      if (this.completed)
        return false; 
      this.completed = true;
      this.exception = exception;
    } 
    this.listeners.drain(this);
    return true;
  }
}
