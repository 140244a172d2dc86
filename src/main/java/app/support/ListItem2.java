/*
 * Plain data holder for a list row with an icon, title, subtitle and selection flag. Its getters
 * and setters only read and write the public fields, so either route changes the same state.
 */
package app.support;

import android.graphics.drawable.Drawable;

public class ListItem2 {
    public Drawable icon;
    public boolean selected;
    public String title;
    public String subtitle;

    public Drawable getIcon() {
        return this.icon;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
