/*
 * Drives a remote- and touch-controlled playback UI on top of an AviaPlayer. Callers register
 * views per UIComponentEnum and options per UIStyleEnum, may add listeners, and then call
 * play(...), which creates the player, attaches one decor listener and starts the resource list.
 * That listener reacts to player events by changing the visibility and content of the panel
 * controls, seek and ad progress bars, time labels, captions, scrub thumbnails, format logos and
 * fetched pause ads, with view work handed to runInMainThread. As a KeyEvent.Callback it turns
 * D-pad and media keys into panel toggles, selection-panel navigation, seek-bar scrubbing and 360
 * panning. Track choices and panel toggles persist in the private 'AVIA_Player' preferences and
 * are read back by play(...) and the load*Setting methods; stop(Activity) clears the player
 * reference, after which the null-guarded public controls do nothing.
 */
package com.zalravio.android.avia.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.R;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaConnectionState;
import com.zalravio.android.avia.player.dao.AviaFormat;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.AviaThumbnail;
import com.zalravio.android.avia.player.dao.AviaTrackSelection;
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration;
import com.zalravio.android.avia.player.dao.IMAResourceConfiguration;
import com.zalravio.android.avia.player.dao.UriResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.ad.AviaCompanionAd;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.event.AdEndEvent;
import com.zalravio.android.avia.player.event.AdFetchDataEvent;
import com.zalravio.android.avia.player.event.AdFetchErrorEvent;
import com.zalravio.android.avia.player.event.AdOverlayCollapseEvent;
import com.zalravio.android.avia.player.event.AdOverlayDataEvent;
import com.zalravio.android.avia.player.event.AdOverlayEndEvent;
import com.zalravio.android.avia.player.event.AdOverlayExpandEvent;
import com.zalravio.android.avia.player.event.AdOverlayVideoEndEvent;
import com.zalravio.android.avia.player.event.AdPodEndEvent;
import com.zalravio.android.avia.player.event.AdPodStartEvent;
import com.zalravio.android.avia.player.event.AdSkipEvent;
import com.zalravio.android.avia.player.event.AdStartEvent;
import com.zalravio.android.avia.player.event.AdTapEvent;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.BackgroundEvent;
import com.zalravio.android.avia.player.event.CaptionDataEvent;
import com.zalravio.android.avia.player.event.ConnectionDataEvent;
import com.zalravio.android.avia.player.event.ContentStartEvent;
import com.zalravio.android.avia.player.event.DoneEvent;
import com.zalravio.android.avia.player.event.DurationReadyEvent;
import com.zalravio.android.avia.player.event.ErrorCriticalEvent;
import com.zalravio.android.avia.player.event.ErrorNonCriticalEvent;
import com.zalravio.android.avia.player.event.ForegroundEvent;
import com.zalravio.android.avia.player.event.InitEvent;
import com.zalravio.android.avia.player.event.LoadEndEvent;
import com.zalravio.android.avia.player.event.LoadStartEvent;
import com.zalravio.android.avia.player.event.PauseEvent;
import com.zalravio.android.avia.player.event.PlayEvent;
import com.zalravio.android.avia.player.event.ProgressEvent;
import com.zalravio.android.avia.player.event.ThumbnailDataEvent;
import com.zalravio.android.avia.player.event.ThumbnailReadyEvent;
import com.zalravio.android.avia.player.event.TickerEvent;
import com.zalravio.android.avia.player.event.TracksChangedEvent;
import com.zalravio.android.avia.player.event.UriLoadEndEvent;
import com.zalravio.android.avia.player.event.UriLoadStartEvent;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.exception.AviaInternalException;
import com.zalravio.android.avia.player.player.extension.AviaInnovidAdHandler;
import com.zalravio.android.avia.player.player.extension.dao.AviaBranelioConfiguration;
import com.zalravio.android.avia.player.player.extension.dao.AviaInnovidConfiguration;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastAd;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastBaseNode;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastCompanion;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastCompanionResource;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastCreative;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastMedia;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastNode;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastTracking;
import com.zalravio.android.avia.player.player.resource_provider.AviaDAIResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.AviaIMAResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class AviaDecor.
 * <p>
 */
public class AviaDecor implements KeyEvent.Callback {

    /**
     * The Enum UIComponentEnum indicates the Library-specific UI component.
     * <p>
     */
    public enum UIComponentEnum {

        /**
         * The TITLE is the content title.
         */
        TITLE,
        /**
         * The SELECTION is the 'SELECTION' button.
         */
        SELECTION,
        /**
         * The SELECTION_PANEL is the selection panel.
         */
        SELECTION_PANEL,
        /**
         * The BUFFERING is the loading spinner.
         */
        BUFFERING,
        /**
         * The VIDEO_VIEW is the video view container.
         */
        VIDEO_VIEW,
        /**
         * The AD_CONTAINER is the ad container view.
         */
        AD_CONTAINER,
        /**
         * The HUD is the Heads-up-display information field.
         */
        HUD,
        /**
         * The RESOLUTION is the vertical resolution field.
         */
        RESOLUTION,
        /**
         * The AD_PROGRESS is the ad progress bar.
         */
        AD_PROGRESS,
        /**
         * The SEEK_BAR is the progress bar for content.
         */
        SEEK_BAR,
        /**
         * The PLAY_PAUSE is the play/pause button.
         */
        PLAY_PAUSE,
        /**
         * The REWIND is the rw button.
         */
        REWIND,
        /**
         * The FAST_FORWARD is the ff button.
         */
        FAST_FORWARD,
        /**
         * The CURRENT_TIME is the current time label.
         */
        CURRENT_TIME,
        /**
         * The TOTAL_TIME is the total time label.
         */
        TOTAL_TIME,
        /**
         * The AD_COUNTER is the ad count label.
         */
        AD_COUNTER,
        /**
         * The OVERLAY is the non-linear overlay companion.
         */
        OVERLAY,
        /**
         * The FETCH_AD is the fetch ad view.
         */
        FETCH_AD,
        /**
         * The THUMBNAIL is the thumbnail view for the scrub bar.
         */
        THUMBNAIL,
        /**
         * The CAPTION is the caption view.
         */
        CAPTION,
        /**
         * The VIDEO_LOGO is the on-screen overlay logo to identify the playing content's video format (e.g. HDR, 4K, etc.)
         */
        VIDEO_LOGO,
        /**
         * The AUDIO_LOGO is the on-screen overlay logo to identify the playing content's audio format (e.g. Dolby, etc.)
         */
        AUDIO_LOGO,
        /**
         * The OFFLINE_LOGO is the on-screen overlay logo to identify the playing content is for offline playback
         */
        OFFLINE_LOGO
    }

    /**
     * The Enum UIStyleEnum indicates the style for customization.
     * <p>
     */
    public enum UIStyleEnum {

        /**
         * The AD_MARKER_WATCHED_COLOR is the color to show a watched ad on the seek bar
         */
        AD_MARKER_WATCHED_COLOR,
        /**
         * The AD_MARKER_UNWATCHED_COLOR is the color to show an unwatched ad on the seek bar
         */
        AD_MARKER_UNWATCHED_COLOR,
        /**
         * The DEFAULT_THUMBNAIL is the default thumbnail icon.
         */
        DEFAULT_THUMBNAIL,
        /**
         * The BACKGROUND style is drawable.
         */
        BACKGROUND,
        /**
         * The COLOR_1 is the text & tint color.
         */
        COLOR_1,
        /**
         * The COLOR_2 is the border color (not used).
         */
        COLOR_2,
        /**
         * The KEY_STYLE_HANDLER defines the handler
         */
        KEY_STYLE_HANDLER,
        /**
         * The live label when no total time is available.
         */
        LIVE_LABEL,
        /**
         * The AD_MARKER is the resource id (integer).
         */
        AD_MARKER,
        /**
         * The AD_COUNTER is the format string. E.g. "Ad %d of %d"
         */
        AD_COUNTER,
        /**
         * The SEEK_BAR style is drawable resource id (integer).
         */
        SEEK_BAR,
        /**
         * The SEEK_BAR_THUMB style is drawable resource id (integer).
         */
        SEEK_BAR_THUMB,
        /**
         * The QUICK_SEEK_INTERVAL is the time is ms (long).
         */
        QUICK_SEEK_INTERVAL,
        /**
         * The AUTO_HIDE_INTERVAL is the time is ms (long).
         */
        AUTO_HIDE_INTERVAL,
        /**
         * The SELECTED_TRACK_MARKER is the resource id (integer).
         */
        SELECTED_TRACK_MARKER,
        /**
         * The HDR is a resource id (integer).
         */
        HDR,
        /**
         * The DOLBY_VISION is a resource id (integer).
         */
        DOLBY_VISION,
        /**
         * The DOLBY_AUDIO is a resource id (integer).
         */
        DOLBY_AUDIO,
        /**
         * The DOLBY_ATMOS_AUDIO is a resource id (integer).
         */
        DOLBY_ATMOS_AUDIO,
        /**
         * Optional: BITRATE_TIMEOUT in milliseconds (long)
         */
        BITRATE_TIMEOUT,
        /**
         * Optional: HIDE_EMPTY_CAPTIONS (boolean)
         */
        HIDE_EMPTY_CAPTIONS,
        /**
         * Optional: Overlay for ad element
         */
        OVERLAY,
        /**
         * Optional: Debug
         */
        DEBUG,
        /**
         * Optional: Preview Controls
         */
        PREVIEW_CONTROLS,
        /**
         * Optional: INNOVID_AMAZON_DEVICE_NAME
         */
        INNOVID_AMAZON_DEVICE_NAME,
        /**
         * Optional: INNOVID_GOOGLE_DEVICE_NAME
         */
        INNOVID_GOOGLE_DEVICE_NAME,
        /**
         * Optional: ERROR_HANDLER
         */
        ERROR_HANDLER,
        /**
         * Optional: VIDEO_SELECTION
         */
        VIDEO_SELECTION,
        /**
         * Optional: THUMBNAIL_Y_OFFSET
         */
        THUMBNAIL_Y_OFFSET,
        /**
         * Optional: OFFLINE_MODE
         */
        OFFLINE_MODE
    }

    /**
     * The Class Selection.
     */
    public static class Selection {

        /** The current selection. */
        private TextView currentSelection;

        /** The selection list. */
        private List<TextView> selectionList = new ArrayList<>();

        /** The scroll view. */
        private ScrollView scrollView;

        /** The context. */
        private final Context context;

        /**
         * Instantiates a new selection.
         *
         * @param context the context
         */
        public Selection(Context context) {
            // Holds what a KeyStyleHandlerInterface needs to move focus in the selection panel.
            // showSelectionPanelInternal replaces the whole object on each rebuild, and both entry
            // builders append their TextViews to selectionList in on-screen order, so a handler
            // should not keep references across rebuilds. currentSelection is only changed through
            // its setter; the DPAD_CENTER key-up clicks it while the selection panel is open.
            super();
            this.context = context;
        }

        /**
         * Gets the context.
         *
         * @return the context
         */
        public Context getContext() {
            return context;
        }

        /**
         * Gets the current selection.
         *
         * @return the current selection
         */
        public TextView getCurrentSelection() {
            return currentSelection;
        }

        /**
         * Sets the current selection.
         *
         * @param currentSelection the new current selection
         */
        public void setCurrentSelection(TextView currentSelection) {
            this.currentSelection = currentSelection;
        }

        /**
         * Gets the selection list.
         *
         * @return the selection list
         */
        public List<TextView> getSelectionList() {
            // Returns the live list rather than a copy; the entry builders add to it directly, so
            // a caller that changes it changes what later key handling sees.
            return selectionList;
        }

        /**
         * Sets the selection list.
         *
         * @param selectionList the new selection list
         */
        public void setSelectionList(List<TextView> selectionList) {
            this.selectionList = selectionList;
        }

        /**
         * Gets the scroll view.
         *
         * @return the scroll view
         */
        public ScrollView getScrollView() {
            return scrollView;
        }

        /**
         * Sets the scroll view.
         *
         * @param scrollView the new scroll view
         */
        public void setScrollView(ScrollView scrollView) {
            this.scrollView = scrollView;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "Selection{" +
                    "currentSelection=" + currentSelection +
                    ", selectionList=" + selectionList +
                    ", scrollView=" + scrollView +
                    '}';
        }

    }

    /**
     * Empty marker so that one Style constructor can carry any handler; readers test the result of
     * getHandler with instanceof against the concrete interface they need and ignore anything
     * else.
     */
    public interface HandlerInterface {
    }

    public interface KeyStyleHandlerInterface extends HandlerInterface {
        /**
         * Receives keys together with the current Selection while the panel is visible and no ad
         * pod plays: up and down reach it whenever a Selection exists, left, right and other keys
         * only while the selection panel is open. Both key-down and key-up are passed, so an
         * implementation sees the down and the up of each press.
         */
        public void processKeyStyle(Selection selection, int keyCode, KeyEvent event);
    }

    /**
     * Error Handler defines the interface for displaying critical errors
     */
    public interface ErrorHandler extends HandlerInterface {

        /**
         * Invoked through runInMainThread after a critical error; if it throws, the decor logs the
         * exception and finishes the activity via stop(Activity), and if it returns normally the
         * activity stays open.
         */
        public void showError(ErrorCriticalEvent event);
    }

    /**
     * The Class Style.
     */
    public static class Style {

        /** The Enum StyleEnum. */
        private enum StyleEnum {
            /**
             * Tag set once by the constructor that built the Style; each getter hands out its
             * value only when the tag matches and returns a sentinel otherwise (-1, null or
             * false).
             */
            ID,
            FORMAT,
            HANDLER,
            LONG,
            BOOLEAN
        }

        /** The type. */
        private final StyleEnum type;

        /** The id. */
        private int id;

        /** The long value. */
        private long longValue;

        /** The format. */
        private String format;

        /** The boolean value. */
        private boolean booleanValue;

        /** The handler interface. */
        private HandlerInterface handler;

        /**
         * Instantiates a new extra id.
         *
         * @param id the id
         */
        public Style(int id) {
            // Carries both drawable or resource ids and ARGB colors. Colors are read back raw
            // (COLOR_1, COLOR_2, the ad marker colors), while ids are tested with > -1, so an
            // opaque white color, whose int value is -1, would count as unset in those id checks.
            super();
            this.type = StyleEnum.ID;
            this.id = id;
        }

        /**
         * Instantiates a new extra id.
         *
         * @param format the format
         */
        public Style(String format) {
            // Strings are used either as String.format patterns (AD_COUNTER receives the ad index,
            // then the count) or as plain text (LIVE_LABEL and the overlay device names).
            super();
            this.type = StyleEnum.FORMAT;
            this.format = format;
        }

        /**
         * Instantiates a new extra id.
         *
         * @param handler the handler
         */
        public Style(HandlerInterface handler) {
            // Stores a HandlerInterface for KEY_STYLE_HANDLER or ERROR_HANDLER; the concrete type
            // is only checked at the point where the handler is used.
            super();
            this.type = StyleEnum.HANDLER;
            this.handler = handler;
        }

        /**
         * Instantiates a new extra id.
         *
         * @param longValue the long value
         */
        public Style(long longValue) {
            // Callers treat a long above -1 as set, so a LONG Style holding -1 falls back to the
            // built-in default, e.g. a QUICK_SEEK_INTERVAL of -1 gives the 10000 ms constant.
            super();
            this.type = StyleEnum.LONG;
            this.longValue = longValue;
        }

        /**
         * Instantiates a new extra id.
         *
         * @param booleanValue the boolean value
         */
        public Style(boolean booleanValue) {
            // A Style built from another constructor reads as false, so a wrongly typed DEBUG,
            // OVERLAY or PREVIEW_CONTROLS entry behaves as switched off; for PREVIEW_CONTROLS that
            // means controls stay hidden in a preview.
            super();
            this.type = StyleEnum.BOOLEAN;
            this.booleanValue = booleanValue;
        }

        /**
         * Gets the id.
         *
         * @return the id
         */
        public int getId() {
            // Returns -1 for a non-ID Style, which the id readers treat the same as a missing
            // style; for COLOR_1 and COLOR_2, which are read without that test, the -1 becomes
            // white.
            if (type == StyleEnum.ID) {
                return id;
            }
            return -1;
        }

        /**
         * Gets the format.
         *
         * @return the format
         */
        public String getFormat() {
            // Returns null for a non-FORMAT Style; the LIVE_LABEL and AD_COUNTER readers test for
            // null and fall back, while the overlay device-name reader passes the null on.
            if (type == StyleEnum.FORMAT) {
                return format;
            }
            return null;
        }

        /**
         * Gets the handler.
         *
         * @return the handler
         */
        public HandlerInterface getHandler() {
            if (type == StyleEnum.HANDLER) {
                return handler;
            }
            return null;
        }

        /**
         * Gets the long value.
         *
         * @return the long value
         */
        public long getLongValue() {
            if (type == StyleEnum.LONG) {
                return longValue;
            }
            return -1;
        }

        /**
         * Gets the boolean value.
         *
         * @return the boolean value
         */
        public boolean getBooleanValue() {
            if (type == StyleEnum.BOOLEAN) {
                return booleanValue;
            }
            return false;
        }
    }

    /**
     * An interface for custom overrides for Key Down/Up
     */
    public interface KeyHandler {
        /**
         * Consulted after the decor's own handling of a key-down, and only if the panel is hidden
         * at that point; the returned boolean is ignored because the decor reports every key as
         * consumed.
         */
        boolean onKeyDown(int keyCode, KeyEvent event);
        /**
         * Called at the end of onKeyUp, after the auto-hide reset, again only while the panel is
         * hidden; its result is ignored too.
         */
        boolean onKeyUp(int keyCode, KeyEvent event);
    }

    /** The Constant AUTO_HIDE_INTERVAL in milliseconds. */
    private static final int AUTO_HIDE_INTERVAL = 10000;

    /** The Constant MAX_PROGRESS. */
    private static final int MAX_PROGRESS = 1000000;

    /** The Constant QUICK_SEEK_INTERVAL in milliseconds. */
    private static final int QUICK_SEEK_INTERVAL = 10000;

    /** The Constant SEEK_BAR_MOVE_INCREMENT. */
    private static final int SEEK_BAR_MOVE_INCREMENT = 5000;

    /** The Constant TRACK_SELECTION_HEADER_TEXT_SIZE. */
    private static final int TRACK_SELECTION_HEADER_TEXT_SIZE = 16;

    /** The Constant TRACK_SELECTION_TEXT_SIZE. */
    private static final int TRACK_SELECTION_TEXT_SIZE = 12;

    /** The Constant VR360_MOVE_INCREMENT. */
    private static final long VR360_MOVE_INCREMENT = 50;

    /** The Constant RELEASE_PLAYER_ON_BACKGROUND. */
    private static final boolean RELEASE_PLAYER_ON_BACKGROUND = false;

    /** The Constant TRACK_SETTING e.g. "en|null|0|". */
    private static final String TRACK_SETTING_FORMAT = "%s|%s|%s|";

    /** The Constant BITRATE_FORMAT e.g. "4800000|Time". */
    private static final String BITRATE_FORMAT = "%s|%s";

    /** The Constant TRACK_LOADING_FORMAT. */
    private static final String TRACK_LOADING_FORMAT = "(.*?)\\|(.*?)\\|(.*?)\\|";

    /** The Constant ALWAYS_SHOW_THUMBNAIL_FOR_DEBUGGING. */
    private static final boolean ALWAYS_SHOW_THUMBNAIL_FOR_DEBUGGING = false;

    /** The panel auto hide start time. */
    private long panelAutoHideStart;

    /** The selection. */
    private Selection selection;

    /** The dpad center pressed. */
    private boolean dPadCenterPressed;

    /** The playback started. */
    private boolean playbackStarted;

    /** The thumbnail paint. */
    private Paint thumbnailPaint;

    /** The text scale. */
    private float textScale;

    /** The avia player. */
    private AviaPlayer aviaPlayer;

    /** The current resource configuration. */
    private AviaBaseResourceConfiguration currentResourceConfiguration;

    /** The activity. */
    private Activity activity;

    /** The ui component map. */
    private final Map<UIComponentEnum, View> uiComponentMap = new HashMap<>();

    /** The ui style map. */
    private final Map<UIStyleEnum, Style> uiStyleMap = new HashMap<>();

    /** The panel ui components which are either hidden or displayed when panel is toggled. */
    private final List<UIComponentEnum> panelUIComponents = ImmutableList.of(
            UIComponentEnum.AD_PROGRESS,
            UIComponentEnum.SEEK_BAR,
            UIComponentEnum.PLAY_PAUSE,
            UIComponentEnum.REWIND,
            UIComponentEnum.FAST_FORWARD,
            UIComponentEnum.CURRENT_TIME,
            UIComponentEnum.TOTAL_TIME,
            UIComponentEnum.AD_COUNTER,
            UIComponentEnum.SELECTION,
            UIComponentEnum.SELECTION_PANEL,
            UIComponentEnum.TITLE,
            UIComponentEnum.THUMBNAIL
    );

    /** The color[0] defaults to "white" and the color[1] defaults to "dark gray" */
    private final int[] color = new int[2];

    /** The muted. */
    private boolean muted;

    /** The decor event listener. */
    private EventListener<AviaEvent<?>> decorEventListener;

    /** The custom event listeners. */
    private final List<EventListener<AviaEvent<?>>> customEventListeners = new ArrayList<>();

    /** The optional test overlay ads for ads. See {@link AdStartEvent} */
    private List<AviaCompanionAd> testOverlayAds = new ArrayList<>();

    /**
     * Optional hook from setKeyHandler; while null, keys arriving with the panel hidden are
     * handled by the decor alone.
     */
    private KeyHandler keyHandler;

    /** The critical error. */
    private boolean criticalError;

    /**
     * Instantiates a new avia decor.
     *
     * @param activity
     *            the activity
     */
    public AviaDecor(Activity activity) {
        // Only keeps the activity, which later serves for preferences, strings, view creation and
        // finish(); no player exists until play(...), so the null-guarded controls such as pause
        // and seek do nothing before then.
        super();
        this.activity = activity;
    }

    /**
     * Sets the ui component map.
     *
     * @param uiComponentMap
     *            the ui component map
     */
    public void setUiComponentMap(Map<UIComponentEnum, View> uiComponentMap) {
        // Clears first so views from an earlier map don't linger, then copies the entries; the
        // caller's map object itself is not kept.
        this.uiComponentMap.clear();
        addUiComponentMap(uiComponentMap);
    }

    /**
     * Adds the ui component map.
     *
     * @param uiComponentMap
     *            the ui component map
     */
    public void addUiComponentMap(Map<UIComponentEnum, View> uiComponentMap) {
        // Adds or replaces per key without clearing; a later view for the same component wins. A
        // null value makes the component count as absent, since the lookups here treat null as not
        // registered.
        this.uiComponentMap.putAll(uiComponentMap);
    }

    /**
     * Adds the ui component.
     *
     * @param component
     *            the component
     * @param view
     *            the view
     */
    public void addUiComponent(UIComponentEnum component, View view) {
        // Registers or replaces one view; the change is seen by the next event or key that looks
        // the component up, while listeners already set stay on the old view.
        this.uiComponentMap.put(component, view);
    }

    /**
     * Removes the ui component.
     *
     * @param component
     *            the component
     */
    public void removeUiComponent(UIComponentEnum component) {
        // Handlers that look this component up skip it afterwards, as the lookups in this class
        // check for null; listeners already set on the removed view are not cleared.
        this.uiComponentMap.remove(component);
    }

    /**
     * Sets the ui style map.
     *
     * @param uiStyleMap
     *            the ui style map
     */
    public void setUiStyleMap(Map<UIStyleEnum, Style> uiStyleMap) {
        // Same replace-all behaviour as setUiComponentMap, for styles; play(...) may still add
        // VIDEO_SELECTION from the stored 'VIDEO' preference on top of these.
        this.uiStyleMap.clear();
        addUiStyleMap(uiStyleMap);
    }

    /**
     * Adds the ui style map.
     *
     * @param uiStyleMap
     *            the ui style map
     */
    public void addUiStyleMap(Map<UIStyleEnum, Style> uiStyleMap) {
        // Entries are merged per key; a later value for the same style replaces the earlier one.
        this.uiStyleMap.putAll(uiStyleMap);
    }

    /**
     * Adds the ui style.
     *
     * @param style
     *            the style
     * @param value
     *            the value
     */
    public void addUiStyle(UIStyleEnum style, Style value) {
        this.uiStyleMap.put(style, value);
    }

    /**
     * Removes the ui style.
     *
     * @param style
     *            the style
     */
    public void removeUiStyle(UIStyleEnum style) {
        // Removing a style brings back the built-in default where one exists (auto-hide interval,
        // quick-seek interval, live label, colors on the next play) and otherwise turns the
        // feature off.
        this.uiStyleMap.remove(style);
    }

    /**
     * Show loading. Disable to hide.
     *
     * @param activity
     *            the activity
     * @param bufferingResourceId
     *            the buffering resource id
     */
    public void showLoading(Activity activity, int bufferingResourceId) {
        // Looks the spinner up on the given activity by resource id rather than through
        // uiComponentMap and can only make it visible; ids of 0 or below and missing views are
        // ignored, and nothing here hides it again.
        if (bufferingResourceId > 0) {
            View bufferingView = activity.findViewById(bufferingResourceId);
            if (bufferingView != null) {
                bufferingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Pause.
     */
    public void pause() {
        // Pauses with the asynchronous flag; without a player, i.e. before play(...) or after
        // stop(Activity) cleared it, the call is dropped.
        if (aviaPlayer != null) {
            aviaPlayer.pause(true);
        }
    }

    /**
     * Pause.
     *
     * @param async the async
     */
    public void pause(boolean async) {
        // true simply reuses pause(); false passes false to the player. The seek-bar drag and
        // key-scrubbing paths use false before moving the bar.
        if (async) {
            pause();
            return;
        }
        if (aviaPlayer != null) {
            aviaPlayer.pause(false);
        }
    }

    /**
     * Play.
     */
    public void play() {
        // Resumes with the asynchronous flag; used after a seek-bar drag ends, after key scrubbing
        // ends and when a fetched pause ad is tapped away.
        if (aviaPlayer != null) {
            aviaPlayer.play(true);
        }
    }

    /**
     * Seek.
     *
     * @param position
     *            the position
     */
    public void seek(long position) {
        // Hands the position to the player unchanged. Positions come from updateSeekBarProgress,
        // which yields -1 for a DVR bar moved to its maximum and for LIVE content.
        if (aviaPlayer != null) {
            aviaPlayer.seek(position, true);
        }
    }

    /**
     * Checks if is playing.
     *
     * @return true, if is playing
     */
    public boolean isPlaying() {
        if (aviaPlayer != null) {
            return aviaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * Gets the player info.
     *
     * @return the player info
     */
    public AviaPlayerInfo getPlayerInfo() {
        // Returns null without a player; stop() reads isBuffering from it only after checking
        // aviaPlayer, so it never meets this null.
        if (aviaPlayer != null) {
            return aviaPlayer.getPlayerInfo();
        }
        return null;
    }

    /**
     * Stop.
     */
    public void stop() {
        // Acts only when something is showing or loading: a visible panel, playback, or buffering.
        // With the selection panel open the first call only closes it, so a back-style action
        // needs a second call before the player is stopped; when none of the conditions hold,
        // nothing happens.
        if (aviaPlayer != null) {
            if (isPanelVisible() || isPlaying() || getPlayerInfo().isBuffering()) {
                if (inSelection()) {
                    // Close the open selection panel instead of stopping
                    showSelectionPanel(false, false);
                    return;
                }

                aviaPlayer.stop();
            }
        }
    }

    /**
     * Sets the background.
     *
     * @param background
     *            the new background
     */
    public void setBackground(boolean background) {
        // Forwarded only while the player reports itself active, so a background request after
        // playback ended is dropped.
        if (aviaPlayer != null && aviaPlayer.isActive()) {
            aviaPlayer.setBackground(background);
        }
    }

    /**
     * Sets the muted.
     *
     * @param muted
     *            the new muted
     */
    public void setMuted(boolean muted) {
        // Only remembered here: play(...) mutes the new player when this is true, and the audio
        // 'Off' entry flips it later. Setting it while a player runs doesn't change that player's
        // volume.
        this.muted = muted;
    }

    /**
     * Sets the foreground.
     *
     * @param play
     *            the play
     */
    public void setForeground(boolean play) {
        // Passes through whether playback should resume; unlike setBackground it doesn't check
        // isActive first.
        if (aviaPlayer != null) {
            aviaPlayer.setForeground(play);
        }
    }

    /**
     * Sets the track selections.
     *
     * @param trackSelections
     *            the track selections
     */
    public void setTrackSelections(Map<AviaTrackSelection.TrackSelectionTypeEnum, AviaTrackSelection> trackSelections) {
        // Applies the map to the player, then persists one preference per track type so
        // loadCaptionSetting, loadVideoSettings and loadAudioSetting can rebuild it. Each value is
        // written with TRACK_SETTING_FORMAT as three '|'-terminated fields; a type with no value
        // in the map removes its stored setting.
        if (aviaPlayer != null) {
            aviaPlayer.setTrackSelections(trackSelections);

            // Map.get returns null both for a missing key and for a key mapped to null, as the
            // 'Auto' entries produce, so both cases reach the else branch and erase the stored
            // value.
            if (trackSelections.get(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION) != null) {
                AviaTrackSelection aviaTrackSelection = trackSelections.get(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION);
                if (aviaTrackSelection != null) {
                    // Only the language is kept, e.g. 'en' is stored as 'en|||'; the MIME type
                    // passed to setCaptionLanguage elsewhere is not saved.
                    storeCaptionSetting(String.format(TRACK_SETTING_FORMAT, aviaTrackSelection.getCaptionLanguage(), "", ""));
                } else {
                    storeCaptionSetting(null);
                }
            } else {
                storeCaptionSetting(null);
            }

            if (trackSelections.get(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO) != null) {
                AviaTrackSelection aviaTrackSelection = trackSelections.get(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO);
                if (aviaTrackSelection != null) {
                    AviaFormat aviaFormat = aviaTrackSelection.getVideoFormat();
                    if (aviaFormat != null) {
                        // Stores MIME type and bitrate, e.g. 'video/avc' at 4800000 becomes
                        // 'video/avc|4800000||'. A selection without a video format leaves the
                        // previously stored value untouched.
                        storeVideoSetting(String.format(TRACK_SETTING_FORMAT, aviaFormat.getMimeType(), aviaFormat.getBitrate(), ""));
                    }
                } else {
                    storeVideoSetting(null);
                }
            } else {
                storeVideoSetting(null);
            }

            if (trackSelections.get(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO) != null) {
                AviaTrackSelection aviaTrackSelection = trackSelections.get(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO);
                if (aviaTrackSelection != null) {
                    AviaFormat aviaFormat = aviaTrackSelection.getAudioFormat();
                    if (aviaFormat != null) {
                        // Stores language, MIME type and role flags in that order, e.g.
                        // 'en|audio/mp4a-latm|0|', which is the field order loadAudioSetting
                        // expects. A selection without an audio format keeps the old stored value.
                        storeAudioSetting(String.format(TRACK_SETTING_FORMAT, aviaFormat.getLanguage(), aviaFormat.getMimeType(), aviaFormat.getRoleFlags()));
                    }
                } else {
                    storeAudioSetting(null);
                }
            } else {
                storeAudioSetting(null);
            }
        }
    }

    /**
     * Video view clicked.
     */
    private void videoViewClicked() {
        // Bound as the video view's click listener; the DPAD_CENTER key-up reaches it too through
        // callOnClick when no selection panel is open. Toggles the panel and restarts the
        // auto-hide window.
        showPanel(!isPanelVisible());
        resetPanelAutoHide("Root");
    }

    /**
     * Checks if is preview.
     *
     * @return true, if is preview
     */
    private boolean isPreview() {
        // Answers whether controls should be suppressed, not merely whether the resource is a
        // preview. Only a UriResourceConfiguration flagged as preview can return true: with no
        // PREVIEW_CONTROLS style it does, with PREVIEW_CONTROLS true it returns false so controls
        // are allowed, with PREVIEW_CONTROLS false it returns true. No player or another
        // configuration type gives false.
        if (aviaPlayer != null) {
            AviaBaseResourceConfiguration resourceConfiguration = aviaPlayer.getPlayerInfo().getResourceConfiguration();
            if (resourceConfiguration instanceof UriResourceConfiguration) {
                UriResourceConfiguration uriResourceConfiguration = (UriResourceConfiguration) resourceConfiguration;
                if (uriResourceConfiguration.isPreview()) {
                    Style style = uiStyleMap.get(UIStyleEnum.PREVIEW_CONTROLS);
                    if (style != null) {
                        // A preview displays controls by default, hide them if getBooleanValue is false
                        return !style.getBooleanValue();
                    }
                    // A preview does not display controls
                    return true;
                }
            }
        }
        // Not a preview or no style specified
        return false;
    }

    /**
     * Show HUD periodically.
     *
     * @param event the event
     * @param TextAddons the text addons
     */
    private void showHud(final AviaEvent<?> event, final Map<String, String> TextAddons) {
        // Runs on every TickerEvent. Keeping the start time current while the selection panel is
        // open means the panel can't time out under an open menu.
        if (inSelection()) {
            panelAutoHideStart = AviaTime.now();
        }

        final AviaPlayerInfo playerInfo = event.getPlayerInfo();

        // Auto-hide uses AUTO_HIDE_INTERVAL when set above -1, else 10000 ms. With the default, a
        // panel last reset at t=5000 hides on the first tick after t=15000; a start of -1, written
        // whenever the panel hides, turns the check off.
        Style style = uiStyleMap.get(UIStyleEnum.AUTO_HIDE_INTERVAL);
        long autoHideInterval = (style != null && style.getLongValue() > -1) ? style.getLongValue() : AviaDecor.AUTO_HIDE_INTERVAL;

        if (panelAutoHideStart > -1 && AviaTime.now() - panelAutoHideStart > autoHideInterval) {
            showPanel(false);
        }

        // Play/Pause
        if (uiComponentMap.get(UIComponentEnum.PLAY_PAUSE) != null) {
            // The activated state mirrors isPlaying on every tick, so the control follows playback
            // changes made elsewhere, e.g. by keys or by the player itself.
            View view = uiComponentMap.get(UIComponentEnum.PLAY_PAUSE);
            if (view != null && playerInfo != null) {
                view.setActivated(playerInfo.isPlaying());
            }
        }

        // HUD
        if (uiComponentMap.get(UIComponentEnum.HUD) instanceof TextView) {
            View hudView = uiComponentMap.get(UIComponentEnum.HUD);
            // Display the hud
            if (hudView != null && hudView.getVisibility() == View.VISIBLE) {
                // The HUD string is only built while the HUD view is visible, so a hidden HUD
                // costs nothing per tick; the text itself is set inside runInMainThread.
                final String hudString = AviaUtil.getHudString(aviaPlayer.getHudInfo());
                final TextView hud = (TextView) hudView;

                aviaPlayer.runInMainThread(new Runnable() {
                    public void run() {
                        View resView = uiComponentMap.get(UIComponentEnum.RESOLUTION);

                        // With no HUD data yet, '...' is shown and the resolution label is blanked
                        // rather than left with a stale value.
                        if (hudString == null || hudString.isEmpty()) {
                            hud.setText("...");
                            if (resView != null && resView.getVisibility() == View.VISIBLE) {
                                ((TextView)resView).setText("");
                            }
                        } else {
                            // Addon values are joined with ', ' in HashMap iteration order and
                            // appended straight after the HUD string, so the device-capabilities
                            // and HDMI entries may appear in either order.
                            StringBuilder addons = new StringBuilder();
                            for (String key : TextAddons.keySet()) {
                                String val = TextAddons.get(key);
                                if (key != null) {
                                    if (addons.length() == 0) {
                                        addons = addons.append(val);
                                    } else {
                                        addons.append(", ").append(val);
                                    }
                                }
                            }

                            hud.setText(activity.getString(R.string.string, hudString + addons));

                            if (resView != null && resView.getVisibility() == View.VISIBLE
                                && playerInfo != null) {
                                AviaFormat aviaFormat = playerInfo.getVideoFormat();
                                if (aviaFormat != null) {
                                    TextView resolution = (TextView) resView;
                                    // The resolution label is the video height plus '*' for any
                                    // HDR kind: a 2160-line HDR10 stream shows '2160*', an SDR
                                    // 1080-line stream '1080'.
                                    boolean hdrFlag = playerInfo.isHdr() || playerInfo.isHdr10() || playerInfo.isDolbyVision();
                                    resolution.setText(aviaFormat.getHeight() + (hdrFlag ? "*" : ""));
                                }
                            }
                        }
                    }
                }, 0);
            }
        }
    }

    /**
     * Starts a playlist with the decor attached. Returns false, without creating a player, for an
     * empty list, a missing VIDEO_VIEW, or an IMA/DAI configuration that has no ad container while
     * AD_CONTAINER is absent or not a ViewGroup. Otherwise it applies colors and the saved
     * bitrate, creates the player, attaches listeners (setEventListener ones, the decor listener,
     * then the ones passed in), applies selections and mute, starts playback, restores HUD and
     * thumbnail preferences and returns true.
     */
    public boolean play(AviaPlayer.Config config, final List<AviaBaseResourceConfiguration> resourceConfigurations, Map<AviaTrackSelection.TrackSelectionTypeEnum, AviaTrackSelection> trackSelections, List<EventListener<AviaEvent<?>>> listeners) {
        if (resourceConfigurations.isEmpty()) {
            // Invalid Configuration
            return false;
        }

        // Holds the first item until InitEvent replaces it with the configuration the player
        // reports; event branches read content type, title and fetch-ad settings from it.
        currentResourceConfiguration = resourceConfigurations.get(0);

        View videoView = uiComponentMap.get(UIComponentEnum.VIDEO_VIEW);
        if (videoView != null) {

            // The click toggles the panel; ContentStartEvent binds the same listener again.
            videoView.setOnClickListener(v -> videoViewClicked());

            if (currentResourceConfiguration instanceof IMAResourceConfiguration) {
                // Setup IMA Configuration Ad Container
                IMAResourceConfiguration currentImaResourceConfiguration = (IMAResourceConfiguration) currentResourceConfiguration;
                // A container already set on the configuration wins; only when it's missing is
                // AD_CONTAINER injected, and that view must be a ViewGroup or play(...) fails
                // before any player exists. The DAI branch below follows the same rule.
                if (currentImaResourceConfiguration.getAdContainer() == null) {
                    if (uiComponentMap.get(UIComponentEnum.AD_CONTAINER) == null) {
                        //Invalid IMAResourceConfiguration
                        return false;
                    } else {
                        Object uiContainer = uiComponentMap.get(UIComponentEnum.AD_CONTAINER);
                        if (uiContainer instanceof ViewGroup) {
                            currentImaResourceConfiguration.setAdContainer((ViewGroup) uiContainer);
                        } else {
                            //Invalid IMAResourceConfiguration
                            return false;
                        }
                    }
                }
            } else if (currentResourceConfiguration instanceof DAIResourceConfiguration) {
                // Setup DAI Configuration Ad Container
                DAIResourceConfiguration currentDAIResourceConfiguration = (DAIResourceConfiguration) currentResourceConfiguration;
                if (currentDAIResourceConfiguration.getAdContainer() == null) {
                    if (uiComponentMap.get(UIComponentEnum.AD_CONTAINER) == null) {
                        //Invalid DAIResourceConfiguration
                        return false;
                    } else {
                        Object uiContainer = uiComponentMap.get(UIComponentEnum.AD_CONTAINER);
                        if (uiContainer instanceof ViewGroup) {
                            currentDAIResourceConfiguration.setAdContainer((ViewGroup) uiContainer);
                        } else {
                            //Invalid DAIResourceConfiguration
                            return false;
                        }
                    }
                }
            }

            /////////////////////////
            // Style/Color Setup   //
            /////////////////////////
            color[0] = Color.WHITE;
            color[1] = Color.DKGRAY;

            // color[0] is the text and paint color for the selection panel and thumbnail
            // timestamps. It's reset to white on each play(...) and then replaced by COLOR_1
            // without a > -1 test, so a stored Color.WHITE (-1) works, and a COLOR_1 of the wrong
            // Style type also yields -1, i.e. white.
            Style styleColor = uiStyleMap.get(UIStyleEnum.COLOR_1);
            if (styleColor != null) {
                this.color[0] = styleColor.getId();
            }

            styleColor = uiStyleMap.get(UIStyleEnum.COLOR_2);
            if (styleColor != null) {
                this.color[1] = styleColor.getId();
            }

            // Restores the bandwidth estimate saved on the last DoneEvent as 'bitrate|time',
            // provided it is younger than BITRATE_TIMEOUT. Example: saved '4800000|1000', timeout
            // 60000, now 30000 gives an age of 29000, so 4800000 becomes the default bitrate; at
            // now 70000 it is ignored. A null config skips this, because the default Config is
            // only created afterwards.
            Style bitrateTimeout = uiStyleMap.get(UIStyleEnum.BITRATE_TIMEOUT);
            if (bitrateTimeout != null) {
                long timeoutMs = bitrateTimeout.getLongValue();
                if (timeoutMs > -1) {
                    String bitrate = loadSetting("Avia_Bitrate");
                    if (bitrate != null && bitrate.contains("|")) {
                        String[] split = bitrate.split("\\|");
                        long time = Long.parseLong(split[1]);
                        if (AviaTime.now() - time < timeoutMs) {
                            // Set Default Bitrate if not yet expired
                            if (config != null) {
                                config.setDefaultBitrate(Long.parseLong(split[0]));
                            }
                        }
                    }
                }
            }

            // Error Handler Override
            if (uiStyleMap.get(UIStyleEnum.ERROR_HANDLER) != null) {
                // Only checks and logs: a wrongly typed ERROR_HANDLER is reported here, and
                // showError later falls back to finishing the activity when it finds no
                // ErrorHandler.
                AviaDecor.Style errorHandler = uiStyleMap.get(UIStyleEnum.ERROR_HANDLER);
                if (errorHandler != null && !(errorHandler.getHandler() instanceof ErrorHandler)) {
                    AviaLog.e("Avia Decor 'ERROR_HANDLER' Style is NOT Defined");
                }
            }

            // The caller may pass null; a default Config is made only now, after the bitrate step.
            if (config == null) {
                config = new AviaPlayer.Config();
            }

            // Each play(...) call builds a new player on the application context and replaces the
            // aviaPlayer reference used by every other method.
            aviaPlayer = new AviaPlayer(activity.getApplicationContext(), config);

            // DEBUG is only applied when present; getBooleanValue makes a non-boolean DEBUG style
            // mean false.
            Style debug = uiStyleMap.get(UIStyleEnum.DEBUG);
            if (debug != null) {
                aviaPlayer.setDebug(debug.getBooleanValue());
            }

            // Listeners collected by setEventListener are attached first; DoneEvent detaches them
            // again.
            for (EventListener<AviaEvent<?>> listener : customEventListeners) {
                aviaPlayer.addEventListener(listener);
            }

            // Decor event handling
            decorEventListener = new EventListener<AviaEvent<?>>() {
                // Extra HUD fields keyed '0' (device capabilities, set on InitEvent) and '1' (HDMI
                // state); putting a key again replaces its text, so the HUD shows at most one
                // entry per key. The map lives as long as this listener, across playlist items.
                private final Map<String, String> TextAddons = new HashMap<>();

                @Override
                public void onEvent(AviaEvent<?> event) {
                    // Every topic arrives here (see topics()), and the else-if chain below picks
                    // one branch per event by type. Ticker, progress, URI load, caption data and
                    // overlay data events are left out of the debug log.
                    if (event instanceof TickerEvent || event instanceof ProgressEvent ||
                        event instanceof UriLoadStartEvent || event instanceof UriLoadEndEvent ||
                        event instanceof CaptionDataEvent || event instanceof AdOverlayDataEvent) {
                        //Do Nothing
                    } else {
                        AviaLog.d("Event: " + event.getTopic());
                    }

                    AviaPlayerInfo info = event.getPlayerInfo();

                    // Only logged; the duration itself is read from player info when the labels
                    // update on ProgressEvent.
                    if (event instanceof DurationReadyEvent) {
                        if (info != null) {
                            AviaLog.d("Duration Ready: " + event.getData());
                        }
                    } else if (event instanceof AdOverlayEndEvent) {
                        // When an overlay ad ends the panel comes back and handling stops here;
                        // the three overlay events below are only logged.
                        showPanel(true);
                        return;
                    } else if (event instanceof AdOverlayExpandEvent) {
                        AviaLog.d("AdOverlay: Expand");
                        return;
                    } else if (event instanceof AdOverlayCollapseEvent) {
                        AviaLog.d("AdOverlay: Collapse");
                        return;
                    } else if (event instanceof AdOverlayVideoEndEvent) {
                        AviaLog.d("AdOverlay: Video End");
                        return;
                    } else if (event instanceof ConnectionDataEvent) {
                        if (event.getData() != null) {
                            AviaConnectionState aviaConnectionState = ((ConnectionDataEvent) event).getData();
                            // Only HDMI connection changes are recorded: key '1' becomes 'HDMI: Y'
                            // when isState is true and 'HDMI: N' otherwise, shown from the next
                            // tick.
                            switch (aviaConnectionState.getType()) {
                                case HDMI: {
                                    TextAddons.put("1", "HDMI: " + (aviaConnectionState.isState() ? "Y" : "N"));
                                    break;
                                }
                            }
                        }
                    } else if (event instanceof TickerEvent) {
                        // The HUD and the auto-hide timer are driven by ticks, not by
                        // ProgressEvent.
                        showHud(event, TextAddons);

                        // Without autoplay nothing plays until the user presses play, and
                        // InitEvent hid that button; every tick before the first ProgressEvent
                        // sets playbackStarted makes it visible again. Because isPanelVisible
                        // reads this button, the panel counts as visible during that time.
                        if (!aviaPlayer._getMediaAsset().isAutoPlay() && !playbackStarted) {
                            View playPauseView = uiComponentMap.get(UIComponentEnum.PLAY_PAUSE);
                            // Unhide Play Pause if Hidden
                            if (playPauseView != null && playPauseView.getVisibility() != View.VISIBLE) {
                                playPauseView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (event instanceof BackgroundEvent) {
                        // Going to or returning from the background removes a fetched pause-ad
                        // image.
                        setVisibility(UIComponentEnum.FETCH_AD, false);
                    } else if (event instanceof ForegroundEvent) {
                        setVisibility(UIComponentEnum.FETCH_AD, false);
                    } else if (event instanceof PauseEvent) {
                        // Pause handling only applies once playback has started. During an ad the
                        // seek bar is hidden; for content the ad progress bar is hidden and, when
                        // the selection panel is closed, a fetch-ad URI and a non-negative delay
                        // are configured and controls aren't suppressed, an ad fetch is scheduled
                        // after that delay.
                        if (playbackStarted) {
                            if (info != null && info.getAd() != null) {
                                setVisibility(UIComponentEnum.SEEK_BAR, false);
                            } else {
                                setVisibility(UIComponentEnum.AD_PROGRESS, false);

                                if (!inSelection()
                                        && currentResourceConfiguration.getFetchAdUri() != null
                                        && currentResourceConfiguration.getFetchAdDelay() != null
                                        && currentResourceConfiguration.getFetchAdDelay() > -1
                                        && !isPreview()) {
                                    // The scheduled task doesn't check whether playback resumed in
                                    // the meantime; the AdFetchDataEvent branch drops the result
                                    // if content is playing by then.
                                    aviaPlayer._getHandler(false).postDelayed(() -> {
                                        try {
                                            // The thread counter is raised before the fetch and
                                            // lowered in finally, so it stays balanced when
                                            // fetchAd throws; exceptions are only logged.
                                            aviaPlayer._incrementThreadCount();
                                            aviaPlayer.fetchAd(currentResourceConfiguration.getFetchAdUri());
                                        } catch (Exception e) {
                                            AviaLog.e(e);
                                        } finally {
                                            aviaPlayer._decrementThreadCount();
                                        }
                                    }, currentResourceConfiguration.getFetchAdDelay());
                                }
                            }
                        }
                    } else if (event instanceof PlayEvent) {
                        // Resuming play hides any fetched pause ad.
                        setVisibility(UIComponentEnum.FETCH_AD, false);
                    } else if (event instanceof AdFetchErrorEvent) {
                        setVisibility(UIComponentEnum.FETCH_AD, false);
                    } else if (event instanceof AdFetchDataEvent) {

                        // A fetched ad is only shown over paused content: it's dropped when the
                        // selection panel is open, info is missing, playback resumed or a linear
                        // ad is running.
                        if (inSelection() || info == null || info.isPlaying() || info.getAd() != null) {
                            return;
                        }

                        if (event.getData() != null) {
                            AviaVastBaseNode vastNode = ((AdFetchDataEvent) event).getData();
                            if (vastNode != null) {
                                final List<String> trackingUrls = new ArrayList<>();
                                // Walks ads, then creatives, and stops after the first image
                                // download it starts. LINEAR and NON_LINEAR creatives offer their
                                // first media with an image MIME type, COMPANION creatives their
                                // first STATIC resource with non-empty data; the loading flag then
                                // breaks each enclosing loop. Example: if the first ad's linear
                                // creative has only video media and its companion has a static
                                // image, the companion image is fetched.
                                if (vastNode instanceof AviaVastNode) {
                                    boolean loading = false;
                                    AviaVastNode node = (AviaVastNode)vastNode;

                                    // The control panel is hidden before any image is requested,
                                    // even if none of the creatives yields one.
                                    showPanel(false);

                                    for (AviaVastAd ad : node.getAds()) {
                                        for (AviaVastCreative creative : ad.getCreatives()) {
                                            switch (creative.getType()) {
                                                case LINEAR:
                                                case NON_LINEAR:
                                                    if (creative.getMedia() != null) {
                                                        for (AviaVastMedia media : creative.getMedia()) {
                                                            // Only the MIME type decides, so video media of a
                                                            // linear creative are passed over.
                                                            if (MimeTypes.isImage(media.getMimeType())) {
                                                                // Fetch the ad image
                                                                aviaPlayer._getHandler(false).post(() -> {
                                                                    // Downloads and decodes the image in a task posted
                                                                    // to _getHandler(false). A failed download or decode
                                                                    // is reported through _sendException as a DecorError
                                                                    // and leaves bmp null, in which case no image is
                                                                    // shown and no tracking ping is sent.
                                                                    Bitmap bmp = null;
                                                                    try {
                                                                        // try-with-resources closes the connection's stream
                                                                        // even when decoding throws.
                                                                        try (InputStream in = new URL(media.getUri()).openConnection().getInputStream()) {
                                                                            bmp = BitmapFactory.decodeStream(in);
                                                                        }
                                                                    } catch (Exception e) {
                                                                        aviaPlayer._sendException(false, new AviaError.DecorError("Fetch Ad Error: " + media.getUri(), new AviaInternalException(e)));
                                                                    }

                                                                    // Tracking URLs are all impressions of the ad plus
                                                                    // the creative trackings typed 'impression' or
                                                                    // 'start', compared ignoring case; showFetchAd pings
                                                                    // them when the image is displayed.
                                                                    for (AviaVastTracking tracking : ad.getImpressions()) {
                                                                        trackingUrls.add(tracking.getValue());
                                                                    }

                                                                    for (AviaVastTracking tracking : creative.getTrackings()) {
                                                                        if (tracking.getType().equalsIgnoreCase("impression") || tracking.getType().equalsIgnoreCase("start")) {
                                                                            trackingUrls.add(tracking.getValue());
                                                                        }
                                                                    }

                                                                    if (bmp != null) {
                                                                        showFetchAd(bmp, trackingUrls);
                                                                    }
                                                                });
                                                                // Set after posting, so only this media's task is
                                                                // queued; the break leaves the media loop and the
                                                                // following checks leave the creative and ad loops.
                                                                loading = true;
                                                                break;
                                                            }
                                                        }
                                                        if (loading) {
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                case COMPANION:
                                                    if (creative.getCompanions() != null) {
                                                        for (AviaVastCompanion companion : creative.getCompanions()) {
                                                            for (AviaVastCompanionResource resource : companion.getResources()) {
                                                                // Only STATIC companion resources are treated as
                                                                // image URLs; a resource with null or empty data is
                                                                // passed over so a later resource or companion can
                                                                // supply the image.
                                                                if (resource.getType() == AviaVastCompanionResource.CompanionResourceTypeEnum.STATIC) {
                                                                    if (resource.getData() != null && !resource.getData().isEmpty()) {
                                                                        // Fetch the ad image
                                                                        loading = true;
                                                                        // Same download, reporting and tracking steps as the
                                                                        // linear and non-linear path, using the resource
                                                                        // data as the image URL.
                                                                        aviaPlayer._getHandler(false).post(() -> {
                                                                            Bitmap bmp = null;
                                                                            try {
                                                                                try (InputStream in = new URL(resource.getData()).openConnection().getInputStream()) {
                                                                                    bmp = BitmapFactory.decodeStream(in);
                                                                                }
                                                                            } catch (Exception ex) {
                                                                                aviaPlayer._sendException(false, new AviaError.DecorError("Fetch Ad Error: " + resource.getData(), new AviaInternalException(ex)));
                                                                            }

                                                                            for (AviaVastTracking tracking : ad.getImpressions()) {
                                                                                trackingUrls.add(tracking.getValue());
                                                                            }

                                                                            for (AviaVastTracking tracking : creative.getTrackings()) {
                                                                                if (tracking.getType().equalsIgnoreCase("impression") || tracking.getType().equalsIgnoreCase("start")) {
                                                                                    trackingUrls.add(tracking.getValue());
                                                                                }
                                                                            }

                                                                            if (bmp != null) {
                                                                                showFetchAd(bmp, trackingUrls);
                                                                            }
                                                                        });
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            if (loading) {
                                                                break;
                                                            }
                                                        }

                                                        if (loading) {
                                                            break;
                                                        }
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                            if (loading) {
                                                break;
                                            }
                                        }
                                        if (loading) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (event instanceof InitEvent) {
                        // Runs as each playlist item initialises. currentResourceConfiguration is
                        // replaced so later branches see this item's content type, title and
                        // fetch-ad settings, and all transport, ad, caption and time views are
                        // hidden so the item starts from a clean state.
                        currentResourceConfiguration = aviaPlayer.getPlayerInfo().getResourceConfiguration();

                        // Records the device-capabilities value for the HUD as addon '0'.
                        TextAddons.put("0", "DCB: " + aviaPlayer.getDeviceCapabilitiesBitmap());

                        setVisibility(UIComponentEnum.PLAY_PAUSE, false);
                        setVisibility(UIComponentEnum.FAST_FORWARD, false);
                        setVisibility(UIComponentEnum.REWIND, false);
                        setVisibility(UIComponentEnum.THUMBNAIL, false);
                        setVisibility(UIComponentEnum.FETCH_AD, false);
                        setVisibility(UIComponentEnum.CAPTION, false);
                        setVisibility(UIComponentEnum.AD_PROGRESS, false);

                        setVisibility(UIComponentEnum.SEEK_BAR, false);
                        setVisibility(UIComponentEnum.CURRENT_TIME, false);
                        setVisibility(UIComponentEnum.TOTAL_TIME, false);

                        setVisibility(UIComponentEnum.AD_COUNTER, false);

                        // For content that doesn't autoplay, the play/pause click handler has to
                        // exist before any ProgressEvent, since that button is how playback
                        // begins.
                        if (!currentResourceConfiguration.isAutoPlay()) {
                            setupPlayPauseComponent();
                        }

                        // Configuration of AviaSeekBar on InitEvent
                        Object uiSeekBar = uiComponentMap.get(UIComponentEnum.SEEK_BAR);
                        if (uiSeekBar instanceof AviaSeekBar) {
                            AviaSeekBar aviaSeekBar = (AviaSeekBar) uiSeekBar;
                            // Hands the new player to the seek bar; stop(Activity) hands it null
                            // again.
                            aviaSeekBar.setPlayer(aviaPlayer);

                            // Ad Marker Indicator Style
                            Style styleMarker = uiStyleMap.get(UIStyleEnum.AD_MARKER);
                            // Ad marker colors are applied only when an AD_MARKER resource id is
                            // set; they default to dark gray for watched and white for unwatched
                            // markers and are read raw from getId.
                            if (styleMarker != null && styleMarker.getId() > -1) {
                                aviaSeekBar.setStyleId(styleMarker.getId());

                                int adMarkerWatched = Color.DKGRAY;
                                Style markerWatched = uiStyleMap.get(UIStyleEnum.AD_MARKER_WATCHED_COLOR);
                                if (markerWatched != null) {
                                    adMarkerWatched = markerWatched.getId();
                                }

                                int adMarkerUnwatched = Color.WHITE;
                                Style markerUnwatched = uiStyleMap.get(UIStyleEnum.AD_MARKER_UNWATCHED_COLOR);
                                if (markerUnwatched != null) {
                                    adMarkerUnwatched = markerUnwatched.getId();
                                }

                                aviaSeekBar.setAdMarkerColor(adMarkerWatched, adMarkerUnwatched);
                            }

                            // Progress and thumb drawables are applied only when their ids are
                            // above -1.
                            Style progressStyle = uiStyleMap.get(UIStyleEnum.SEEK_BAR);
                            if (progressStyle != null && progressStyle.getId() > -1) {
                                aviaSeekBar.setProgressStyleId(progressStyle.getId());
                            }

                            Style thumbStyle = uiStyleMap.get(UIStyleEnum.SEEK_BAR_THUMB);
                            if (thumbStyle != null && thumbStyle.getId() > -1) {
                                aviaSeekBar.setThumbStyleId(thumbStyle.getId());
                            }
                        }

                        // Companion Ad Connection Setup
                        if ((isCompanionAdEnabled())) {

                            // Reached only when an OVERLAY view is registered. The overlay handler
                            // gets a key map from its navigation actions to the D-pad, back,
                            // play/pause and center keycodes.
                            Map<AviaInnovidAdHandler.KeyMap, Integer> innovidKeyMap = new HashMap<>();
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.UP, KeyEvent.KEYCODE_DPAD_UP);
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.BACK, KeyEvent.KEYCODE_BACK);
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                            innovidKeyMap.put(AviaInnovidAdHandler.KeyMap.ENTER, KeyEvent.KEYCODE_DPAD_CENTER);

                            // The device name stays an empty string unless the style for the
                            // current platform family, chosen by AviaUtil.isAmazon(), exists; a
                            // style of the wrong type yields null.
                            String device = "";
                            Style innovidDeviceName = null;
                            if (AviaUtil.isAmazon()) {
                                // Amazon Devices only
                                innovidDeviceName = uiStyleMap.get(UIStyleEnum.INNOVID_AMAZON_DEVICE_NAME);
                            } else {
                                // Google Android/Play Devices only
                                innovidDeviceName = uiStyleMap.get(UIStyleEnum.INNOVID_GOOGLE_DEVICE_NAME);
                            }

                            if (innovidDeviceName != null) {
                                device = innovidDeviceName.getFormat();
                            }

                            String adId = "00000000-0000-0000-0000-000000000000";
                            // A configured advertising ID replaces the default one passed to the
                            // overlay handler.
                            if (aviaPlayer.getPlayerInfo().getResourceConfiguration() != null) {
                                if (aviaPlayer.getPlayerInfo().getResourceConfiguration().getAdvertisingId() != null) {
                                    adId = aviaPlayer.getPlayerInfo().getResourceConfiguration().getAdvertisingId();
                                }
                            }

                            Object viewWebview = uiComponentMap.get(UIComponentEnum.OVERLAY);
                            if (viewWebview != null) {
                                // The OVERLAY view is cast to FrameLayout, and both overlay
                                // configurations below are given that same container.
                                FrameLayout overlayWebview = ((FrameLayout) viewWebview);
                                final AviaInnovidConfiguration aviaInnovidConfiguration = new AviaInnovidConfiguration(overlayWebview, adId, device, innovidKeyMap);
                                aviaPlayer.initOverlayAd(aviaInnovidConfiguration);

                                final AviaBranelioConfiguration aviaBranelioConfiguration = new AviaBranelioConfiguration(overlayWebview, "BRANELIO_CONFIG_ID", "https://events.branelio.tv/track", activity.getApplicationContext(), true);
                                aviaPlayer.initOverlayAd(aviaBranelioConfiguration);
                            } else {
                                AviaLog.w("Webview is null for Ad Overlay, when non-null is expected");
                            }
                        }
                    } else if (event instanceof DoneEvent) {
                        // Runs when an item finishes; the local copy of the activity is what
                        // stop(activity) receives in this branch.
                        final Activity activity = AviaDecor.this.activity;

                        if (info != null) {
                            // Stores the bandwidth estimate with the current time, e.g. an
                            // estimate of 4800000 at time 1000 becomes '4800000|1000', read back
                            // by play(...) under BITRATE_TIMEOUT.
                            storeSetting("Avia_Bitrate", String.format(BITRATE_FORMAT, info.getBitrateEstimate(), AviaTime.now()));
                        }

                        // The decor already released its player, so there is nothing left to update.
                        if (aviaPlayer == null) {
                            return;
                        }

                        // Every transport, ad, caption, time and buffering view is hidden and the
                        // time and counter labels cleared, so the next playlist item starts from a
                        // blank UI.
                        setVisibility(UIComponentEnum.PLAY_PAUSE, false);
                        setVisibility(UIComponentEnum.FAST_FORWARD, false);
                        setVisibility(UIComponentEnum.REWIND, false);
                        setVisibility(UIComponentEnum.THUMBNAIL, false);
                        setVisibility(UIComponentEnum.FETCH_AD, false);
                        setVisibility(UIComponentEnum.CAPTION, false);
                        setVisibility(UIComponentEnum.AD_PROGRESS, false);

                        setVisibility(UIComponentEnum.SEEK_BAR, false);
                        setVisibility(UIComponentEnum.CURRENT_TIME, false);
                        setVisibility(UIComponentEnum.TOTAL_TIME, false);
                        setVisibility(UIComponentEnum.BUFFERING, false);

                        setVisibility(UIComponentEnum.AD_COUNTER, false);

                        clearField(UIComponentEnum.CURRENT_TIME);
                        clearField(UIComponentEnum.TOTAL_TIME);
                        clearField(UIComponentEnum.AD_COUNTER);
                        clearField(UIComponentEnum.AD_COUNTER);

                        // Listeners from setEventListener are removed on every DoneEvent,
                        // including between playlist items, so they stop receiving events from
                        // later items of this play(...) call.
                        for (EventListener<AviaEvent<?>> listener : customEventListeners) {
                            aviaPlayer.removeEventListener(listener);
                        }

                        // Only Remove Display UI Components if at the end of the playlist
                        if (aviaPlayer.getAviaPlaylistSize() == 0) {
                            // A playlist size of 0 is taken as the end of the list: HUD and
                            // resolution hide and the decor unsubscribes. Unless a critical error
                            // was shown, stop(activity) then finishes the activity; after a
                            // critical error the activity stays for the error handler.
                            setVisibility(UIComponentEnum.RESOLUTION, false);
                            setVisibility(UIComponentEnum.HUD, false);

                            if (decorEventListener != null) {
                                aviaPlayer.removeEventListener(decorEventListener);
                            }

                            // Release player and return to UI
                            if (!criticalError) {
                                stop(activity);
                                return;
                            }
                        }
                    } else if (event instanceof LoadStartEvent) {
                        // Load start shows the spinner and the BACKGROUND drawable; while this
                        // spinner is visible, showPanel turns requests to show controls into
                        // hides.
                        setVisibility(UIComponentEnum.BUFFERING, true);

                        showBackground(true);
                    } else if (event instanceof LoadEndEvent) {
                        setVisibility(UIComponentEnum.BUFFERING, false);

                        // The background stays while the panel is up and is cleared only with the
                        // panel hidden.
                        if (!isPanelVisible()) {
                            showBackground(false);
                        }
                    } else if (event instanceof ProgressEvent) {

                        // The first ProgressEvent sets playbackStarted, which unlocks the seek
                        // bar, selection, quick-seek and scrubbing elsewhere. Any scrub thumbnail
                        // and fetched ad are hidden on each progress event.
                        setVisibility(UIComponentEnum.THUMBNAIL, false);

                        // Playback has started
                        playbackStarted = true;

                        setVisibility(UIComponentEnum.FETCH_AD, false);

                        //Only show logo when the user is not in control
                        if (!isPanelVisible()) {
                            // Display Logo when playing if audio or video
                            displayOnScreenLogo();
                            // With the panel hidden only the logos are refreshed and the rest of
                            // the branch is skipped, so labels and bars are updated only while the
                            // panel is visible.
                            return;
                        }

                        UIComponentEnum progressBarUIComponent;

                        // Ad Playing
                        if (info != null && (info.getAdPod() != null || info.getAd() != null)) {
                            // An ad pod or ad selects the ad progress bar and hides the
                            // content-only views; otherwise the seek bar is used and ad progress
                            // is hidden.
                            progressBarUIComponent = UIComponentEnum.AD_PROGRESS;
                            setVisibility(UIComponentEnum.SEEK_BAR, false);
                            setVisibility(UIComponentEnum.CURRENT_TIME, false);
                            setVisibility(UIComponentEnum.TOTAL_TIME, false);
                            setVisibility(UIComponentEnum.SELECTION_PANEL, false);
                        } else {
                            progressBarUIComponent = UIComponentEnum.SEEK_BAR;
                            // Hide AD Progress for Content
                            setVisibility(UIComponentEnum.AD_PROGRESS, false);
                        }

                        // Title
                        if (currentResourceConfiguration.getTitle() != null && !currentResourceConfiguration.getTitle().isEmpty() &&
                                uiComponentMap.get(UIComponentEnum.TITLE) != null) {
                            // A non-empty title is written and shown on every visible progress
                            // tick.
                            TextView title = (TextView) uiComponentMap.get(UIComponentEnum.TITLE);
                            if (title != null) {
                                title.setText(currentResourceConfiguration.getTitle());
                                setVisibility(UIComponentEnum.TITLE, true);
                            }
                        }

                        // Progress function
                        if (uiComponentMap.get(progressBarUIComponent) instanceof AviaSeekBar) {
                            // The SELECTION button gets its click listener once playback has
                            // started outside a suppressed preview and the chosen progress bar is
                            // visible; the click toggles the selection panel.
                            if (playbackStarted && !isPreview()) {
                                if (uiComponentMap.get(UIComponentEnum.SELECTION) != null) {
                                    View mediaProgress = uiComponentMap.get(progressBarUIComponent);
                                    // Configure trackSelections
                                    if (isPreview() || (mediaProgress != null && mediaProgress.getVisibility() == View.VISIBLE)) {
                                        View selection = uiComponentMap.get(UIComponentEnum.SELECTION);
                                        if (selection != null) {
                                            selection.setOnClickListener(view1 -> {
                                                showSelectionPanel(true, false);

                                                resetPanelAutoHide("Selection");
                                            });
                                        }
                                    }
                                }
                            }

                            if (info != null) {
                                AviaBaseResourceConfiguration aviaResourceConfiguration = info.getResourceConfiguration();
                                // Non-LIVE content shows play/pause, and rewind and fast-forward
                                // only on touch devices outside preview; LIVE shows play/pause
                                // only. The click listeners are rebound on every visible tick,
                                // replacing the earlier ones.
                                if (aviaResourceConfiguration != null && aviaResourceConfiguration.getContentType() != ContentType.LIVE) {
                                    setVisibility(UIComponentEnum.PLAY_PAUSE, true);
                                    setVisibility(UIComponentEnum.REWIND, AviaUtil.isTouchEnabled(activity) && !isPreview());
                                    setVisibility(UIComponentEnum.FAST_FORWARD, AviaUtil.isTouchEnabled(activity) && !isPreview());

                                    setupPlayPauseComponent();

                                    // RW
                                    if (uiComponentMap.get(UIComponentEnum.REWIND) != null) {
                                        View rewind = uiComponentMap.get(UIComponentEnum.REWIND);
                                        if (rewind != null) {
                                            rewind.setOnClickListener(view1 -> {
                                                if (view1.getVisibility() == View.VISIBLE) {
                                                    Style quickSeekInterval = uiStyleMap.get(UIStyleEnum.QUICK_SEEK_INTERVAL);

                                                    // Rewind steps back QUICK_SEEK_INTERVAL (10000 ms by
                                                    // default), floored at 0: from 25000 it seeks to
                                                    // 15000, from 7000 to 0. The position comes from the
                                                    // info of the ProgressEvent that last bound this
                                                    // listener.
                                                    long quickSeek = (quickSeekInterval != null && quickSeekInterval.getLongValue() > -1) ? quickSeekInterval.getLongValue() : AviaDecor.QUICK_SEEK_INTERVAL;

                                                    long position = info.getContentPosition() - quickSeek;
                                                    if (position < 0) {
                                                        position = 0;
                                                    }

                                                    showSelectionPanel(false, false);
                                                    aviaPlayer.seek(position, true);

                                                    resetPanelAutoHide("Rewind");
                                                }
                                            });
                                        }
                                    }

                                    // FF
                                    if (uiComponentMap.get(UIComponentEnum.FAST_FORWARD) != null) {
                                        View fastForward = uiComponentMap.get(UIComponentEnum.FAST_FORWARD);
                                        if (fastForward != null) {
                                            fastForward.setOnClickListener(view1 -> {
                                                if (view1.getVisibility() == View.VISIBLE) {
                                                    Style quickSeekInterval = uiStyleMap.get(UIStyleEnum.QUICK_SEEK_INTERVAL);

                                                    long quickSeek = (quickSeekInterval != null && quickSeekInterval.getLongValue() > -1) ? quickSeekInterval.getLongValue() : AviaDecor.QUICK_SEEK_INTERVAL;

                                                    // Fast-forward adds QUICK_SEEK_INTERVAL and caps at
                                                    // the content duration: with the default step, at
                                                    // 55000 of 60000 it seeks to 60000, at 20000 to
                                                    // 30000.
                                                    long curPos = info.getContentPosition();
                                                    long contentDuration = info.getContentDuration();

                                                    long position = curPos + quickSeek;
                                                    if (position > contentDuration) {
                                                        position = contentDuration;
                                                    }

                                                    showSelectionPanel(false, false);
                                                    aviaPlayer.seek(position, true);

                                                    resetPanelAutoHide("FastForward");
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // LIVE keeps rewind and fast-forward hidden while play/pause
                                    // stays bound.
                                    setVisibility(UIComponentEnum.PLAY_PAUSE, true);
                                    setVisibility(UIComponentEnum.REWIND, false);
                                    setVisibility(UIComponentEnum.FAST_FORWARD, false);

                                    setupPlayPauseComponent();
                                }

                                // Bar progress is scaled to MAX_PROGRESS (1000000). VOD at 30000
                                // of 120000 gives 250000. LIVE pins the bar full and disables it.
                                // DVR updates only while playing: at position 0 on the live edge
                                // the bar is full, otherwise it shows the scaled position. A
                                // position of -1 leaves the bar unchanged.
                                aviaPlayer.runInMainThread(() -> {
                                    AviaSeekBar aviaSeekBar = null;
                                    long curPos = info.getContentPosition();
                                    if (curPos > -1 && aviaResourceConfiguration != null) {
                                        aviaSeekBar = (AviaSeekBar) uiComponentMap.get(progressBarUIComponent);
                                        if (aviaSeekBar != null) {
                                            long contentDuration = info.getContentDuration();
                                            switch (aviaResourceConfiguration.getContentType()) {
                                                case VOD:
                                                    aviaSeekBar.setMax(AviaDecor.MAX_PROGRESS);
                                                    // curPos times getMax() is computed in long before
                                                    // the division, so a two-hour position (7200000 ×
                                                    // 1000000) doesn't overflow int arithmetic.
                                                    aviaSeekBar.setProgress((int) (curPos * aviaSeekBar.getMax() / contentDuration));
                                                    break;
                                                case LIVE:
                                                    aviaSeekBar.setMax(AviaDecor.MAX_PROGRESS);
                                                    aviaSeekBar.setProgress(AviaDecor.MAX_PROGRESS);
                                                    aviaSeekBar.setEnabled(false);
                                                    break;
                                                case DVR:
                                                    if (info.isPlaying()) {
                                                        // Update Seek Bar
                                                        aviaSeekBar.setMax(AviaDecor.MAX_PROGRESS);

                                                        if (curPos == 0 && event.getPlayerInfo() != null && event.getPlayerInfo().isLiveEdge()) {
                                                            aviaSeekBar.setProgress(AviaDecor.MAX_PROGRESS);
                                                        } else {
                                                            aviaSeekBar.setProgress((int)(aviaSeekBar.getMax() * curPos / contentDuration));
                                                        }

                                                        // Not at the live edge, display current position
                                                        if (!info.isLiveEdge()) {
                                                            aviaSeekBar.setProgress((int) (curPos * aviaSeekBar.getMax() / contentDuration));
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                }, 0);
                            }
                        } else if (uiComponentMap.get(progressBarUIComponent) instanceof ProgressBar) {
                            setupPlayPauseComponent();

                            // Update progress for ad
                            if (info != null) {
                                aviaPlayer.runInMainThread(() -> {
                                    // Ad progress uses the ad position against the ad duration:
                                    // 5000 into a 20000 ms ad gives 250000 of 1000000. Without a
                                    // current ad the bar is left as it is.
                                    long curPos = info.getAdPosition();
                                    if (curPos > -1) {
                                        ProgressBar adProgress = (ProgressBar) uiComponentMap.get(progressBarUIComponent);
                                        if (adProgress != null) {
                                            if (info.getAd() != null) {
                                                long adDuration = info.getAd().getDuration();
                                                adProgress.setMax(AviaDecor.MAX_PROGRESS);
                                                adProgress.setProgress((int) (curPos * adProgress.getMax() / adDuration));
                                            }
                                        }
                                    }
                                }, 0);
                            }
                        }

                        // Progress detail
                        if (progressBarUIComponent == UIComponentEnum.SEEK_BAR) {
                            // Time labels are only maintained for content; during ads this branch
                            // isn't taken, so the labels keep their last text while hidden.
                            if (uiComponentMap.get(UIComponentEnum.CURRENT_TIME) instanceof TextView) {
                                final TextView currentTime = (TextView) uiComponentMap.get(UIComponentEnum.CURRENT_TIME);

                                aviaPlayer.runInMainThread(() -> {
                                    AviaBaseResourceConfiguration aviaResourceConfiguration = null;
                                    if (info != null) {
                                        aviaResourceConfiguration = info.getResourceConfiguration();
                                        if (aviaResourceConfiguration != null) {
                                            // VOD Playing
                                            if (info.getAd() != null || isPreview()) {
                                                // During an ad or a suppressed preview the label is
                                                // removed (GONE); otherwise it shows the content
                                                // position through R.string.time_slash, skipped
                                                // while the position is -1.
                                                currentTime.setVisibility(View.GONE);
                                            } else {
                                                long time = -1;
                                                if (info.getAd() != null) {
                                                    time = info.getAdPosition();
                                                } else {
                                                    time = info.getContentPosition();
                                                }

                                                if (time > -1) {
                                                    currentTime.setText(activity.getString(R.string.time_slash, AviaUtil.formatTime(time)));
                                                }
                                            }
                                        }
                                    }
                                }, 0);
                            }

                            if (uiComponentMap.get(UIComponentEnum.TOTAL_TIME) instanceof TextView) {
                                final TextView totalTime = (TextView) uiComponentMap.get(UIComponentEnum.TOTAL_TIME);

                                aviaPlayer.runInMainThread(() -> {
                                    AviaBaseResourceConfiguration aviaResourceConfiguration = null;
                                    if (info != null) {
                                        aviaResourceConfiguration = info.getResourceConfiguration();
                                        if (aviaResourceConfiguration != null) {
                                            long time = -1;

                                            // The total label depends on content type. VOD shows
                                            // the duration. LIVE shows LIVE_LABEL or 'Live'. DVR
                                            // shows the live label with activated false at the
                                            // live edge and the duration with activated true
                                            // behind it, and a click seeks to live. Ads and
                                            // suppressed previews remove the label.
                                            switch (aviaResourceConfiguration.getContentType()) {
                                                case VOD:
                                                    if (info.getAd() != null || isPreview()) {
                                                        totalTime.setVisibility(View.GONE);
                                                    } else {
                                                        if (info.getAd() != null) {
                                                            time = info.getAd().getDuration();
                                                        } else {
                                                            time = info.getContentDuration();
                                                        }

                                                        if (time > -1) {
                                                            totalTime.setText(AviaUtil.formatTime(time));
                                                        }
                                                    }
                                                    break;
                                                case LIVE:
                                                    if (info.getAd() != null || isPreview()) {
                                                        totalTime.setVisibility(View.GONE);
                                                    } else {
                                                        Style liveLabel = uiStyleMap.get(UIStyleEnum.LIVE_LABEL);
                                                        totalTime.setText((liveLabel != null && liveLabel.getFormat() != null) ? liveLabel.getFormat() : "Live");
                                                    }
                                                    break;
                                                case DVR:
                                                    // The seek-to-live click listener is bound on every
                                                    // DVR tick, also during ads while the label is gone.
                                                    totalTime.setOnClickListener(v -> {
                                                        aviaPlayer.seekToLive();
                                                    });

                                                    if (info.getAd() != null || isPreview()) {
                                                        totalTime.setVisibility(View.GONE);
                                                    } else {
                                                        boolean liveEdge = info.isLiveEdge();
                                                        if (liveEdge) {
                                                            totalTime.setActivated(false);

                                                            Style liveLabel = uiStyleMap.get(UIStyleEnum.LIVE_LABEL);
                                                            totalTime.setText((liveLabel != null && liveLabel.getFormat() != null) ? liveLabel.getFormat() : "Live");
                                                        } else {
                                                            totalTime.setActivated(true);

                                                            time = info.getContentDuration();
                                                            if (time > -1) {
                                                                totalTime.setText(AviaUtil.formatTime(time));
                                                            }
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                }, 0);
                            }
                        }
                    } else if (event instanceof AdPodStartEvent) {
                        // An ad pod hides captions and the panel; captions reappear with the next
                        // CaptionDataEvent that carries data.
                        setVisibility(UIComponentEnum.CAPTION, false);
                        showPanel(false);
                    } else if (event instanceof AdPodEndEvent) {
                        showPanel(false);
                    } else if (event instanceof AdStartEvent) {
                        // Ad start hides the panel, seek bar and counter, and shows the ad
                        // container, which ContentStartEvent hides again.
                        showPanel(false);
                        setVisibility(UIComponentEnum.SEEK_BAR, false);
                        setVisibility(UIComponentEnum.AD_COUNTER, false);

                        Object adContainer = uiComponentMap.get(UIComponentEnum.AD_CONTAINER);
                        if (adContainer instanceof ViewGroup) {
                            ((ViewGroup) adContainer).setVisibility(View.VISIBLE);
                        }

                        //Set Ad Counter
                        Object adCounter = uiComponentMap.get(UIComponentEnum.AD_COUNTER);
                        if (adCounter instanceof TextView) {
                            String adCounterFormat = "";
                            if (info != null) {
                                AviaAd ad = info.getAd();
                                if (ad != null) {
                                    Style adCounterStyle = uiStyleMap.get(UIStyleEnum.AD_COUNTER);
                                    if (adCounterStyle != null && adCounterStyle.getFormat() != null) {
                                        // The counter uses the AD_COUNTER format with index then
                                        // count, e.g. 'Ad %d of %d' with 2 and 3 gives 'Ad 2 of
                                        // 3'; without a format or ad the text is set empty. The
                                        // view stays hidden from above until showPanel shows it.
                                        adCounterFormat = String.format(adCounterStyle.getFormat(), ad.getIndex(), ad.getCount());
                                    }
                                }
                            }

                            final TextView adCounterTextView = (TextView) adCounter;
                            final String adCounterTextViewString = adCounterFormat;

                            aviaPlayer.runInMainThread(() -> adCounterTextView.setText(adCounterTextViewString), 0);
                        }

                        Style overlay = uiStyleMap.get(UIStyleEnum.OVERLAY);
                        // Overlay ads run only when the OVERLAY style is true, the event carries
                        // the ad and an OVERLAY view is registered.
                        if (((overlay != null) ? overlay.getBooleanValue() : false) &&
                                event.getData() != null &&
                                uiComponentMap.get(UIComponentEnum.OVERLAY) != null) {

                            final AviaAd ad = ((AdStartEvent) event).getData();

                            // Companions from setTestOverlayAds are appended to the list returned
                            // by ad.getCompanionAds(), on every ad start.
                            if (testOverlayAds != null && !testOverlayAds.isEmpty()) {
                                // Add test ads here
                                ad.getCompanionAds().addAll(testOverlayAds);
                            }

                            aviaPlayer.playOverlayAd(ad);
                        }
                    } else if (event instanceof AdEndEvent) {
                        // When a linear ad ends, any overlay ad is stopped, the counter text
                        // cleared and the panel hidden.
                        aviaPlayer.stopOverlayAd();

                        //Unset Ad Counter
                        Object adCounter = uiComponentMap.get(UIComponentEnum.AD_COUNTER);
                        if (adCounter instanceof TextView) {
                            final TextView adCounterTextView = (TextView) adCounter;
                            aviaPlayer.runInMainThread(() -> adCounterTextView.setText(""), 0);
                        }

                        showPanel(false);
                    } else if (event instanceof AdSkipEvent) {
                        // Skip and tap on an ad behave like a click on the video view: they toggle
                        // the panel and restart its timer.
                        showPanel(!isPanelVisible());

                        resetPanelAutoHide("Root");

                    } else if (event instanceof AdTapEvent) {
                        showPanel(!isPanelVisible());
                        resetPanelAutoHide("Root");
                    } else if (event instanceof ThumbnailReadyEvent) {
                        // Once thumbnails are ready the thumbnail view is hidden until a
                        // ThumbnailDataEvent positions one.
                        setVisibility(UIComponentEnum.THUMBNAIL, false);
                    } else if (event instanceof ThumbnailDataEvent) {

                        // Thumbnails appear only while the player isn't playing, as during a
                        // seek-bar drag or key scrubbing, both of which pause first, and only for
                        // an ImageView THUMBNAIL.
                        if (!aviaPlayer.isPlaying() && uiComponentMap.get(UIComponentEnum.THUMBNAIL) instanceof ImageView) {
                            if (event.getData() != null) {
                                final AviaThumbnail thumbnail = ((ThumbnailDataEvent) event).getData();

                                aviaPlayer.runInMainThread(() -> {
                                    // Hide Caption on Scrub
                                    if (uiComponentMap.get(UIComponentEnum.CAPTION) instanceof SubtitleView) {
                                        View caption = uiComponentMap.get(UIComponentEnum.CAPTION);
                                        if (caption != null) {
                                            caption.setVisibility(View.GONE);
                                        }
                                    }

                                    ImageView thumbView = (ImageView) uiComponentMap.get(UIComponentEnum.THUMBNAIL);
                                    if (thumbView != null) {
                                        // The view is resized to the thumbnail's own dimensions
                                        // before the bitmap is set.
                                        ViewGroup.LayoutParams params = thumbView.getLayoutParams();
                                        params.width = (int) thumbnail.getWidth();
                                        params.height = (int) thumbnail.getHeight();
                                        thumbView.setLayoutParams(params);
                                        Bitmap image = thumbnail.getImage();
                                        thumbView.setImageBitmap(image);

                                        // The timestamp is drawn into the thumbnail bitmap itself,
                                        // centred horizontally with its baseline one text height
                                        // above the bottom edge. The paint and text size are made
                                        // on first use and kept, so the color is color[0] as it
                                        // was then; the size is 12 times the display density, e.g.
                                        // 12 × 2.0 = 24 px.
                                        if (aviaPlayer.getConfig().isShowThumbnailTime() || ALWAYS_SHOW_THUMBNAIL_FOR_DEBUGGING) {
                                            Canvas canvas = new Canvas(image);

                                            if (thumbnailPaint == null) {
                                                thumbnailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                                thumbnailPaint.setColor(color[0]);
                                            }

                                            if (textScale == 0) {
                                                Resources r = activity.getResources();
                                                textScale = r.getDisplayMetrics().density;
                                                thumbnailPaint.setTextSize((int) (AviaDecor.TRACK_SELECTION_TEXT_SIZE * textScale));
                                            }

                                            Rect bounds = new Rect();
                                            String time = AviaUtil.formatTime(thumbnail.getPosition());
                                            thumbnailPaint.getTextBounds(time, 0, time.length(), bounds);
                                            canvas.drawText(time, canvas.getWidth() / 2 - bounds.width() / 2, canvas.getHeight() - bounds.height(), thumbnailPaint);
                                        }

                                        Object uiSeekBar = uiComponentMap.get(UIComponentEnum.SEEK_BAR);
                                        if (uiSeekBar instanceof AviaSeekBar) {
                                            AviaSeekBar aviaSeekBar = (AviaSeekBar) uiSeekBar;
                                            thumbView.setVisibility(View.VISIBLE);

                                            int[] position = new int[2];
                                            aviaSeekBar.getLocationOnScreen(position);

                                            // The thumbnail is centred over the seek-bar thumb:
                                            // bar x + thumb left + left padding − half the
                                            // thumbnail width. Example: bar at 100, thumb left
                                            // 400, padding 20 and a 200-wide thumbnail give x =
                                            // 420. The result is clamped to 0 on the left and to
                                            // screen width minus thumbnail width on the right.
                                            float x = aviaSeekBar.getX() + aviaSeekBar.getThumb().getBounds().left + aviaSeekBar.getPaddingLeft() - (thumbView.getWidth() / 2.0f);
                                            if (x < 0) {
                                                x = 0;
                                            } else {
                                                WindowManager wm = (WindowManager) aviaPlayer.getContext().getSystemService(Context.WINDOW_SERVICE);
                                                DisplayMetrics metrics = new DisplayMetrics();
                                                wm.getDefaultDisplay().getMetrics(metrics);

                                                if (thumbView.getWidth() + x > metrics.widthPixels) {
                                                    x = metrics.widthPixels - thumbView.getWidth();
                                                }
                                            }

                                            // Vertically it sits above the bar: screen y of the
                                            // bar + top padding − three bar heights − thumbnail
                                            // height, floored at 0. Example: bar at y 900, padding
                                            // 0, height 30 and a 120-high thumbnail give 900 − 90
                                            // − 120 = 690.
                                            float y = position[1] + aviaSeekBar.getPaddingTop() - (aviaSeekBar.getHeight() * 3) - thumbView.getHeight();
                                            if (y < 0) {
                                                y = 0;
                                            }

                                            Style yOffset = uiStyleMap.get(UIStyleEnum.THUMBNAIL_Y_OFFSET);
                                            if (yOffset != null) {
                                                // THUMBNAIL_Y_OFFSET is read from the Style's long
                                                // field directly, so a Style built with another
                                                // constructor adds 0 and a negative long moves the
                                                // thumbnail up.
                                                y = y + yOffset.longValue;
                                            }

                                            thumbView.setX(x);
                                            thumbView.setY(y);
                                        }

                                        AviaLog.d("Thumbnail: Pos=" + thumbnail.getPosition() + ", Time=" + thumbnail.getProcessingTime() + ", Cache=" + thumbnail.isCache());
                                    }
                                }, 0);
                            }
                        }
                    } else if (event instanceof ErrorNonCriticalEvent) {
                        // Non-critical errors are only logged; playback continues.
                        AviaError error = event.getError();
                        if (error != null) {
                            AviaLog.w("Event: ERROR_NON_CRITICAL -> " + error + ", " + (event.getData() != null ? ((ErrorNonCriticalEvent) event).getData() : "NA"));
                        }
                    } else if (event instanceof ErrorCriticalEvent) {
                        // Simulated test errors are ignored completely. Any other critical error
                        // stops the player; when the event carries an error, criticalError is set,
                        // which keeps the end-of-playlist DoneEvent from finishing the activity,
                        // and showError hands it to the ERROR_HANDLER or finishes the activity.
                        if (!(((ErrorCriticalEvent) event).getError() instanceof AviaError.SimulatedErrorForTesting)) {
                            aviaPlayer.stop();

                            AviaError error = event.getError();
                            if (error != null) {
                                AviaLog.e("Event: ERROR_CRITICAL -> " + error + ", " + (event.getData() != null ? ((ErrorCriticalEvent) event).getData() : "NA"));
                                criticalError = true;
                                showError(activity, (ErrorCriticalEvent) event);
                            }
                        }
                    } else if (event instanceof ContentStartEvent) {
                        // Content start, also after an ad, rebinds the video view click, hides the
                        // ad container and ad views, and installs the seek bar listener.
                        View contentVideoView = uiComponentMap.get(UIComponentEnum.VIDEO_VIEW);
                        if (contentVideoView != null) {
                            contentVideoView.setOnClickListener(v -> videoViewClicked());
                        }

                        if (uiComponentMap.get(UIComponentEnum.AD_CONTAINER) != null) {
                            View aviaAdContainer = uiComponentMap.get(UIComponentEnum.AD_CONTAINER);
                            if (aviaAdContainer != null) {
                                aviaAdContainer.setVisibility(View.GONE);
                            }
                        }

                        setVisibility(UIComponentEnum.AD_PROGRESS, false);
                        setVisibility(UIComponentEnum.AD_COUNTER, false);

                        if (uiComponentMap.get(UIComponentEnum.SEEK_BAR) instanceof AviaSeekBar) {

                            aviaPlayer.runInMainThread(() -> {
                                AviaSeekBar aviaSeekBar = (AviaSeekBar) uiComponentMap.get(UIComponentEnum.SEEK_BAR);
                                if (aviaSeekBar != null) {
                                    // Installed through runInMainThread on each content start,
                                    // replacing the previous listener; the position field holds
                                    // the target of the current drag.
                                    aviaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                        /** The position. */
                                        long position = -1;

                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                            // Progress set by code, such as the tick updates or
                                            // key scrubbing, is ignored; only user drags change
                                            // the target.
                                            if (!fromUser) {
                                                return;
                                            }

                                            // Each drag step recomputes the target and requests a
                                            // thumbnail for it.
                                            position = updateSeekBarProgress(seekBar);

                                            resetPanelAutoHide("Progress");
                                        }

                                        @Override
                                        public void onStartTrackingTouch(SeekBar seekBar) {
                                            // Dragging pauses with the async flag off and closes
                                            // the selection panel; with the player paused,
                                            // ThumbnailDataEvent can show thumbnails.
                                            pause(false);
                                            showSelectionPanel(false, false);

                                            resetPanelAutoHide("ProgressStart");
                                        }

                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                            // VOD seeks only when a target was computed. DVR
                                            // always seeks, including -1 for a bar dragged to its
                                            // end. LIVE doesn't seek here. Playback resumes in
                                            // every case.
                                            switch (currentResourceConfiguration.getContentType()) {
                                                case VOD:
                                                    if (position != -1) {
                                                        seek(position);
                                                    }
                                                    break;
                                                case DVR:
                                                    seek(position);
                                                    break;
                                            }

                                            play();

                                            // Hide Thumbnail
                                            setVisibility(UIComponentEnum.THUMBNAIL, false);

                                            showSelectionPanel(false, false);

                                            resetPanelAutoHide("ProgressStop");
                                        }
                                    });
                                }
                            }, 0);
                        }
                    } else if (event instanceof TracksChangedEvent) {
                        //Display Logo after tracks are known
                        displayOnScreenLogo();

                        // After refreshing the logos, logs the selected track of the changed type.
                        // A null format or one whose MIME type doesn't match the type is logged as
                        // OFF for captions and AUTO for audio or video.
                        TracksChangedEvent tracksChangedEvent = ((TracksChangedEvent) event);
                        AviaFormat aviaFormat = tracksChangedEvent.getData();
                        AviaTrackSelection.TrackSelectionTypeEnum trackSelectionType = tracksChangedEvent.getTrackType();
                        switch (trackSelectionType) {
                            case CAPTION:
                                if (aviaFormat != null && MimeTypes.isText(aviaFormat.getMimeType())) {

                                    if (event.getPlayerInfo() != null && event.getPlayerInfo().getCaptionTracks() != null) {
                                        for (AviaFormat format : event.getPlayerInfo().getCaptionTracks().keySet()) {
                                            if (format.getSelected()) {
                                                AviaLog.d("TracksChanged: Caption -> " + AviaDecorUtil.buildTrackLabel(aviaPlayer, AviaTrackSelection.TrackSelectionTypeEnum.CAPTION, format));
                                            }
                                        }
                                    }
                                } else {
                                    AviaLog.d("TracksChanged: Caption -> " + "OFF");
                                }
                                break;
                            case AUDIO:
                                if (aviaFormat != null && MimeTypes.isAudio(aviaFormat.getMimeType())) {

                                    if (event.getPlayerInfo() != null && event.getPlayerInfo().getAudioTracks() != null) {
                                        for (AviaFormat format : event.getPlayerInfo().getAudioTracks().keySet()) {
                                            if (format.getSelected()) {
                                                AviaLog.d("TracksChanged: Audio -> " + AviaDecorUtil.buildTrackLabel(getAviaPlayer(), AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, format));
                                            }
                                        }
                                    }
                                } else {
                                    AviaLog.d("TracksChanged: Audio -> " + "AUTO");
                                }
                                break;
                            case VIDEO:
                                if (aviaFormat != null && MimeTypes.isVideo(aviaFormat.getMimeType())) {

                                    if (event.getPlayerInfo() != null && event.getPlayerInfo().getVideoTracks() != null) {
                                        for (AviaFormat format : event.getPlayerInfo().getVideoTracks().keySet()) {
                                            if (format.getSelected()) {
                                                AviaLog.d("TracksChanged: Video -> " + AviaDecorUtil.buildTrackLabel(getAviaPlayer(), AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, format));
                                            }
                                        }
                                    }
                                } else {
                                    AviaLog.d("TracksChanged: Video -> " + "AUTO");
                                }
                                break;
                        }
                    } else if (event instanceof CaptionDataEvent) {
                        if (uiComponentMap.get(UIComponentEnum.CAPTION) instanceof SubtitleView) {
                            // Cue changes are applied through runInMainThread. An event with data
                            // shows the view with its cues; one without data clears the cues and
                            // hides the view.
                            aviaPlayer.runInMainThread(() -> {
                                SubtitleView view = (SubtitleView) uiComponentMap.get(UIComponentEnum.CAPTION);

                                if (view != null) {
                                    if (event.getData() != null) {
                                        CueGroup cueGroup = ((CaptionDataEvent) event).getData();

                                        if (cueGroup == null) {
                                            // Clear
                                            view.setCues(null);
                                        } else {
                                            // Update
                                            view.setCues(cueGroup.cues);
                                        }

                                        view.setVisibility(View.VISIBLE);
                                    } else {
                                        view.setCues(null);
                                        view.setVisibility(View.GONE);
                                    }
                                }
                            }, 0);
                        }
                    }
                }

                @Override
                public List<String> topics() {
                    // Subscribes to every topic, which is why onEvent filters by event class.
                    return AviaEvent.allTopics;
                }
            };

            // Attached after the setEventListener listeners and before the listeners passed to
            // play(...).
            aviaPlayer.addEventListener(decorEventListener);

            if (listeners != null) {
                for (EventListener<AviaEvent<?>> listener : listeners) {
                    aviaPlayer.addEventListener(listener);
                }
            }

            // Selections passed here go straight to the player and, unlike setTrackSelections, are
            // not written to preferences.
            if (trackSelections != null) {
                aviaPlayer.setTrackSelections(trackSelections);
            }

            //Check for muted test resource
            if (muted || (resourceConfigurations.size() == 1 && resourceConfigurations.get(0).getTitle() != null && resourceConfigurations.get(0).getTitle().contains("Muted"))) {
                // Mutes when setMuted(true) was called earlier or when a single-item list has a
                // title containing 'Muted' (case-sensitive).
                aviaPlayer.mute(true);
            }

            // Starts only after listeners, selections and mute are set, so events from the start
            // of playback reach them.
            aviaPlayer.start(videoView, resourceConfigurations);

            ////////////////////
            // HUD & RES HUD
            ///////////////////
            String setting = loadSetting("HUD");
            // A stored 'HUD' value, written by the settings toggle, sets both HUD and RESOLUTION;
            // parseBoolean makes anything but 'true' (any case) mean hidden. Without a stored
            // value the layout's own visibility stays.
            if (setting != null) {
                if (uiComponentMap.get(UIComponentEnum.HUD) != null) {
                    View hud = uiComponentMap.get(UIComponentEnum.HUD);
                    if (hud != null) {
                        hud.setVisibility(Boolean.parseBoolean(setting) ? View.VISIBLE : View.GONE);
                    }
                }
                if (uiComponentMap.get(UIComponentEnum.RESOLUTION) != null) {
                    View resolution = uiComponentMap.get(UIComponentEnum.RESOLUTION);
                    if (resolution != null) {
                        resolution.setVisibility(Boolean.parseBoolean(setting) ? View.VISIBLE : View.GONE);
                    }
                }
            }

            setting = loadSetting("VIDEO");
            if (setting != null) {
                // A stored 'VIDEO' value overrides any VIDEO_SELECTION style the caller set, so
                // the settings toggle persists across sessions.
                uiStyleMap.put(UIStyleEnum.VIDEO_SELECTION, new Style(Boolean.parseBoolean(setting)));
            }

            setting = loadSetting("THUMBNAILTIME");
            if (setting != null) {
                // The stored thumbnail options are applied to the player's Config after start.
                aviaPlayer.getConfig().setShowThumbnailTime(Boolean.parseBoolean(setting));
            }

            setting = loadSetting("THUMBNAILSIZE");
            if (setting != null) {
                aviaPlayer.getConfig().setSelectLargeThumbnail(Boolean.parseBoolean(setting));
            }

            return true;
        }
        // Without VIDEO_VIEW no player is created and false is returned;
        // currentResourceConfiguration has already been replaced by then.
        return false;
    }

    /**
     * Show AD/Thumbnail.
     *
     * @param bmp the bmp
     * @param trackingUrls the tracking urls
     */
    private void showFetchAd(Bitmap bmp, List<String> trackingUrls) {
        // Works only with an ImageView FETCH_AD; otherwise neither pings nor display happen.
        // Called from the download task: bars, counter and time labels hide, tracking URLs are
        // pinged from the calling thread before the image is handed over for display, and a tap on
        // the image hides it and resumes playback.
        if (uiComponentMap.get(UIComponentEnum.FETCH_AD) instanceof ImageView) {
            setVisibility(UIComponentEnum.SEEK_BAR, false);
            setVisibility(UIComponentEnum.AD_PROGRESS, false);

            setVisibility(UIComponentEnum.AD_COUNTER, false);
            setVisibility(UIComponentEnum.CURRENT_TIME, false);
            setVisibility(UIComponentEnum.TOTAL_TIME, false);

            // Tracking Pings
            for (String url : trackingUrls) {
                AviaUtil.sendPing(url);
            }

            aviaPlayer.runInMainThread(() -> {
                ImageView fetchAd = (ImageView) uiComponentMap.get(UIComponentEnum.FETCH_AD);
                if (fetchAd != null) {
                    fetchAd.setImageBitmap(bmp);
                    fetchAd.setVisibility(View.VISIBLE);
                    fetchAd.setOnClickListener(view -> {
                        fetchAd.setVisibility(View.GONE);
                        play();
                    });
                }
            }, 0);
        }
    }

    /**
     * Update playback uri.
     *
     * @param uri the uri
     * @param headers the headers
     */
    public void updatePlaybackUri(String uri, Map<String, String> headers) {
        // Forwarded to the player; dropped without one.
        if (aviaPlayer != null) {
            aviaPlayer.updatePlaybackUri(uri, headers);
        }
    }

    /**
     * Update playback DRM data.
     *
     * @param data the DRM data
     * @param headers the headers
     */
    public void updatePlaybackDrm(String data, Map<String, String> headers) {
        if (aviaPlayer != null) {
            aviaPlayer.updatePlaybackDrm(data, headers);
        }
    }

    /**
     * Sets the event listener.
     *
     * @param listener the new event listener
     */
    public void setEventListener(EventListener<AviaEvent<?>> listener) {
        // Adds rather than replaces. Listeners are only attached inside play(...), so one added
        // while a player runs takes effect from the next play(...) call; DoneEvent detaches them
        // from the player but they stay in this list.
        this.customEventListeners.add(listener);
    }

    /**
     * Update seek bar progress.
     *
     * @param seekBar the seek bar
     * @return the long
     */
    private long updateSeekBarProgress(SeekBar seekBar) {

        // Turns the bar's progress back into a content position and requests a thumbnail there.
        // VOD: progress 250000 of 1000000 with a 120000 ms duration gives 30000. DVR does the same
        // except that a full bar returns -1 for the live edge without a thumbnail request. LIVE,
        // other types or no configuration return -1.
        AviaPlayerInfo info = aviaPlayer.getPlayerInfo();
        AviaBaseResourceConfiguration aviaResourceConfiguration = info.getResourceConfiguration();
        if (aviaResourceConfiguration != null) {
            long progress = seekBar.getProgress();

            switch (aviaResourceConfiguration.getContentType()) {
                case DVR: {
                    // Live edge
                    if (progress == seekBar.getMax()) {
                        return -1;
                    }
                    // progress is a long, so progress × duration is computed in long before the
                    // division.
                    long position = progress * info.getContentDuration() / seekBar.getMax();
                    aviaPlayer.getThumbnail(position);
                    return position;
                }
                case VOD: {
                    long position = progress * info.getContentDuration() / seekBar.getMax();
                    aviaPlayer.getThumbnail(position);
                    return position;
                }
                default:
                    break;
            }
        }
        return -1;
    }

    /**
     * Clear field.
     *
     * @param component the component
     */
    private void clearField(AviaDecor.UIComponentEnum component) {
        // Only TextViews are cleared; the text is set directly rather than through
        // runInMainThread.
        View uiComponent = uiComponentMap.get(component);
        if (uiComponent instanceof TextView) {
            ((TextView) uiComponent).setText("");
        }
    }

    /**
     * Sets the visibility.
     *
     * @param component the component
     * @param visible the visible
     */
    private void setVisibility(UIComponentEnum component, boolean visible) {
        // Needs a live player, because the change goes through aviaPlayer.runInMainThread. The
        // view is looked up again inside the task, so one removed in between is skipped. Hiding
        // uses GONE, which also takes the view out of layout.
        if (uiComponentMap.get(component) != null) {
            aviaPlayer.runInMainThread(() -> {
                View view = uiComponentMap.get(component);
                if (view != null) {
                    int viewValue = View.GONE;
                    switch (component) {
                        case THUMBNAIL:
                            // Any visibility change of THUMBNAIL first resets its image to
                            // DEFAULT_THUMBNAIL when that style exists, so the next time it
                            // appears it doesn't show the previous frame.
                            Style defaultThumbnail = uiStyleMap.get(UIStyleEnum.DEFAULT_THUMBNAIL);
                            if (defaultThumbnail != null) {
                                ((ImageView)view).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), defaultThumbnail.getId(), null));
                            }
                            break;
                    }

                    view.setVisibility((visible ? View.VISIBLE : viewValue));
                }
            }, 0);
        }
    }

    /**
     * Show selection panel.
     *
     * @param toggle the toggle
     * @param visible the visible
     */
    private void showSelectionPanel(boolean toggle, boolean visible) {
        // With toggle true the current visibility is flipped and visible is ignored; otherwise
        // visible decides. When the panel ends up visible its content is rebuilt from the current
        // tracks, so opening it reflects the latest state.
        if (uiComponentMap.get(UIComponentEnum.SELECTION_PANEL) instanceof ViewGroup) {
            aviaPlayer.runInMainThread(() -> {
                ViewGroup view = (ViewGroup) uiComponentMap.get(UIComponentEnum.SELECTION_PANEL);
                if (view != null) {
                    if (toggle) {
                        view.setVisibility((view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                    } else {
                        view.setVisibility((visible ? View.VISIBLE : View.GONE));
                    }
                    if (view.getVisibility() == View.VISIBLE) {
                        showSelectionPanel(view);
                    }
                }
            }, 0);

        }
    }

    /**
     * Show background.
     *
     * @param show the show
     */
    private void showBackground(boolean show) {
        if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) != null) {
            if (uiStyleMap.get(UIStyleEnum.BACKGROUND) != null) {
                Style style = uiStyleMap.get(UIStyleEnum.BACKGROUND);
                // Needs a BACKGROUND id above -1; showing sets that drawable on the video view and
                // hiding sets the background to null.
                if (style != null && style.getId() > -1) {
                    View videoView = uiComponentMap.get(UIComponentEnum.VIDEO_VIEW);
                    if (videoView != null) {
                        videoView.setBackground((show ? ResourcesCompat.getDrawable(activity.getResources(), style.getId(), null) : null));
                    }
                }
            }
        }
    }

    /**
     * Show panel.
     *
     * @param visible the visible
     */
    private void showPanel(boolean visible) {
        // A show request turns into a hide while the buffering view is visible, so controls don't
        // appear during loading.
        if (visible) {
            if (uiComponentMap.get(UIComponentEnum.BUFFERING) != null) {
                View bufferView = uiComponentMap.get(UIComponentEnum.BUFFERING);
                if (bufferView != null && bufferView.getVisibility() == View.VISIBLE) {
                    visible = false;
                }
            }
            showBackground(visible);
        }

        // Hiding applies to every registered panel component. Showing skips some by state: during
        // ads the seek, quick-seek, selection, time and thumbnail views; for content the seek bar
        // and selection before playback or under preview, rewind and fast-forward without touch,
        // under preview or before playback, and thumbnail, title and ad progress in all cases; for
        // LIVE also rewind and fast-forward. A skipped component keeps its current visibility
        // rather than being hidden.
        for (UIComponentEnum component : panelUIComponents) {
            if (uiComponentMap.get(component) != null) {
                boolean show = true;
                // Per-Component Visibility Exceptions for VISIBLE
                if (aviaPlayer != null && visible) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() != null || aviaPlayer.getPlayerInfo().getAd() != null) {
                        // Hide seek, time and selection components during Ad playback
                        switch (component) {
                            case SEEK_BAR:
                            case FAST_FORWARD:
                            case REWIND:
                            case SELECTION:
                            case SELECTION_PANEL:
                            case CURRENT_TIME:
                            case TOTAL_TIME:
                            case THUMBNAIL:
                                show = false;
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (component) {
                            case SEEK_BAR:
                            case SELECTION:
                                if (isPreview() || !playbackStarted) {
                                    // Hide for Preview or before playback
                                    show = false;
                                }
                                break;
                            case FAST_FORWARD:
                            case REWIND:
                                // If touch is not enabled, hide the rw and ff button
                                if (!AviaUtil.isTouchEnabled(activity) || isPreview() || !playbackStarted) {
                                    show = false;
                                }
                                break;
                            case THUMBNAIL:
                            case TITLE:
                            case AD_PROGRESS:
                                show = false;
                                break;
                        }

                        // Live content
                        if (currentResourceConfiguration.getContentType() == ContentType.LIVE) {
                            switch (component) {
                                case SEEK_BAR:
                                    if (isPreview() || !playbackStarted) {
                                        show = false;
                                    }
                                    break;
                                case REWIND:
                                case FAST_FORWARD:
                                    show = false;
                                    break;
                            }
                        }
                    }
                }
                if (show) {
                    setVisibility(component, visible);
                }
            }
        }

        if (uiComponentMap.get(UIComponentEnum.SELECTION_PANEL) != null) {
            View selectionPanel = uiComponentMap.get(UIComponentEnum.SELECTION_PANEL);
            if (selectionPanel != null) {
                // The selection panel is closed on every call, show or hide, set directly on the
                // view.
                selectionPanel.setVisibility(View.GONE);
            }
        }

        if (uiComponentMap.get(UIComponentEnum.VIDEO_LOGO) != null) {
            View view = uiComponentMap.get(UIComponentEnum.VIDEO_LOGO);
            if (view != null) {
                // Logos are the inverse of the panel: shown when the panel hides and hidden when
                // it shows; displayOnScreenLogo later decides whether a logo has an image at all.
                view.setVisibility((visible ? View.GONE : View.VISIBLE));
            }
        }

        if (uiComponentMap.get(UIComponentEnum.AUDIO_LOGO) != null) {
            View view = uiComponentMap.get(UIComponentEnum.AUDIO_LOGO);
            if (view != null) {
                view.setVisibility((visible ? View.GONE : View.VISIBLE));
            }
        }

        // Keep the background while buffering
        boolean background = visible;
        // The background follows the panel but stays while buffering.
        if (uiComponentMap.get(UIComponentEnum.BUFFERING) != null) {
            View bufferView = uiComponentMap.get(UIComponentEnum.BUFFERING);
            if (bufferView != null && bufferView.getVisibility() == View.VISIBLE) {
                background = true;
            }
        }

        showBackground(background);

        if (!visible) {
            // -1 turns off the auto-hide check in showHud until resetPanelAutoHide sets a time.
            panelAutoHideStart = -1;
        }
    }

    /**
     * Display on screen logo when the user is not in control.
     */
    private void displayOnScreenLogo() {
        // Logos are only updated while the panel is hidden. Each of the three logos has its own
        // try block, so a failure hides only that logo; the outer catch logs anything else.
        if (!isPanelVisible()) {
            try {
                // Display Offline UI
                Object offlineLogo = uiComponentMap.get(UIComponentEnum.OFFLINE_LOGO);
                if (offlineLogo != null && uiComponentMap.get(UIComponentEnum.OFFLINE_LOGO) instanceof ImageView) {
                    ImageView offlineLogoUi = ((ImageView) uiComponentMap.get(UIComponentEnum.OFFLINE_LOGO));

                    if (offlineLogoUi != null) {
                        int glyph = View.GONE;
                        try {
                            // The offline logo shows when the current resource reads from a
                            // CacheDataSource.Factory and OFFLINE_MODE supplies the drawable id.
                            AviaBaseResourceConfiguration resourceConfiguration = aviaPlayer._getResourceProvider().getResourceConfiguration();
                            if (resourceConfiguration != null &&
                                    resourceConfiguration.getDataSource() instanceof CacheDataSource.Factory) {
                                if (uiStyleMap.get(UIStyleEnum.OFFLINE_MODE) != null) {
                                    Style style = uiStyleMap.get(UIStyleEnum.OFFLINE_MODE);
                                    if (style != null) {
                                        offlineLogoUi.setImageDrawable(ResourcesCompat.getDrawable(aviaPlayer.getContext().getResources(), style.getId(), null));
                                        glyph = View.VISIBLE;
                                    }
                                }
                            }

                            offlineLogoUi.setVisibility(glyph);
                        } catch (Exception e) {
                            offlineLogoUi.setVisibility(View.GONE);
                        }
                    }
                }

                Object videoLogo = uiComponentMap.get(UIComponentEnum.VIDEO_LOGO);
                if (videoLogo != null && uiComponentMap.get(UIComponentEnum.VIDEO_LOGO) instanceof ImageView) {
                    ImageView videoLogoUi = ((ImageView) uiComponentMap.get(UIComponentEnum.VIDEO_LOGO));

                    if (videoLogoUi != null) {

                        int glyph = View.GONE;
                        try {
                            AviaPlayerInfo playerInfo = aviaPlayer.getPlayerInfo();

                            // The HDR style is used when both isHdr and isHdr10 hold; the second
                            // video style is only tried when no glyph was set and needs isHdr
                            // together with the other HDR-format flag. Without a match the image
                            // is cleared and the logo hidden.
                            if (playerInfo.isHdr() && playerInfo.isHdr10()) {
                                if (uiStyleMap.get(UIStyleEnum.HDR) != null) {
                                    Style glyphStyle = uiStyleMap.get(UIStyleEnum.HDR);
                                    if (glyphStyle != null) {
                                        videoLogoUi.setImageDrawable(ResourcesCompat.getDrawable(aviaPlayer.getContext().getResources(), glyphStyle.getId(), null));
                                        glyph = View.VISIBLE;
                                    }
                                }
                            }

                            if (glyph == View.GONE) {
                                if (playerInfo.isHdr() && playerInfo.isDolbyVision()) {
                                    if (uiStyleMap.get(UIStyleEnum.DOLBY_VISION) != null) {
                                        Style glyphStyle = uiStyleMap.get(UIStyleEnum.DOLBY_VISION);
                                        if (glyphStyle != null) {
                                            videoLogoUi.setImageDrawable(ResourcesCompat.getDrawable(aviaPlayer.getContext().getResources(), glyphStyle.getId(), null));
                                            glyph = View.VISIBLE;
                                        }
                                    }
                                }
                            }

                            if (glyph == View.GONE) {
                                videoLogoUi.setImageDrawable(null);
                            }

                            videoLogoUi.setVisibility(glyph);
                        } catch (Exception e) {
                            videoLogoUi.setVisibility(View.GONE);
                        }
                    }
                }

                Object audioLogo = uiComponentMap.get(UIComponentEnum.AUDIO_LOGO);
                if (audioLogo != null && uiComponentMap.get(UIComponentEnum.AUDIO_LOGO) instanceof ImageView) {
                    ImageView audioLogoUi = ((ImageView) uiComponentMap.get(UIComponentEnum.AUDIO_LOGO));

                    if (audioLogoUi != null) {

                        int glyph = View.GONE;
                        try {
                            AviaPlayerInfo playerInfo = aviaPlayer.getPlayerInfo();

                            // Set Dolby if detected
                            if (playerInfo.isPremiumAudio()) {
                                // For premium audio, an E-AC-3 JOC stream gets its own style when
                                // that key is set; other premium audio, or JOC without that key,
                                // uses the general premium-audio style. With neither style set the
                                // logo stays hidden.
                                AviaFormat aviaFormat = aviaPlayer.getPlayerInfo().getAudioFormat();
                                Style glyphStyle = null;
                                if (aviaFormat != null && MimeTypes.AUDIO_E_AC3_JOC.equals(aviaFormat.getMimeType())
                                        && uiStyleMap.get(UIStyleEnum.DOLBY_ATMOS_AUDIO) != null) {
                                    glyphStyle = uiStyleMap.get(UIStyleEnum.DOLBY_ATMOS_AUDIO);
                                } else if (uiStyleMap.get(UIStyleEnum.DOLBY_AUDIO) != null) {
                                    glyphStyle = uiStyleMap.get(UIStyleEnum.DOLBY_AUDIO);
                                }

                                if (glyphStyle != null) {
                                    audioLogoUi.setImageDrawable(ResourcesCompat.getDrawable(aviaPlayer.getContext().getResources(), glyphStyle.getId(), null));
                                    glyph = View.VISIBLE;
                                }
                            }

                            if (glyph == View.GONE) {
                                audioLogoUi.setImageDrawable(null);
                            }

                            audioLogoUi.setVisibility(glyph);
                        } catch (Exception e) {
                            audioLogoUi.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                AviaLog.e(e);
            }
        }
    }

    /**
     * Checks if is panel visible.
     *
     * @return true, if is panel visible
     */
    public boolean isPanelVisible() {
        // The PLAY_PAUSE view's visibility stands in for the whole panel. Without a PLAY_PAUSE
        // component the panel always counts as hidden, so key presses reach the custom KeyHandler
        // and logos keep updating.
        if (uiComponentMap.get(UIComponentEnum.PLAY_PAUSE) != null) {
            View view = uiComponentMap.get(UIComponentEnum.PLAY_PAUSE);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reset panel autoHideStart.
     * @param from the name of the input source
     */
    public void resetPanelAutoHide(String from) {
        // Restarts the auto-hide window checked by showHud; ignored without a player.
        if (aviaPlayer != null) {
            panelAutoHideStart = AviaTime.now();
        }
    }

    /**
     * Setup of the Play Pause Component
     */
    private void setupPlayPauseComponent() {
        if (uiComponentMap.get(UIComponentEnum.PLAY_PAUSE) != null) {
            View playPause = uiComponentMap.get(UIComponentEnum.PLAY_PAUSE);
            if (playPause != null) {
                // Each call replaces the previous click listener. The click toggles play and
                // pause, closes the selection panel, marks playback as started, which unlocks
                // controls for content that doesn't autoplay, shows the panel and restarts the
                // timer.
                playPause.setOnClickListener(view1 -> {
                    if (isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                    showSelectionPanel(false, false);

                    playbackStarted = true;

                    showPanel(true);

                    resetPanelAutoHide("PlayPause");
                });
            }
        }
    }

    /**
     * In selection.
     *
     * @return true, if successful
     */
    private boolean inSelection() {
        // True only for a ViewGroup SELECTION_PANEL that is VISIBLE; a non-ViewGroup registration
        // never counts.
        Object uiComponent = uiComponentMap.get(UIComponentEnum.SELECTION_PANEL);
        return (uiComponent instanceof ViewGroup && ((ViewGroup) uiComponent).getVisibility() == View.VISIBLE);
    }

    /**
     * Show selection panel internal.
     *
     * @param group the panel
     */
    private void showSelectionPanelInternal(ViewGroup group) {
        // Rebuilds the selection panel from scratch and supports only a LinearLayout. Sections are
        // added in order: captions (when shown), audio, video (when the stored 'VIDEO' preference
        // is true) and settings, all inside one scrollable body. A new Selection collects the
        // entries for key navigation.
        if (group instanceof LinearLayout) {
            LinearLayout panel = (LinearLayout) group;

            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) != null) {
                View videoView = uiComponentMap.get(UIComponentEnum.VIDEO_VIEW);
                if (videoView != null) {
                    int videoWidth = videoView.getWidth();
                    // The panel takes a third of the video view width, e.g. 1920 px gives 640;
                    // without a video view it wraps its content.
                    width = videoWidth / 3;
                }
            }

            selection = new Selection(activity);
            panel.removeAllViews();

            // The panel's existing layout params object is changed in place to full height and the
            // computed width.
            ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = width;

            panel.setOrientation(LinearLayout.VERTICAL);

            ScrollView scrollView = new ScrollView(activity);
            ViewGroup.LayoutParams scrollViewParams = new ViewGroup.LayoutParams(0, 0);
            scrollViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollView.setLayoutParams(scrollViewParams);

            LinearLayout body = new LinearLayout(activity);
            ViewGroup.LayoutParams bodyParams = new ViewGroup.LayoutParams(0, 0);
            bodyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bodyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            body.setLayoutParams(bodyParams);
            body.setOrientation(LinearLayout.VERTICAL);

            // Always show the scroll bar
            scrollView.setScrollbarFadingEnabled(false);
            scrollView.setScrollBarFadeDuration(0);
            scrollView.setVerticalScrollBarEnabled(true);
            scrollView.setScrollContainer(true);

            selection.setScrollView(scrollView);

            // Selection Panel is scrollable to handle menu items that extend the Y view
            scrollView.addView(body);

            panel.addView(scrollView);

            // Left indent in pixels for each entry's marker image.
            int tabMargin = 40;

            // trackMap is filled by the AviaDecorUtil helpers with label-to-format maps per type;
            // entry clicks look the chosen label up in it.
            Map<AviaTrackSelection.TrackSelectionTypeEnum, Map<String, AviaFormat>> trackMap = new HashMap<>();
            List<String> selectionList = new ArrayList<>();

            //////////////////////////
            // Captions
            //////////////////////////
            String captionLanguage = AviaDecorUtil.createCaptionSelection(aviaPlayer, trackMap, selectionList);
            // Captions appear when tracks exist. With none, they appear only when
            // HIDE_EMPTY_CAPTIONS is false; without that style, or when it's true, the section is
            // left out.
            boolean showCaptions = !selectionList.isEmpty();

            if (!showCaptions) {
                Style hideCaptionsDisable = uiStyleMap.get(UIStyleEnum.HIDE_EMPTY_CAPTIONS);
                showCaptions = hideCaptionsDisable != null ? !hideCaptionsDisable.getBooleanValue() : false;
            }

            if (showCaptions) {
                Collections.sort(selectionList);

                // Caption Section
                body.addView(createSelectionPanelHeading("Captions"));

                // Caption Off
                body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.CAPTION, "Off", trackMap, tabMargin, captionLanguage == null));

                // Languages are sorted alphabetically; 'Off' is marked when no caption language is
                // active, and an entry is marked when it equals the active language ignoring case.
                for (String language : selectionList) {
                    boolean selected = (captionLanguage != null) ? captionLanguage.equalsIgnoreCase(language) : false;
                    body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.CAPTION, language, trackMap, tabMargin, selected));
                }
            }

            ////////////////////////////
            // Audio Selection
            ////////////////////////////
            body.addView(createSelectionPanelHeading("Audio"));

            // The list is reused, so it's cleared before audio labels are collected.
            selectionList.clear();
            String audioLanguage = AviaDecorUtil.createAudioSelection(aviaPlayer, trackMap, selectionList);
            Collections.sort(selectionList);

            // Off
            body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, "Off", trackMap, tabMargin, aviaPlayer.isMuted()));

            // Auto
            if (selectionList.size() > 1) {
                // 'Off' reflects the mute state. 'Auto' is only offered with more than one audio
                // label and is marked when no language is forced.
                body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, "Auto", trackMap, tabMargin, (audioLanguage == null)));
            }

            // Audio
            for (String language : selectionList) {
                boolean selected = (audioLanguage != null) ? audioLanguage.equalsIgnoreCase(language) : false;
                body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, language, trackMap, tabMargin, selected));
            }

            ////////////////////////////
            // Video Selection
            ////////////////////////////
            String setting = loadSetting("VIDEO");
            // The section follows the stored 'VIDEO' preference, not the VIDEO_SELECTION style;
            // the settings toggle writes both.
            if (setting != null && Boolean.parseBoolean(setting)) {

                body.addView(createSelectionPanelHeading("Video"));

                selectionList.clear();

                // Video Resolution Selection
                String videoSelection = AviaDecorUtil.createVideoSelection(aviaPlayer, trackMap, selectionList);

                // Sorts labels numerically by their first word with 'k' removed: '720 HD' compares
                // as 720 and '1500k' as 1500, so '480' < '720' < '1080' rather than the string
                // order '1080' < '480' < '720'.
                Collections.sort(selectionList, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        String val1 = o1;
                        String val2 = o2;

                        if (o1.indexOf(" ") > 0) {
                            val1 = o1.substring(0, o1.indexOf(" "));
                        }

                        if (o2.indexOf(" ") > 0) {
                            val2 = o2.substring(0, o2.indexOf(" "));
                        }

                        long video1 = Long.parseLong(val1.replace("k", ""));
                        long video2 = Long.parseLong(val2.replace("k", ""));

                        return Long.compare(video1, video2);
                    }
                });

                // Auto
                if (selectionList.size() > 1) {
                    // 'Auto' only appears with more than one video label and is marked when no
                    // video format is forced.
                    body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, "Auto", trackMap, tabMargin, (videoSelection == null)));
                }

                for (String language : selectionList) {
                    boolean selected = (videoSelection != null) ? videoSelection.equalsIgnoreCase(language) : false;
                    body.addView(createSelectionPanelEntry(panel, AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, language, trackMap, tabMargin, selected));
                }
            }

            //////////////////////////
            // Settings
            //////////////////////////
            addSettingsEntries(body, tabMargin);
        }
    }

    /**
     * Adds the settings entries.
     *
     * @param body the body
     * @param tabMargin the tab margin
     */
    private void addSettingsEntries(LinearLayout body, int tabMargin) {
        // Settings Section
        body.addView(createSelectionPanelHeading("Settings"));

        // HUD
        if (uiComponentMap.get(UIComponentEnum.HUD) != null) {
            // Each settings row returns its marker image as views[0] and its clickable text as
            // views[1]. The HUD toggle flips the HUD, stores 'true' or 'false' under 'HUD' for the
            // next play(...), mirrors the state onto RESOLUTION and updates the marker.
            View view = uiComponentMap.get(UIComponentEnum.HUD);
            if (view != null) {
                View[] views = createSelectionPanelEntry("Show Debug HUD", (view.getVisibility() == View.VISIBLE), tabMargin, body);
                views[1].setOnClickListener(view1 -> {
                    view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                    storeSetting("HUD", String.valueOf(view.getVisibility() == View.VISIBLE));
                    views[0].setActivated(view.getVisibility() == View.VISIBLE);

                    View resolution = uiComponentMap.get(UIComponentEnum.RESOLUTION);
                    if (resolution != null) {
                        resolution.setVisibility(view.getVisibility());
                    }
                });
            }
        }

        // Video
        Style videoSelectionStyle = uiStyleMap.get(UIStyleEnum.VIDEO_SELECTION);
        if (videoSelectionStyle != null) {
            // The video toggle exists only when VIDEO_SELECTION is set, by the caller or from the
            // stored preference. A click flips the marker, stores 'VIDEO', replaces the style and
            // reopens the panel so the video section appears or disappears.
            View[] views = createSelectionPanelEntry("Show Video Tracks", videoSelectionStyle.getBooleanValue(), tabMargin, body);
            views[1].setOnClickListener(view12 -> {
                boolean show = views[0].isActivated();
                views[0].setActivated(!show);
                storeSetting("VIDEO", String.valueOf(!show));
                uiStyleMap.put(UIStyleEnum.VIDEO_SELECTION, new Style(!show));
                showSelectionPanel(false, true);
            });
        }

        // THUMBNAILTIME
        if (!isPreview() && playbackStarted) {
            // Thumbnail options are offered only after playback started outside a suppressed
            // preview. The time option affects thumbnails drawn afterwards; the size option
            // reloads thumbnails.
            View[] views = createSelectionPanelEntry("Show Time on Thumbnail", aviaPlayer.getConfig().isShowThumbnailTime(), tabMargin, body);
            views[1].setOnClickListener(view13 -> {
                aviaPlayer.getConfig().setShowThumbnailTime(!aviaPlayer.getConfig().isShowThumbnailTime());
                views[0].setActivated(aviaPlayer.getConfig().isShowThumbnailTime());
                storeSetting("THUMBNAILTIME", String.valueOf(aviaPlayer.getConfig().isShowThumbnailTime()));
            });

            // THUMBNAILSIZE
            View[] sizeViews = createSelectionPanelEntry("Show Large Thumbnail", aviaPlayer.getConfig().isSelectLargeThumbnail(), tabMargin, body);
            sizeViews[1].setOnClickListener(view12 -> {
                aviaPlayer.getConfig().setSelectLargeThumbnail(!aviaPlayer.getConfig().isSelectLargeThumbnail());
                sizeViews[0].setActivated(aviaPlayer.getConfig().isSelectLargeThumbnail());
                storeSetting("THUMBNAILSIZE", String.valueOf(aviaPlayer.getConfig().isSelectLargeThumbnail()));
                aviaPlayer.reloadThumbnails();
            });
        }
    }

    /**
     * Creates the selection panel entry.
     *
     * @param caption the caption
     * @param active the active
     * @param tabMargin the tab margin
     * @param body the body
     * @return the view[]
     */
    private View[] createSelectionPanelEntry(String caption, boolean active, int tabMargin, LinearLayout body) {
        // Builds a settings row and adds it to body itself, unlike the track variant whose caller
        // adds the row. Its text view joins selection's list, so this must run after
        // showSelectionPanelInternal created the current Selection.
        LinearLayout entry = new LinearLayout(activity);
        ViewGroup.LayoutParams entryParams = new ViewGroup.LayoutParams(0, 0);
        entryParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        entryParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        entry.setLayoutParams(entryParams);
        entry.setOrientation(LinearLayout.HORIZONTAL);

        ImageView activeImage = new ImageView(activity);
        Style markerImage = uiStyleMap.get(UIStyleEnum.SELECTED_TRACK_MARKER);
        if (markerImage != null && markerImage.getId() > -1) {
            // Select Marker
            activeImage.setImageDrawable(ContextCompat.getDrawable(activity, markerImage.getId()));
        }
        // The activated state of the marker image shows whether the option is on.
        activeImage.setPadding(tabMargin, 10, 0, 0);
        activeImage.setActivated(active);
        entry.addView(activeImage);

        TextView selectionValue = new TextView(activity);
        selectionValue.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selectionValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, TRACK_SELECTION_TEXT_SIZE);
        selectionValue.setTextColor(color[0]);
        selectionValue.setTypeface(Typeface.DEFAULT);
        selectionValue.setText(caption);
        selectionValue.setPadding(10, 10, 10, 10);
        entry.addView(selectionValue);

        body.addView(entry);

        selection.getSelectionList().add(selectionValue);

        return new View[]{activeImage, selectionValue};
    }

    /**
     * Show selection panel.
     *
     * @param view the view
     */
    private void showSelectionPanel(ViewGroup view) {
        // Guards a rebuild: exceptions are reported through _sendException as a DecorError and
        // logged instead of reaching the caller. Nothing happens without a player or when the
        // panel isn't visible.
        if (aviaPlayer != null) {
            try {
                if (view.getVisibility() == View.VISIBLE) {
                    showSelectionPanelInternal(view);
                }
            } catch (Exception e) {
                aviaPlayer._sendException(false, new AviaError.DecorError("Selection Panel Error", new AviaInternalException(e)));
                AviaLog.e("SelectionPanel Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Creates the selection panel heading text view.
     *
     * @param caption the caption
     * @return the text view
     */
    private TextView createSelectionPanelHeading(String caption) {
        // Section headings use 16 sp bold text in color[0] with 20 px padding.
        TextView heading = new TextView(activity);
        heading.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, TRACK_SELECTION_HEADER_TEXT_SIZE);
        heading.setTextColor(color[0]);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        heading.setText(caption);
        heading.setPadding(20, 20, 20, 20);
        return heading;
    }

    /**
     * Creates the selection panel entry.
     *
     * @param panel the panel
     * @param type the type
     * @param languageTrackKey the language track key
     * @param trackMap the track map
     * @param tabMargin the tab margin
     * @param active the active
     * @return the linear layout
     */
    private LinearLayout createSelectionPanelEntry(final ViewGroup panel, AviaTrackSelection.TrackSelectionTypeEnum type, final String languageTrackKey, final Map<AviaTrackSelection.TrackSelectionTypeEnum, Map<String, AviaFormat>> trackMap, int tabMargin, boolean active) {
        // Builds a track row that the caller adds to body. A click copies the player's current
        // selections, changes the clicked type and applies them through setTrackSelections, which
        // also persists them, then rebuilds the panel so the marker moves. The entry text decides:
        // 'off' and 'auto' (any case) are special, any other text is looked up in trackMap.
        LinearLayout entry = new LinearLayout(activity);
        ViewGroup.LayoutParams entryParams = new ViewGroup.LayoutParams(0, 0);
        entryParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        entryParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        entry.setLayoutParams(entryParams);
        entry.setOrientation(LinearLayout.HORIZONTAL);

        ImageView activeImage = new ImageView(activity);
        Style markerImage = uiStyleMap.get(UIStyleEnum.SELECTED_TRACK_MARKER);
        if (markerImage != null && markerImage.getId() > -1) {
            // Select Marker
            activeImage.setImageDrawable(ContextCompat.getDrawable(activity, markerImage.getId()));
        }
        activeImage.setPadding(tabMargin + 5, 10, 5, 10);
        activeImage.setActivated(active);
        entry.addView(activeImage);

        final TextView selectionValue = new TextView(activity);
        selectionValue.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selectionValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, TRACK_SELECTION_TEXT_SIZE);
        selectionValue.setTextColor(color[0]);
        selectionValue.setTypeface(Typeface.DEFAULT);
        selectionValue.setText(languageTrackKey);
        selectionValue.setPadding(5, 10, 5, 10);
        selectionValue.setActivated(active);

        selectionValue.setOnClickListener(v -> {
            // The copy keeps the other track types as they are when one type is replaced.
            Map<AviaTrackSelection.TrackSelectionTypeEnum, AviaTrackSelection> trackSelectionMap = new HashMap<>(aviaPlayer.getTrackSelections());

            TextView selectedTrack = (TextView) v;
            if (selectedTrack.getText().toString().equalsIgnoreCase("off")) {
                // Turn Off
                AviaTrackSelection aviaTrackSelection = new AviaTrackSelection();
                // For 'Off': video does nothing, audio flips the decor's muted flag, mutes or
                // unmutes the player and stores 'MUTE', and captions drop their entry, which also
                // removes the stored caption setting.
                switch (type) {
                    case VIDEO:
                        break;
                    case AUDIO:
                        // Toggle sound
                        muted = !muted;
                        aviaPlayer.mute(muted);
                        storeSetting("MUTE", String.valueOf(muted));
                        break;
                    case CAPTION:
                        // Clear Captions
                        trackSelectionMap.remove(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION);
                        setTrackSelections(trackSelectionMap);
                        break;
                }
            } else if (selectedTrack.getText().toString().equalsIgnoreCase("auto")) {
                // Turn Auto
                if (type == AviaTrackSelection.TrackSelectionTypeEnum.AUDIO) {
                    // 'Auto' maps the type to null, which setTrackSelections turns into removing
                    // that type's stored setting.
                    trackSelectionMap.put(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, null);
                    setTrackSelections(trackSelectionMap);
                } else if (type == AviaTrackSelection.TrackSelectionTypeEnum.VIDEO) {
                    trackSelectionMap.put(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, null);
                    setTrackSelections(trackSelectionMap);
                }
            } else {
                Map<String, AviaFormat> aviaFormatMap = trackMap.get(type);
                if (aviaFormatMap != null) {
                    // The label must match a key of the type's map exactly; a label missing from
                    // trackMap changes nothing but still rebuilds the panel.
                    AviaFormat aviaFormat = aviaFormatMap.get(selectedTrack.getText().toString());
                    if (aviaFormat != null) {
                        AviaTrackSelection aviaTrackSelection = new AviaTrackSelection();
                        switch (type) {
                            case VIDEO:
                                aviaTrackSelection.setVideoFormat(aviaFormat);
                                trackSelectionMap.put(AviaTrackSelection.TrackSelectionTypeEnum.VIDEO, aviaTrackSelection);
                                setTrackSelections(trackSelectionMap);
                                break;
                            case AUDIO:
                                aviaTrackSelection.setAudioFormat(aviaFormat);
                                trackSelectionMap.put(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO, aviaTrackSelection);
                                setTrackSelections(trackSelectionMap);
                                break;
                            case CAPTION:
                                // Captions keep language and MIME type on the selection, though
                                // only the language is stored.
                                aviaTrackSelection.setCaptionLanguage(aviaFormat.getLanguage(), aviaFormat.getMimeType());
                                trackSelectionMap.put(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION, aviaTrackSelection);
                                setTrackSelections(trackSelectionMap);
                                break;
                        }
                    }
                }
            }

            // Refresh Selection List
            showSelectionPanelInternal(panel);
        });

        // Add for Focus
        selection.getSelectionList().add(selectionValue);

        // The text view joined selection's list just before being added to the row, so the list
        // follows creation order, which matches the on-screen order.
        entry.addView(selectionValue);

        return entry;
    }

    /**
     * Stop.
     *
     * @param activity the activity
     */
    private void stop(Activity activity) {
        // Hands the activity's finish to the still-held player, then drops the player reference at
        // once, so every later null-guarded call does nothing. The seek bar is detached from the
        // player too.
        aviaPlayer.runInMainThread(activity::finish, 0);
        aviaPlayer = null;

        // Release Seek Bar
        AviaSeekBar aviaSeekBar = (AviaSeekBar) uiComponentMap.get(UIComponentEnum.SEEK_BAR);
        if (aviaSeekBar != null) {
            aviaSeekBar.setPlayer(null);
        }
    }

    /**
     * Show an error through the ERROR_HANDLER style, otherwise stop.
     *
     * @param activity the Activity
     * @param event the ErrorCriticalEvent
     */
    private void showError(Activity activity, ErrorCriticalEvent event) {

        // With an ErrorHandler in ERROR_HANDLER the event is handed to it through runInMainThread
        // and the activity stays open unless the handler throws. Without one the activity is
        // finished straight away.
        if (uiStyleMap.get(UIStyleEnum.ERROR_HANDLER) != null) {
            Style style = uiStyleMap.get(UIStyleEnum.ERROR_HANDLER);
            if (style != null && style.getHandler() instanceof ErrorHandler) {
                ErrorHandler errorHandler = (ErrorHandler) style.getHandler();
                aviaPlayer.runInMainThread(() -> {
                    try {
                        errorHandler.showError(event);
                    } catch (Exception e) {
                        AviaLog.e(e);
                        stop(activity);
                    }
                }, 0);

                return;
            }
        }

        stop(activity);
    }

    /**
     * Move focus to the web view of a skippable ad.
     */
    private void changeAdUIComponentFocus() {
        // For IMA or DAI playback of a skippable ad, requests focus on every WebView child of
        // AD_CONTAINER, so D-pad input can move into the ad's own view.
        AviaResourceProviderInterface resourceProvider = aviaPlayer._getResourceProvider();
        if (resourceProvider instanceof AviaDAIResourceProvider ||
            resourceProvider instanceof AviaIMAResourceProvider) {
            AviaPlayerInfo playerInfo = aviaPlayer.getPlayerInfo();
            if (playerInfo.getAd() != null && playerInfo.getAd().getSkippable()) {
                if (uiComponentMap.get(UIComponentEnum.AD_CONTAINER) != null) {
                    try {
                        ViewGroup adContainer = (ViewGroup) uiComponentMap.get(UIComponentEnum.AD_CONTAINER);
                        if (adContainer != null) {
                            for (int i = 0; i < adContainer.getChildCount(); i++) {
                                View child = adContainer.getChildAt(i);
                                if (child instanceof WebView) {
                                    (child).requestFocus();
                                }
                            }
                        }
                    } catch (Exception e) {
                        AviaLog.e(e);
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see android.view.KeyEvent.Callback#onKeyUp(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up carries most actions: opening menus, play/pause, ending scrubs and clicks;
        // key-down only scrubs and pans. Every key is reported as consumed, including back.
        switch(keyCode) {
            // Volume and channel keys both adjust the music stream one step and show the system
            // volume UI.
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager2 = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_CHANNEL_UP:
                AudioManager audioManager3 = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager3.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                AudioManager audioManager4 = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager4.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Panel
                if (isPanelVisible()) {
                    // Up with the panel open and no ad pod passes the key to the style handler,
                    // then clicks SELECTION through the MENU path, toggling the selection panel on
                    // each release once its listener is bound.
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        if (selection != null) {
                            Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                            if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                            }
                        }
                        onMediaKey(KeyEvent.KEYCODE_MENU, false);
                    }
                    break;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Panel
                if (isPanelVisible()) {
                    // Down passes the key to the style handler when no ad pod runs; the play/pause
                    // click below sits outside that check, so down toggles playback even during an
                    // ad pod.
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        if (selection != null) {
                            Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                            if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                            }
                        }
                    }
                    onMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, false);
                    break;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Panel
                if (isPanelVisible()) {
                    // Left inside the open selection panel goes to the style handler; otherwise,
                    // once playback started outside preview, it ends a rewind scrub by seeking to
                    // the bar position and resuming.
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        // Check for Selection
                        if (selection != null) {
                            if (inSelection()) {
                                Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                                if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                    ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                                }
                            } else if (!isPreview() && playbackStarted) {
                                onMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND, false);
                            }
                        } else if (!isPreview() && playbackStarted) {
                            onMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND, false);
                        }
                    }
                }
                // Runs whether or not the panel is visible, so left and right can move focus into
                // a skippable ad.
                changeAdUIComponentFocus();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Panel
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        // Check for Selection
                        if (selection != null) {
                            if (inSelection()) {
                                Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                                if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                    ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                                }
                            } else if (!isPreview() && playbackStarted) {
                                onMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, false);
                            }
                        } else if (!isPreview() && playbackStarted) {
                            onMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, false);
                        }
                    }
                }
                changeAdUIComponentFocus();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Releasing center re-enables 360 panning. Inside the selection panel it clicks
                // the current selection; otherwise it clicks the video view, which toggles the
                // panel.
                dPadCenterPressed = false;
                if (isPanelVisible() && inSelection()) {
                    // Toggle Selection
                    if (selection.getCurrentSelection() != null) {
                        selection.getCurrentSelection().callOnClick();
                    }
                } else {
                    if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) != null) {
                        View videoView = uiComponentMap.get(UIComponentEnum.VIDEO_VIEW);
                        if (videoView != null) {
                            videoView.callOnClick();
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                // Panel
                if (isPanelVisible() && aviaPlayer.getPlayerInfo().getAdPod() == null) {
                    // Menu opens or closes the selection panel only while the panel is visible and
                    // no ad pod runs.
                    onMediaKey(KeyEvent.KEYCODE_MENU, false);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Panel
                if (isPanelVisible()) {
                    // The play/pause key acts only with the panel visible; with it hidden the key
                    // goes to the custom KeyHandler.
                    onMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, false);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Panel
                if (isPanelVisible()) {
                    // Releasing media rewind or fast-forward finishes a scrub under the same
                    // conditions as the key-down.
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null && !isPreview() && playbackStarted) {
                        onMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND, false);
                    }
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Panel
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null && !isPreview() && playbackStarted) {
                        onMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, false);
                    }
                }
                break;
            default:
                // Panel
                if (isPanelVisible() && aviaPlayer.getPlayerInfo().getAdPod() == null) {
                    // Other keys go to the style handler only while the selection panel is open.
                    if (selection != null && inSelection()) {

                        Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                        if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                            ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                        }
                    }
                    break;
                }
                break;
        }
        // Every key-up restarts the auto-hide window, even for keys the decor ignored.
        resetPanelAutoHide("onKeyUp");

        if (!isPanelVisible()) {
            // Custom KeyHandler
            if (keyHandler != null) {
                // The custom handler sees a key-up only when the panel is hidden after the decor's
                // own handling; its result is ignored.
                keyHandler.onKeyUp(keyCode, event);
            }
        }

        return true;
    }

    /* (non-Javadoc)
     * @see android.view.KeyEvent.Callback#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-down steps the scrub position and pans the 360 view; holding a key produces repeated
        // key-downs, so each repeat takes another step.
        switch(keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isPanelVisible()) {
                    // With the panel open, up goes to the style handler only; with it hidden and
                    // center not held, a spherical video view is panned.
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        // Check for Selection
                        if (selection != null) {
                            Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                            if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                            }
                        }
                    }
                } else if (!dPadCenterPressed) {
                    if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) instanceof SphericalGLSurfaceView) {
                        // Panning moves 50 units per key-down: up is negative y, down positive y,
                        // left negative x, right positive x.
                        aviaPlayer.vr360Move(0, -VR360_MOVE_INCREMENT);
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        // Check for Selection
                        if (selection != null) {
                            Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                            if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                            }
                        }
                    }
                } else {
                    if (!dPadCenterPressed) {
                        if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) instanceof SphericalGLSurfaceView) {
                            aviaPlayer.vr360Move(0, VR360_MOVE_INCREMENT);
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        // Check for Selection
                        if (selection != null) {
                            if (inSelection()) {
                                Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                                if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                    ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                                }
                            } else if (!isPreview() && playbackStarted) {
                                // Left outside the selection panel starts or continues a rewind
                                // scrub once playback started outside preview.
                                onMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND, true);
                            }
                        } else if (!isPreview() && playbackStarted) {
                            onMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND, true);
                        }
                    }
                } else {
                    if (!dPadCenterPressed) {
                        if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) instanceof SphericalGLSurfaceView) {
                            aviaPlayer.vr360Move(-VR360_MOVE_INCREMENT, 0);
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null) {
                        // Check for Selection
                        if (selection != null) {
                            if (inSelection()) {
                                Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                                if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                                    ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                                }
                            } else if (!isPreview() && playbackStarted) {
                                onMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, true);
                            }
                        } else if (!isPreview() && playbackStarted) {
                            onMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, true);
                        }
                    }
                } else {
                    if (!dPadCenterPressed) {
                        if (uiComponentMap.get(UIComponentEnum.VIDEO_VIEW) instanceof SphericalGLSurfaceView) {
                            aviaPlayer.vr360Move(VR360_MOVE_INCREMENT, 0);
                        }
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Holding center with the panel and selection panel closed suppresses 360 panning
                // until the key-up clears the flag.
                if (!isPanelVisible() && !inSelection()) {
                    // Disables vr360 move notifications
                    dPadCenterPressed = true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null && !isPreview() && playbackStarted) {
                        // Media rewind and fast-forward keys scrub only with the panel visible, no
                        // ad pod, no suppressed preview and playback started.
                        onMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND, true);
                    }
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (isPanelVisible()) {
                    if (aviaPlayer.getPlayerInfo().getAdPod() == null && !isPreview() && playbackStarted) {
                        onMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, true);
                    }
                }
                break;
            default:
                // Panel
                if (isPanelVisible() && aviaPlayer.getPlayerInfo().getAdPod() == null) {
                    // Other keys go to the style handler only while the selection panel is open.
                    if (selection != null && inSelection()) {
                        // Check for Selection
                        Style keyStyleHandler = uiStyleMap.get(UIStyleEnum.KEY_STYLE_HANDLER);
                        if ((keyStyleHandler != null) && (keyStyleHandler.getHandler() instanceof KeyStyleHandlerInterface)) {
                            ((KeyStyleHandlerInterface)keyStyleHandler.getHandler()).processKeyStyle(selection, keyCode, event);
                        }
                    }
                }
                break;
        }

        if (!isPanelVisible()) {
            // Custom KeyHandler
            if (keyHandler != null) {
                // Custom key-downs are delivered only when the panel is hidden after the decor's
                // handling; the decor still returns true.
                keyHandler.onKeyDown(keyCode, event);
            }
        }

        return true;
    }

    /* (non-Javadoc)
     * @see android.view.KeyEvent.Callback#onKeyLongPress(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Long presses are consumed without any action.
        return true;
    }

    /* (non-Javadoc)
     * @see android.view.KeyEvent.Callback#onKeyMultiple(int, int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        // Multiple-key events are consumed without any action.
        return true;
    }

    /**
     * Handles the Key Press mapping from physical keys to UI Navigation
     *
     * @param keyCode the key code
     * @param down the down or up
     */
    private void onMediaKey(int keyCode, boolean down) {
        // down=true scrubs without seeking: with no ad, no suppressed preview, playback started
        // and non-LIVE content, it pauses, moves the seek bar by SEEK_BAR_MOVE_INCREMENT and
        // requests a thumbnail. down=false seeks to the bar's position and resumes, or clicks
        // play/pause or SELECTION.
        if (down) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                if (aviaPlayer.getPlayerInfo().getAdPod() == null && aviaPlayer.getPlayerInfo().getAd() == null &&
                    !isPreview() && playbackStarted) {
                    if (currentResourceConfiguration != null &&
                        currentResourceConfiguration.getContentType() != ContentType.LIVE) {
                        pause(false);
                        Object uiRewind = uiComponentMap.get(UIComponentEnum.SEEK_BAR);
                        if (uiRewind instanceof AviaSeekBar) {
                            AviaSeekBar aviaSeekBar = (AviaSeekBar) uiRewind;
                            // 5000 steps of a 1000000 bar are 0.5% of the duration, e.g. 30000 ms
                            // of a 100-minute VOD; the position is floored at 0, so progress 3000
                            // becomes 0.
                            long position = aviaSeekBar.getProgress() - SEEK_BAR_MOVE_INCREMENT;
                            if (position < 0) {
                                position = 0;
                            }
                            aviaSeekBar.setProgress((int) position);
                            updateSeekBarProgress(aviaSeekBar);
                        }
                    }
                }
                resetPanelAutoHide("onKeyDown/Rewind");
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                if (aviaPlayer.getPlayerInfo().getAdPod() == null && aviaPlayer.getPlayerInfo().getAd() == null &&
                    !isPreview() && playbackStarted) {
                    if (currentResourceConfiguration != null &&
                        currentResourceConfiguration.getContentType() != ContentType.LIVE) {
                        pause(false);
                        Object uiFastForward = uiComponentMap.get(UIComponentEnum.SEEK_BAR);
                        if (uiFastForward instanceof AviaSeekBar) {
                            AviaSeekBar aviaSeekBar = (AviaSeekBar) uiFastForward;
                            long position = aviaSeekBar.getProgress() + SEEK_BAR_MOVE_INCREMENT;
                            // Capped at the bar's maximum, e.g. with a maximum of 1000000,
                            // progress 998000 becomes 1000000, which updateSeekBarProgress reads
                            // as the live edge for DVR.
                            if (position > aviaSeekBar.getMax()) {
                                position = aviaSeekBar.getMax();
                            }
                            aviaSeekBar.setProgress((int) position);
                            updateSeekBarProgress(aviaSeekBar);
                        }
                    }
                }
                resetPanelAutoHide("onKeyDown/FastForward");
            }
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // The seek uses the bar's current progress, so it lands where the key-down
                    // steps left it; playback resumes afterwards even when no seek bar exists.
                    if (!isPreview() && playbackStarted) {
                        Object uiProgress = uiComponentMap.get(UIComponentEnum.SEEK_BAR);
                        if (uiProgress instanceof AviaSeekBar) {
                            AviaSeekBar aviaSeekBar = (AviaSeekBar) uiProgress;
                            long position = updateSeekBarProgress(aviaSeekBar);
                            aviaPlayer.seek(position, true);
                        }
                    }
                    play();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (uiComponentMap.get(UIComponentEnum.PLAY_PAUSE) != null) {
                        View playPause = uiComponentMap.get(UIComponentEnum.PLAY_PAUSE);
                        if (playPause != null) {
                            // Reuses the play/pause click listener, so key and touch behave the
                            // same.
                            playPause.callOnClick();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MENU:
                    // Clicks SELECTION unless controls are suppressed; the listener bound on
                    // progress ticks toggles the selection panel.
                    if (!isPreview()) {
                        if (uiComponentMap.get(UIComponentEnum.SELECTION) != null) {
                            View selection = uiComponentMap.get(UIComponentEnum.SELECTION);
                            if (selection != null) {
                                selection.callOnClick();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Store String setting
     *
     * @param id the id of the setting
     * @param setting the setting
     */
    private void storeSetting(String id, String setting) {
        // All settings share the private 'AVIA_Player' preferences file; a null value removes the
        // key, and apply() writes to disk in the background.
        SharedPreferences prefs = activity.getSharedPreferences("AVIA_Player", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (setting == null) {
            editor.remove(id);
        } else {
            editor.putString(id, setting);
        }
        editor.apply();
    }

    /**
     * Load String setting
     *
     * @param id the id of the setting
     * @return the setting String setting
     */
    private String loadSetting(String id) {
        SharedPreferences prefs = activity.getSharedPreferences("AVIA_Player", Context.MODE_PRIVATE);
        // Returns null when the key has never been stored or was removed.
        return prefs.getString(id, null);
    }

    /**
     * Store caption setting.</p>
     *
     * @param setting the setting
     */
    private void storeCaptionSetting(String setting) {
        // Caption, video and audio choices live under separate keys so each can be cleared on its
        // own.
        this.storeSetting("Avia_Caption", setting);
    }

    /**
     * Store the video setting.</p>
     *
     * @param setting the setting
     */
    private void storeVideoSetting(String setting) {
        this.storeSetting("Avia_Video", setting);
    }

    /**
     * Loads the caption setting
     *
     * @return the AviaTrackSelection
     */
    public AviaTrackSelection loadCaptionSetting() {
        // Parses the caption value written by setTrackSelections. The non-greedy pattern splits
        // 'a|b|c|' into three groups, and groupCount() is 3 for this pattern whatever the input,
        // so the test depends on find(). Only the first field is used: 'en|||' gives language
        // 'en', and the literal 'null' that String.format writes for a null language becomes
        // empty. No stored value or no match returns null.
        String setting = loadSetting("Avia_Caption");

        if (setting != null) {
            Pattern p = Pattern.compile(TRACK_LOADING_FORMAT);
            Matcher m = p.matcher(setting);

            if (m.find() && m.groupCount() == 3) {

                AviaTrackSelection aviaTrackSelection = new AviaTrackSelection();

                String group1 = m.group(1);
                if (group1 != null && group1.equalsIgnoreCase("null")) {
                    group1 = "";
                }

                aviaTrackSelection.setCaptionLanguage(group1, null);

                return aviaTrackSelection;
            }
        }

        return null;
    }

    /**
     * Store audio setting.
     *
     * @param setting the setting
     */
    private void storeAudioSetting(String setting) {
        this.storeSetting("Avia_Audio", setting);
    }

    /**
     * Loads the video setting
     *
     * @return the AviaTrackSelection
     */
    public AviaTrackSelection loadVideoSettings() {
        // Rebuilds a video format from 'mime|bitrate||': 'video/avc|4800000||' gives MIME
        // 'video/avc' and bitrate 4800000. A 'null' MIME becomes empty, and an empty or 'null'
        // bitrate becomes 0.
        String setting = loadSetting("Avia_Video");

        if (setting != null) {
            Pattern p = Pattern.compile(TRACK_LOADING_FORMAT);
            Matcher m = p.matcher(setting);

            if (m.find() && m.groupCount() == 3) {

                AviaTrackSelection aviaTrackSelection = new AviaTrackSelection();

                String mimeType = "";
                String group1 = m.group(1);
                if (group1 != null && !group1.equalsIgnoreCase("null")) {
                    mimeType = group1;
                }

                String bitrate = "0";
                String group2 = m.group(2);
                if (group2 != null && !group2.equalsIgnoreCase("null")) {
                    bitrate = group2;
                    if (bitrate.isEmpty()) {
                        bitrate = "0";
                    }
                }

                aviaTrackSelection.setVideoFormat(new AviaFormat(null, mimeType, null, 0, null, Long.parseLong(bitrate)));

                return aviaTrackSelection;
            }
        }

        return null;
    }

    /**
     * Loads the audio setting
     *
     * @return the AviaTrackSelection
     */
    public AviaTrackSelection loadAudioSetting() {
        // Rebuilds an audio format from 'language|mime|roleFlags|': 'en|audio/mp4a-latm|0|' gives
        // language 'en', MIME 'audio/mp4a-latm' and role flags 0; 'null' fields become empty. The
        // constructor receives the second stored field before the first.
        String setting = loadSetting("Avia_Audio");

        if (setting != null) {
            Pattern p = Pattern.compile(TRACK_LOADING_FORMAT);
            Matcher m = p.matcher(setting);

            if (m.find() && m.groupCount() == 3) {

                AviaTrackSelection aviaTrackSelection = new AviaTrackSelection();

                String group1 = m.group(1);
                if (group1 != null && group1.equalsIgnoreCase("null")) {
                    group1 = "";
                }

                String group2 = m.group(2);
                if (group2 != null && group2.equalsIgnoreCase("null")) {
                    group2 = "";
                }

                String group3 = m.group(3);
                if (group3 != null) {
                    aviaTrackSelection.setAudioFormat(new AviaFormat(null, group2, group1, Integer.parseInt(group3)));
                }

                return aviaTrackSelection;
            }
        }

        return null;
    }

    /**
     * Sets the key handler.
     *
     * @param handler the new key handler
     */
    public void setKeyHandler(KeyHandler handler) {
        // Replaces any earlier handler; null removes it.
        keyHandler = handler;
    }

    /**
     * Sets the test overlay ads.
     *
     * @param ads the new test overlay ads
     */
    public void setTestOverlayAds(List<AviaCompanionAd> ads) {
        // Kept by reference; the list is appended to each ad's companion list on AdStartEvent when
        // the OVERLAY style is true.
        testOverlayAds = ads;
    }

    /**
     * Gets the avia player.
     *
     * @return the avia player
     */
    public AviaPlayer getAviaPlayer() {
        // Returns null before play(...) and after stop(Activity).
        return aviaPlayer;
    }

    /**
     * Returns true if companionAds is enabled
     *
     * @return true if companionAds is enabled
     */
    private boolean isCompanionAdEnabled() {
        // Overlay handler setup on InitEvent depends only on an OVERLAY view being registered;
        // playing overlay ads on AdStartEvent also needs the OVERLAY style.
        return uiComponentMap.get(UIComponentEnum.OVERLAY) != null;
    }
}
