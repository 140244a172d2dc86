package app.support;

public class StatusHolder {
    public boolean enabled;
    public String name;

    public StatusHolder(boolean enabled2, String name2) {
        this.enabled = enabled2;
        this.name = name2;
    }

    public StatusHolder(boolean enabled2) {
        this.enabled = enabled2;
        this.name = "";
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getName() {
        return this.name;
    }
}
