/*
 * Mutable row model holding display strings, an id, a checked flag, tags and a Bundle of string
 * extras. Constructors fill either a name or an id, plus the url and optional text. Fields left
 * out keep their defaults of empty string, 0, false or an empty collection. Items sort by name,
 * ignoring case.
 */
package app.support;

import android.os.Bundle;

import java.util.ArrayList;

public class ListItem implements Comparable<ListItem> {
    public String name = "";
    public String url = "";
    public String subtitle = "";
    public String description = "";
    /**
     * The name-based constructors leave this at 0.
     */
    public int id = 0;
    public boolean checked = false;
    public ArrayList<String> tags = new ArrayList<>();
    public Bundle extras = new Bundle();

    public ListItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * Leaves the name empty, so such items sort before any named item.
     */
    public ListItem(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public ListItem(String name, String url, String subtitle) {
        this.name = name;
        this.url = url;
        this.subtitle = subtitle;
    }

    public ListItem(int id, String url, String subtitle) {
        this.id = id;
        this.url = url;
        this.subtitle = subtitle;
    }

    public ListItem(String name, String url, String subtitle, String description) {
        this.name = name;
        this.url = url;
        this.subtitle = subtitle;
        this.description = description;
    }

    public void putExtra(String key, String value) {
        this.extras.putString(key, value);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up in this item.
     */
    public void setTags(ArrayList<String> as) {
        this.tags = as;
    }

    public void setName(String newName) {
        this.name = newName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int compareTo(ListItem other) {
        // Both names must be non-null; after setName(null), compareToIgnoreCase throws
        // NullPointerException.
        return this.name.compareToIgnoreCase(other.name);
    }
}
