package app.support;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class UnsupportedStub extends AbstractController {
  public String message;
  
  @Override
  public boolean isActive() {
    throw new UnsupportedOperationException(this.message);
  }
  
  @Override
  public void attach(OnConnectionFailedListener listener) {
    throw new UnsupportedOperationException(this.message);
  }
  
  @Override
  public void detach(OnConnectionFailedListener listener) {
    throw new UnsupportedOperationException(this.message);
  }
  
  @Override
  public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    throw new UnsupportedOperationException(this.message);
  }
  
  @Override
  public void start() {
    throw new UnsupportedOperationException(this.message);
  }
  
  @Override
  public void stop() {
    throw new UnsupportedOperationException(this.message);
  }
}
