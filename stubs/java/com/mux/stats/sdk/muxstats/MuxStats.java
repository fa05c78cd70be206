// Stand-in for the Mux Data core SDK (not served): receives the player's events and keeps the view's data; it logs through the host device and sends nothing.
package com.mux.stats.sdk.muxstats;

import com.mux.stats.sdk.core.events.IEvent;
import com.mux.stats.sdk.core.events.IEventListener;
import com.mux.stats.sdk.core.model.CustomerData;

public class MuxStats implements IEventListener {
    private static final String TAG = "MuxStats";

    private static IDevice hostDevice;
    private static INetworkRequest hostNetworkApi;

    private final IPlayerListener playerListener;
    private final String playerName;
    private CustomerData customerData;
    private IEvent lastEvent;
    private boolean released;

    public MuxStats(IPlayerListener playerListener, String playerName, CustomerData customerData) {
        this.playerListener = playerListener;
        this.playerName = playerName;
        this.customerData = customerData;
    }

    public static void setHostDevice(IDevice device) {
        hostDevice = device;
    }

    public static void setHostNetworkApi(INetworkRequest networkApi) {
        hostNetworkApi = networkApi;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    @Override
    public synchronized void handle(IEvent event) {
        if (released || event == null) {
            return;
        }
        lastEvent = event;
        IDevice device = hostDevice;
        if (device != null) {
            device.outputLog(LogPriority.DEBUG, TAG,
                    playerName + ": " + event + " at " + playerListener.getCurrentPosition() + " ms");
        }
    }

    /** Events that arrive after this are ignored. */
    public synchronized void release() {
        released = true;
    }
}
