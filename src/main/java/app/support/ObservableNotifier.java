package app.support;

import java.util.Observable;

public class ObservableNotifier extends Observable {
    public static ObservableNotifier INSTANCE = new ObservableNotifier();

    public static ObservableNotifier getInstance() {
        return INSTANCE;
    }

    public void broadcastChange() {
        synchronized (this) {
            setChanged();
            notifyObservers();
        }
    }
}
