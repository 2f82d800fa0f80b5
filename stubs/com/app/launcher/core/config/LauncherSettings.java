package com.app.launcher.core.config;

/**
 * Stand-in for the launcher's own settings, which live in the launcher and not in this app. The
 * one setting read here comes from the Java system property below ("true" turns it on).
 */
public class LauncherSettings {

    public static final String DRAG_TO_EDIT_PROPERTY = "launcher.dragToEdit";

    public static boolean isDragToEditEnabled() {
        return Boolean.getBoolean(DRAG_TO_EDIT_PROPERTY);
    }
}
