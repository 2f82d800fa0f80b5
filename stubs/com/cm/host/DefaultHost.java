package com.cm.host;

/**
 * Stand-in for the stats SDK's default host, the report server's address book. This stand-in
 * reports to no server, so it holds nothing.
 */
public class DefaultHost {
}
