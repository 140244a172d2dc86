package app.support;

public interface ConfigProvider {
    ServiceStatus getSettings();
}
