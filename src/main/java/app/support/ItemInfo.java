/*
 * Plain holder for an item's label, description, tag, count and enabled flag; setters store and
 * getters return values unchanged, with strings starting empty, count at 0 and enabled false.
 * Setters do not reject null.
 */
package app.support;

public class ItemInfo {
    public boolean enabled = false;
    public int count = 0;
    public String description = "";
    public String label = "";
    public String tag = "";

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
