/*
 * Plain data holder for a theme's folder name, version and sort order; the no-argument constructor
 * leaves them null and 0.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

public class ThemeBase {

    public String folderName;

    public int version;

    public int sortOrder;

    public ThemeBase() {
    }

    public ThemeBase(String folderName, int version) {
        this.folderName = folderName;
        this.version = version;
    }

}
