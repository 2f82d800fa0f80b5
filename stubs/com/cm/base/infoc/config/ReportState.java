package com.cm.base.infoc.config;

/**
 * Stand-in for the stats SDK's report state: OPEN reports, CLOSED drops.
 */
public enum ReportState {
    OPEN, CLOSED
}
