// Stand-in for the Mux Data core SDK (not served): device, app and plugin details supplied by the host app.
package com.mux.stats.sdk.muxstats;

public interface IDevice {
    String getHardwareArchitecture();

    String getOSFamily();

    String getMuxOSFamily();

    String getOSVersion();

    String getMuxOSVersion();

    String getDeviceName();

    String getMuxDeviceName();

    String getDeviceCategory();

    String getMuxDeviceCategory();

    String getManufacturer();

    String getMuxManufacturer();

    String getModelName();

    String getMuxModelName();

    String getPlayerVersion();

    String getDeviceId();

    String getAppName();

    String getAppVersion();

    String getPluginName();

    String getPluginVersion();

    String getPlayerSoftware();

    String getNetworkConnectionType();

    long getElapsedRealtime();

    void outputLog(String tag, String msg);

    void outputLog(LogPriority priority, String tag, String msg, Throwable throwable);

    void outputLog(LogPriority priority, String tag, String msg);
}
