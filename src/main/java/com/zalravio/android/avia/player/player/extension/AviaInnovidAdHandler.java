/*
 * Runs an interactive overlay ad in a WebView placed over the player. start() creates a WebView in
 * the ad container, exposes a JavaScript bridge object to the page, and loads the ad URL with
 * URL-encoded JSON startup parameters in its fragment. While the ad runs, the handler listens to
 * the player's progress, play and pause events and forwards playback state to the page through
 * window.postMessage. The page calls back through the bridge to pause or resume playback, expand
 * or collapse the overlay, or end the ad. Work that touches the WebView is posted to the player's
 * handler, and startedFlag, stopRequestedFlag and playing decide which messages still go out.
 */
package com.zalravio.android.avia.player.player.extension;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.event.AdPodStartEvent;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.DoneEvent;
import com.zalravio.android.avia.player.event.PauseEvent;
import com.zalravio.android.avia.player.event.PlayEvent;
import com.zalravio.android.avia.player.event.ProgressEvent;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.resource_provider.AviaDAIResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.AviaUriResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Innovid Ad Workflow
 */
public class AviaInnovidAdHandler implements EventListener<AviaEvent<?>>, AviaAdOverlay {

    private static final String DURATION_TAG = "duration";
    /**
     * Sent as iface.type in the startup parameters, next to the bridge object name, so the page
     * can tell which kind of host wrapper it is running in.
     */
    private static final String IFACE_TYPE = "android-native-wrapper";
    public static final String INNOVID_COMPANION_TYPE = "innovid";
    /**
     * The ad URL is followed by the encoded parameter JSON in its fragment, so "ad.html" with
     * parameters {"ssai":true} becomes "ad.html#params=%7B%22ssai%22%3Atrue%7D".
     */
    private static final String INNOVID_URL_PARAM_TEMPLATE = "%s#params=%s";
    /**
     * The same name is registered with addJavascriptInterface and sent to the page as
     * iface.property, so changing it in one place changes both and keeps the page and the bridge
     * in step.
     */
    private static final String JS_INTERFACE_OBJECT_NAME = "__iface";

    // keys for innovid js message
    private static final String MESSAGE_DATA_TAG = "data";
    private static final String MESSAGE_TYPE_TAG = "type";
    /**
     * Event and request names coming back from the page; processAdEvent and
     * processAdPlaybackRequest compare them ignoring case.
     */
    private static final String MSG_REQUEST_AD_ENDED = "iroll-ended";
    private static final String MSG_REQUEST_AD_IMPRESSION = "iroll-impression";
    private static final String MSG_REQUEST_AD_READY = "iroll-ready";
    private static final String MSG_REQUEST_AD_STARTED = "iroll-started";
    private static final String MSG_REQUEST_AD_VIDEO_COMPLETED = "iroll-video-completed";
    private static final String MSG_REQUEST_AD_VIDEO_FIRST_QUARTILE = "iroll-video-first-quartile";
    private static final String MSG_REQUEST_AD_VIDEO_MIDPOINT = "iroll-video-midpoint";
    private static final String MSG_REQUEST_AD_VIDEO_STARTED = "iroll-video-started";
    private static final String MSG_REQUEST_AD_VIDEO_THIRD_QUARTILE = "iroll-video-third-quartile";
    private static final String MSG_REQUEST_BACK_PRESSED = "iroll-back-pressed";
    private static final String MSG_REQUEST_COLLAPSE = "iroll-collapse";
    private static final String MSG_REQUEST_ENGAGE = "iroll-engage";
    private static final String MSG_REQUEST_EXPAND = "iroll-expand";
    private static final String MSG_REQUEST_PAUSE = "iroll-request-playback-pause";
    private static final String MSG_REQUEST_RESUME = "iroll-request-playback-resume";
    /**
     * The message JSON is put in as an object literal and run in the page by loading this
     * javascript: URL into the WebView.
     */
    private static final String MSG_TEMPLATE_JS =
            "javascript:(function() { window.postMessage(%s, '*'); })();";
    private static final String MSG_TYPE_PLAYBACK_UPDATE = "playback-update";
    private static final String MSG_TYPE_REQUEST_STOP_IROLL = "iroll-request-stop";
    private static final String PLAYBACK_PAUSED_VALUE = "paused";
    private static final String PLAYBACK_PLAYING_VALUE = "playing";
    private static final String PLAYBACK_STATE_TAG = "playbackState";
    // Keys for data to send to Innovid
    private static final String POSITION_TAG = "position";
    private static final String START_AT_TAG = "startAt";
    private static final String URL_ADVERTISERID_TAG = "advertisingId";

    // keys for url parameters
    private static final String URL_IFACE_TAG = "iface";
    private static final String URL_KEYMAP_TAG = "kepMap";
    private static final String URL_PLATFORM_TAG = "platform";
    private static final String URL_PROPERTY_TAG = "property";
    private static final String URL_SSAI_TAG = "ssai";
    private static final String URL_TYPE_TAG = "type";

    public static final List<String> COMPANION_AD_URL_TOKENS = ImmutableList.of(".html", ".php");
    /**
     * Keys of the key-code map that is sent to the renderer in the startup parameters; each alias
     * matches its constant's name.
     */
    public enum KeyMap {
        UP("UP"),
        DOWN("DOWN"),
        LEFT("LEFT"),
        RIGHT("RIGHT"),
        ENTER("ENTER"),
        BACK("BACK"),
        PLAY_PAUSE("PLAY_PAUSE");

        final String alias;
        KeyMap(String alias) {
            this.alias = alias;
        }
    }

    /**
     * Applied as the background color of every overlay WebView created by configureWebView.
     */
    private static final int WEBVIEW_BACKGROUND = 0x00000000;


    /**
     * Every WebView created by configureWebView is added here; enforceStop removes the current
     * one, and the whole list is cleared when an ad pod starts or playback is done.
     */
    private List<WebView> innovidWebViewList = new ArrayList<>();
    private InnovidAdWrapperJSInterface innovidAdWrapperJSInterface;
    /**
     * The most recently created WebView; it is assigned inside a task posted to the handler, so it
     * can still be null, or an older view, just after start() returns.
     */
    private WebView innovidWebView;
    private ViewGroup adContainerView;
    private String adUrl;
    private boolean overlayExpanded;
    /**
     * True while the overlay should receive playback updates; set inside start's posted task and
     * cleared by stop and requestStop, and setAdProgress sends nothing while it is false.
     */
    private boolean playing;
    private boolean startedFlag;
    /**
     * Makes sure the stop message goes to the page at most once for each start; start() resets it.
     */
    private boolean stopRequestedFlag;
    /**
     * The value -1 means not yet known; Play and Pause events send no update until a progress
     * event has filled these in.
     */
    private long currentAdDuration = -1;
    private long currentAdPosition = -1;
    /**
     * The last ad position that was sent, used to skip repeated progress updates for the same
     * position.
     */
    private long previousAdProgress = -1;
    private final AviaPlayer player;
    private final String advertisingId;
    private final String deviceType;
    private final Map<AviaInnovidAdHandler.KeyMap, Integer> keyMap;

    @NonNull
    public String getId() {
        return "AviaInnovidAdHandler";
    }

    /**
     * Returns true if the overlay is expanded
     * @return true if the overlay is expanded
     */
    public boolean isAdOverlayExpanded() {
        return this.overlayExpanded;
    }

    /**
     * Returns true if the overlay is currently visible
     * @return true if overlay is visible
     */
    public boolean isAdOverlayVisible() {
        // overlayExpanded is cleared only by a collapse event, so the overlay can still count as
        // visible after stop if it was expanded at the time.
        return this.startedFlag || this.overlayExpanded;
    }

    /**
     * Creates a new instance of AviaInnovidAdHandler
     *
     * @param player           an instantiated {@link AviaPlayer}
     * @param adContainerView  view group that hosts the ad overlay WebView
     * @param advertisingId    advertising Id passed to the Innovid renderer
     * @param deviceType       platform name passed to the Innovid renderer
     * @param keyMap           key code mapping; a default mapping is used when null or empty
     */
    public AviaInnovidAdHandler(@NonNull final AviaPlayer player, @NonNull final ViewGroup adContainerView,
                                @NonNull final String advertisingId, @NonNull final String deviceType,
                                @Nullable Map<AviaInnovidAdHandler.KeyMap, Integer> keyMap) {
        this.player = player;
        this.adContainerView = adContainerView;
        this.advertisingId = advertisingId;
        this.deviceType = deviceType;
        this.startedFlag = false;
        this.stopRequestedFlag = false;
        this.overlayExpanded = false;
        this.playing = false;
        this.innovidAdWrapperJSInterface = null;

        // A null or empty map selects the default D-pad mapping; a map that is given but partial
        // replaces the defaults entirely, and missing keys are not filled in.
        if (keyMap == null  || keyMap.isEmpty()) {
            this.keyMap = new HashMap<>();
            this.keyMap.put(KeyMap.UP, KeyEvent.KEYCODE_DPAD_UP);
            this.keyMap.put(KeyMap.DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
            this.keyMap.put(KeyMap.LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
            this.keyMap.put(KeyMap.RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
            this.keyMap.put(KeyMap.BACK, KeyEvent.KEYCODE_BACK);
            this.keyMap.put(KeyMap.PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            this.keyMap.put(KeyMap.ENTER, KeyEvent.KEYCODE_DPAD_CENTER);
            AviaLog.d(String.format("Innovid: Using Default Key Mapping"));
        } else {
            this.keyMap = keyMap;
        }
    }


    /**
     * Starts an Innovid Ad Overlay
     * @param companionUrl  Innovid URL
     */
    public void start( String companionUrl) {
        // A second start while an ad is running is ignored, even if it has a different URL.
        if (this.startedFlag) {
            // if ad already started, ignore.
            return;
        }

        // Note that the stopRequestedFlag may be true if the user exited an innovid ad using the back button.
        // This occurs because we send a STOP message to Innovid and we are unaware of when Innovid has
        // complete the ad exit transition.  To deal with this we locally reset the flag whenever the
        // overlay is first started.
        this.stopRequestedFlag = false;
        this.startedFlag = true;
        // Reset so the first progress event after start always sends an update to the page.
        this.previousAdProgress = -1;
        this.adUrl = companionUrl;
        // Both calls post their WebView work to the player's handler: first the view is created,
        // then the bridge is attached, and the load task below is posted last, so the order
        // depends on the handler running posted tasks in sequence.
        this.configureWebView();
        this.configureWebViewJSInterface();

        final AviaPlayer parent = this.player;
        // The URL, including the ssai flag read from the current resource provider, is built now
        // on the calling thread, before any of the posted tasks run.
        final String url = this.generateInnovidAdUri();

        // register for events
        this.player.addEventListener(this);

        // all work with the  webview should be on the main thread.
        this.player._getHandler(true).post(() -> {
            try {
                parent._incrementThreadCount();
                parent.postAdOverlayStart(url);
                // playing is set only inside this posted task, so setAdProgress calls made before
                // the task runs are dropped.
                playing = true;
                innovidWebView.loadUrl(url);
                innovidWebView.requestFocus();

            } catch (Exception e) {
                // Failures are reported as non-fatal errors; startedFlag stays true, so a later
                // start() is ignored until stop or pause clears it.
                parent._sendException(false, new AviaError.InnovidAdError(
                        "Innovid Ad Start Exception: " +
                                companionUrl,
                        new AviaResourceProviderException(e)
                ));
            } finally {
                parent._decrementThreadCount();
            }

        });
    }

    /**
     * Stops an Innovid Ad Overlay Unconditionally
     */
    public void stop() {
        // Only a stop while started and playing posts the overlay-end event and unregisters the
        // listener; later calls still go through requestStop and enforceStop, which check
        // startedFlag themselves.
        if (this.startedFlag && this.playing) {
            playing = false;
            final AviaPlayer parent = this.player;
            parent._getHandler(true).post(parent::postAdOverlayEnd);

            // unregister for events
            this.player.removeEventListener(this);
        }

        // stops the ad overlay if running
        this.requestStop();

        // finally stop the webview internal logic.
        this.enforceStop();
    }

    /**
     * Pauses an Innovid Ad Overlay if playing
     */
    public void pause() {
        // Resets the duplicate check and tears the overlay down. It then calls the bridge's resume
        // path directly, which calls the player's play(true), but it does not unregister the
        // listener or post the overlay-end event.
        this.previousAdProgress  = -1;
        this.requestStop();
        this.enforceStop();
        if ( this.innovidAdWrapperJSInterface != null) {
            this.innovidAdWrapperJSInterface.processAdPlaybackRequest("iroll-request-playback-resume");
        }
    }

    /**
     * Method invoked when {@link AviaEvent<?>} is received
     *
     * @param eventType the received event
     */
    @Override
    public void onEvent(@NonNull AviaEvent<?> eventType) {
        // Progress is forwarded only while started, and only when the ad position has changed
        // since the last update. For example, position 5000 with duration 30000 is sent as
        // position 5 and duration 30.
        if (eventType instanceof ProgressEvent) {
            if (!this.startedFlag) {
                return;
            }
            AviaPlayerInfo info = eventType.getPlayerInfo();
            if (info != null && info.getAd() != null && info.getAd() != null) {
                this.currentAdPosition = info.getAdPosition();
                this.currentAdDuration = info.getAd().getDuration();
                if ( this.currentAdPosition != this.previousAdProgress) {
                    this.setAdProgress(true, this.currentAdPosition, this.currentAdDuration );
                    this.previousAdProgress = this.currentAdPosition;
                }
            }
            return;
        } else if ( eventType instanceof PauseEvent) {
            // Play and Pause resend the last known position with the new playback state, so the
            // page's playback state follows the player even between progress updates.
            if ( this.currentAdPosition > -1 && this.currentAdDuration > -1) {
                this.setAdProgress(false, this.currentAdPosition, this.currentAdDuration);
            }
            return;
        } else if ( eventType instanceof PlayEvent) {
            if ( this.currentAdPosition > -1 && this.currentAdDuration > -1) {
                this.setAdProgress(true, this.currentAdPosition, this.currentAdDuration);
            }
            return;
        } else if (eventType instanceof AdPodStartEvent || eventType instanceof DoneEvent ) {
            // Every start() creates a new WebView and enforceStop removes and destroys the current
            // one. Any left in the list are removed together when an ad pod starts or playback is
            // done.
            for ( WebView v : this.innovidWebViewList ) {
                this.adContainerView.removeView(v);
            }
            this.innovidWebViewList.clear();
        }
    }

    @NonNull
    @Override
    public List<String> topics() {
        // The topic names match the event classes handled in onEvent; an event type left out here
        // is never delivered.
        return ImmutableList.of(
                PauseEvent.class.getSimpleName(),
                PlayEvent.class.getSimpleName(),
                ProgressEvent.class.getSimpleName(),
                AdPodStartEvent.class.getSimpleName(),
                DoneEvent.class.getSimpleName()
        );
    }

    /*
    *  Private methods
    */

    /**
     * Requests the Innovid overlay to remove the overlay from ui.
     */
    private void requestStop() {
        // Sets playing to false so that progress updates stop straight away, before the page has
        // acted on the stop message.
        if (this.startedFlag &&!this.stopRequestedFlag) {
            // if ad started and we have not yet requested one. then stop.
            this.playing = false;
            this.postMessageToAd(MSG_TYPE_REQUEST_STOP_IROLL, null);
            this.stopRequestedFlag = true;
        }
    }

    /**
     * Forcibly stops Innovid overlay UI. This then allows the player to resume playback.
     */
    private void enforceStop() {
        // startedFlag is cleared on the calling thread, so progress events stop at once, while
        // removing and destroying the view is posted to the handler.
        if (this.startedFlag) {
            this.startedFlag = false;
            if (this.innovidWebView != null) {
                this.player._getHandler(true).post(() -> {
                    try {
                        this.player._incrementThreadCount();
                        // The WebView is pushed behind the container before it is removed. The
                        // innovidWebView reference is kept, so later messages still target this
                        // destroyed view.
                        this.innovidWebView.setZ(-1.0f);
                        this.adContainerView.removeView(this.innovidWebView);
                        this.innovidWebViewList.remove(this.innovidWebView);
                        this.innovidWebView.destroy();
                    } catch (Exception e) {
                        AviaLog.e(e);
                    } finally {
                        this.player._decrementThreadCount();
                    }
                });
            }
        }
    }

    /**
     * startAt is always 0. Position and duration are divided by 1000 with long division, which
     * drops the remainder: 12345 becomes 12, and the -1 sentinel becomes 0.
     */
    private void setAdProgress(boolean isPlaying, long currentTime, long duration) {
        if ( playing ) {
            try {
                JSONObject data = new JSONObject();
                data.put(START_AT_TAG, 0);
                data.put(PLAYBACK_STATE_TAG, (isPlaying ? PLAYBACK_PLAYING_VALUE : PLAYBACK_PAUSED_VALUE));
                data.put(POSITION_TAG, currentTime / 1000);
                data.put(DURATION_TAG, duration / 1000);
                postMessageToAd(MSG_TYPE_PLAYBACK_UPDATE, data);
            } catch (Exception e) {
                this.player._sendException(false, new AviaError.InnovidAdError(
                        "Innovid Ad Progress Exception: " + currentTime,
                        new AviaResourceProviderException(e)
                ));
            }
        }
    }


    /**
     * Builds {"type": type, "data": data} on the handler thread. org.json drops a key whose value
     * is null, so the stop message goes out as {"type":"iroll-request-stop"}.
     */
    private void postMessageToAd(String type, JSONObject data) {
        // The null check runs on the calling thread; a message sent before configureWebView's task
        // has assigned the view is dropped.
        if ( this.innovidWebView != null ) {
            this.player._getHandler(true).post(() -> {
                try {
                    this.player._incrementThreadCount();
                    JSONObject msg = new JSONObject();
                    msg.put(MESSAGE_TYPE_TAG, type);
                    msg.put(MESSAGE_DATA_TAG, data);
                    String javascript = String.format(MSG_TEMPLATE_JS, msg);
                    AviaLog.d(String.format("Innovid: %s", javascript));
                    this.innovidWebView.loadUrl(javascript);
                } catch (JSONException e) {
                    this.player._sendException(false, new AviaError.InnovidAdError(
                            "Innovid Ad Message Exception: " + data,
                            new AviaResourceProviderException(e)
                    ));
                } finally {
                    this.player._decrementThreadCount();
                }
            });
        }
    }

    /**
     * Configures the WebView to display Innovid Overlays
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {

        // all webview work should be done on the main thread.
        this.player._getHandler(true).post(() -> {
            // Each start creates a fresh WebView, and its Z is set to match the container's Z so
            // that it draws at the container's level.
            this.innovidWebView = new WebView(this.player.getContext());
            this.innovidWebViewList.add(this.innovidWebView);
            this.adContainerView.addView(this.innovidWebView);
            this.innovidWebView.setZ(this.adContainerView.getZ());
            this.innovidWebView.getSettings().setJavaScriptEnabled(true);

            this.innovidWebView.getSettings().setUseWideViewPort(true);
            this.innovidWebView.getSettings().setDisplayZoomControls(false);
            // This setting is static on WebView, so it applies to every WebView in the app
            // process, not only to the overlay.
            WebView.setWebContentsDebuggingEnabled(false);

            //Noinspection - This is a By Design
            this.innovidWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            this.innovidWebView.setBackgroundColor(WEBVIEW_BACKGROUND);
            // The container is made visible here; nothing in this class hides it again.
            this.adContainerView.setVisibility(View.VISIBLE);
            // dpad navigation support
            this.innovidWebView.setFocusable(true);
            // prevent all touch interaction
            this.innovidWebView.setOnTouchListener((v, e) -> {
                // disable screen touching
                return true;
            });

            // Back is always consumed and, on key down, only steps back through the page's own
            // history. Every other key falls through to the WebView, so the page receives D-pad
            // and select input.
            this.innovidWebView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (this.innovidWebView.canGoBack()) {
                            this.innovidWebView.goBack();
                        }
                    }
                    // always consume the back key
                    return true;
                }
                return false;
            });

            // Page console output is forwarded to the player as overlay data; returning true marks
            // each message as handled.
            this.innovidWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // here we receive ad events in the form of log message
                    final AviaPlayer parent = AviaInnovidAdHandler.this.player;
                    parent._getHandler(true).post(() -> parent.postAdOverlayData(consoleMessage.message()));
                    return true;
                }
            });
        });

    }

    /**
     * Generates the innovid url using encoded parameters
     *
     * @return url string containing the necessary parameters to load the native innovid renderer
     */
    private String generateInnovidAdUri() {
        String encodedUrl;
        // From API 33 the Charset overload is used, which declares no checked exception. Older
        // releases pass the charset name, and if that fails the parameters become empty, giving
        // "ad.html#params=". URLEncoder also turns spaces into '+'.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            encodedUrl = URLEncoder.encode(this.getInnovidAdStartupParameters(), StandardCharsets.UTF_8);
        } else {
            //Noinspection - Handled Exception
            try {
                encodedUrl = URLEncoder.encode(this.getInnovidAdStartupParameters(), "UTF-8");
            } catch(UnsupportedEncodingException e ) {
                encodedUrl = "";
                this.player._sendException(false, new AviaError.InnovidAdError(
                        "Innovid Ad Uri Generation Exception",
                        new AviaResourceProviderException(e)
                ));
            }
        }
        return String.format(INNOVID_URL_PARAM_TEMPLATE, this.adUrl, encodedUrl);
    }

    /**
     * Configures the JavaScript Interface to handle innovid ads
     */
    private void configureWebViewJSInterface() {
        // The bridge object is created on the calling thread, so pause() can reach it straight
        // away, while registering it on the WebView is posted so that it runs before the load task
        // that start() posts afterwards.
        this.innovidAdWrapperJSInterface = new InnovidAdWrapperJSInterface();
        this.player._getHandler(true).post(() -> {
            try {
                this.player._incrementThreadCount();
                this.innovidWebView.addJavascriptInterface(this.innovidAdWrapperJSInterface, JS_INTERFACE_OBJECT_NAME);
            } catch (Exception e) {
                AviaLog.e(e);
            } finally {
                this.player._decrementThreadCount();
            }
        });
    }

    /**
     * Generate URL Parameter Json
     *
     * @return JSON string with Innovid Native Renderer URL Parameters
     */
    private String getInnovidAdStartupParameters() {
        // If a JSONException occurs, the error is reported and whatever was put before it is still
        // returned as the parameter string.
        JSONObject parameters = new JSONObject();

        try {
            JSONObject iface = new JSONObject();
            AviaResourceProviderInterface resourceProvider = this.player._getResourceProvider();
            // ssai is true only when the current resource provider is the DAI or the URI provider;
            // any other provider, or null, gives false.
            boolean adIsServerInserted = resourceProvider instanceof AviaDAIResourceProvider
                    || resourceProvider instanceof AviaUriResourceProvider;

            iface.put(URL_TYPE_TAG, IFACE_TYPE);
            iface.put(URL_PROPERTY_TAG, JS_INTERFACE_OBJECT_NAME);
            parameters.put(URL_PLATFORM_TAG, this.deviceType);
            parameters.put(URL_ADVERTISERID_TAG, this.advertisingId);
            parameters.put(URL_KEYMAP_TAG, this.keyMap);
            parameters.put(URL_SSAI_TAG, adIsServerInserted);
            parameters.put(URL_IFACE_TAG, iface);
        } catch (JSONException e) {
            this.player._sendException(false, new AviaError.InnovidAdError(
                    "Innovid Ad Parameters Exception",
                    new AviaResourceProviderException(e)
            ));
        }

        return parameters.toString();
    }

    /**
     * Message Listener responsible for handing innovid messages
     */
    private class InnovidAdWrapperJSInterface {

        @JavascriptInterface
        public void processAdPlaybackRequest(String request) {
            final AviaPlayer parent = AviaInnovidAdHandler.this.player;
            // Requests other than resume and pause are ignored. The lowercasing is followed by a
            // case-insensitive compare, so either one alone would match.
            String command = request.toLowerCase(Locale.US);
            if (command.equalsIgnoreCase(MSG_REQUEST_RESUME)) {
                // resume player function
                AviaLog.d("Innovid: Playback resume request");
                try {
                    if (parent.getPlayerInfo().getAd() != null) {
                        AviaInnovidAdHandler.this.setAdProgress(true, parent.getPlayerInfo().getAdPosition(),
                                parent.getPlayerInfo().getAd().getDuration());
                    }
                    parent.play(true);
                } catch (Exception e) {
                    parent._sendException(false, new AviaError.InnovidAdError(
                            "Innovid Ad Resume Exception: " + command,
                            new AviaResourceProviderException(e)
                    ));
                }
            } else if (command.equalsIgnoreCase(MSG_REQUEST_PAUSE)) {
                // pause player function
                AviaLog.d("Innovid: Playback pause request");
                try {
                    if (parent.getPlayerInfo().getAd() != null) {
                        AviaInnovidAdHandler.this.setAdProgress(false, parent.getPlayerInfo().getAdPosition(),
                                parent.getPlayerInfo().getAd().getDuration());
                    }

                    AviaBaseResourceConfiguration config = parent.getPlayerInfo().getResourceConfiguration();
                    // The player is paused only for VOD content; for other content types the page
                    // is still sent a paused state while playback goes on.
                    if (  config != null && config.getContentType() == ContentType.VOD) {
                        parent.pause(true);
                    }
                } catch (Exception e) {
                    parent._sendException(false, new AviaError.InnovidAdError(
                            "Innovid Ad Pause Exception: " + command,
                            new AviaResourceProviderException(e)
                    ));
                }
            }
        }

        @JavascriptInterface
        public void processAdPlaybackProgress(double progress, double duration) {

            AviaLog.d(String.format(Locale.ENGLISH, "Innovid: Ad Progress -> %.2f/%.2f ", progress, duration));
            // Only an exact match of the two doubles stops the overlay; for example, 29.99 of 30.0
            // does nothing, while 30.0 of 30.0 calls stop().
            if (progress == duration) {
                AviaInnovidAdHandler.this.stop();
            }
        }

        @JavascriptInterface
        public void processAdEvent(String event) {
            final AviaPlayer parent = AviaInnovidAdHandler.this.player;
            // Expanding sends a paused state update, marks the overlay as expanded, pauses the
            // player and then posts the expand event, all on the handler thread.
            if (event.equalsIgnoreCase(MSG_REQUEST_EXPAND)) {
                AviaLog.d("Innovid: Ad overlay expanded");
                parent._getHandler(true).post(() -> {
                    if (parent.getPlayerInfo().getAd() != null) {
                        AviaInnovidAdHandler.this.setAdProgress(false, parent.getPlayerInfo().getAdPosition(),
                                parent.getPlayerInfo().getAd().getDuration());
                    }
                    AviaInnovidAdHandler.this.overlayExpanded = true;
                    parent.pause(true);
                    parent.postAdOverlayExpand();
                });
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_VIDEO_COMPLETED)) {
                AviaLog.d("Innovid: Ad overlay video end");
                // Unlike most branches, this one calls the player straight from the bridge thread
                // without posting.
                parent.postAdOverlayVideoEnd();
            } else if (event.equalsIgnoreCase(MSG_REQUEST_COLLAPSE)) {
                // Remove overlay
                AviaLog.d("Innovid: Ad overlay collapsed");
                // Collapsing mirrors expand: it sends a playing state update, clears the expanded
                // flag, resumes the player and posts the collapse event.
                parent._getHandler(true).post(() -> {
                    if (parent.getPlayerInfo().getAd() != null) {
                        AviaInnovidAdHandler.this.setAdProgress(true, parent.getPlayerInfo().getAdPosition(),
                                parent.getPlayerInfo().getAd().getDuration());
                    }
                    AviaInnovidAdHandler.this.overlayExpanded = false;
                    parent.play(true);
                    parent.postAdOverlayCollapse();
                });
            } else if (event.equalsIgnoreCase(MSG_REQUEST_BACK_PRESSED)) {
                // Back pressed - stop the innovid ad
                AviaLog.d("Innovid: Back pressed on Ad overlay");
                parent._getHandler(true).post(AviaInnovidAdHandler.this::stop);
            } else if (event.equalsIgnoreCase(MSG_REQUEST_ENGAGE)) {
                // ad engaged (selected)
                AviaLog.d("Innovid: Ad overlay engaged");
                parent._getHandler(true).post(parent::postAdOverlayEngaged);
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_READY)) {
                // Visibility is read from the bridge thread and only logged; the ready event is
                // posted to the player either way.
                if ( AviaInnovidAdHandler.this.innovidWebView.getVisibility() != View.VISIBLE ) {
                    AviaLog.e("Innovid: WebView is not visible");
                }
                // ad ready (loaded)
                parent._getHandler(true).post(parent::postAdOverlayReady);
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_STARTED)) {
                // These lifecycle and quartile events are only logged and change no state.
                AviaLog.d("Innovid: Ad Started");
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_IMPRESSION)) {
                AviaLog.d("Innovid: Ad Impression");
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_VIDEO_STARTED)) {
                AviaLog.d("Innovid: Ad Video Started");
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_VIDEO_FIRST_QUARTILE)) {
                AviaLog.d("Innovid: Ad Video - First Quartile");
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_VIDEO_MIDPOINT)) {
                AviaLog.d("Innovid: Ad Video - Second Quartile");
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_VIDEO_THIRD_QUARTILE)) {
                AviaLog.d("Innovid: Ad Video - Third Quartile");
            } else if (event.equalsIgnoreCase(MSG_REQUEST_AD_ENDED)) {
                AviaLog.d("Innovid: Ad Ended");
                // stop() runs directly on the bridge thread here, whereas a back press posts it to
                // the handler.
                AviaInnovidAdHandler.this.stop();
            }
        }
    }
}
