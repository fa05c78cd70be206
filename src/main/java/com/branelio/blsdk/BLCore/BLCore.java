/*
 * Coordinates the ad lifecycle for the SDK through one shared instance. An initFramework overload
 * stores the client listener and context, checks the input and connectivity, and then starts
 * analytics and the configuration manifest process. showAdWithDefinition parses an ad definition
 * into the VAST model and drives the shared BLWebView. The web view's callbacks come back here and
 * are forwarded to the client's BLCoreEventListener, with VAST tracking pixels sent when the
 * overlay, microsite or selector opens. State is kept in coreAdState, which initFramework must
 * create before any show, hide or failure path reads it.
 */
package com.branelio.blsdk.BLCore;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branelio.blsdk.BLAnalytics.BLAnalyticNames;
import com.branelio.blsdk.BLAnalytics.BLAnalytics;
import com.branelio.blsdk.BLAnalytics.BLNotification;
import com.branelio.blsdk.BLAnalytics.BLNotificationCenter;
import com.branelio.blsdk.BLConfig.BLConfig;
import com.branelio.blsdk.BLUtil.BLUtil;
import com.branelio.blsdk.BLUtil.Connectivity;
import com.branelio.blsdk.UI.BLWebView;
import com.branelio.blsdk.UI.BLWebViewEventListener;
import com.branelio.blsdk.Vast.BLVast;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the web view's event listener and as the entry point the client calls.
 */
public class BLCore implements BLWebViewEventListener {

    private final String AMAZON_FEATURE_FIRE_TV = "amazon.hardware.fire_tv";
    private static final String TAG = "BLCore";
    /**
     * Held weakly so the SDK does not keep the host's Context alive, which means callers must keep
     * their own strong reference for as long as the SDK is used.
     */
    private WeakReference<Context> appContext;
    /**
     * Holds the parsed ad definition that the tracking callbacks, showAdWithDefinition and
     * updateAdTime read the companion and duration from.
     */
    private BLVast vast;
    /**
     * overrideKeyEvent is set only by the initFramework overload that takes it; disableAnalytics
     * is reset by every overload and can be changed later through setDisableAnalytics.
     */
    private boolean overrideKeyEvent , disableAnalytics;

    /**
     * Replaced with a fresh instance on every initFramework call, so render, overlay, microsite
     * and selector flags never survive a re-initialisation; it stays null until the first call.
     */
    public BLCoreAdState coreAdState;

    /**
     * Created eagerly when the class loads, and the callbacks below always go through this
     * instance rather than through this.
     */
    private static BLCore sharedManager = new BLCore();
    /**
     * Weak, so if the client holds no strong reference the listener can be collected and every
     * forward below silently becomes a no-op.
     */
    public WeakReference<BLCoreEventListener> coreEventListener;


    /**
     * Last playback position passed to updateAdTime, reset to 0 each time an ad is shown.
     */
    int currentAdTime = 0;


    /**
     * Only sets defaults and creates the VAST holder; the listener, context and ad state are left
     * unset until initFramework runs.
     */
    public BLCore() {
        overrideKeyEvent = false;
        disableAnalytics = false;
        this.vast = new BLVast();

    }

    synchronized public static BLCore sharedManager() {
        return sharedManager;
    }

    //return webview
    public WebView BLBridgeWebViewReference(){
        // Delegates to the shared BLWebView, so the same WebView is returned no matter which
        // BLCore instance is asked.
        return BLWebView.sharedManager().BLBridgeWebViewReference();
    }


    /* javascript bridge commands */

    @Override
    public void BLRaiseEvent(String blJsonEvent) {
        // Passes the JSON event string from the bridge through to the client unchanged, and does
        // nothing when the listener has been collected.
        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLRaiseEvent(blJsonEvent);
        }
    }

        @Override
        public void BLSelectorCompleted() {

            // The listener is read through get() twice; the null check and the call each fetch it
            // separately.
            if(BLCore.sharedManager().coreEventListener.get() != null){
                BLCore.sharedManager().coreEventListener.get().BLSelectorCompleted();
            }
        }


        @Override
        public void BLSelectorOpen() {
            // The client is notified before tracking is attempted, so a definition without
            // tracking data still produces the callback.
            if(BLCore.sharedManager().coreEventListener.get() != null){
                BLCore.sharedManager().coreEventListener.get().BLSelectorOpen();
            }
            try {
                // Any missing companion, trackingEvents object or acceptInvitation array throws
                // and is swallowed, so nothing is sent in that case.
                JSONObject jsonObject = vast.getCustomVastModel().getCompanion().getJSONObject("trackingEvents");
                JSONArray eventArray = jsonObject.getJSONArray("acceptInvitation");
                vast.sendTrackingPixel(eventArray);
            }catch (Exception e){

            }
    }

    //webview callbacks
    @Override
    public void BLWebViewDidLoad() {
        // Maps the web view's load completion to BLAdLoaded on the client.
        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLAdLoaded();
        }
    }

    @Override
    public void BLWebViewMicrositeDidClose() {
        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLMicrositeDidClose();
        }
    }

    @Override
    public void BLWebViewMicrositeDidOpen() {
        // Microsite opening sends the same acceptInvitation pixels as the selector opening.
        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLMicrositeDidOpen();
        }
        try {
            JSONObject jsonObject = vast.getCustomVastModel().getCompanion().getJSONObject("trackingEvents");
            JSONArray eventArray = jsonObject.getJSONArray("acceptInvitation");
            vast.sendTrackingPixel(eventArray);
        }catch (Exception e){

        }
    }

    @Override
    public void BLWebViewOverlayDidClose() {

        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLOverlayDidClose();
        }
    }

    @Override
    public void BLWebViewOverlayDidOpen() {
        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLOverlayDidOpen();
        }
        // Overlay opening is the one place the impression pixels are sent; as above, any missing
        // key just skips sending.
        try {
            JSONObject jsonObject = vast.getCustomVastModel().getCompanion().getJSONObject("trackingEvents");
            JSONArray eventArray = jsonObject.getJSONArray("impression");
            vast.sendTrackingPixel(eventArray);
        }catch (Exception e){

        }
    }

    @Override
    public void BLWebViewUnAvailable() {
        // Routes a web view that cannot show the ad through the same failure path used by
        // showAdWithDefinition.
        blAdUnAvailable();
    }

    @Override
    public void BLWebviewError(String e) {
    }


    public void appDidEnterBackground() {
        // The background notification is posted only once configuration is available, so lifecycle
        // calls made before the manifest loads are dropped.
        if (BLConfig.sharedManager().configurationAvailability()) {
            BLNotification blNotification =  new BLNotification(BLAnalyticNames.BLOnBackgroundNotification, null);
            BLNotificationCenter.defaultCenter().postNotification(blNotification);
        }
    }

    public void appDidEnterForeground() {
        if (BLConfig.sharedManager().configurationAvailability()) {
            BLNotification blNotification =  new BLNotification(BLAnalyticNames.BLOnForegroundNotification, null);
            BLNotificationCenter.defaultCenter().postNotification(blNotification);
        }
    }

    //if failed for any reason
    public void blAdUnAvailable(){
        // The render flag is cleared and the client and analytics are told only while the listener
        // can still be reached; coreAdState must already exist.
        if(BLCore.sharedManager().coreEventListener.get() != null){
           BLCore.sharedManager().coreAdState.setAdRenderRequested(false);
           BLCore.sharedManager().coreEventListener.get().BLAdUnavailable();
           BLNotification blNotification =  new BLNotification(BLAnalyticNames.BLOnAdUnavailableNotification, null);
           BLNotificationCenter.defaultCenter().postNotification(blNotification);
        }
    }

    /**
     * Returns the weak reference itself, so callers must call get() and handle null.
     */
    public WeakReference<BLCoreEventListener> getApplicationListener() {
        return coreEventListener;
    }

    public void hideAd(){
        // Analytics hears about the destruction first, before the web view is released.
        BLNotification blNotification =  new BLNotification(BLAnalyticNames.BLOnDestroyNotification, null);
        BLNotificationCenter.defaultCenter().postNotification(blNotification);


        BLWebView.sharedManager().onWebViewRelease();

        // Checked before the flags are reset below, because the reset would hide that the
        // microsite was open and the client would miss BLMicrositeDidClose.
        if(coreAdState.isMicrositeOpen() && BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLMicrositeDidClose();
        }

        // Clearing the render flag here is what lets a later showAdWithDefinition call go ahead.
        BLCore.sharedManager().coreAdState.setMicrositeOpen(false);
        BLCore.sharedManager().coreAdState.setOverlayOpen(false);
        BLCore.sharedManager().coreAdState.setSelectorOpen(false);
        BLCore.sharedManager().coreAdState.setAdRenderRequested(false);


        // BLAdDestroyed is always the last client callback of a teardown.
        if(BLCore.sharedManager().coreEventListener.get() != null){
            BLCore.sharedManager().coreEventListener.get().BLAdDestroyed();
        }

    }
    /**
     * Takes the listener as a strong reference and wraps it in a new WeakReference, so the SDK
     * does not keep it alive.
     */
    public void initFramework(String configurationUrl, String analyticsUrl,BLCoreEventListener coreEventListener,WeakReference<Context> appContext) {


        // Context, listener and fresh ad state are stored before validation, so even a failed call
        // replaces the previous state.
        this.appContext = appContext;
        this.coreEventListener = new WeakReference<BLCoreEventListener>(coreEventListener);

        this.disableAnalytics = false;
        this.coreAdState = new BLCoreAdState();


        // The null check uses the strong parameter, so with a null listener no failure can be
        // reported and the call just returns.
        if(this.appContext == null || configurationUrl == null || analyticsUrl == null || coreEventListener == null){
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: Check if the appContext," +
                        "configuration url, or analytics url, BLCoreEventListener is valid");
            }
            return;
        }

        //Check network connectivity
        if (!Connectivity.isConnected(this.appContext)) {
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"No Network Connection");
            }
            return;
        }

        // Both URLs must pass isValidURL; the failure message does not say which one failed.
        if(!BLUtil.sharedManager().isValidURL(configurationUrl) || !BLUtil.sharedManager().isValidURL(analyticsUrl)){
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: The configuration and/or analytics url is not valid");
            }
            return;
        }

        // Receivers are set up and both URLs stored before initManifestProcess starts, so that
        // step can use them.
        BLAnalytics.sharedManager().setupNotificationReceivers();
        BLConfig.sharedManager().setManifestURL(configurationUrl);
        BLAnalytics.sharedManager().setAnalyticsURL(analyticsUrl);
        BLConfig.sharedManager().initManifestProcess();

    }

    /**
     * Same steps as the overload above, but stores the caller's WeakReference as is instead of
     * wrapping a strong listener.
     */
    public void initFramework(String configurationUrl, String analyticsUrl,WeakReference<BLCoreEventListener> coreEventListener,WeakReference<Context> appContext) {

        this.appContext = appContext;
        this.coreEventListener = coreEventListener;
        this.disableAnalytics = false;
        this.coreAdState = new BLCoreAdState();


        if(this.appContext == null || configurationUrl == null || analyticsUrl == null || coreEventListener == null){
            // this.coreEventListener may itself be null here, hence the extra check before calling
            // get().
            if(this.coreEventListener != null && this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: Check if the appContext," +
                        "configuration url, or analytics url, BLCoreEventListener is valid");
            }
            return;
        }

        //Check network connectivity
        if (!Connectivity.isConnected(this.appContext)) {
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"No Network Connection");
            }
            return;
        }

        if(!BLUtil.sharedManager().isValidURL(configurationUrl) || !BLUtil.sharedManager().isValidURL(analyticsUrl)){
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: The configuration and/or analytics url is not valid");
            }
            return;
        }

        BLAnalytics.sharedManager().setupNotificationReceivers();
        BLConfig.sharedManager().setManifestURL(configurationUrl);
        BLAnalytics.sharedManager().setAnalyticsURL(analyticsUrl);
        BLConfig.sharedManager().initManifestProcess();


    }


    /**
     * Also records overrideKeyEvent, which is assigned before any check, so it keeps the new value
     * even when initialisation fails.
     */
    public void initFramework(String configurationUrl, String analyticsUrl,WeakReference<BLCoreEventListener> coreEventListener,WeakReference<Context>appContext,boolean overrideKeyEvent) {

        this.overrideKeyEvent = overrideKeyEvent;
        this.disableAnalytics = false;
        this.appContext = appContext;
        this.coreEventListener = coreEventListener;
        this.coreAdState = new BLCoreAdState();

        if(this.appContext == null || configurationUrl == null || analyticsUrl == null || coreEventListener == null){
            if(this.coreEventListener != null && this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: Check if the appContext," +
                        "configuration url, or analytics url, BLCoreEventListener is valid");
            }
            return;
        }

        //Check network connectivity
        if (!Connectivity.isConnected(this.appContext)) {
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"No Network Connection");
            }
            return;
        }

        // This overload rejects only an empty configuration URL; the analytics URL still goes
        // through isValidURL.
        if(configurationUrl.equals("")||!BLUtil.sharedManager().isValidURL(analyticsUrl)){
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: The configuration and/or analytics url is not valid");
            }
            return;
        }

        BLAnalytics.sharedManager().setupNotificationReceivers();
        BLConfig.sharedManager().setManifestURL(configurationUrl);
        BLAnalytics.sharedManager().setAnalyticsURL(analyticsUrl);
        BLConfig.sharedManager().initManifestProcess();


    }

    /**
     * Lets the caller choose disableAnalytics, which showAdWithDefinition later uses to add a
     * query parameter to the ad URL.
     */
    public void initFramework(String configurationUrl, String analyticsUrl,boolean disableAnalytics,WeakReference<BLCoreEventListener> coreEventListener,WeakReference<Context> appContext) {

        this.appContext = appContext;
        this.coreEventListener = coreEventListener;
        this.disableAnalytics = disableAnalytics;
        this.coreAdState = new BLCoreAdState();


        if(this.appContext == null || configurationUrl == null || analyticsUrl == null || coreEventListener == null){
            if(this.coreEventListener != null && this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: Check if the appContext," +
                        "configuration url, or analytics url, BLCoreEventListener is valid");
            }
            return;
        }

        //Check network connectivity
        if (!Connectivity.isConnected(this.appContext)) {
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"No Network Connection");
            }
            return;
        }

        if(!BLUtil.sharedManager().isValidURL(configurationUrl) || !BLUtil.sharedManager().isValidURL(analyticsUrl)){
            if(this.coreEventListener.get() != null){
                this.coreEventListener.get().BLInitializeFailed(BLUtil.sharedManager().libraryVersion(),"Error: The configuration and/or analytics url is not valid");
            }
            return;
        }

        BLAnalytics.sharedManager().setupNotificationReceivers();
        BLConfig.sharedManager().setManifestURL(configurationUrl);
        BLAnalytics.sharedManager().setAnalyticsURL(analyticsUrl);
        BLConfig.sharedManager().initManifestProcess();


    }

    /**
     * Read by showAdWithDefinition when it builds the web view URL.
     */
    public boolean isDisableAnalytics() {
        return disableAnalytics;
    }
    public boolean isOverrideKeyEvent() {
        return overrideKeyEvent;
    }

    /**
     * Returns the stored weak reference, which is null until an initFramework overload has run.
     */
    public WeakReference<Context> retrieveApplicationContext() {
        return appContext;
    }

    /**
     * Changes only ads shown later; a page already loaded keeps the URL it was built with.
     */
    public void setDisableAnalytics(boolean disableAnalytics) {
        this.disableAnalytics = disableAnalytics;
    }



    /**
     * Parses adDefinition into the VAST model, points the shared web view at this listener and the
     * client's view group, and loads the companion "url". Without a connection, blAdUnAvailable is
     * reported. Exceptions thrown in the try block are reported through blAdUnAvailable.
     */
    public void showAdWithDefinition(WeakReference<ViewGroup> clientViewHolder, String adDefinition) {
        Log.d(TAG,String.valueOf(adDefinition));
        // Reset before the guard below, so even a rejected repeat call sets the stored playback
        // position back to 0.
        currentAdTime = 0;
        // A second request while one is pending or showing is ignored; the flag is cleared only by
        // hideAd or by blAdUnAvailable when the listener is reachable.
        if(BLCore.sharedManager().coreAdState.isAdRenderRequested()) {
            Log.d(TAG, "Client tried calling showAd when ad was already requested");
            return;
        }

        // With no connection the flag is never set and the call goes straight to blAdUnAvailable.
        if (!BLCore.sharedManager().coreAdState.isAdRenderRequested() && Connectivity.isConnected(appContext)) {
            // Set before the definition is checked, so every failure branch below relies on
            // blAdUnAvailable to clear it again.
            BLCore.sharedManager().coreAdState.setAdRenderRequested(true);

            if(clientViewHolder != null && adDefinition != null && adDefinition.length() > 0 ){

                    try {
                        // Parsing must come first, because the companion and duration read below
                        // come from this model.
                        vast.setCustomVastModel(adDefinition);
                        // The web view is pointed at this listener, the context and the client's
                        // container before anything is loaded into it.
                        BLWebView.sharedManager().setListener(this);
                        BLWebView.sharedManager().setContextView(appContext);
                        BLWebView.sharedManager().setClientViewGroup(clientViewHolder);

                        JSONObject jsonObject = vast.getCustomVastModel().getCompanion();
                        String webUrl = jsonObject.getString("url");


                        // Duration and early teardown are only logged here; the teardown decision
                        // happens in updateAdTime.
                        long adDuration = vast.getCustomVastModel().getAdDuration();
                        long earlyTeardown = BLConfig.sharedManager().getEarlyTeardown();

                        Log.d("AdDuration",String.valueOf(adDuration));
                        Log.d("earlyTeardown",String.valueOf(earlyTeardown));

                        // A companion with an empty url counts as unavailable and is not loaded.
                        if (webUrl != null && webUrl.length() > 0) {

                            // Uri.Builder chooses the separator, so a URL with no query gains
                            // ?enableAnalytics=false and one with existing parameters gets
                            // &enableAnalytics=false.
                            if(BLCore.sharedManager().isDisableAnalytics()) {
                                Uri uri = Uri.parse(webUrl);
                                Uri.Builder b = uri.buildUpon();
                                b.appendQueryParameter("enableAnalytics", "false");
                                webUrl = b.build().toString();
                            }

                            // The page is loaded before the requested notification and
                            // BLAdRequested are sent.
                            BLWebView.sharedManager().loadWebView(webUrl);

                            //show ad requested notification to analytics engine
                            BLNotification blNotification = new BLNotification(BLAnalyticNames.BLOnAdRequestedNotification, null);
                            BLNotificationCenter.defaultCenter().postNotification(blNotification);

                            if(BLCore.sharedManager().coreEventListener.get() != null){
                                BLCore.sharedManager().coreEventListener.get().BLAdRequested();
                            }

                        } else {
                            blAdUnAvailable();
                        }
                    } catch (Exception ignored) {
                        // Any parse or JSON error, including a companion without a url key, ends
                        // as an unavailable ad.
                        blAdUnAvailable();
                    }
                 } else {
                    blAdUnAvailable();
                 }
            }  else {
                blAdUnAvailable();
            }

    }



    /**
     * Ends the ad once fewer than earlyTeardown units of its duration remain. For example, with a
     * duration of 30 and an early teardown of 5, time 26 is above 25 and calls hideAd, while time
     * 25 only logs.
     */
    public void updateAdTime(int time){

        long earlyTeardown = BLConfig.sharedManager().getEarlyTeardown();

        // A value of -1 turns early teardown off, and the method returns before currentAdTime is
        // updated.
        if(earlyTeardown == -1){
            return;
        }

        // A duration of -1 also disables the check; this reads the model set by the last
        // showAdWithDefinition call.
        long adDuration = vast.getCustomVastModel().getAdDuration();

        if(adDuration == -1){
            return;
        }

        // Stored only after both -1 checks pass, so with either check off currentAdTime stays at
        // 0.
        currentAdTime = time;

        // The comparison is strict, so reaching exactly duration minus early teardown does not end
        // the ad yet.
        if(time > adDuration - earlyTeardown){
            hideAd();
        } else {
            Log.d("BRANELIO","HOLD!!");
        }
    }

    /**
     * The web view is detached from its current parent first, then attached to the new holder.
     */
    public void updateAdView(WeakReference<ViewGroup> clientViewHolder) {
        BLWebView.sharedManager().removeWebViewFromClientViewGroup();
        BLWebView.sharedManager().addViewToClientViewGroup(clientViewHolder);
    }

    /**
     * Only the layout params of the existing ad view change; it stays in the same container.
     */
    public void updateAdViewFrame(ViewGroup.LayoutParams frame) {
        BLWebView.sharedManager().updateAdViewFrame(frame);
    }

}
