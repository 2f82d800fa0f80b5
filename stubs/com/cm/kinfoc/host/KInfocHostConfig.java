package com.cm.kinfoc.host;

import com.cm.host.DefaultHost;

/**
 * Stand-in for the stats SDK's host configuration: it keeps the host that it is given.
 */
public class KInfocHostConfig {

    private static DefaultHost host;

    public static void setHost(DefaultHost host) {
        KInfocHostConfig.host = host;
    }
}
