// Stand-in for the Mux Data core SDK (not served): a plain data holder for viewer device details given by the app.
package com.mux.stats.sdk.core.model;

public class CustomerViewerData {
    private String muxViewerOsFamily;
    private String muxViewerOsVersion;
    private String muxViewerDeviceCategory;
    private String muxViewerDeviceModel;
    private String muxViewerDeviceManufacturer;
    private String muxViewerDeviceName;

    public String getMuxViewerOsFamily() {
        return muxViewerOsFamily;
    }

    public void setMuxViewerOsFamily(String muxViewerOsFamily) {
        this.muxViewerOsFamily = muxViewerOsFamily;
    }

    public String getMuxViewerOsVersion() {
        return muxViewerOsVersion;
    }

    public void setMuxViewerOsVersion(String muxViewerOsVersion) {
        this.muxViewerOsVersion = muxViewerOsVersion;
    }

    public String getMuxViewerDeviceCategory() {
        return muxViewerDeviceCategory;
    }

    public void setMuxViewerDeviceCategory(String muxViewerDeviceCategory) {
        this.muxViewerDeviceCategory = muxViewerDeviceCategory;
    }

    public String getMuxViewerDeviceModel() {
        return muxViewerDeviceModel;
    }

    public void setMuxViewerDeviceModel(String muxViewerDeviceModel) {
        this.muxViewerDeviceModel = muxViewerDeviceModel;
    }

    public String getMuxViewerDeviceManufacturer() {
        return muxViewerDeviceManufacturer;
    }

    public void setMuxViewerDeviceManufacturer(String muxViewerDeviceManufacturer) {
        this.muxViewerDeviceManufacturer = muxViewerDeviceManufacturer;
    }

    public String getMuxViewerDeviceName() {
        return muxViewerDeviceName;
    }

    public void setMuxViewerDeviceName(String muxViewerDeviceName) {
        this.muxViewerDeviceName = muxViewerDeviceName;
    }
}
