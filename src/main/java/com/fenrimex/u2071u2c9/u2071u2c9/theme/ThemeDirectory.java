/*
 * Theme entry rooted at basePath whose path is basePath + "/theme/" + themeName; for example,
 * "/data/t" and "blue" give "/data/t/theme/blue". Version and sortOrder stay 0.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

public class ThemeDirectory extends ThemeBase {

    public String themeName;
    public String basePath;

    public ThemeDirectory(String basePath, String folderName, String themeName) {
        this.basePath = basePath;
        this.folderName = folderName;
        this.themeName = themeName;
    }

    /**
     * Returns null when themeName is null. A null basePath is not checked and turns into the text
     * "null" through string concatenation.
     */
    public String getThemePath() {
        return themeName != null ? basePath + "/theme/" + themeName : null;
    }

}
