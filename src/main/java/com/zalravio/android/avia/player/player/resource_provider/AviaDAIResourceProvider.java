/*
 * Plays server-side ad-stitched streams through the IMA DAI SDK and keeps the player's ad and
 * content events in step with them. start() builds an HTTP client, optionally waits for a domain
 * check, then loadDAI() builds a live, pod-serving or VOD stream request on the main thread and
 * hands it to the ads loader. The SDK returns a stream manager to the inner Listener and the
 * stream URL to the anonymous VideoStreamPlayer's loadUrl, which starts the player; for
 * pod-serving VOD the Listener first POSTs to a pod server and loads the returned stream itself.
 * Listener turns IMA ad events into pod and ad events through the shared inAdPod, inAd,
 * currentAdPod and currentAd fields, while a player event listener feeds progress, duration,
 * bitrate and ID3 data back and skips watched pods. Positions move between stream time (ads
 * included) and content time (ads removed) through the stream manager or by summing pod durations
 * in adPodList.
 */
package com.zalravio.android.avia.player.player.resource_provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.CompanionAd;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.DrmType;
import com.zalravio.android.avia.common.dao.AviaID3;
import com.zalravio.android.avia.common.dao.AviaID3Type;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.ad.AviaAdPod;
import com.zalravio.android.avia.player.dao.ad.AviaAdPodType;
import com.zalravio.android.avia.player.dao.ad.AviaCompanionAd;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.BasePlayerEndEvent;
import com.zalravio.android.avia.player.event.BitrateSwitchAudioEvent;
import com.zalravio.android.avia.player.event.BitrateSwitchVideoEvent;
import com.zalravio.android.avia.player.event.ContentStartEvent;
import com.zalravio.android.avia.player.event.DurationReadyEvent;
import com.zalravio.android.avia.player.event.Id3DataEvent;
import com.zalravio.android.avia.player.event.InternalPlayerEndEvent;
import com.zalravio.android.avia.player.event.ProgressEvent;
import com.zalravio.android.avia.player.event.ResourceProviderEndEvent;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.extension.DomainChecker;
import com.zalravio.android.avia.player.player.extension.dao.AviaCuePoint;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderAdSkippableInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one playback session: start() must run before any other override, since they
 * read player and resourceConfiguration unguarded except where a null check is shown. Most state
 * is written by IMA callbacks posted to the main thread and by player event callbacks, with no
 * locking between them.
 */
public class AviaDAIResourceProvider implements AviaResourceProviderAdSkippableInterface {

    // region Members
    private final String AD_PERIOD_ID_TOKEN = "-AD-";
    /**
     * Passed to ImaSdkSettings.setMaxRedirects in every settings object this class creates.
     */
    private static final int MAX_REDIRECTS = 3;
    /**
     * Length argument handed to AviaUtil.replaceAdTokens for each ad parameter value in loadDAI.
     */
    private final int RANDOM_TOKEN_LENGTH = 12;
    /**
     * 60 seconds in milliseconds; used for the OkHttp connect, read and write timeouts and for the
     * IMA load-video timeout.
     */
    private final int AD_LOAD_TIMEOUT = 60 * 1000;
    /**
     * Matched case-insensitively against the public field names of an IMA Ad in
     * getClickThroughUri.
     */
    private final String CLICK_URL_FIELD_NAME = "clickThroughUrl";
    private final boolean CLIENT_SIDE = false;
    /**
     * Milliseconds added past a pod when snapping forward over it; used only when the
     * configuration's adSnapForwardDuration is -1 or lower.
     */
    private final long AD_SNAP_FORWARD_OFFSET = 2000;
    /**
     * Milliseconds placed before an unwatched pod when a seek is snapped back to it; used only
     * when adSnapBackDuration is -1 or lower.
     */
    private final long AD_SNAP_OFFSET = 10 * 1000; //10 seconds
    private final boolean TEST_ON_STREAM_ERROR_RETRY = false;
    /**
     * Filled by IMA through addCallback and removeCallback; the ID3 branch of the player listener
     * forwards user text to each entry.
     */
    private final List<VideoStreamPlayer.VideoStreamPlayerCallback> videoStreamPlayerCallbacks = new ArrayList<>();
    /**
     * Static, so every instance shares it; set by initializeIMA or the two-argument constructor,
     * and fetched in loadDAI if still null.
     */
    private static ImaSdkFactory daiFactory;
    private ImaSdkSettings settings;
    private StreamDisplayContainer streamDisplayContainer;
    private AdsLoader daiAdsLoader;
    private AdsRenderingSettings daiAdsRenderingSettings;
    /**
     * Built in loadDAI and reused by requestDAIStream on retry; its format also fills the
     * pod-serving URL template and chooses the stream extension.
     */
    private StreamRequest request;
    private VideoStreamPlayer videoStreamPlayer;
    private DAIResourceConfiguration resourceConfiguration;
    /**
     * Last absolute position and duration from a ProgressEvent with both values known; null until
     * the first such event, and returned to IMA by getContentProgress.
     */
    private VideoProgressUpdate contentProgress;
    private AviaAdPod currentAdPod;
    private AviaAd currentAd;
    private boolean inAdPod;
    private boolean inAd;
    private EventListener<AviaEvent<?>> playerEventListener;
    private Context context;
    /**
     * Stream-time target of a seek that was turned into a snap back before an unwatched pod; -1
     * means nothing is pending. handleAdBreakEnded replays it once the pod ends.
     */
    private long seekPosition = -1;
    /**
     * Wall-clock time of the last pause, read by play() to end live pods that ran out while
     * paused; set to -1 when the stream manager loads.
     */
    private long pauseTime;
    /**
     * Last value returned by getContentPosition, returned again when player is null or no stream
     * manager exists yet.
     */
    private long lastPosition;
    /**
     * Content start position reported by getContentPosition until the ContentStartEvent clears it
     * to -1.
     */
    private long resumePosition;
    private Listener listener;
    /**
     * Wall-clock time of the previous live AD_PROGRESS tick; -1 marks the first tick of an ad.
     */
    private long lastLiveAdPositionTime;
    /**
     * Live ad position estimated in milliseconds by summing wall-clock gaps between AD_PROGRESS
     * ticks while playing.
     */
    private long liveAdPosition;
    /**
     * Absolute player position when the current VOD ad started; getAdPosition subtracts it.
     */
    private long adStartPosition;
    /**
     * Content position captured when a pod opened; getContentPosition reports it for the whole VOD
     * pod.
     */
    private long adPodContentPosition;
    /**
     * Wall-clock time of the LOADED event inside a pod; handleAdStarted posts the time elapsed
     * since it as the ad load time.
     */
    private long adLoadTime;
    /**
     * Pod maximum duration in seconds from IMA (multiplied by 1000 where compared with
     * milliseconds); used for live pods and reset to 0 when a break ends.
     */
    private double maxPodDuration;
    /**
     * True once a seek has been snapped back before an unwatched pod; seek() then returns at once
     * until the pod end or stop() clears it.
     */
    private boolean isInAdSnap;
    /**
     * Index handed to the next live pod; reset to 0 for each live stream request.
     */
    private int livePodIndex;
    /**
     * One-shot retry flag armed from the configuration in loadDAI; cleared by loadUrl and by the
     * first LOAD or PLAY error.
     */
    private boolean retry;
    private StreamManager daiStreamManager;
    private OkHttpClient okHttpClient;
    /**
     * Known pods with start times in content milliseconds; the seek and conversion loops walk it
     * in list order and expect ascending start times.
     */
    private final List<AviaAdPod> adPodList = new ArrayList<>();
    private AviaPlayer player;
    /**
     * True between the player's content start and content end events; stops either being posted
     * twice.
     */
    private boolean inContent;
    /**
     * Absolute stream duration from DurationReadyEvent, or -1 until known; decides which cue
     * points become post-roll pods.
     */
    private long streamDuration = -1;
    /**
     * Stream URI handed to the player, copied onto every AviaAd built in createAd.
     */
    private String manifestUri;

    // region pod serving templates
    private final String POD_SERVING_TEMPLATE_FORMAT_PLACEHOLDER = "{FORMAT}";
    /**
     * Replaced by the IMA stream id in the pod-serving URL template.
     */
    private final String POD_SERVING_TEMPLATE_STREAM_ID_PLACEHOLDER = "{DAI_STREAM_ID}";
    /**
     * Replaced by the configured DAI id, or by an empty string when none is set.
     */
    private final String POD_SERVING_TEMPLATE_VIDEO_ID_PLACEHOLDER = "{VIDEO_ID}";
    /**
     * Body key filled from the DAI id only when the ad parameters do not already hold it.
     */
    private final String POD_SERVING_KEY_VIDEO_ID = "vid";
    /**
     * Body key filled from the DAI CMS id only when the ad parameters do not already hold it.
     */
    private final String POD_SERVING_KEY_CONTENT_SOURCE_ID = "cmsid";
    // endregion

    private final long WATCHED_AD_POD_CHECK_OFFSET = 1000;

    // endregion

    public AviaDAIResourceProvider() {
    }

    /**
     * Sets the shared static factory and initializes the IMA SDK once with settings carrying a
     * fresh session id; instances created with the no-argument constructor also get a factory
     * lazily in loadDAI if this was never called.
     */
    public static void initializeIMA(@NonNull Context context) {
        daiFactory = ImaSdkFactory.getInstance();
        ImaSdkSettings settings = createIMASettings();
        daiFactory.initialize(context, settings);
        AviaLog.d("IMA SDK Initialized");
    }

    /**
     * Needs daiFactory to be non-null. Each call returns new settings with a new random session
     * id, restricted to a custom player, with ad breaks auto-played and a redirect cap of
     * MAX_REDIRECTS.
     */
    private static @NonNull ImaSdkSettings createIMASettings() {
        ImaSdkSettings settings = daiFactory.createImaSdkSettings();
        settings.setPlayerType("AVIA_Player");
        settings.setPlayerVersion(AviaPlayer.getPlayerVersion());
        settings.setAutoPlayAdBreaks(true);
        settings.setSessionId(UUID.randomUUID().toString());
        settings.setMaxRedirects(MAX_REDIRECTS);
        settings.setRestrictToCustomPlayer(true);
        settings.setDebugMode(false);
        settings.setPpid("");
        return settings;
    }

    /**
     * Injects the factory and a ready display container; because loadDAI creates a container only
     * when none exists, this container is kept and used instead.
     */
    public AviaDAIResourceProvider(@NonNull ImaSdkFactory factory, @NonNull StreamDisplayContainer container) {
        daiFactory = factory;
        streamDisplayContainer = container;
    }

    @Override
    public AviaBaseResourceConfiguration getResourceConfiguration() {
        return resourceConfiguration;
    }

    @Override
    public String getName() {
        return "DAI";
    }

    @Override
    public void start(@NonNull AviaPlayer player, @NonNull Context context, @NonNull AviaBaseResourceConfiguration resourceConfiguration) {
        this.player = player;
        this.context = context;
        // Any configuration type other than DAIResourceConfiguration throws ClassCastException
        // here, before anything is posted.
        this.resourceConfiguration = (DAIResourceConfiguration) resourceConfiguration;
        player.postInit(this.resourceConfiguration);
        player.postResourceProviderStart();
        this.resourceConfiguration.setId(player._getNextId());
        // This client serves the domain check and the pod-serving POST.
        this.okHttpClient = AviaOkHttpClientProvider.INSTANCE.getClient()
                .newBuilder()
                .connectTimeout(AD_LOAD_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(AD_LOAD_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(AD_LOAD_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        var domains = player.getConfig().getDaiPreCheckDomains();
        if (domains.isEmpty()) {
            loadDAI();
            return;
        }

        new DomainChecker(domains,
                player.getConfig().getDaiPreCheckTimeout(),
                this.okHttpClient,
                Executors.newSingleThreadExecutor())
                .check(
                        v -> loadDAI(),
                        e -> player._sendException(true, e));
    }

    private void loadDAI() {
        // Arms one retry for the first stream load or play error if the configuration allows it.
        retry = resourceConfiguration.getRetryOnStreamError();

        // All IMA objects are built inside this runnable on the main thread; any exception becomes
        // a critical ResourceProviderError, and the handler count is balanced in finally.
        Runnable r = () -> {
            try {
                player._incrementHandlerCount();

                // region initialize from given start position
                if (resourceConfiguration.getStartPosition() > -1) {
                    // A configured start position is announced before the stream is requested;
                    // loadUrl later uses it to mark earlier pods watched.
                    player.postResume(resourceConfiguration.getStartPosition());
                }
                // endregion

                if (daiFactory == null) {
                    daiFactory = ImaSdkFactory.getInstance();
                }

                // Fresh settings per load, so setFeatureFlags updates the object the ads loader
                // receives below.
                settings = createIMASettings();

                setFeatureFlags();

                final ViewGroup adContainer = resourceConfiguration.getAdContainer();
                videoStreamPlayer = createVideoStreamPlayer();
                // The display container needs the video stream player just created; when neither
                // an injected container nor an ad container exists, it stays null and the ads
                // loader is created with null.
                if (streamDisplayContainer == null && adContainer != null) {
                    streamDisplayContainer = ImaSdkFactory.createStreamDisplayContainer(adContainer, videoStreamPlayer);
                }

                daiAdsRenderingSettings = daiFactory.createAdsRenderingSettings();
                // -1 leaves the ad bitrate unset until a bitrate switch event calls adjustBitrate.
                daiAdsRenderingSettings.setBitrateKbps(-1);
                daiAdsRenderingSettings.setEnablePreloading(true);
                daiAdsRenderingSettings.setDisableUi(false);
                daiAdsRenderingSettings.setLoadVideoTimeout(AD_LOAD_TIMEOUT);
                daiAdsRenderingSettings.setFocusSkipButtonWhenAvailable(resourceConfiguration.getFocusSkipButton());

                // An empty set is passed when the ad counter is off, so IMA shows none of these UI
                // elements.
                final Set<UiElement> uiElements = new HashSet<>();
                if (resourceConfiguration.isGoogleAdCounter()) {
                    uiElements.add(UiElement.AD_ATTRIBUTION);
                    uiElements.add(UiElement.COUNTDOWN);
                }
                daiAdsRenderingSettings.setUiElements(uiElements);
                daiAdsRenderingSettings.setEnableCustomTabs(false);

                // The OMID flag is true whenever the list is non-empty, even if every entry is
                // null and nothing is registered.
                if (streamDisplayContainer != null) {
                    List<View> views = resourceConfiguration.getFriendlyViews();
                    player.getPlayerInfo().setOmidCalls(!views.isEmpty());
                    for (View v : views) {
                        if (v != null) {
                            streamDisplayContainer.registerFriendlyObstruction(daiFactory.createFriendlyObstruction(v, FriendlyObstructionPurpose.VIDEO_CONTROLS, null));
                        }
                    }
                }

                // region Stream Request
                Map<String, String> adParameters = new HashMap<>();

                // Pod serving sends its parameters in the POST body built in loadPodServingStream,
                // not on the stream request.
                if (!resourceConfiguration.isPodServing()) {
                    // region search the ad parameters if custom replacement string was provided
                    adParameters.putAll(resourceConfiguration.getAdParameters());
                    // Tokens derived from the configured parameters are added on top, overwriting
                    // keys of the same name.
                    adParameters.putAll(AviaUtil.getAdTokensForSSAI(player, adParameters));
                    // endregion

                    AviaLog.d("DAI Ad Parameters:" + adParameters);
                }

                // Checked in order: live with a DAI id, then pod serving, then VOD with both ids.
                // A live pod-serving configuration without a DAI id therefore gets a pod VOD
                // request. When no branch matches, request keeps its previous value, which is null
                // on a first load.
                if (resourceConfiguration.isLive() && resourceConfiguration.getDaiId() != null) {
                    livePodIndex = 0;
                    request = daiFactory.createLiveStreamRequest(
                            resourceConfiguration.getDaiId(),
                            resourceConfiguration.getDaiApiKey() != null ? resourceConfiguration.getDaiApiKey() : "");
                } else if (resourceConfiguration.isPodServing()) {
                    // Null network code becomes an empty string.
                    var networkCode = resourceConfiguration.getNetworkCode() != null ? resourceConfiguration.getNetworkCode() : "";
                    request = daiFactory.createPodVodStreamRequest(networkCode);

                } else if (resourceConfiguration.getDaiId() != null && resourceConfiguration.getDaiCmsId() != null) {
                    request = daiFactory.createVodStreamRequest(resourceConfiguration.getDaiCmsId(), resourceConfiguration.getDaiId(), resourceConfiguration.getDaiApiKey());
                }

                if (request != null) {

                    request.setEnableNonce(resourceConfiguration.isEnableNonce());

                    // An explicit request asset type wins; without one, any DRM type other than
                    // NONE selects DASH, and otherwise HLS stays. Asset types other than HLS and
                    // DASH leave HLS.
                    StreamRequest.StreamFormat format = StreamRequest.StreamFormat.HLS;
                    if (resourceConfiguration.getRequestAssetType() != null) {
                        switch (resourceConfiguration.getRequestAssetType()) {
                            case HLS:
                                format = StreamRequest.StreamFormat.HLS;
                                break;
                            case DASH:
                                format = StreamRequest.StreamFormat.DASH;
                                break;
                        }
                    } else if (resourceConfiguration.getDrmType() != DrmType.NONE) {
                        format = StreamRequest.StreamFormat.DASH;
                    }
                    request.setFormat(format);

                    if (!resourceConfiguration.isPodServing()) {
                        // Replaces tokens inside each value; overwriting existing keys does not
                        // change the map's structure during the key loop.
                        for (String key : adParameters.keySet()) {
                            // region search the ad parameters if custom replacement string was provided
                            String value = adParameters.get(key);
                            if (value != null) {
                                adParameters.put(key, AviaUtil.replaceAdTokens(player, value, RANDOM_TOKEN_LENGTH));
                            }
                            // endregion
                        }
                        request.setAdTagParameters(adParameters);
                    }

                    if (resourceConfiguration.getStreamActivityMonitorId() != null) {
                        request.setStreamActivityMonitorId(resourceConfiguration.getStreamActivityMonitorId());
                    }

                    if (resourceConfiguration.getAuthToken() != null) {
                        request.setAuthToken(resourceConfiguration.getAuthToken());
                    }

                    // endregion

                    daiAdsLoader = daiFactory.createAdsLoader(context, settings, streamDisplayContainer);

                    // One Listener serves as loaded and error listener here and later as event and
                    // error listener on the stream manager.
                    listener = new Listener();
                    daiAdsLoader.addAdErrorListener(listener);
                    daiAdsLoader.addAdsLoadedListener(listener);
                    requestDAIStream();
                }
            } catch (Exception e) {
                player._sendException(true, new AviaError.ResourceProviderError("DAI Initialization Exception", new AviaResourceProviderException(e)));
            } finally {
                player._decrementHandlerCount();
            }
        };
        // Posted to the main thread with no delay, so start() returns before IMA is set up.
        player.runInMainThread(r, 0);
    }

    private void requestDAIStream() {
        // Also called from onAdError to retry the same request object.
        daiAdsLoader.requestStream(request);
    }

    /**
     * Hands the live adPodList to the player, so later changes to the list are visible through
     * this reference.
     */
    private void sendAdPodsReady() {
        player.postAdPodCuePointsReady(adPodList);
    }

    /**
     * Builds a pod from an IMA ad when no cue-point pods exist, and replaces the whole list with
     * it. Live pods are MID with start -1, the IMA max duration, the next live index and the total
     * ad count; VOD pods are PRE at 0 with index 0 and count -1. Duration is truncated to whole
     * seconds: a max duration of 30.5 s gives 30500 ms, stored as 30000.
     */
    private AviaAdPod createAdPod(@NonNull Ad ad) {
        adPodList.clear();

        AdPodInfo adPodInfo = ad.getAdPodInfo();
        boolean isLive = resourceConfiguration.isLive();

        if (isLive) {
            // Kept for play(), which ends the live pod if a pause outlasts it.
            maxPodDuration = adPodInfo.getMaxDuration();
        }

        AviaAdPod adPod = new AviaAdPod(isLive ? AviaAdPodType.MID : AviaAdPodType.PRE,
                isLive ? -1 : 0,
                getSeconds(Double.valueOf((isLive ? maxPodDuration * 1000 : ad.getAdPodInfo().getMaxDuration() * 1000)).longValue()),
                false,
                isLive ? livePodIndex++ : 0,
                isLive ? Integer.valueOf(adPodInfo.getTotalAds()) : -1,
                false);

        adPodList.add(adPod);

        return adPod;
    }

    /**
     * Turns cue points into pods: a start of 0 gives PRE, a start at or past the known stream
     * duration gives POST, and with unknown duration only the last cue point is POST. Example:
     * starts 0, 600000 and 1800000 with duration -1 give PRE, MID, POST. Watched flags carry over
     * from old pods with the same index, and starts are converted to content time; null or empty
     * input leaves the list untouched.
     */
    private void createAdPods(@Nullable List<CuePoint> cuePoints) {
        if (cuePoints == null || cuePoints.isEmpty()) return;

        var adPods = new ArrayList<AviaAdPod>();

        int x = 0;
        for (CuePoint cuePoint : cuePoints) {
            AviaAdPodType type = AviaAdPodType.MID;
            if (cuePoint.getStartTimeMs() == 0) {
                type = AviaAdPodType.PRE;
            } else if (streamDuration > -1) {
                if (cuePoint.getStartTimeMs() >= streamDuration) {
                    type = AviaAdPodType.POST;
                }
            } else {
                if ((x + 1) >= cuePoints.size()) {
                    type = AviaAdPodType.POST;
                }
            }

            var adPod = new AviaAdPod(type,
                    getSeconds(cuePoint.getStartTimeMs()),
                    getSeconds(Double.valueOf(cuePoint.getEndTimeMs() - cuePoint.getStartTimeMs()).longValue()),
                    false,
                    x,
                    -1,
                    false);

            adPods.add(adPod);
            x++;
        }

        // When no pods existed yet, the new pods are compared with themselves below, which keeps
        // their own watched flags.
        if (adPodList.isEmpty()) {
            adPodList.addAll(adPods);
        }

        for (AviaAdPod adPod : adPods) {
            // Needs the stream manager; both callers run after it is set. Conversion happens
            // before the index match, which only reads watched flags.
            adPod.setStartTime(daiStreamManager.getContentTimeMsForStreamTimeMs(adPod.getStartTime()));
            for (AviaAdPod existingAdPod : adPodList) {
                if (Objects.equals(adPod.getIndex(), existingAdPod.getIndex())) {
                    adPod.setWatched(existingAdPod.getWatched());
                    break;
                }
            }
        }

        adPodList.clear();
        adPodList.addAll(adPods);
    }

    // region Helper methods
    private long getSeconds(long duration) {
        // Truncates milliseconds to whole seconds toward zero: 30999 gives 30000 and -1500 gives
        // -1000.
        return (duration / 1000) * 1000;
    }
    // endregion

    // region IMA Video Stream Player
    private VideoStreamPlayer createVideoStreamPlayer() {
        // Player object IMA drives; only loadUrl, the callback list, getContentProgress and
        // getVolume do anything, while pause, resume, seek and the ad period hooks are empty
        // because playback control goes through this provider's own play, pause and seek.
        return new VideoStreamPlayer() {
            VideoProgressUpdate videoProgressUpdate;

            @Override
            public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
                AviaLog.d("DAI Load URL: " + url);
                videoProgressUpdate = VideoProgressUpdate.VIDEO_TIME_NOT_READY;

                if (request != null) {
                    request.setContentUrl(url);
                }

                if (daiAdsLoader != null) {
                    // From now on a stream error is not retried.
                    retry = false;

                    resourceConfiguration.setUri(url);

                    AviaMediaAsset mediaAsset = AviaUtil.createMediaAssetFromResourceConfiguration(player, resourceConfiguration);
                    mediaAsset.setChild(false);

                    boolean sendPodsReady = false;
                    resumePosition = -1;

                    // Example for a VOD resume at content 700000 with pods at 0 and 600000: the
                    // pod at 600000 is the last one starting at or before it and is marked
                    // watched, so it is not replayed.
                    if (!resourceConfiguration.isLive() && !adPodList.isEmpty()) {

                        if (mediaAsset.getStartPosition() > -1) {
                            resumePosition = mediaAsset.getStartPosition();
                            AviaAdPod lastAdPod = null;
                            for (AviaAdPod adPod : adPodList) {
                                if (mediaAsset.getStartPosition() >= adPod.getStartTime()) {
                                    lastAdPod = adPod;
                                }
                            }

                            if (lastAdPod != null) {
                                lastAdPod.setWatched(true);
                            }

                            if (daiStreamManager != null) {
                                // The player receives a stream position; without a stream manager
                                // the content value is passed unchanged.
                                mediaAsset.setStartPosition(getStreamPositionFromContentPosition(mediaAsset.getStartPosition()));
                            }
                        }

                        sendAdPodsReady();
                    }

                    playerEventListener = createPlayerEventListener();
                    player.addEventListener(playerEventListener);

                    // Without a start position, a pre-roll that is watched or declined by ad
                    // control is skipped by starting past it: a 30000 ms pre-roll with the default
                    // offset starts at 0 + 30000 + 2000 = 32000. sendPodsReady becomes true
                    // whenever a pod at 0 exists.
                    if (!resourceConfiguration.isLive() && resourceConfiguration.getStartPosition() == -1) {
                        for (AviaAdPod adPod : adPodList) {
                            if (adPod.getStartTime() == 0) {
                                if (adPod.getWatched() || !shouldPlayAd(adPod)) {
                                    mediaAsset.setStartPosition(adPod.getStartTime() + adPod.getDuration() +
                                            (resourceConfiguration.getAdSnapForwardDuration() > -1 ? resourceConfiguration.getAdSnapForwardDuration() : AD_SNAP_FORWARD_OFFSET));
                                    sendPodsReady = true;
                                    break;
                                }
                                sendPodsReady = true;
                            }
                        }
                    }

                    manifestUri = mediaAsset.getUri();

                    player._start(mediaAsset);

                    if (!inContent) {
                        // Content start is posted now when a start position is set (including the
                        // pre-roll skip above), when no pods are known, or when no pod starts at
                        // 0; otherwise handleAdBreakEnded posts it after the pre-roll.
                        if (mediaAsset.getStartPosition() > -1 || adPodList.isEmpty() || !sendPodsReady) {
                            player.postContentStart();
                            inContent = true;
                        }

                        if (inContent) {
                            player._sendBasePlayerStartEvent();
                        }
                    }
                }
            }

            @Override
            public void addCallback(@NonNull VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                videoStreamPlayerCallbacks.add(callback);
            }

            @Override
            public void removeCallback(@NonNull VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                videoStreamPlayerCallbacks.remove(callback);
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                if (resourceConfiguration.isLive()) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;

                if (contentProgress != null) {
                    return contentProgress;
                } else if (daiStreamManager != null && resourceConfiguration.getStartPosition() > -1) {
                    return new VideoProgressUpdate(getStreamPositionFromContentPosition(resourceConfiguration.getStartPosition()), 0);
                }

                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }

            @Override
            public void pause() {
            }

            @Override
            public void resume() {
            }

            @Override
            public void seek(long timeMs) {
            }

            @Override
            public void onAdBreakStarted() {
            }

            @Override
            public void onAdBreakEnded() {
            }

            @Override
            public void onAdPeriodStarted() {
            }

            @Override
            public void onAdPeriodEnded() {
            }

            @Override
            public int getVolume() {
                if (player.isMuted()) {
                    return 0;
                } else {
                    return player.getVolume();
                }
            }
        };
    }
    // endregion

    private EventListener<AviaEvent<?>> createPlayerEventListener() {
        // Registered in loadUrl and removed in stop(); reacts to the player's events on behalf of
        // IMA.
        return new EventListener<>() {
            @Override
            public void onEvent(AviaEvent<?> event) {
                if (event instanceof DurationReadyEvent) {
                    if (event.getPlayerInfo() != null) {
                        // Once the real duration is known, pods marked POST by the last-cue-point
                        // guess but starting before the end become MID.
                        streamDuration = event.getPlayerInfo().getAbsoluteDuration();

                        for (AviaAdPod adPod : adPodList) {
                            if (adPod.getType() == AviaAdPodType.POST && adPod.getStartTime() < streamDuration) {
                                adPod.setType(AviaAdPodType.MID);
                            }
                        }
                    }
                } else if (event instanceof ContentStartEvent) {
                    // After content starts, getContentPosition converts the live stream position
                    // instead of reporting the resume position.
                    resumePosition = -1;
                } else if (event instanceof ResourceProviderEndEvent) {
                    // Detaches and destroys the stream manager; stream-time conversions and seeks
                    // that need it stop working afterwards.
                    if (daiStreamManager != null) {
                        if (listener != null) {
                            daiStreamManager.removeAdEventListener(listener);
                        }

                        daiStreamManager.destroy();
                        daiStreamManager = null;
                    }
                } else if (event instanceof InternalPlayerEndEvent || event instanceof BasePlayerEndEvent) {
                    stop();
                } else if (event instanceof BitrateSwitchAudioEvent) {
                    Long bitrate = ((BitrateSwitchAudioEvent) event).getData();
                    if (bitrate != null) {
                        // Audio and video switches both set the ad rendering bitrate; a null value
                        // is ignored.
                        adjustBitrate(bitrate);
                    }
                } else if (event instanceof BitrateSwitchVideoEvent) {
                    Long bitrate = ((BitrateSwitchVideoEvent) event).getData();
                    if (bitrate != null) {
                        adjustBitrate(bitrate);
                    }
                } else if (event instanceof ProgressEvent) {
                    AviaPlayerInfo playerInfo = event.getPlayerInfo();
                    if (playerInfo != null) {
                        long position = playerInfo.getAbsolutePosition();
                        long duration = playerInfo.getAbsoluteDuration();

                        if (position > -1 && duration > -1) {
                            // Only positions and durations that are both known replace the
                            // progress IMA reads.
                            contentProgress = new VideoProgressUpdate(position, duration);
                        }

                        // region Prevent seeking over watched ad pod
                        if (!resourceConfiguration.isLive() && daiStreamManager != null) {
                            for (AviaAdPod adPod : adPodList) {
                                if (adPod.getStartTime() <= 0) continue;

                                long adStartPosition = getStreamPositionFromContentPosition(adPod.getStartTime());

                                if (!adPod.getWatched() && shouldPlayAd(adPod)) continue;

                                long pos = position + WATCHED_AD_POD_CHECK_OFFSET;

                                if (pos >= adStartPosition && pos <= (adStartPosition + adPod.getDuration())) {
                                    if (!adPod.getWatched() && shouldPlayAd(adPod)) continue;

                                    long positionToSeek = (adStartPosition + adPod.getDuration()) +
                                            (resourceConfiguration.getAdSnapForwardDuration() > -1 ? resourceConfiguration.getAdSnapForwardDuration() : AD_SNAP_FORWARD_OFFSET);

                                    positionToSeek = positionToSeek > duration ? duration : positionToSeek;

                                    AviaLog.d("Seeking over watched Ad Pod: " + adPod.getIndex() + " adPodStart: " + adStartPosition + " adPodEnd: " + (adStartPosition + adPod.getDuration()) + " positionToSeek: " + positionToSeek);

                                    // A seek across a skipped pod drops any deferred target.
                                    seekPosition = -1;
                                    player._seek(positionToSeek);
                                    break;
                                }
                            }
                        }
                        // endregion
                    }
                } else if (event instanceof Id3DataEvent) {
                    // Each callback gets the same text: TXXX list items are concatenated in order,
                    // and EMSG bytes are decoded with the platform default charset. Other ID3
                    // types and null data send nothing.
                    for (VideoStreamPlayer.VideoStreamPlayerCallback callback : videoStreamPlayerCallbacks) {
                        AviaID3 aviaId3 = (AviaID3) event.getData();
                        if (aviaId3 != null) {
                            if (aviaId3.getType() == AviaID3Type.TXXX) {
                                Object list = aviaId3.getValue();
                                if (list instanceof List<?>) {
                                    StringBuilder data = new StringBuilder();
                                    for (Object item : ((List<?>) list)) {
                                        data.append(item);
                                    }
                                    callback.onUserTextReceived(data.toString());
                                }
                            } else if (aviaId3.getType() == AviaID3Type.EMSG) {
                                callback.onUserTextReceived(new String((byte[]) aviaId3.getValue()));
                            }
                        }
                    }
                }
            }

            @Override
            public List<String> topics() {
                // Names listed here without an instanceof branch in onEvent reach no handling.
                return ImmutableList.of(
                        "BasePlayerEndEvent",
                        "BasePlayerStartEvent",
                        "BitrateSwitchAudioEvent",
                        "BitrateSwitchVideoEvent",
                        "ContentStartEvent",
                        "DoneEvent",
                        "DurationReadyEvent",
                        "ErrorCriticalEvent",
                        "ErrorNonCriticalEvent",
                        "Id3DataEvent",
                        "InternalPlayerEndEvent",
                        "ProgressEvent"
                );
            }
        };
    }

    /**
     * The configured ad control decides per pod; without one every pod plays.
     */
    private boolean shouldPlayAd(AviaAdPod adPod) {
        if (resourceConfiguration.getAdControl() != null) {
            return resourceConfiguration.getAdControl().playAd(adPod);
        }

        return true;
    }

    @Override
    public void play(boolean sendEvent) {

        if (sendEvent) {
            player.postPlay();
        }

        player._play();

        if (resourceConfiguration.isLive()) {
            if (inAdPod && listener != null) {
                if (maxPodDuration > 0) {
                    // The max duration is truncated to whole seconds before scaling, so 60.9 s
                    // counts as 60000 ms.
                    if (AviaTime.now() - pauseTime > Double.valueOf(maxPodDuration).longValue() * 1000) {
                        if (inAd) {
                            listener.adCompleted(null);
                        }

                        listener.handleAdBreakEnded(null);
                    }
                }
            }
        }
    }

    @Override
    public void pause(boolean sendEvent) {
        if (sendEvent) {
            player.postPause();
        }

        player._pause();
        // Recorded after pausing; play() measures live pod timeouts from it.
        pauseTime = AviaTime.now();
    }

    @Override
    public void seek(long position, boolean sendEvent) {
        if (isInAdSnap) return;

        if (daiStreamManager != null) {

            // Negative targets are clamped to 0 before conversion.
            if (position < 0) position = 0;

            // Stored in stream time because handleAdBreakEnded seeks the player with it directly.
            seekPosition = getStreamPositionFromContentPosition(position);

            if (!adPodList.isEmpty()) {
                if (resourceConfiguration.isPodServing()) {
                    // Finds the last pod starting at or before the target; the loop stops at the
                    // first pod starting after it, so the list must be in ascending order.
                    AviaAdPod lastAdPod = null;
                    for (AviaAdPod adPod : adPodList) {
                        if (position < adPod.getStartTime()) {
                            break;
                        }
                        lastAdPod = adPod;
                    }
                    if (lastAdPod != null) {
                        if (!lastAdPod.getWatched() && shouldPlayAd(lastAdPod)) {
                            position = lastAdPod.getStartTime() -
                                    (resourceConfiguration.getAdSnapBackDuration() > -1 ? resourceConfiguration.getAdSnapBackDuration() : AD_SNAP_OFFSET);
                            isInAdSnap = true;

                            if (position < 0) {
                                position = 0;
                            }
                        } else if (position <= lastAdPod.getStartTime() + lastAdPod.getDuration()) {
                            position = lastAdPod.getStartTime() +
                                    (resourceConfiguration.getAdSnapForwardDuration() > -1 ? resourceConfiguration.getAdSnapForwardDuration() : AD_SNAP_FORWARD_OFFSET);
                        }
                    }
                } else {
                    // IMA finds the cue point before the stream target; only the first pod whose
                    // content range contains its start is examined, and only an unwatched,
                    // playable one snaps back.
                    CuePoint cuePoint = daiStreamManager.getPreviousCuePointForStreamTimeMs(seekPosition);
                    if (cuePoint != null) {
                        long startTime = daiStreamManager.getContentTimeMsForStreamTimeMs(cuePoint.getStartTimeMs());

                        for (AviaAdPod adPod : adPodList) {

                            if (startTime < adPod.getStartTime()) continue;

                            if (startTime > adPod.getStartTime() + adPod.getDuration()) {
                                continue;
                            }

                            if (!adPod.getWatched() && shouldPlayAd(adPod)) {
                                position = adPod.getStartTime() -
                                        (resourceConfiguration.getAdSnapBackDuration() > -1 ? resourceConfiguration.getAdSnapBackDuration() : AD_SNAP_OFFSET);
                                isInAdSnap = true;

                                // A snap before a pod near the start cannot go below 0.
                                if (position < 0) {
                                    position = 0;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            // Without a snap nothing is pending, so the stored target is dropped.
            if (!isInAdSnap) {
                seekPosition = -1;
            }

            if (sendEvent) {
                player.postSeekStart(position);
            }

            // DVR seeks with the content value, VOD with the converted stream value, and LIVE
            // passes -1; other content types do not seek.
            switch (resourceConfiguration.getContentType()) {
                case DVR:
                    player._seek(position);
                    break;
                case VOD:
                    player._seek(getStreamPositionFromContentPosition(position));
                    break;
                case LIVE:
                    player._seek(-1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void stop() {
        // region Clean up IMA on the main thread
        player.runInMainThread(() -> {
            try {
                player._incrementThreadCount();
                cleanupDAI();
            } catch (Exception e) {
                AviaLog.e(e);
            } finally {
                player._decrementThreadCount();
            }
        }, 0);
        // endregion

        if (player._getThumbnailHandler() != null) {
            player._getThumbnailHandler().cleanup();
        }

        player._sendBasePlayerEndEvent();

        // In a pod, inContent is left as it was and no content end is posted.
        if (inAdPod) {
            if (currentAdPod != null) {
                player.postAdPodEnd(currentAdPod);

                isInAdSnap = false;
                setFeatureFlags();
            }
        } else if (inContent) {
            player.postContentEnd();
            inContent = false;
        }

        if (playerEventListener != null) {
            player.removeEventListener(playerEventListener);
        }

        player.postResourceProviderEnd();
        player.postDone();
    }

    /**
     * Cleans up the IMA daiStreamManager, streamDisplayContainer, video stream player and adsLoader
     */
    private void cleanupDAI() {
        if (daiStreamManager != null) {
            if (listener != null) {
                daiStreamManager.removeAdEventListener(listener);
            }
            daiStreamManager.destroy();
            daiStreamManager = null;
        }

        if (streamDisplayContainer != null) {
            streamDisplayContainer.unregisterAllFriendlyObstructions();
            streamDisplayContainer = null;
        }

        if (videoStreamPlayer != null) {
            // Iterates a copy because removeCallback removes from videoStreamPlayerCallbacks
            // itself.
            for (VideoStreamPlayer.VideoStreamPlayerCallback callback : new ArrayList<>(videoStreamPlayerCallbacks)) {
                videoStreamPlayer.removeCallback(callback);
            }
            videoStreamPlayer = null;
        }

        if (daiAdsLoader != null) {
            if (listener != null) {
                daiAdsLoader.removeAdsLoadedListener(listener);
                daiAdsLoader.removeAdErrorListener(listener);
            }
            daiAdsLoader.release();
            daiAdsLoader = null;
        }

        // Drops the configuration's reference to the ad view container.
        resourceConfiguration.setAdContainer(null);

        // With no listener, play() no longer ends live pods and the removal calls above are
        // skipped.
        listener = null;
    }

    @Override
    public void progress() {
        player.postProgress();
    }

    @Override
    public boolean isInAdPod() {
        return inAdPod;
    }

    @Override
    public boolean isInAd() {
        return inAd;
    }

    @Override
    public long getContentPosition() {
        if (player == null) {
            return lastPosition;
        }

        AviaPlayerInfo playerInfo = player.getPlayerInfo();

        long position;
        if (resourceConfiguration.isLive()) {
            position = playerInfo.getAbsolutePosition();
        } else {
            long streamPosition = playerInfo.getAbsolutePosition();

            if (inAd || inAdPod) {
                if (daiStreamManager != null && currentAdPod != null) {
                    position = adPodContentPosition;
                } else {
                    position = 0;
                }
            } else {
                if (daiStreamManager != null) {
                    position = resumePosition > -1 ? resumePosition : getContentPositionFromStreamPosition(streamPosition);
                } else {
                    position = lastPosition;
                }
            }
        }

        position = position >= 0 ? position : 0;
        return lastPosition = position;
    }

    @Override
    public long getContentDuration() {
        if (player != null && resourceConfiguration != null) {
            if (resourceConfiguration.isLive()) {
                if (resourceConfiguration.getContentType() == ContentType.DVR) {
                    return player.getPlayerInfo().getAbsoluteDuration();
                }
            } else {
                long duration = player.getPlayerInfo().getAbsoluteDuration();
                if (duration > -1) {
                    for (AviaAdPod adPod : adPodList) {
                        duration -= adPod.getDuration();
                    }

                    return duration;
                }
            }
        }

        return -1;
    }

    @Override
    public long getAdPosition() {
        if (player != null && (inAdPod || inAd) && currentAd != null) {
            if (resourceConfiguration.isLive()) {
                return liveAdPosition;
            } else {
                long position = player.getPlayerInfo().getAbsolutePosition() - adStartPosition;
                return position > currentAd.getDuration() ? currentAd.getDuration() : position;
            }
        }

        return -1;
    }

    @Override
    public long getAdDuration() {
        if (inAdPod || inAd) {
            return currentAd != null ? currentAd.getDuration() : -1;
        }
        return -1;
    }

    @Override
    public AviaAdPod getAdPod() {
        return currentAdPod;
    }

    @Override
    public AviaAd getAd() {
        return currentAd;
    }

    @Override
    public List<AviaAdPod> getAdPods() {
        return adPodList;
    }

    @Override
    public boolean skipAd() {
        if (resourceConfiguration.isLive()) {
            AviaLog.w("skip ad is not supported for live streams");
            return false;
        }

        if (!inAdPod || !inAd || currentAd == null) {
            AviaLog.w("cannot skip ad when not in an ad or the ad is null");
            return false;
        }

        // region send skipped event
        player.postAdSkip(currentAd);

        AviaPlayerInfo playerInfo = player.getPlayerInfo();
        long position = playerInfo.getAbsolutePosition();
        long adPosition = playerInfo.getAdPosition();

        position = (currentAd.getDuration() - adPosition) + position;
        // endregion

        player._seek(position);

        // region send end event
        player.postAdEnd(currentAd);
        // endregion

        currentAd = null;

        inAd = false;

        return true;
    }

    @Override
    public boolean isSSAI() {
        // Ads are stitched into the stream, so this provider reports server-side insertion.
        return true;
    }

    /**
     * Looks through the ad's public fields, inherited ones included, for one named like
     * CLICK_URL_FIELD_NAME in any case, and returns its value when it is a String. A non-String
     * value keeps the search going; an exception is logged and ends it; otherwise null is
     * returned.
     */
    private String getClickThroughUri(@NonNull Ad ad) {
        Field[] fields = ad.getClass().getFields();
        for (Field field : fields) {
            if (field.getName().equalsIgnoreCase(CLICK_URL_FIELD_NAME)) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(ad);

                    if (value instanceof String) {
                        return (String) value;
                    }
                } catch (Exception e) {
                    AviaLog.e(e);
                    break;
                }
            }
        }

        return null;
    }

    private void adjustBitrate(long bitrate) {
        // Converts bits per second to kbps: 2500000 gives 2500, any negative gives -1. The int
        // cast applies before the division, so values above Integer.MAX_VALUE wrap first.
        daiAdsRenderingSettings.setBitrateKbps(bitrate < 0 ? -1 : (int) bitrate / 1000);
    }

    public String getAdPeriodIdToken() {
        return AD_PERIOD_ID_TOKEN;
    }

    @Override
    public void replaceAdParameters(Map<String, String> adParameters) {
        if (daiStreamManager != null) {
            daiStreamManager.replaceAdTagParameters(adParameters);
        }
    }

    /**
     * Copies the configuration's flags onto the current settings; does nothing before loadDAI
     * creates them. Called again whenever a pod ends.
     */
    public void setFeatureFlags() {
        if (settings != null) {
            settings.setFeatureFlags(resourceConfiguration.getFeatureFlags());
        }
    }

    public VideoStreamPlayer getVideoStreamPlayer() {
        return videoStreamPlayer;
    }

    /**
     * Non-pod-serving asks the stream manager, which must exist. Pod serving subtracts each pod
     * ending before the position, shifting later pods by the time already counted. With pods at 0
     * and 600000 of 30000 each, stream 700000 passes 30000 and then 660000, giving content 640000.
     */
    private long getContentPositionFromStreamPosition(long position) {
        long contentPosition = position;

        if (!resourceConfiguration.isPodServing()) {
            contentPosition = daiStreamManager.getContentTimeMsForStreamTimeMs(position);
        } else {
            long timeOffset = 0;
            for (AviaAdPod adPod : adPodList) {
                if (position > adPod.getStartTime() + adPod.getDuration() + timeOffset) {
                    timeOffset += adPod.getDuration();
                }
            }

            contentPosition = position - timeOffset;
        }

        return contentPosition;
    }

    /**
     * Inverse of the method above: non-pod-serving asks the stream manager; pod serving adds the
     * durations of pods starting before the content position. With the same pods, content 300000
     * adds only the pre-roll and gives 330000, and content 640000 gives 700000.
     */
    private long getStreamPositionFromContentPosition(long contentPosition) {
        long position = contentPosition;

        if (!resourceConfiguration.isPodServing()) {
            position = daiStreamManager.getStreamTimeMsForContentTimeMs(contentPosition);
        } else {
            if (!adPodList.isEmpty()) {
                long timeOffset = 0;
                for (AviaAdPod adPod : adPodList) {
                    if (contentPosition <= adPod.getStartTime()) break;

                    timeOffset += adPod.getDuration();
                }

                position = contentPosition + timeOffset;
            }
        }

        return position;
    }

    /**
     * One object receives ads-loaded, ad error and ad event callbacks, so it links the loader, the
     * stream manager and the provider's ad state.
     */
    private class Listener implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

        @Override
        public void onAdEvent(AdEvent event) {
            try {

                AdEvent.AdEventType eventType = event.getType();
                Ad ad = event.getAd();

                // region logging
                if (player.isDebug()) {
                    if (!eventType.equals(AdEvent.AdEventType.AD_PROGRESS)) {
                        JSONObject json = new JSONObject();
                        json.put("message", "onAdEvent: " + eventType);
                        json.put("CurrentPosition", player.getPlayerInfo().getAbsolutePosition());

                        if (ad != null) {
                            AdPodInfo adPodInfo = ad.getAdPodInfo();
                            JSONObject adPodInfoJson = new JSONObject();

                            // Assumes every ad with an event has pod info.
                            int podIndex = adPodInfo.getPodIndex();
                            long adPosition = adPodInfo.getAdPosition();
                            double timeOffset = adPodInfo.getTimeOffset();
                            double podDuration = adPodInfo.getMaxDuration();
                            double adDuration = ad.getDuration();

                            adPodInfoJson.put("timeOffset", timeOffset);
                            adPodInfoJson.put("podIndex", podIndex);
                            adPodInfoJson.put("adPosition", adPosition);
                            adPodInfoJson.put("adDuration", adDuration);
                            adPodInfoJson.put("maxDuration", podDuration);

                            json.put("adInfo", adPodInfoJson);
                        }

                        AviaLog.d(json.toString());
                    }
                }
                // endregion

                switch (eventType) {
                    case CUEPOINTS_CHANGED:
                        handleCuePointsChanged();
                        break;
                    case AD_PROGRESS:
                        handleAdProgress(ad);
                        break;
                    case AD_BREAK_STARTED:
                        handleAdBreakStarted();
                        break;
                    case AD_BREAK_ENDED:
                        handleAdBreakEnded(ad);
                        break;
                    case LOADED:
                        handleAdLoaded();
                        break;
                    case STARTED:
                        handleAdStarted(ad);
                        break;
                    case COMPLETED:
                        handleAdCompleted(ad);
                        break;
                    case ALL_ADS_COMPLETED:
                        handleAllAdsCompleted();
                        break;
                    case FIRST_QUARTILE:
                        handleFirstQuartile();
                        break;
                    case MIDPOINT:
                        handleMidPoint();
                        break;
                    case THIRD_QUARTILE:
                        handleThirdQuartile();
                        break;
                    case SKIPPABLE_STATE_CHANGED:
                        handleSkippableStateChanged();
                        break;
                    case SKIPPED:
                        handleSkipped();
                        break;
                    case CLICKED:
                        handleClicked(ad);
                        break;
                    case TAPPED:
                        handleTapped();
                        break;
                }
            } catch (Exception e) {
                player._sendException(true, new AviaError.ResourceProviderError("DAI Ad Event '" + event.getType() + "' Exception", new AviaResourceProviderException(e)));
            }
        }

        private void handleTapped() {
            // Tap, click and quartile events are reported only while a pod and an ad are both open
            // and an ad object exists.
            if (!inAdPod || !inAd || currentAd == null) return;

            player.postAdTap(currentAd);
        }

        private void handleClicked(Ad ad) {
            if (!inAdPod || !inAd || currentAd == null) return;

            player.postAdClick(currentAd);

            // On live streams a click also closes the pod.
            if (resourceConfiguration.isLive()) {
                handleAdBreakEnded(ad);
            }
        }

        private void handleSkipped() {
            // Routed through skipAd, so on live streams or outside an ad nothing is posted.
            skipAd();
        }

        private void handleSkippableStateChanged() {
            // Live ads never report a skippable change.
            if (resourceConfiguration.isLive()) return;

            if (!inAdPod || !inAd || currentAd == null) return;

            player.postAdSkippableStateChange();
        }

        private void handleThirdQuartile() {
            if (!inAdPod || !inAd || currentAd == null) return;

            player.postAdQuartileThird(currentAd);
        }

        private void handleMidPoint() {
            if (!inAdPod || !inAd || currentAd == null) return;

            player.postAdQuartileSecond(currentAd);
        }

        private void handleFirstQuartile() {
            if (!inAdPod || !inAd || currentAd == null) return;

            player.postAdQuartileFirst(currentAd);
        }

        private void handleAllAdsCompleted() {
            // Releases IMA objects only; content and done events come from stop().
            cleanupDAI();
        }

        private void handleAdCompleted(Ad ad) {
            // Completion outside an open pod and ad is ignored.
            if (!inAdPod || !inAd) return;

            adCompleted(ad);
        }

        private void handleAdStarted(Ad ad) {
            // Ignored until a break is open. createAd resolves the pod on the first ad of a break
            // and posts pod start; then load time, ad start and base player start are posted in
            // that order.
            if (!inAdPod) return;

            inAd = true;

            currentAd = createAd(ad);

            if (resourceConfiguration.isLive()) {
                // Live ads restart the wall-clock estimate; VOD records where the ad begins in the
                // stream.
                liveAdPosition = -1;
                lastLiveAdPositionTime = -1;
            } else {
                adStartPosition = player.getPlayerInfo().getAbsolutePosition();
            }

            player.postAdLoad(AviaTime.now() - adLoadTime);
            player.postAdStart(currentAd);
            player._sendBasePlayerStartEvent();
        }

        private void handleAdLoaded() {
            // The load time is recorded only inside an ad break. handleAdStarted reports the elapsed
            // time from it.
            if (!inAdPod) return;

            adLoadTime = AviaTime.now();
        }

        private void handleCuePointsChanged() {
            // Only VOD with a stream manager rebuilds pods from IMA cue points.
            if (resourceConfiguration.isLive() || daiStreamManager == null) return;

            createAdPods(daiStreamManager.getCuePoints());
        }

        private void handleAdProgress(Ad ad) {
            // Progress with no open pod opens a break and starts the ad, covering a missed break
            // start. For live ads while playing, each tick adds the gap to the previous tick:
            // ticks at 1000 and 1250 give -1 and then 249. While paused the timestamp still moves,
            // so paused time is not counted.
            if (!inAdPod) {
                handleAdBreakStarted();
                handleAdStarted(ad);
            } else if (inAd) {
                if (!resourceConfiguration.isLive() || currentAd == null) return;

                long now = AviaTime.now();

                if (player.isPlaying()) {
                    if (lastLiveAdPositionTime == -1) {
                        liveAdPosition = -1;
                    } else {
                        liveAdPosition += (now - lastLiveAdPositionTime);
                    }
                }

                lastLiveAdPositionTime = now;
            }
        }

        private void handleAdBreakStarted() {
            // A second break start is ignored while a pod is open.
            if (inAdPod) return;

            AviaLog.d("handleAdBreakStarted: " + currentAdPod);

            inAdPod = true;
            adPodContentPosition = player.getPlayerInfo().getContentPosition();
            // Content end is posted only when content started and at least one whole second
            // played, so a pre-roll at 800 ms (800 / 1000 = 0) posts none.
            if (adPodContentPosition / 1000 > 0 && inContent) {
                player.postContentEnd();
                inContent = false;
            }
        }

        private void handleAdBreakEnded(Ad ad) {
            // Closes the pod: completes a running ad when an ad is given, marks the pod watched,
            // posts pod end, clears the snap and reapplies feature flags. Content start follows
            // for live, and for VOD only when more than 500 ms of content remains, so a post-roll
            // ending at 1799700 of 1800000 does not restart content.
            AviaLog.d("handleAdBreakEnded: " + currentAdPod);

            if (inAd && ad != null) {
                adCompleted(ad);
            }

            if (currentAdPod != null) {
                currentAdPod.setWatched(true);

                player.postAdPodEnd(currentAdPod);

                isInAdSnap = false;
                setFeatureFlags();
            }

            inAdPod = false;

            AviaPlayerInfo playerInfo = player.getPlayerInfo();

            if (!resourceConfiguration.isLive()) {
                if (playerInfo.getContentPosition() + 500 < playerInfo.getContentDuration()) {
                    if (!inContent) {
                        player.postContentStart();
                        inContent = true;
                    }
                }
            } else if (!inContent) {
                player.postContentStart();
                inContent = true;
            }

            // The deferred seek is replayed only when its stream target is at or past the closed
            // pod's start (or the current content position without a pod), then cleared.
            long position = playerInfo.getContentPosition();

            if (currentAdPod != null) {
                position = currentAdPod.getStartTime();
            }

            // region Resume a seek that was deferred by an ad snap
            if (!resourceConfiguration.isLive() && seekPosition >= position) {
                player._seek(seekPosition);
                seekPosition = -1;
            }
            // endregion

            maxPodDuration = 0;

            currentAdPod = null;
        }

        /**
         * Matches a VOD ad to a known pod by converting its stream time to content time. Pod
         * serving uses the last progress position; otherwise the IMA time offset in whole seconds
         * is used, e.g. 630.4 s gives 630000, which maps to content 600000 after a 30000 pre-roll.
         * The matched pod takes the IMA duration and ad count, and outside pod serving the IMA pod
         * index; null is returned when nothing matches or no stream manager exists.
         */
        private AviaAdPod getCurrentAdPod(@NonNull Ad ad) {
            AdPodInfo adPodInfo = ad.getAdPodInfo();

            if (daiStreamManager != null) {

                // With no cue points yet, the ad becomes a pre-roll pod.
                if (adPodList.isEmpty()) {
                    return createAdPod(ad);
                }

                long streamPosition = 0;
                boolean podServing = resourceConfiguration.isPodServing();

                if (podServing) {
                    if (contentProgress != null && contentProgress.getCurrentTimeMs() >= 0) {
                        streamPosition = contentProgress.getCurrentTimeMs();
                    }
                } else {
                    streamPosition = getSeconds(Double.valueOf(adPodInfo.getTimeOffset()).longValue() * 1000);
                }

                long contentPosition = getContentPositionFromStreamPosition(streamPosition);

                for (AviaAdPod adPod : adPodList) {
                    if (contentPosition >= adPod.getStartTime() && contentPosition <= (adPod.getStartTime() + adPod.getDuration())) {
                        adPod.setIndex(podServing ? adPod.getIndex() : Integer.valueOf(adPodInfo.getPodIndex()));
                        adPod.setDuration(getSeconds(Double.valueOf(adPodInfo.getMaxDuration()).longValue() * 1000));
                        adPod.setAdCount(adPodInfo.getTotalAds());
                        return adPod;
                    }
                }
            }

            return null;
        }

        /**
         * Does nothing without a current ad. When an IMA ad is given, the ad is rebuilt from it
         * before ad end is posted; a null ad posts the stored one. The pod stays open.
         */
        private void adCompleted(Ad ad) {
            if (currentAd != null) {
                inAd = false;

                adStartPosition = -1;

                if (ad != null) {
                    currentAd = createAd(ad);
                }
                player.postAdEnd(currentAd);

                currentAd = null;
            }
        }

        /**
         * Resolves the pod only once per break (live builds a new one, VOD looks it up) and posts
         * pod start at that moment. Width and height fall back to the VAST media size when 0, and
         * duration and skip offset are whole-second milliseconds: 15.7 s gives 15000.
         * Non-skippable ads get a skip offset of -1.
         */
        private AviaAd createAd(@NonNull Ad ad) {
            if (currentAdPod == null) {
                currentAdPod = resourceConfiguration.isLive() ? createAdPod(ad) : getCurrentAdPod(ad);
                AviaLog.d("createAd currentAdPod: " + currentAdPod);
                player.postAdPodStart(currentAdPod);
            }

            AviaAd aviaAd = new AviaAd(currentAdPod.getType());

            aviaAd.setAdWrapperCreativeIds(Arrays.asList(ad.getAdWrapperCreativeIds()));
            aviaAd.setAdWrapperIds(Arrays.asList(ad.getAdWrapperIds()));
            aviaAd.setAdWrapperSystems(Arrays.asList(ad.getAdWrapperSystems()));
            aviaAd.setTitle(ad.getTitle());
            aviaAd.setSurveyUri(ad.getSurveyUrl());
            aviaAd.setTraffickingParameters(ad.getTraffickingParameters());
            aviaAd.setLinear(ad.isLinear());
            aviaAd.setWidth(ad.getWidth() == 0 ? ad.getVastMediaWidth() : ad.getWidth());
            aviaAd.setHeight(ad.getHeight() == 0 ? ad.getVastMediaHeight() : ad.getHeight());
            aviaAd.setDisableUI(ad.isUiDisabled());
            aviaAd.setDescription(ad.getDescription());
            aviaAd.setDealId(ad.getDealId());
            aviaAd.setCreativeId(ad.getCreativeId());
            aviaAd.setCreativeAdId(ad.getCreativeAdId());
            aviaAd.setClickThroughUri(getClickThroughUri(ad));
            aviaAd.setBitrate(ad.getVastMediaBitrate());
            aviaAd.setAdSystem(ad.getAdSystem());
            aviaAd.setAdId(ad.getAdId());
            aviaAd.setAdvertiserName(ad.getAdvertiserName());
            aviaAd.setAdPod(currentAdPod);
            aviaAd.setDuration(getSeconds(Double.valueOf(ad.getDuration()).longValue() * 1000));
            aviaAd.setCount(ad.getAdPodInfo().getTotalAds());
            aviaAd.setIndex(ad.getAdPodInfo().getAdPosition());

            aviaAd.setUri(manifestUri);

            // Each companion keeps its size, API framework and resource value.
            for (CompanionAd companionAd : ad.getCompanionAds()) {
                AviaCompanionAd dai_companionAd = new AviaCompanionAd(companionAd.getHeight(),
                        companionAd.getWidth(),
                        companionAd.getApiFramework(),
                        companionAd.getResourceValue());

                aviaAd.getCompanionAds().add(dai_companionAd);
                AviaLog.d("Companion Ad: " + dai_companionAd);
            }

            aviaAd.setSkippable(ad.isSkippable());

            if (aviaAd.getSkippable()) {
                aviaAd.setSkipOffset(getSeconds(Double.valueOf(ad.getSkipTimeOffset()).longValue() * 1000));
            } else {
                aviaAd.setSkipOffset(-1);
            }

            AviaLog.d("createAd aviaAd: " + aviaAd);

            return aviaAd;
        }

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            daiStreamManager = adsManagerLoadedEvent.getStreamManager();
            pauseTime = -1;

            player.getPlayerInfo().setStreamId(daiStreamManager.getStreamId());
            daiStreamManager.addAdErrorListener(listener);
            daiStreamManager.addAdEventListener(listener);

            if (daiAdsRenderingSettings != null) daiStreamManager.init(daiAdsRenderingSettings);
            else daiStreamManager.init();

            if (resourceConfiguration.isPodServing() && !resourceConfiguration.isLive()) {
                loadPodServingStream();
            }
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            AdError error = adErrorEvent.getError();

            if (error.getErrorType().equals(AdError.AdErrorType.LOAD) || adErrorEvent.getError().getErrorType().equals(AdError.AdErrorType.PLAY)) {

                String err = error.getErrorCode() + " " + error.getMessage();

                player._sendException(!retry, new AviaError.AdError("DAI Ad Error '" + err + "'", null));

                if (retry) {
                    if (resourceConfiguration.getRetryOnStreamError()) {
                        player._incrementAutoReloadCount();
                        requestDAIStream();
                    }
                }

                retry = false;
            }
        }

        /**
         * Builds the JSON body from the ad parameters plus derived tokens, adding the CMS id and
         * video id only when absent. Fills the URL template, with the format as the lowercase
         * request format name, and POSTs it asynchronously. A missing template, HTTP failure or
         * bad response each send a critical error.
         */
        private void loadPodServingStream() {
            try {
                Map<String, String> data = new HashMap<>(resourceConfiguration.getAdParameters());
                data.putAll(AviaUtil.getAdTokensForSSAI(player, data));

                String assetId = resourceConfiguration.getDaiCmsId();
                if (!data.containsKey(POD_SERVING_KEY_CONTENT_SOURCE_ID) && assetId != null) {
                    data.put(POD_SERVING_KEY_CONTENT_SOURCE_ID, assetId);
                }

                String vid = resourceConfiguration.getDaiId();
                if (!data.containsKey(POD_SERVING_KEY_VIDEO_ID) && vid != null) {
                    data.put(POD_SERVING_KEY_VIDEO_ID, vid);
                }

                JSONObject body = new JSONObject(data);

                String urlFormat = resourceConfiguration.getAssetUrlStringFormat();

                if (urlFormat == null) {
                    player._sendException(true, new AviaError.ResourceProviderError("PodServing Init Error", null));
                    return;
                }

                String url = urlFormat
                        .replace(POD_SERVING_TEMPLATE_FORMAT_PLACEHOLDER, request.getFormat().name().toLowerCase(Locale.ROOT))
                        .replace(POD_SERVING_TEMPLATE_STREAM_ID_PLACEHOLDER, daiStreamManager.getStreamId())
                        .replace(POD_SERVING_TEMPLATE_VIDEO_ID_PLACEHOLDER, vid != null ? vid : "");

                Request request = new Request.Builder()
                        .url(url)
                        .post(RequestBody.create(body.toString(), MediaType.parse("application/json")))
                        .build();

                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        AviaLog.e("PodServing Initialization Failure", e);
                        player._sendException(true, new AviaError.ResourceProviderError("PodServing Initialization Failure", new AviaResourceProviderException(e)));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // A failed status or missing body closes the response and throws,
                            // landing in the catch below as a critical error.
                            if (!response.isSuccessful() || response.body() == null) {
                                if (response.body() != null) {
                                    response.close();
                                }
                                throw new RuntimeException("Unexpected code " + response);
                            }

                            String responseStr = response.body().string();

                            AviaLog.d("PodServing response: " + responseStr);

                            JSONObject json = new JSONObject(responseStr);

                            processPodServingResponse(json);
                        } catch (Exception e) {
                            AviaLog.e("PodServing Init Error", e);
                            player._sendException(true, new AviaError.ResourceProviderError("PodServing Init Error", new AviaResourceProviderException(e)));
                        }
                    }
                });

            } catch (Exception e) {
                AviaLog.e("PodServing Initialization Exception", e);
                player._sendException(true, new AviaError.ResourceProviderError("PodServing Initialization Exception", new AviaResourceProviderException(e)));
            }
        }

        /**
         * Joins the template's scheme and host with the returned url path. A path without an .m3u8
         * or .mpd ending gets a format query value of .m3u8 for HLS or .mpd for DASH. An
         * unparsable URL only logs a warning and loads nothing. Each break becomes a cue point
         * from its startTime and duration.
         */
        private void processPodServingResponse(@NonNull JSONObject json) throws Exception {
            // region parse the url returned from the pod server
            URL url = new URL(resourceConfiguration.getAssetUrlStringFormat());

            String urlPath = json.getString("url");
            HttpUrl parsed = HttpUrl.parse(url.getProtocol() + "://" + url.getHost() + urlPath);

            if (parsed == null) {
                AviaLog.w("Unable to parse stream url from " + url + " and " + urlPath);
                return;
            }

            String path = ".m3u8";
            if (!urlPath.endsWith(".m3u8") && !urlPath.endsWith(".mpd")) {
                switch (request.getFormat()) {
                    case HLS:
                        path = ".m3u8";
                        break;
                    case DASH:
                        path = ".mpd";
                        break;
                }
                parsed = parsed.newBuilder().addQueryParameter("format", path).build();
            }

            String streamUrl = parsed.toString();
            //endregion

            // region parse the pod breaks returned from the pod server
            JSONArray breaks = json.getJSONArray("breaks");
            List<CuePoint> cuePoints = new ArrayList<>(breaks.length());
            for (int x = 0; x < breaks.length(); x++) {
                JSONObject cuePoint = breaks.getJSONObject(x);
                long startTime = cuePoint.getLong("startTime");
                double duration = cuePoint.getDouble("duration");
                cuePoints.add(new AviaCuePoint(startTime, duration));
            }
            //endregion

            player.runInMainThread(() -> {
                try {
                    player._incrementThreadCount();
                    // The stream is loaded first; createAdPods then converts pod starts with this
                    // stream manager on the main thread.
                    daiStreamManager.loadThirdPartyStream(streamUrl, Collections.emptyList());
                    // region create pods from the cue points returned by the pod server once the stream is loaded
                    if (!cuePoints.isEmpty()) {
                        createAdPods(cuePoints);
                    }
                    // endregion
                } catch (Exception e) {
                    AviaLog.e("Loading PodServing Stream Failed", e);
                    player._sendException(true, new AviaError.ResourceProviderError("Loading PodServing Stream Failed", new AviaResourceProviderException(e)));
                } finally {
                    player._decrementThreadCount();
                }
            }, 0);

        }

    }


}
