package app.support;

public class EmptyCallbacks {

    public void handleFirst(ParcelableConfig first) {
    }

    public void handleSecond(ConfigItem second) {
    }
}
