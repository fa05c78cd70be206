/*
 * Creates, shows and releases bridge WebViews for ad overlays, microsites and selectors.
 * loadWebView builds a hidden, JavaScript-enabled view, appends it to webViewList, schedules a
 * 15-second timeout and registers "onBLBridgeCmdReceived" so that the page's JSON messages reach
 * processCommand. processCommand reads the "cmd" field, updates BLCore's coreAdState, shows the
 * sending view and calls the listener; the open commands set isWebviewTimeOut, so the timer does
 * not release the view. onWebViewRelease and removeWebViewFromClientViewGroup work on the first
 * list entry, while updateAdViewFrame works on the last. setContextView must be called before
 * loadWebView or createNewWebView, which otherwise return without building a view.
 */
package com.branelio.blsdk.UI;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelio.blsdk.BLAnalytics.BLAnalyticNames;
import com.branelio.blsdk.BLAnalytics.BLNotification;
import com.branelio.blsdk.BLAnalytics.BLNotificationCenter;
import com.branelio.blsdk.BLConfig.BLConfig;
import com.branelio.blsdk.BLCore.BLCore;
import com.github.lzyzsd.jsbridge.BLBridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that manages bridge WebViews. webViewList keeps them in creation order, and the first
 * entry is the one shown and released; a page's command acts on the view that sent it.
 */
public class BLWebView {

    /**
     * Command names compared with the "cmd" value of each bridge message in processCommand;
     * ON_SELECTOR_COMPLETED matches the string "onSelectorComplete".
     */
    public static final String ON_OVERLAY_OPEN = "onOverlayOpen";
    public static final String ON_OVERLAY_CLOSE = "onOverlayClose";
    public static final String ON_MICROSITE_OPEN = "onMicrositeOpen";
    public static final String ON_MICROSITE_CLOSE = "onMicrositeClose";
    public static final String ON_SELECTOR_OPEN = "onSelectorOpen";
    public static final String ON_SELECTOR_COMPLETED = "onSelectorComplete";
    public static final String ON_EVENT_RAISED = "onEventRaised";
    public static final String ON_AD_LOADED = "onAdLoaded";
    public static final String ON_AD_UNAVAILABLE = "onAdUnavailable";
    public static final String ON_DEVICE_INFO = "onDeviceInfo";
    /**
     * Delay in milliseconds (15 seconds) before the timeout task releases the first view, unless
     * an overlay or selector open command has arrived.
     */
    public static final int OVERLAY_WEBVIEW_TIMEOUT = 15000;

    private static final BLWebView sharedInstance = new BLWebView();

    /**
     * Command maps waiting for a view; showWebView looks up the queue for the view it shows and
     * passes each map, oldest first, to processCommand.
     */
    private ConcurrentHashMap<WeakReference<BLBridgeWebView>, LinkedList<Map<String,String>>> commandQueues;
    /**
     * Container that views are attached to. destroyWebView and removeWebViewFromClientViewGroup
     * set it to null, so a later loadWebView attaches its view only after setClientViewGroup or
     * addViewToClientViewGroup stores a group again.
     */
    private WeakReference<ViewGroup> clientViewGroup;
    /**
     * Views in creation order: the first is attached, detached and released, and the last is
     * resized by updateAdViewFrame.
     */
    private LinkedList<BLBridgeWebView> webViewList = new LinkedList<>();
    /**
     * A single timer thread runs the timeout task, which posts its work to mHandler so that the
     * view calls do not run on the timer thread.
     */
    Timer mWebViewTimer = new Timer();
    /**
     * Only the newest task is kept; loadWebView cancels the previous one before scheduling, so
     * only the most recent load can time out.
     */
    TimerTask mWebViewTimeoutTask;
    private WeakReference<Context> mContext;
    private String mWebViewMimeType = "text/html";
    private String mWebViewEncoding = "UTF-8";
    /**
     * Reset to false by each loadWebView and set to true by ON_OVERLAY_OPEN or ON_SELECTOR_OPEN;
     * the timeout runnable acts only while it is still false.
     */
    boolean isWebviewTimeOut = false;

    /**
     * Bound to the Looper of the thread that initializes the class, because the singleton is built
     * in a static initializer; timeout and frame updates are posted here.
     */
    Handler mHandler = new Handler();

    private BLWebView() {

        commandQueues = new ConcurrentHashMap<>();
    }

    public static BLWebView sharedManager() {
        return sharedInstance;
    }

    /**
     * processCommand calls this directly for every command except ON_DEVICE_INFO, so set it before
     * a page can send commands.
     */
    BLWebViewEventListener webViewEventListener = null;

    public void setListener(BLWebViewEventListener listener) {
        this.webViewEventListener = listener;
    }

    public void setClientViewGroup(WeakReference<ViewGroup> clientViewGroup) {
        this.clientViewGroup = clientViewGroup;
    }

    public void setContextView(WeakReference<Context> clientContext) {
        this.mContext = clientContext;
    }

    /**
     * Returns the oldest view still in the list, or null when none is loaded.
     */
    public BLBridgeWebView BLBridgeWebViewReference() {
        if (!webViewList.isEmpty()) {
            return webViewList.getFirst();
        }

        return null;
    }

    /**
     * The group passed in is stored and must hold a live view, since get() is dereferenced; the
     * view is added only when it is not already a child, so repeated calls never add it twice.
     */
    public void addViewToClientViewGroup(WeakReference<ViewGroup> clientViewGroup) {
        // Only add our managed WebView if the clientViewGroup exists
        // and we have an active BLWebView
        if (clientViewGroup == null || webViewList.isEmpty()) {
            return;
        }

        this.clientViewGroup = clientViewGroup;

        BLBridgeWebView blBridgeWebView = webViewList.getFirst();

        if (this.clientViewGroup.get().indexOfChild(blBridgeWebView) == -1) {
            this.clientViewGroup.get().addView(blBridgeWebView);
        }
    }

    /**
     * Returns silently when no context has been set through setContextView.
     */
    public void loadWebView(String url) {

        if (mContext == null) {
            return;
        }

        final BLBridgeWebView webView = new BLBridgeWebView(mContext, BLCore.sharedManager().isOverrideKeyEvent());
        // The view is appended at the end. onWebViewRelease acts on the first entry.
        webViewList.add(webView);

        // Starts hidden; only ON_OVERLAY_OPEN, ON_SELECTOR_OPEN or showWebView make a view
        // visible.
        webView.setVisibility(View.INVISIBLE);
        webView.setContentDescription("BLBridgeWebView");
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.clearCache(true);
        // Lets page media start without a tap, and a transparent background lets the client layout
        // show through around the ad content.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setDefaultHandler(new DefaultHandler());

        webView.setWebChromeClient(new WebChromeClient() {});

        // Release the ad if the overlay or selector has not opened in time
        isWebviewTimeOut = false;
        // Cancelling here keeps an older load's timer from releasing the list head after a newer
        // load has started.
        if (mWebViewTimeoutTask != null) {
            mWebViewTimeoutTask.cancel();
        }
        mWebViewTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the handler thread 15 seconds after the load. If no open command
                        // came, it releases the first list entry (the oldest view, not necessarily
                        // this one), posts the unavailable notification and informs the core
                        // listener.
                        if(!isWebviewTimeOut ) {
                            onWebViewRelease();
                            BLNotificationCenter.defaultCenter().postNotification(new BLNotification(BLAnalyticNames.BLOnAdUnavailableNotification, null));
                            // coreEventListener is a weak reference, so the callback is made only
                            // while its referent is alive.
                            if(BLCore.sharedManager().coreEventListener.get()!=null)
                                BLCore.sharedManager().coreEventListener.get().BLAdUnavailable();
                        }
                    }
                });

            }
        };
        mWebViewTimer.schedule(mWebViewTimeoutTask, OVERLAY_WEBVIEW_TIMEOUT);

        // Every message this page sends under the handler name reaches processCommand with this
        // view as the sender.
        webView.registerHandler("onBLBridgeCmdReceived", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                processCommand(webView, data, function);
            }
        });

        webView.loadUrl(url);
        // Attaches only when a group is stored and the view is not yet its child, then gives the
        // new view focus.
        if(clientViewGroup!=null && clientViewGroup.get().indexOfChild(webView)<0) {
            clientViewGroup.get().addView(webView);
            webView.requestFocus();
        }

    }

    /**
     * Same setup as loadWebView, but the view is not added to webViewList, has no timeout and no
     * command handler, and is not attached; the caller must display it, for example through
     * showWebView.
     */
    public BLBridgeWebView createNewWebView(String url) {

        if (mContext == null) {
            return null;
        }

        final BLBridgeWebView webView = new BLBridgeWebView(mContext, BLCore.sharedManager().isOverrideKeyEvent());

        webView.setVisibility(View.INVISIBLE);
        webView.setContentDescription("BLBridgeWebView");
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.clearCache(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setDefaultHandler(new DefaultHandler());

        webView.setWebChromeClient(new WebChromeClient() {});

        webView.loadUrl(url);

        return webView;
    }

    public void processCommand(BLBridgeWebView webView, String data, CallBackFunction function) {

        WebView webViewInQueue = webView;

        Gson gson = new Gson();
        Type mapType = new TypeToken<HashMap<String, String>>(){}.getType();
        HashMap<String, String> map = gson.fromJson(data, mapType);

        String cmd = map.get("cmd");

        if (cmd.equals(ON_OVERLAY_OPEN)) {
            // Marking the open here stops the pending timeout from releasing the view.
            isWebviewTimeOut = true;
            BLCore.sharedManager().coreAdState.setOverlayOpen(true);
            webViewInQueue.setVisibility(View.VISIBLE);
            webViewEventListener.BLWebViewOverlayDidOpen();
            webViewInQueue.requestFocus();
        }

        else if (cmd.equals(ON_OVERLAY_CLOSE)) {
            BLCore.sharedManager().coreAdState.setOverlayOpen(false);
            webViewEventListener.BLWebViewOverlayDidClose();
        }

        else if (cmd.equals(ON_MICROSITE_OPEN)) {
            BLCore.sharedManager().coreAdState.setMicrositeOpen(true);
            webViewEventListener.BLWebViewMicrositeDidOpen();
        }

        else if (cmd.equals(ON_MICROSITE_CLOSE)) {
            // Only a view held in webViewList is removed and destroyed; for any other sender just
            // the microsite flag and the listener are updated.
            if(webViewList.remove(webView)) {
                // The sender is released before the listener hears that the microsite closed.
                BLCore.sharedManager().coreAdState.setAdRenderRequested(false);
                destroyWebView(webView);
            }
            BLCore.sharedManager().coreAdState.setMicrositeOpen(false);
            webViewEventListener.BLWebViewMicrositeDidClose();
        }

        else if (cmd.equals(ON_SELECTOR_OPEN)) {
            isWebviewTimeOut = true;
            BLCore.sharedManager().coreAdState.setSelectorOpen(true);
            webViewInQueue.setVisibility(View.VISIBLE);
            webViewEventListener.BLSelectorOpen();
        }

        else if (cmd.equals(ON_SELECTOR_COMPLETED)) {
            BLCore.sharedManager().coreAdState.setSelectorOpen(false);
            webViewEventListener.BLSelectorCompleted();
        }

        else if (cmd.equals(ON_EVENT_RAISED)) {
            // A missing key gives null, which String.valueOf logs as "null" and which is passed on
            // to the listener as is.
            String deepLink = map.get("conversionDeepLink");
            Log.d("Process DeepLink: ", String.valueOf(deepLink));
            webViewEventListener.BLRaiseEvent(deepLink);
        }

        else if (cmd.equals(ON_AD_LOADED)) {
            webViewEventListener.BLWebViewDidLoad();
        }

        else if (cmd.equals(ON_AD_UNAVAILABLE)) {
            // Clears all three open flags but leaves the view in the list; releasing it is left to
            // onWebViewRelease.
            BLCore.sharedManager().coreAdState.setMicrositeOpen(false);
            BLCore.sharedManager().coreAdState.setOverlayOpen(false);
            BLCore.sharedManager().coreAdState.setSelectorOpen(false);
            webViewEventListener.BLWebViewUnAvailable();
        }

        else if (cmd.equals(ON_DEVICE_INFO)) {
            try {
                // function is null when the command comes from showWebView's queue; the resulting
                // exception is swallowed, so such a command gets no reply.
                function.onCallBack(BLConfig.sharedManager().getConfigurationResponse());
            } catch (Exception err) {
            }

        }
    }

    /**
     * Detaches the first view if it is a child, then forgets the group in either case.
     */
    public void removeWebViewFromClientViewGroup() {

        // Only remove our managed WebView if the clientViewGroup exists
        // and we have an active BLWebView
        if (clientViewGroup == null || webViewList.isEmpty()) {
            return;
        }

        BLBridgeWebView blBridgeWebView = webViewList.getFirst();
        if (clientViewGroup.get().indexOfChild(blBridgeWebView) != -1) {
            Log.d("BLCore", "REMOVING VIEW GROUP");
            clientViewGroup.get().removeView(blBridgeWebView);
        }

        this.clientViewGroup = null;
    }

    /**
     * Clears the render-requested flag before the oldest view is removed and destroyed; an empty
     * list changes nothing.
     */
    public void onWebViewRelease() {

        if (!webViewList.isEmpty()) {
            // Reset AdRenderRequested
            BLCore.sharedManager().coreAdState.setAdRenderRequested(false);
            BLBridgeWebView bridgeWebviewInQueue = webViewList.removeFirst();
            destroyWebView(bridgeWebviewInQueue);
        }
    }

    public void setWebViewMimeType(String webViewMimeType) {
        this.mWebViewMimeType = webViewMimeType;
    }

    public void setWebViewEncoding(String webViewEncoding) {
        this.mWebViewEncoding = webViewEncoding;
    }


    /**
     * Hides, unfocuses and detaches the view from whatever parent it has, then destroys it and
     * forgets the stored group; any exception is printed and not rethrown.
     */
    private void destroyWebView(BLBridgeWebView webViewToDestroy) {

        try {
            if (webViewToDestroy != null) {
                webViewToDestroy.setVisibility(View.INVISIBLE);
                webViewToDestroy.clearFocus();
                if (webViewToDestroy.getParent() != null) {
                    ((ViewManager) webViewToDestroy.getParent()).removeView(webViewToDestroy);
                }

                // Force clear webView from memory
                webViewToDestroy.destroy();
                this.clientViewGroup = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early if either reference is missing or cleared. The view must not already have a
     * parent, because ViewGroup.addView throws IllegalStateException for a child that is already
     * attached.
     */
    public void showWebView(WeakReference<ViewGroup> clientViewGroup, WeakReference<BLBridgeWebView> webView) {

        BLBridgeWebView bridgeWebView = webView.get();

        if (clientViewGroup == null || bridgeWebView == null || clientViewGroup.get() == null) {
            return;
        }

        bridgeWebView.setVisibility(View.VISIBLE);
        bridgeWebView.requestFocus();

        // Add the webView to the clientViewGroup
        clientViewGroup.get().addView(bridgeWebView);

        // Replays the waiting commands in order, removing each one so that it is processed only
        // once.
        LinkedList<Map<String,String>> queue = commandQueues.get(bridgeWebView);
        while(queue != null && !queue.isEmpty()) {
            Map<String,String> cmd = queue.removeFirst();
            processCommand(bridgeWebView, new Gson().toJson(cmd), null);
        }
    }

    /**
     * Posted to the handler and applied to the newest view in the list; nothing happens when the
     * list is empty at the time the task runs.
     */
    public void updateAdViewFrame (final ViewGroup.LayoutParams params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!BLWebView.this.webViewList.isEmpty()) {
                    BLBridgeWebView webView = BLWebView.this.webViewList.getLast();
                    if( webView != null)
                        webView.setLayoutParams(params);
                }
            }
        });
    }
}
