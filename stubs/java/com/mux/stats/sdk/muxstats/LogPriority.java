// Stand-in for the Mux Data core SDK (not served): log levels handed to IDevice.outputLog.
package com.mux.stats.sdk.muxstats;

public enum LogPriority {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
