package com.telbenex.launcher.theme.base;

public interface ActivityFinisher {
    /**
     * Finishes every activity of the app that is still open.
     */
    void finishAllActivities();
}
