/*
 * Reports a result as a success flag, a reason string and a message array.
 */
package com.telbenex.base.theme;

public interface ResultCallback {
    public void onResult(boolean succ, String reason, String[] message);
}
