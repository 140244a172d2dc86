package app.support;

public interface ViewStateCallbacks {

  void onReset();

  void onShow();

  void onHide();
}
