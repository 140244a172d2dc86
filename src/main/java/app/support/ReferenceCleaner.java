/*
 * Ties the release of a CleanableResource to garbage collection of this wrapper; the two-argument
 * constructor ignores its AccessMarker. Finalization runs on the collector's schedule, so when the
 * release happens cannot be predicted.
 */
package app.support;

public final class ReferenceCleaner {
  public final CleanableResource reference;
  
  public ReferenceCleaner(CleanableResource paramResource) {
    this.reference = paramResource;
  }
  
  public ReferenceCleaner(CleanableResource paramResource, AccessMarker paramAccessMarker) {
    this(paramResource);
  }
  
  // Releases the wrapped resource once this object is collected.
  @Override
  public final void finalize() throws Throwable {
    CleanableResource.release(CleanableResource.getHandle(this.reference));
    super.finalize();
  }
}
