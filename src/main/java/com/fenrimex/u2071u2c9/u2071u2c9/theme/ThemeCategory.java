/*
 * Groups ThemeItem entries under a key and a title. The no-argument constructor starts with an
 * empty list. The three-argument constructor and setItems store the caller's list itself, so later
 * changes to that list show through getItems.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import java.util.ArrayList;
import java.util.List;

public class ThemeCategory {

    public List<ThemeItem> items;

    public ThemeCategory() {
        this.items = new ArrayList<>();
    }

    public ThemeCategory(String key, String title, List<ThemeItem> items) {
        this.key = key;
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String key;

    private String title;

    public List<ThemeItem> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setItems(List<ThemeItem> items) {
        this.items = items;
    }
}
