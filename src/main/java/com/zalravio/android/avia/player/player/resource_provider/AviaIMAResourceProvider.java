/*
 * Plays content with client-side ads from the Google IMA SDK through a single AviaPlayer,
 * reloading that player with either the content asset or the current ad's media file. start reads
 * the configuration and either starts content directly or calls loadIMA, which builds IMA
 * settings, a display container backed by VideoAdPlayerAdapter, and an ads request on the main
 * thread. The inner Listener turns the loaded cue points into AviaAdPod entries and reacts to IMA
 * pause and resume requests, while the adapter receives loadAd and playAd, loads ad media and
 * posts ad events. Player events flow back through the avia listener, which forwards progress,
 * errors and media end to the IMA callbacks in adCallbacks. The flags inAd, inAdPod and inContent,
 * together with pausePosition, record which asset is loaded and where content resumes; stop and
 * cleanupIMA tear everything down.
 */
package com.zalravio.android.avia.player.player.resource_provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.DrmType;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.IMAResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.ad.AviaAdPod;
import com.zalravio.android.avia.player.dao.ad.AviaAdPodType;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.event.AdErrorEvent;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.BackgroundEvent;
import com.zalravio.android.avia.player.event.BitrateSwitchAudioEvent;
import com.zalravio.android.avia.player.event.BitrateSwitchVideoEvent;
import com.zalravio.android.avia.player.event.DurationReadyEvent;
import com.zalravio.android.avia.player.event.ErrorCriticalEvent;
import com.zalravio.android.avia.player.event.ForegroundEvent;
import com.zalravio.android.avia.player.event.InternalPlayerEndEvent;
import com.zalravio.android.avia.player.event.ProgressEvent;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderAdSkippableInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the skippable-ad resource provider contract. Its state is changed from three places:
 * IMA callbacks, player events, and the public control methods.
 */
public class AviaIMAResourceProvider implements AviaResourceProviderAdSkippableInterface {
    private final boolean TEST_AD_CRASH = false;
    /**
     * Passed to settings.setMaxRedirects when the IMA settings are built.
     */
    private final int MAX_REDIRECTS = 3;
    /**
     * Milliseconds. The full value, 60000, is the VAST load timeout. A quarter of it, 15000, is
     * the ad video load timeout.
     */
    private final int AD_LOAD_TIMEOUT = 60000;
    /**
     * Token length handed to AviaUtil.replaceAdTokens, only when the configuration allows ad URI
     * modifications.
     */
    private final int RANDOM_TOKEN_LENGTH = 12;
    /**
     * Matched case-insensitively against the public field names of the IMA Ad object in
     * getClickThroughUri.
     */
    private final String CLICK_URL_FIELD_NAME = "clickThroughUrl";
    /**
     * Negated into setRestrictToCustomPlayer, so the settings are created with false.
     */
    private final boolean CLIENT_SIDE = true;
    private final String DEFAULT_LANGUAGE = "en";
    /**
     * Default mime list for ad media. When the configuration supplies additional mime types, this
     * list is replaced by them rather than extended.
     */
    private final List<String> SUPPORTED_MIME_TYPES = ImmutableList.of(
            "video/mp4",
            "video/webm",
            "video/hevc",
            "video/x-msvideo",
            "video/dolby-vision",
            "video/mp4v-es",
            "application/mp4",
            "application/x-mpegURL",
            "application/webm");
    /**
     * Filled by IMA through the adapter's addCallback. Every ad lifecycle notification (loaded,
     * play, progress, pause, end, error) loops over this list.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>();
    /**
     * Pods built from the sorted IMA cue points, or created on demand in getAdPod when there are
     * none. Returned directly by getAdPods.
     */
    private final List<AviaAdPod> adPodList = new ArrayList<>();
    private AdsLoader imaAdsLoader;
    private AdsManager imaAdsManager;
    /**
     * Built in start from the configuration. Its start position is overwritten with pausePosition
     * each time content is reloaded.
     */
    private AviaMediaAsset contentMediaAsset;
    //The IMA Ad settings and rendering settings
    private ImaSdkSettings settings;
    private AdsRenderingSettings imaAdsRenderingSetting;
    private AdDisplayContainer imaAdDisplayContainer;
    private VideoAdPlayer imaAdPlayer;
    private Listener listener;
    /**
     * Content position in milliseconds saved while content is released for ads, or seeded from the
     * configured start position; -1 means none. resumeContent consumes it and resets it to -1.
     */
    private long pausePosition = -1;
    private IMAResourceConfiguration resourceConfiguration;
    private EventListener<AviaEvent<?>> aviaPlayerEventListener;
    private EventListener<AviaEvent<?>> backgroundEventListener;
    private AviaAdPod currentAdPod;
    private AviaAd currentAd;
    /**
     * Pod info received in loadAd; playAd and getAdPod read its offset, duration and ad counts.
     */
    private AdPodInfo currentAdPodInfo;
    private AdMediaInfo currentAdMediaInfo;
    /**
     * Last ad reported by the IMA LOADED event; playAd copies its metadata into currentAd.
     */
    private Ad imaCurrentAd;
    /**
     * True from the moment playAd loads an ad asset until stopAd or an ad error clears it.
     */
    private boolean inAd;
    private boolean inContent;
    /**
     * True from the first ad of a pod until CONTENT_RESUME_REQUESTED, an ad error, or stop ends
     * the pod.
     */
    private boolean inAdPod;
    /**
     * Duration from the last DurationReadyEvent received while content was loaded;
     * getContentDuration falls back to it.
     */
    private long contentDuration;
    /**
     * Ensures postAdPodCuePointsReady is sent once, by whichever comes first: the ads manager
     * loading or the content duration becoming known.
     */
    private boolean adPodReadySent;
    /**
     * AviaTime stamp taken in loadAd; playAd subtracts it from the current time to report the ad
     * load time.
     */
    private long adLoadTime;
    private Object videoView;
    /**
     * True when the configuration has no content URI, so only ads play and resumeContent ends the
     * session instead of loading content.
     */
    private boolean adOnly;
    /**
     * Last ad progress built from a ProgressEvent; the adapter returns it from getAdProgress while
     * an ad is playing.
     */
    private VideoProgressUpdate adProgress;
    /**
     * Ad position captured when an ad is paused. play seeks back to it, and playAd uses it as the
     * start position when it is above 0; -1 means none.
     */
    private long adPausePosition;
    private Context context;
    private AviaPlayer player;
    private ImaSdkFactory imaFactory;

    /**
     * With this constructor the factory and display container are null, so loadIMA obtains
     * ImaSdkFactory.getInstance() and creates the container itself.
     */
    public AviaIMAResourceProvider() {
        super();
        context = null;
        resourceConfiguration = null;
    }

    /**
     * Injected factory and container are used as they are. loadIMA skips creating either while
     * they are non-null.
     */
    public AviaIMAResourceProvider(ImaSdkFactory imaFactory, AdDisplayContainer adDisplayContainer) {
        super();
        this.imaFactory = imaFactory;
        imaAdDisplayContainer = adDisplayContainer;
    }

    @Override
     public AviaBaseResourceConfiguration getResourceConfiguration() {
        return this.resourceConfiguration;
    }

    @Override
    public String getName() {
        return "IMA";
    }

    @Override
    public void start(final AviaPlayer player,
                      final Context context,
                      final AviaBaseResourceConfiguration resourceConfiguration) {
        // Context and player must be stored first, since everything below, including loadIMA and
        // resumeContent, goes through them.
        this.context = context;
        this.player = player;
        this.resourceConfiguration = (IMAResourceConfiguration) resourceConfiguration;

        this.videoView = player.getVideoView();
        // postInit runs before postResourceProviderStart, and both run before any content or ad
        // asset is loaded.
        player.postInit(resourceConfiguration);

        player.postResourceProviderStart();

        this.resourceConfiguration.setId(player._getNextId());
        this.contentMediaAsset = AviaUtil.createMediaAssetFromResourceConfiguration(player, resourceConfiguration);
        // Marks content as the main asset; ad assets built in playAd are marked as children.
        this.contentMediaAsset.setChild(false);
        this.contentDuration = -1;
        this.aviaPlayerEventListener = createAviaPlayerEventListener();
        // An empty or null content URI means the session plays ads only.
        this.adOnly = (this.resourceConfiguration.getUri() == null || this.resourceConfiguration.getUri().isEmpty()) ? true : false;

        // A resume position has no content to resume into when there is no content URI. A
        // non-fatal error is posted, and the position is reset to -1 so later code does not use
        // it.
        if (this.adOnly && resourceConfiguration.getStartPosition() > -1) {
            player._sendException(
                    false,
                    new AviaError.InvalidResourceConfigurationError("Resume Position Not Allowed for Live or DVR", null));

            this.resourceConfiguration.setStartPosition(-1);
        }

        // A non-blank ad URI starts IMA. Without one, an ad-only configuration is a fatal error,
        // and anything else plays content directly.
        if (this.resourceConfiguration.getAdUri() != null && !this.resourceConfiguration.getAdUri().trim().isEmpty()) {
            this.backgroundEventListener = createBackgroundEventListener();
            this.player.addEventListener(this.backgroundEventListener);
            loadIMA();
        } else if (this.adOnly) {
            player._sendException(
                    true,
                    new AviaError.InvalidResourceConfigurationError("IMA Resource has No Content or Ad", null));
        } else {
            // resumeContent only loads content while inContent is false.
            this.inContent = false;

            // Copies the start position so resumeContent begins content there; for example, 30000
            // starts content at 30 seconds.
            if (this.resourceConfiguration.getStartPosition() >= 0) {
                this.pausePosition = this.resourceConfiguration.getStartPosition();
            }

            resumeContent();
        }
    }

    private void loadIMA() {
        // The whole IMA setup runs as one runnable on the main thread, with a delay of 0,
        // bracketed by the player's thread count increment and decrement.
        Runnable runnable = () -> {
            player._incrementThreadCount();

            try {
                if (contentMediaAsset.getStartPosition() > -1) {
                    player.postResume(contentMediaAsset.getStartPosition());
                }

                // Content will resume at the configured start, or at -1 (the beginning) when none
                // is set, after any pre-roll.
                pausePosition = contentMediaAsset.getStartPosition();
                contentDuration = -1;

                if (imaFactory == null) {
                    imaFactory = ImaSdkFactory.getInstance();
                }

                // Settings must exist before setFeatureFlags, which does nothing while settings is
                // null.
                settings = imaFactory.createImaSdkSettings();
                settings.setDebugMode(player.isDebug());
                settings.setPlayerType("AVIA_Player");
                settings.setPlayerVersion(AviaPlayer.getPlayerVersion());
                settings.setAutoPlayAdBreaks(true);
                settings.setLanguage(DEFAULT_LANGUAGE);
                settings.setSessionId(player.getUUID().toString());
                settings.setMaxRedirects(MAX_REDIRECTS);
                settings.setRestrictToCustomPlayer(!CLIENT_SIDE);

                setFeatureFlags();

                ViewGroup uiContainer = resourceConfiguration.getAdContainer();
                // The adapter is created before the display container because the container is
                // built around it; IMA drives ad playback through it.
                imaAdPlayer = new VideoAdPlayerAdapter();

                // An injected container is kept. A new one is made only when none exists and the
                // configuration provides a UI container.
                if (this.imaAdDisplayContainer == null && uiContainer != null) {
                    this.imaAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(uiContainer, imaAdPlayer);
                }

                imaAdsRenderingSetting = imaFactory.createAdsRenderingSettings();

                // Non-positive limits become -1. adjustBitrate then passes -1, or the value
                // divided by 1000, to the rendering settings.
                long adBitrate = resourceConfiguration.getMaxAdBitrate() > 0 ? resourceConfiguration.getMaxAdBitrate() : -1;
                adjustBitrate(adBitrate);

                imaAdsRenderingSetting.setEnablePreloading(false);
                imaAdsRenderingSetting.setDisableUi(false);
                // 60000 / 4 gives a 15000 ms video load timeout.
                imaAdsRenderingSetting.setLoadVideoTimeout(AD_LOAD_TIMEOUT / 4);
                imaAdsRenderingSetting.setFocusSkipButtonWhenAvailable(resourceConfiguration.getFocusSkipButton());

                Set<UiElement> adUiElements = new HashSet<>();

                // The ad attribution and countdown elements are enabled only on request; otherwise
                // an empty set is passed and neither is shown.
                if (resourceConfiguration.getUseGoogleAdCounter()) {
                    adUiElements.add(UiElement.AD_ATTRIBUTION);
                    adUiElements.add(UiElement.COUNTDOWN);
                }

                // Milliseconds are converted to seconds for IMA; for example, a start of 90000 ms
                // passes 90.0. Without a start position, -1 is passed.
                if (resourceConfiguration.getStartPosition() > -1) {
                    imaAdsRenderingSetting.setPlayAdsAfterTime(resourceConfiguration.getStartPosition() / 1000E+0d);
                } else {
                    imaAdsRenderingSetting.setPlayAdsAfterTime(-1D);
                }

                imaAdsRenderingSetting.setUiElements(adUiElements);
                imaAdsRenderingSetting.setEnableCustomTabs(false);

                List<String> mimeTypes = new ArrayList<>(SUPPORTED_MIME_TYPES);

                // Configured mime types replace the defaults entirely; an empty configured list
                // leaves no mime types at all.
                if (resourceConfiguration.getAdditionalMimeTypes() != null) {
                    mimeTypes.clear();
                    mimeTypes.addAll(resourceConfiguration.getAdditionalMimeTypes());
                }

                imaAdsRenderingSetting.setMimeTypes(mimeTypes);

                // Friendly obstructions are registered only when a display container exists. The
                // OMID flag in player info reflects whether any friendly views were supplied.
                if (imaAdDisplayContainer != null) {
                    List<View> friendlyViews = resourceConfiguration.getFriendlyViews();
                    player.getPlayerInfo().setOmidCalls(!friendlyViews.isEmpty());

                    for (View friendlyView : friendlyViews) {
                        FriendlyObstruction fo =
                                imaFactory.createFriendlyObstruction(
                                        friendlyView,
                                        FriendlyObstructionPurpose.VIDEO_CONTROLS,
                                        null);

                        imaAdDisplayContainer.registerFriendlyObstruction(fo);
                    }
                }

                AdsRequest adsRequest = imaFactory.createAdsRequest();
                adsRequest.setAdWillPlayMuted(false);

                // The content URL is set only for content sessions; ad-only sessions leave it
                // unset.
                if (contentMediaAsset.getUri() != null) {
                    adsRequest.setContentUrl(contentMediaAsset.getUri());
                }

                if (resourceConfiguration.getAdUri() != null) {
                    String adUri = resourceConfiguration.getAdUri().trim();

                    // When allowed, token replacement runs first, and then the client-side ad
                    // tokens are appended.
                    if (resourceConfiguration.getAllowAdUriModifications()) {
                        adUri = AviaUtil.replaceAdTokens(player, adUri, RANDOM_TOKEN_LENGTH);
                        adUri = AviaUtil.addAdTokensForCSAI(player, adUri);
                    }

                    AviaLog.d("IMA Ad Uri: " + adUri);

                    adsRequest.setAdTagUrl(adUri);
                }

                // IMA polls this provider for content progress. During a pod it reports not-ready.
                // Otherwise it reports the content position and duration, but only once both are
                // known (above -1).
                adsRequest.setContentProgressProvider(() -> {
                    if (inAdPod) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    } else {
                        AviaPlayerInfo pi = player.getPlayerInfo();
                        long position = pi.getContentPosition();
                        long duration = pi.getContentDuration();

                        if (position > -1 && duration > -1) {
                            return new VideoProgressUpdate(position, duration);
                        } else {
                            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                        }
                    }
                });

                adsRequest.setAdWillAutoPlay(true);
                adsRequest.setVastLoadTimeout(AD_LOAD_TIMEOUT);

                if (imaFactory != null) {
                    try {
                        // The ads loader is built with the settings and the display container. One
                        // Listener instance receives both errors and the loaded manager.
                        imaAdsLoader = imaFactory.createAdsLoader(context, settings, imaAdDisplayContainer);

                        listener = new Listener();
                        imaAdsLoader.addAdErrorListener(listener);
                        imaAdsLoader.addAdsLoadedListener(listener);
                        imaAdsLoader.requestAds(adsRequest);
                    } catch (Exception e) {
                        AviaLog.e(e);
                        player._sendException(
                                false,
                                new AviaError.AdError("IMA Ad Request Error '" + e.getMessage() + "'", null));
                        resumeContent();
                    }
                }
            } catch (Exception e) {
                player._sendException(
                        true,
                        new AviaError.ResourceProviderError(
                                "IMA Initialization Exception",
                                new AviaResourceProviderException(e)));
            } finally {
                player._decrementThreadCount();
            }
        };

        player.runInMainThread(runnable, 0L);
    }

    @Override
    public void play(boolean postEvent) {
        // The ads manager is resumed first. If an ad is active, IMA is told it resumed, and the
        // player seeks back to the saved ad position before playing.
        if (postEvent) {
            player.postPlay();
        }

        try {
            if (imaAdsManager != null) {
                imaAdsManager.resume();
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        }

        if (inAd) {
            if (currentAdMediaInfo != null) {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onResume(currentAdMediaInfo);
                }
            }

            if (adPausePosition > -1) {
                player._seek(adPausePosition);
            }
        }

        // Cleared on every play, so a later playAd starts the next ad from its beginning.
        adPausePosition = -1;
        player._play();
    }

    @Override
    public void pause(boolean postEvent) {
        if (postEvent) {
            player.postPause();
        }

        // During an ad, IMA is told about the pause, and the ad position is saved for play and
        // playAd before the player pauses.
        if (inAd) {
            if (currentAdMediaInfo != null) {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onPause(currentAdMediaInfo);
                }
            }

            adPausePosition = player.getPlayerInfo().getAbsolutePosition();
        }

        player._pause();

        try {
            if (imaAdsManager != null) {
                // Failures from the ads manager are only logged, so pause always reaches the
                // player.
                imaAdsManager.pause();
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        }
    }

    @Override
    public void seek(long position, boolean postEvent) {
        // LIVE always seeks to -1 whatever position is given. DVR seeks to the position, or to -1
        // when it is negative. VOD ignores negative positions entirely and posts no seek event.
        switch (resourceConfiguration.getContentType()) {
            case LIVE:
                if (postEvent) {
                    player.postSeekStart(-1);
                }

                player._seek(-1);
                break;

            case DVR:
                if (position > -1) {
                    if (postEvent) {
                        player.postSeekStart(position);
                    }

                    player._seek(position);
                } else {
                    if (postEvent) {
                        player.postSeekStart(-1);
                    }

                    player._seek(-1);
                }

                break;

            case VOD:
                if (position > -1) {
                    if (postEvent) {
                        player.postSeekStart(position);
                    }

                    player._seek(position);
                }

                break;
        }
    }

    @Override
    public void progress() {
        player.postProgress();
    }

    /**
     * Releases every IMA object in this order: obstructions and container, adapter callbacks,
     * manager, loader, event listeners, then the factory and settings references. It requires
     * resourceConfiguration to be set, because the last step clears its ad container.
     */
    private void cleanupIMA() {
        if (imaAdDisplayContainer != null) {
            imaAdDisplayContainer.unregisterAllFriendlyObstructions();
            imaAdDisplayContainer = null;
        }

        if (imaAdPlayer != null) {
            // Iterates a copy because removeCallback deletes from adCallbacks itself; looping over
            // the live list would modify it while iterating.
            for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(adCallbacks)) {
                imaAdPlayer.removeCallback(callback);
            }
        }

        // The manager's listeners are removed before destroy, so no IMA event reaches a manager
        // reference that is about to become null.
        if (imaAdsManager != null) {
            if (listener != null) {
                imaAdsManager.removeAdErrorListener(listener);
                imaAdsManager.removeAdEventListener(listener);
            }

            imaAdsManager.destroy();
            imaAdsManager = null;
        }

        //Clean up IMA objects
        if (imaAdsLoader != null) {
            if (listener != null) {
                imaAdsLoader.removeAdErrorListener(listener);
                imaAdsLoader.removeAdsLoadedListener(listener);
            }

            imaAdsLoader.release();
            imaAdsLoader = null;
        }

        removeEventListeners();

        listener = null;
        imaAdPlayer = null;
        imaFactory = null;
        settings = null;

        resourceConfiguration.setAdContainer(null);
    }

    /**
     * Removing a listener also nulls its field, so calling this twice, as stop and cleanupIMA do,
     * removes each listener only once.
     */
    private void removeEventListeners() {
        if (aviaPlayerEventListener != null) {
            player.removeEventListener(aviaPlayerEventListener);
            aviaPlayerEventListener = null;
        }

        if (backgroundEventListener != null) {
            player.removeEventListener(backgroundEventListener);
            backgroundEventListener = null;
        }
    }

    @Override
    public void stop() {
        // Only the IMA teardown is posted to the main thread; everything after it runs at once on
        // the calling thread.
        player.runInMainThread(
                () -> {
                    try {
                        player._incrementThreadCount();

                        cleanupIMA();
                    } catch (Exception e) {
                        AviaLog.e(e);
                    } finally {
                        player._decrementThreadCount();
                    }
                },
                0L);

        player.stopOverlayAd();
        player._sendBasePlayerEndEvent();

        // An open pod ends with a pod end event. Otherwise content that is still loaded gets a
        // content end event. Only the branch that checks for a non-post-roll pod also clears
        // inContent.
        if (inAdPod) {
            player.postAdPodEnd(currentAdPod);
            setFeatureFlags();
        } else if (currentAdPod != null &&
                currentAdPod.getType() != AviaAdPodType.POST && inContent) {
            player.postContentEnd();
            inContent = false;
        } else if (inContent) {
            player.postContentEnd();
        }

        removeEventListeners();

        // The thumbnail handler is cleaned up only if the player has one.
        if (player._getThumbnailHandler() != null) {
            player._getThumbnailHandler().cleanup();
        }

        videoView = null;
        player.postResourceProviderEnd();
        player.postDone();
    }

    /**
     * Based on currentAdPod rather than the inAdPod flag, so this is true as soon as getAdPod
     * resolves a pod, even before the pod start is posted.
     */
    @Override
    public boolean isInAdPod() {
        return (currentAdPod != null);
    }

    @Override
    public boolean isInAd() {
        return (currentAd != null);
    }

    /**
     * Any saved position wins during ads or after a release. Otherwise, while content plays, the
     * live position is used. For example, content released at 45000 for a mid-roll reports 45000
     * throughout the pod.
     */
    @Override
    public long getContentPosition() {
        if (adOnly) {
            return -1;
        }

        long position = -1;

        if (inAdPod || inAd) {
            position = pausePosition;
        } else if (pausePosition > -1) {
            position = pausePosition;
        } else if (inContent && player != null) {
            position = player.getPlayerInfo().getAbsolutePosition();
        }

        // Unknown positions (-1) are reported as 0; ad-only sessions return -1 earlier.
        return (position < 0) ? 0 : position;
    }

    @Override
    public long getContentDuration() {
        if (player == null) {
            return -1;
        }

        // The player's duration counts only while content is loaded. During ads, the last content
        // duration from DurationReadyEvent is returned, or -1 when none has arrived.
        long playerDuration = inContent ? player.getPlayerInfo().getAbsoluteDuration() : -1;
        return (playerDuration > -1) ? playerDuration : contentDuration;
    }

    @Override
    public long getAdPosition() {
        //Position is shifted by 500ms and capped at the current ad's duration
        if (player != null && (inAdPod || inAd)) {
            long position = player.getPlayerInfo().getAbsolutePosition();
            position += 500;

            // For example, an ad of 15000 ms at position 14800 gives 15300, which is capped to
            // 15000.
            return (currentAd != null && position > currentAd.getDuration()) ? currentAd.getDuration() : position;
        }

        return -1;
    }

    @Override
    public long getAdDuration() {
        // Returns the loaded asset's duration, which is the ad media while inAd or inAdPod is set.
        if (player != null && (inAdPod || inAd)) {
            return player.getPlayerInfo().getAbsoluteDuration();
        } else {
            return -1;
        }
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

    /**
     * Looks up the click-through URL by reflection over the Ad object's public fields. The first
     * field with that name holding a String is returned; any reflection failure, or no match,
     * yields null.
     */
    private String getClickThroughUri(Ad ad) {
        for (Field field : ad.getClass().getFields()) {
            if (field.getName().equalsIgnoreCase(CLICK_URL_FIELD_NAME)) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(ad);

                    if (value instanceof String) {
                        return (String) value;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }

        return null;
    }

    @Override
    public boolean isSSAI() {
        return false;
    }

    @Override
    public void replaceAdParameters(Map<String, String> adParameters) {

    }

    /**
     * Converts bits per second to kilobits per second; for example, 2500000 becomes 2500. A
     * negative value passes -1. It does nothing before loadIMA creates the rendering settings.
     */
    public void adjustBitrate(long bitrate) {
        if (imaAdsRenderingSetting != null) {
            imaAdsRenderingSetting.setBitrateKbps(bitrate < 0 ? -1 : (int) (bitrate) / 1000);
        }
    }

    /**
     * Runs when IMA asks for content to pause. The content position is saved before the player is
     * released, so resumeContent can reload content at that point.
     */
    private void pauseContent() {
        if (inContent) {
            player._sendBasePlayerEndEvent();
            player.postContentEnd();
            pausePosition = player.getPlayerInfo().getContentPosition();
            player.release();
            inContent = false;
        }
    }

    /**
     * Exceptions from the ads manager are logged and swallowed. Calling this before the manager
     * exists does nothing.
     */
    private void pauseAdManager(boolean pause) {
        if (imaAdsManager != null) {
            try {
                if (pause) {
                    imaAdsManager.pause();
                    AviaLog.d("IMA: AdManager - Paused");
                } else {
                    imaAdsManager.resume();
                    AviaLog.d("IMA: AdManager - Resumed");
                }
            } catch (Exception e) {
                AviaLog.e(e);
            }
        }
    }

    /**
     * Ad-only sessions end as soon as content would resume. Otherwise content is reloaded only if
     * it is not already loaded.
     */
    private void resumeContent() {
        if (adOnly) {
            player.postResourceProviderEnd();
            player.postDone();
        } else if (!inContent) {
            // For LIVE and DVR, IMA is fully torn down before content starts, so the manager and
            // loader no longer exist afterwards.
            if (resourceConfiguration.getContentType() != ContentType.VOD) {
                cleanupIMA();
            } else if (currentAdPod != null) {
                // Marking the finished pod as watched makes getAdPod discard it if IMA offers it
                // again.
                currentAdPod.setWatched(true);

                //The post-roll pod has finished, so playback ends
                if (currentAdPod.getType() == AviaAdPodType.POST && currentAdPod == getPostRollAd()) {
                    stop();
                    return;
                }
            }

            // A pausePosition of -1 lets content start from the asset's default position.
            contentMediaAsset.setStartPosition(pausePosition);

            currentAdPod = null;
            currentAd = null;

            // The same player instance is reloaded with content; ad state is cleared first so
            // isInAd and isInAdPod report false.
            player = loadPlayer(contentMediaAsset);
            player.postContentStart();
            player._sendBasePlayerStartEvent();

            inContent = true;
            pausePosition = -1;
        }
    }

    /**
     * Swaps the player's asset. The avia listener is detached while the previous asset is released
     * and reattached before the new one starts, so any events posted during the release do not
     * reach this provider.
     */
    private AviaPlayer loadPlayer(AviaMediaAsset ama) {
        if (aviaPlayerEventListener != null) {
            player.removeEventListener(aviaPlayerEventListener);
        }

        if (player.isActive()) {
            player.release();
        }

        if (aviaPlayerEventListener != null) {
            player.addEventListener(aviaPlayerEventListener);
        }

        // The new asset autoplays only when the app is in the foreground.
        ama.setAutoPlay(!isBackgrounded());
        player._start(ama);
        // The video view stored in start is reattached after every asset switch.
        player.setVideoView(videoView);

        return player;
    }

    /**
     * Returns the first POST pod in list order, or null when there is none or the session is
     * ad-only.
     */
    private AviaAdPod getPostRollAd() {
        if (!adOnly) {
            for (AviaAdPod ap : adPodList) {
                if (ap.getType() == AviaAdPodType.POST) {
                    return ap;
                }
            }
        }

        return null;
    }

    /**
     * Takes an IMA offset in seconds: 0 makes a PRE pod, -1 a POST pod, anything else a MID pod.
     * For example, 30 gives a MID pod starting at 30000 ms, and -1 gives a POST pod with start
     * time -1.
     */
    private AviaAdPod createAdPod(long position) {
        AviaAdPodType type;

        if (position == 0) {
            type = AviaAdPodType.PRE;
        } else if (position == -1) {
            type = AviaAdPodType.POST;
        } else {
            type = AviaAdPodType.MID;
        }

        return new AviaAdPod(
                type,
                (position >= 0) ? position * 1000 : -1,
                -1,
                false,
                null, null, true);
    }

    /**
     * Publishes the whole pod list, including watched flags already set, as cue points.
     */
    private void sendAdPodsReady() {
        player.postAdPodCuePointsReady(adPodList);
    }

    /**
     * Bridges player events into IMA callbacks and provider state: bitrate changes cap ad bitrate,
     * the content duration fixes the post-roll time, and ad progress, errors and media end are
     * reported to IMA.
     */
    private EventListener<AviaEvent<?>> createAviaPlayerEventListener() {
        return new EventListener<AviaEvent<?>>() {
            @Override
            public void onEvent(AviaEvent<?> event) {
                if (event instanceof BitrateSwitchAudioEvent) {
                    Long data = ((BitrateSwitchAudioEvent) event).getData();

                    if (data != null) {
                        adjustBitrate(data);
                    }
                } else if (event instanceof BitrateSwitchVideoEvent) {
                    Long data = ((BitrateSwitchVideoEvent) event).getData();

                    if (data != null) {
                        adjustBitrate(data);
                    }
                } else if (event instanceof DurationReadyEvent) {
                    // Durations are taken only while content is loaded, so an ad's duration never
                    // replaces the content duration.
                    if (inContent) {
                        Long data = ((DurationReadyEvent) event).getData();

                        if (data != null) {
                            contentDuration = data;

                            //Reset any Post Roll to an exact time instead of END
                            for (AviaAdPod adPod : adPodList) {
                                // The post-roll's start of -1 becomes the content duration; for
                                // example, 600000 for ten minutes of content.
                                if (adPod.getType() == AviaAdPodType.POST) {
                                    adPod.setStartTime(data);
                                    break;
                                }
                            }

                            if (!adPodReadySent) {
                                adPodReadySent = true;

                                sendAdPodsReady();
                            }

                        }
                    }
                } else if (event instanceof ProgressEvent) {
                    // Progress is forwarded only during an ad, and only with a known position and
                    // duration. The value is kept for getAdProgress.
                    if (inAd && event.getPlayerInfo() != null) {
                        long position = event.getPlayerInfo().getAbsolutePosition();
                        long duration = event.getPlayerInfo().getAbsoluteDuration();

                        if (position > -1 && duration > -1) {
                            adProgress = new VideoProgressUpdate(position, duration);

                            if (currentAdMediaInfo != null) {
                                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                                    callback.onAdProgress(currentAdMediaInfo, adProgress);
                                }
                            }
                        }
                    }
                } else if (event instanceof AdErrorEvent) {
                    // On a player error during an ad, the ad is ended, and IMA receives full
                    // progress and onEnded so it moves on rather than waiting for the failed
                    // media.
                    if (inAd && currentAd != null && currentAdMediaInfo != null && listener != null) {
                        inAd = false;
                        player.postAdEnd(currentAd);

                        if (currentAdMediaInfo != null) {
                            // Position and duration are both the ad's duration, marking the ad as
                            // complete.
                            VideoProgressUpdate progressUpdate = new VideoProgressUpdate(currentAd.getDuration(), currentAd.getDuration());

                            for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                                callback.onAdProgress(currentAdMediaInfo, progressUpdate);
                                callback.onEnded(currentAdMediaInfo);
                            }
                        }

                        AviaLog.e("Ad Error - Playing Content");
                    }
                } else if (event instanceof ErrorCriticalEvent) {
                    // A critical player error during an ad stops it through the adapter, which
                    // posts the ad end and clears the ad state.
                    if (currentAd != null && imaAdPlayer != null) {
                        imaAdPlayer.stopAd(currentAdMediaInfo);
                    }
                } else if (event instanceof InternalPlayerEndEvent) {
                    // At the end of ad media, IMA is told that the ad ended. At the end of
                    // content, IMA is told that content completed, and the session stops unless a
                    // post-roll is still due.
                    if (inAd && currentAdMediaInfo != null) {
                        for (VideoAdPlayer.VideoAdPlayerCallback adEventCallback : adCallbacks) {
                            adEventCallback.onEnded(currentAdMediaInfo);
                        }
                    } else if (inContent) {
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onContentComplete();
                        }

                        AviaAdPod postRollAdPod = getPostRollAd();

                        if (postRollAdPod != null) {
                            //Post-roll already watched or not allowed: end the content
                            if (postRollAdPod.getWatched() || !shouldPlayAd(postRollAdPod)) {
                                player._sendBasePlayerEndEvent();
                                player.postContentEnd();
                                inContent = false;
                                stop();
                            }
                        } else {
                            player._sendBasePlayerEndEvent();
                            player.postContentEnd();
                            inContent = false;
                            stop();
                        }
                    }
                }
            }

            // Topic names of the event types this listener subscribes to.
            @Override
            public List<String> topics() {
                return ImmutableList.of(
                        "BitrateSwitchAudioEvent",
                        "BitrateSwitchVideoEvent",
                        "DurationReadyEvent",
                        "ErrorCriticalEvent",
                        "ErrorNonCriticalEvent",
                        "InternalPlayerEndEvent",
                        "ProgressEvent",
                        "AdErrorEvent");
            }
        };
    }

    /**
     * Pauses the ads manager while the app is backgrounded and resumes it in the foreground; it is
     * registered only when an ad URI is configured.
     */
    private EventListener<AviaEvent<?>> createBackgroundEventListener() {
        return new EventListener<AviaEvent<?>>() {
            @Override
            public void onEvent(AviaEvent<?> event) {
                if (event instanceof BackgroundEvent) {
                    pauseAdManager(true);
                } else if (event instanceof ForegroundEvent) {
                    pauseAdManager(false);
                }
            }

            @Override
            public List<String> topics() {
                return ImmutableList.of(
                        "BackgroundEvent",
                        "ForegroundEvent");
            }
        };
    }

    /**
     * Without an ad control every pod plays; otherwise the control decides for each pod.
     */
    private boolean shouldPlayAd(AviaAdPod adPod) {
        boolean playAd = true;

        if (resourceConfiguration.getAdControl() != null) {
            playAd = resourceConfiguration.getAdControl().playAd(adPod);
        }

        return playAd;
    }

    private boolean isBackgrounded() {
        return player.isBackgrounded();
    }

    /**
     * Skipping is refused for live streams and when there is no current ad. Otherwise the player
     * pauses without posting a pause event, the skip is posted, and IMA is told the ad ended.
     */
    @Override
    public boolean skipAd() {
        if (resourceConfiguration.isLive()) {
            AviaLog.w("skip ad is not supported for live streams");
            return false;
        } else if (currentAd == null) {
            AviaLog.w("cannot skip ad when not in an ad or the ad is null");
            return false;
        }

        // Passing false means no pause event is posted for the skip.
        player.pause(false);

        player.postAdSkip(currentAd);

        //Report the skipped ad as ended to IMA
        if (currentAdMediaInfo != null) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                callback.onEnded(currentAdMediaInfo);
            }
        }

        //Without content, stop the ad and the player
        if (adOnly) {
            if (currentAdMediaInfo != null) {
                imaAdPlayer.stopAd(currentAdMediaInfo);
                player.stop();
            }
        }

        return true;
    }

    /**
     * Applies the configured feature flags to the IMA settings. It does nothing before loadIMA
     * creates the settings or after cleanupIMA clears them.
     */
    public void setFeatureFlags() {
        if (settings != null) {
            settings.setFeatureFlags(resourceConfiguration.getFeatureFlags());
        }
    }

    /**
     * Null until loadIMA runs and again after cleanupIMA.
     */
    public VideoAdPlayer getImaAdPlayer() {
        return imaAdPlayer;
    }

    //  <---------- Listener ---------->

    private class Listener implements AdEvent.AdEventListener,
            com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
        //---------------IMA Event Listener Functions---------------

        @Override
        public void onAdEvent(AdEvent event) {
            // Handles IMA lifecycle events. CONTENT_PAUSE and CONTENT_RESUME requests swap the
            // player between content and ads, while quartile, click, tap and skip events are
            // re-posted for currentAd.
            AdEvent.AdEventType type = event.getType();

            // Ad progress events are not logged.
            if (!type.equals(AdEvent.AdEventType.AD_PROGRESS)) {
                AviaLog.d("IMA AdEvent: " + type);
            }

            // Any IMA event while the app is backgrounded pauses the ads manager again.
            if (isBackgrounded()) {
                pauseAdManager(true);
            }

            switch (type) {
                case LOADED:
                    // The IMA ad is stored so playAd can copy its metadata into currentAd. The
                    // manager is then started.
                    imaCurrentAd = event.getAd();
                    imaAdsManager.start();
                    break;

                case CONTENT_PAUSE_REQUESTED:
                    // Saves the content position and releases the content asset before IMA plays
                    // the break.
                    pauseContent();
                    break;

                case CONTENT_RESUME_REQUESTED:
                    // The pod end is posted before content resumes, and the feature flags are
                    // applied again.
                    if (inAdPod) {
                        inAdPod = false;
                        player.postAdPodEnd(currentAdPod);
                        setFeatureFlags();
                    }

                    resumeContent();
                    break;

                case FIRST_QUARTILE:
                    if (currentAd != null) {
                        player.postAdQuartileFirst(currentAd);
                    }

                    break;

                case MIDPOINT:
                    if (currentAd != null) {
                        player.postAdQuartileSecond(currentAd);
                    }

                    break;

                case THIRD_QUARTILE:
                    if (currentAd != null) {
                        player.postAdQuartileThird(currentAd);
                    }

                    break;

                case AD_BUFFERING:
                    if (inAd && currentAdMediaInfo != null) {
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onBuffering(currentAdMediaInfo);
                        }
                    }

                    break;

                case RESUMED:
                    if (inAd && currentAdMediaInfo != null) {
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onResume(currentAdMediaInfo);
                        }
                    }

                    break;

                case SKIPPABLE_STATE_CHANGED:
                    // Skippable changes are ignored for live streams and outside an ad.
                    if (!resourceConfiguration.isLive() && currentAd != null) {
                        player.postAdSkippableStateChange();
                    }

                    break;

                case SKIPPED:
                    // skipAd performs the skip bookkeeping: it posts the skip event and reports
                    // the ad ended to IMA.
                    skipAd();
                    break;

                case CLICKED:
                    if (currentAd != null) {
                        player.postAdClick(currentAd);
                    }

                    break;

                case AD_BREAK_FETCH_ERROR:
                    // Fetch errors are reported as non-fatal and only inside a pod; IMA callbacks
                    // get onError for the current media.
                    if (inAdPod) {
                        player._sendException(
                                false,
                                new AviaError.AdError("IMA Ad Fetch Error: " + event, null));

                        if (currentAdMediaInfo != null) {
                            for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                                callback.onError(currentAdMediaInfo);
                            }
                        }
                    }

                    break;

                case TAPPED:
                    if (currentAd != null) {
                        player.postAdTap(currentAd);
                    }

                    break;

                default:
                    break;
            }
        }

        /**
         * LOAD and PLAY errors are non-fatal and send playback back to content. Any other error
         * type is fatal.
         */
        @Override
        public void onAdError(com.google.ads.interactivemedia.v3.api.AdErrorEvent event) {
            if (event.getError().getErrorType().equals(AdError.AdErrorType.LOAD) ||
                    event.getError().getErrorType().equals(AdError.AdErrorType.PLAY)) {
                player._sendException(
                        false,
                        new AviaError.AdError("IMA Ad Error '" + event.getError().getMessage() + "'", null));

                //End the ad pod, report the error to IMA and go back to content
                if (inAdPod) {
                    // An open pod is closed with both the base player end event and the pod end
                    // event.
                    inAdPod = false;
                    player._sendBasePlayerEndEvent();
                    player.postAdPodEnd(currentAdPod);
                    setFeatureFlags();
                }

                if (currentAdMediaInfo != null) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onError(currentAdMediaInfo);
                    }
                }

                // Forced to false so resumeContent reloads content even if the error arrives while
                // content is flagged as loaded.
                inContent = false;
                resumeContent();
            } else {
                player._sendException(
                        true,
                        new AviaError.AdError("IMA Ad Error '" + event.getError().getMessage() + "'", null));
            }
        }

        /**
         * Builds the pod list from the manager's cue points, marks already-passed pods as watched
         * when resuming, publishes the pods, then wires up and initializes the manager.
         */
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
            try {
                AdsManager manager = event.getAdsManager();
                adPodList.clear();

                List<Float> cuePoints = manager.getAdCuePoints();
                // Sorted ascending, so a post-roll at -1 comes first and the pre-roll at 0 comes
                // next.
                Collections.sort(cuePoints);

                for (float cuePoint : cuePoints) {
                    // The cast truncates fractional seconds; for example, 29.9 becomes 29, giving
                    // a start of 29000 ms.
                    AviaAdPod adPod = createAdPod((long) cuePoint);
                    adPodList.add(adPod);
                }

                //With a start position, the pre-roll and the last pod before it are marked as watched
                if (!adPodList.isEmpty()) {
                    if (resourceConfiguration.getStartPosition() > -1) {
                        long position = resourceConfiguration.getStartPosition();
                        AviaAdPod currentAdPod = null;

                        for (AviaAdPod adPod : adPodList) {
                            //If it's a preroll, no matter what
                            if (adPod.getStartTime() == 0) {
                                adPod.setWatched(true);
                            }

                            // Keeps the last pod starting at or before the resume position. For
                            // example, with pods at 0, 30000 and 60000 and a start of 45000, the
                            // pre-roll and the 30000 pod are marked watched. A post-roll at -1
                            // sorts first, so it is kept only when no other pod qualifies.
                            if (position >= adPod.getStartTime()) {
                                currentAdPod = adPod;
                            }
                        }

                        //We only set current ad pod as watched once the ads have been walked
                        if (currentAdPod != null) {
                            currentAdPod.setWatched(true);
                        }
                    }

                    if (!adPodReadySent) {
                        adPodReadySent = true;

                        sendAdPodsReady();
                    }
                }

                // This extra error listener only reports onError to the IMA callbacks; the shared
                // Listener handles the manager's events.
                imaAdsManager = event.getAdsManager();
                imaAdsManager.addAdErrorListener(e -> {
                    if (currentAdMediaInfo != null) {
                        for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                            callback.onError(currentAdMediaInfo);
                        }
                    }
                });
                imaAdsManager.addAdEventListener(listener);
                // The manager is initialized with the rendering settings from loadIMA, then paused
                // at once if the app is backgrounded.
                imaAdsManager.init(imaAdsRenderingSetting);
                pauseAdManager(isBackgrounded());
            } catch (Exception e) {
                player._sendException(
                        true,
                        new AviaError.ResourceProviderError(
                                "IMA Ads Manager Exception: " + event,
                                new AviaResourceProviderException(e)));
            }
        }
    }

    //  <---------- VideoAdPlayer Adaptor ---------->

    private class VideoAdPlayerAdapter implements VideoAdPlayer {
        /**
         * Returns the last progress from a ProgressEvent during an ad, and not-ready otherwise.
         */
        public VideoProgressUpdate getAdProgress() {
            if (inAd) {
                return adProgress;
            } else {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
        }

        /**
         * Reports 0 while the player is muted.
         */
        public int getVolume() {
            return player.isMuted() ? 0 : player.getVolume();
        }

        /**
         * Called by IMA before playAd. It records the load time and the media and pod info that
         * playAd and getAdPod depend on.
         */
        public void loadAd(AdMediaInfo uri, AdPodInfo adPodInfo) {
            adLoadTime = AviaTime.now();

            currentAdMediaInfo = uri;
            currentAdPodInfo = adPodInfo;

            if (currentAdMediaInfo != null) {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onLoaded(currentAdMediaInfo);
                }
            }
        }

        /**
         * Only notifies IMA callbacks, and only while an ad is actually playing; the player itself
         * is not paused here.
         */
        public void pauseAd(AdMediaInfo uri) {
            if (inAd && player.isPlaying() && currentAdMediaInfo != null) {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                    callback.onPause(currentAdMediaInfo);
                }
            }
        }

        public void stopAd(AdMediaInfo uri) {
            //Reset the ad pause position and end the current ad
            adPausePosition = -1;

            // End events are posted only if an ad was active, but the ad state is cleared in every
            // case.
            if (inAd) {
                player._sendBasePlayerEndEvent();

                if (currentAd != null) {
                    player.postAdEnd(currentAd);
                } else {
                    AviaLog.e("Current Ad Object is null in 'stopAd'");
                }
            }

            currentAd = null;
            inAd = false;
        }

        /**
         * Maps the IMA pod info to a pod in adPodList. The offset in seconds becomes milliseconds
         * (for example, 30.0 becomes 30000) and is matched against start times, while a negative
         * offset selects the post-roll. It leaves currentAdPod null when the pod is watched or
         * unmatched.
         */
        private AviaAdPod getAdPod() {
            if (currentAdPodInfo != null) {
                currentAdPod = null;

                if (!adPodList.isEmpty()) {
                    long podOffsetTime = Double.valueOf(currentAdPodInfo.getTimeOffset() * 1E+3d).longValue();

                    if (podOffsetTime >= 0) {
                        //Pod at a known offset
                        for (AviaAdPod ap : adPodList) {
                            if (podOffsetTime == ap.getStartTime()) {
                                if (ap.getWatched()) {
                                    // A watched pod is discarded in IMA and currentAdPod stays
                                    // null, so playAd returns without loading anything.
                                    imaAdsManager.discardAdBreak();
                                } else {
                                    currentAdPod = ap;
                                }

                                break;
                            }
                        }
                    } else {
                        //Negative offset is the post-roll
                        for (AviaAdPod ap : adPodList) {
                            if (ap.getType() == AviaAdPodType.POST) {
                                if (!ap.getWatched()) {
                                    currentAdPod = ap;
                                }

                                break;
                            }
                        }
                    }
                } else {
                    // With no cue points, a pod is created from the raw offset in seconds, which
                    // createAdPod converts to milliseconds, and the pod is appended to the list.
                    currentAdPod = createAdPod(Double.valueOf(currentAdPodInfo.getTimeOffset ()).longValue());
                    adPodList.add(currentAdPod);
                }

                //Sync Ad Pod Duration
                if (currentAdPod != null) {
                    // The maximum pod duration in seconds is stored in milliseconds; for example,
                    // 30.5 becomes 30500.
                    currentAdPod.setDuration(Double.valueOf(currentAdPodInfo.getMaxDuration () * 1E+3d).longValue());
                    currentAdPod.setIndex(currentAdPodInfo.getPodIndex ());
                    currentAdPod.setAdCount(currentAdPodInfo.getTotalAds ());
                }
            }

            return currentAdPod;
        }

        /**
         * Synchronized, and ignored while an ad is already playing or the media is null. It
         * resolves the pod, applies the ad control, builds currentAd from IMA metadata, and loads
         * the ad media into the player.
         */
        public synchronized void playAd(AdMediaInfo uri) {
            if (uri != null && !inAd) {
                this.getAdPod();

                // No pod means the break was discarded or could not be matched, so nothing plays.
                if (currentAdPod == null || currentAdPodInfo == null) {
                    return;
                }

                // A pod rejected by the ad control clears all ad state and returns to content.
                if (resourceConfiguration.getAdControl() != null &&
                        !shouldPlayAd(currentAdPod)) {
                    currentAdPod = null;
                    currentAd = null;
                    currentAdPodInfo = null;
                    currentAdMediaInfo = null;

                    resumeContent();
                    return;
                }

                // IMA is notified with the media info recorded by loadAd, before it is replaced by
                // uri below.
                if (currentAdMediaInfo != null) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : adCallbacks) {
                        callback.onPlay(currentAdMediaInfo);
                    }
                }

                // The pod start is posted once, on the first ad of each pod.
                if (!inAdPod) {
                    inAdPod = true;
                    player.postAdPodStart(currentAdPod);
                }

                currentAdMediaInfo = uri;
                currentAd = new AviaAd(currentAdPod.getType());

                //Set Stats Info on Ad from AdPod
                currentAd.setIndex(currentAdPodInfo.getAdPosition());
                currentAd.setCount(currentAdPodInfo.getTotalAds());
                currentAd.setAdPod(currentAdPod);

                if (imaCurrentAd != null) {
                    // IMA durations are in seconds; for example, 15.0 becomes 15000 ms.
                    currentAd.setDuration(Double.valueOf(imaCurrentAd.getDuration() * 1E+3d).longValue());
                    currentAd.setAdId(imaCurrentAd.getAdId());
                    currentAd.setAdSystem(imaCurrentAd.getAdSystem());
                    currentAd.setAdvertiserName(imaCurrentAd.getAdvertiserName());
                    currentAd.setBitrate(imaCurrentAd.getVastMediaBitrate());
                    currentAd.setClickThroughUri(getClickThroughUri(imaCurrentAd));
                    currentAd.setCreativeAdId(imaCurrentAd.getCreativeAdId());
                    currentAd.setCreativeId(imaCurrentAd.getCreativeId());
                    currentAd.setDealId(imaCurrentAd.getDealId());
                    currentAd.setDescription(imaCurrentAd.getDescription());
                    currentAd.setDisableUI(imaCurrentAd.isUiDisabled());
                    // A width or height of 0 on the ad falls back to the VAST media dimensions.
                    currentAd.setHeight(imaCurrentAd.getHeight() == 0 ? imaCurrentAd.getVastMediaHeight() : imaCurrentAd.getHeight());
                    currentAd.setWidth(imaCurrentAd.getWidth() == 0 ? imaCurrentAd.getVastMediaWidth() : imaCurrentAd.getWidth());
                    currentAd.setLinear(imaCurrentAd.isLinear());
                    currentAd.setSurveyUri(imaCurrentAd.getSurveyUrl());
                    currentAd.setTitle(imaCurrentAd.getTitle());
                    currentAd.setTraffickingParameters(imaCurrentAd.getTraffickingParameters());

                    currentAd.setUri(uri.getUrl());

                    currentAd.setAdWrapperSystems(Arrays.asList(imaCurrentAd.getAdWrapperSystems()));
                    currentAd.setAdWrapperIds(Arrays.asList(imaCurrentAd.getAdWrapperIds()));
                    currentAd.setAdWrapperCreativeIds(Arrays.asList(imaCurrentAd.getAdWrapperCreativeIds()));

                    currentAd.setSkippable(imaCurrentAd.isSkippable());
                    // The skip offset is converted from seconds to milliseconds, and non-skippable
                    // ads get -1.
                    if (currentAd.getSkippable()) {
                        currentAd.setSkipOffset(Double.valueOf(imaCurrentAd.getSkipTimeOffset() * 1E+3d).longValue());
                    } else {
                        currentAd.setSkipOffset(-1);
                    }
                } else {
                    currentAd.setDuration(-1);
                }

                // The ad media is loaded as a child VOD asset without DRM that autoplays and does
                // not repeat.
                AviaMediaAsset ama = new AviaMediaAsset();
                ama.setChild(true);
                ama.setAutoPlay(true);
                ama.setDrmType(DrmType.NONE);
                ama.setContentType(ContentType.VOD);
                ama.setUri(uri.getUrl());
                ama.setPreview(false);
                ama.setRepeat(false);
                // Resumes a previously paused ad at its saved position; otherwise the ad starts
                // from the beginning.
                ama.setStartPosition(adPausePosition > 0 ? adPausePosition : -1);
                ama.setVideoFormat(player._getContentMediaAssetType(ama.getUri()));

                // The same player is reloaded with the ad; the content asset was already released
                // when IMA requested the content pause.
                player = loadPlayer(ama);
                // Passing null clears any captions left over from the previous asset.
                player.postCaptionData(null);

                // inAd is still false at this point, so the ad load time, ad start and base start
                // events are posted once per ad.
                if (!inAd) {
                    inAd = true;

                    player.postAdLoad(AviaTime.now() - adLoadTime);
                    player.postAdStart(currentAd);
                    player._sendBasePlayerStartEvent();
                }
            }
        }

        public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
            // IMA registers its callbacks here; duplicates are not checked.
            adCallbacks.add(callback);
        }

        public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
            adCallbacks.remove(callback);
        }

        public void release() {
        }
    }
}
