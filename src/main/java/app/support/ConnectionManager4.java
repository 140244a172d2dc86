/*
 * Declares a connect/disconnect contract that also hands out the current MediaSessionHolder.
 */
package app.support;

public interface ConnectionManager4 {

  void connect();

  void disconnect();

  MediaSessionHolder getSession();
}
