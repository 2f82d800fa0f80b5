/*
 * Plain data holder for one theme entry's key, name and path. The constructor takes them in key,
 * name, path order, which differs from the field order, so argument position decides which value
 * goes where.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

public class ThemeItem {

    private String name;
    private String key;
    private String path;

    public ThemeItem() {
    }

    public ThemeItem(String key, String name, String path) {
        this.key = key;
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
