package com.galsavio.android.uvp.player.resource_provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galsavio.android.uvp.common.logging.AviaLog;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.FWResourceConfiguration;
import com.galsavio.android.uvp.player.dao.PlaybackPosition;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.CreativeRendition;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ICreativeRendition;
import tv.freewheel.ad.interfaces.ICreativeRenditionAsset;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.CapabilityConfiguration;
import tv.freewheel.ad.request.config.KeyValueConfiguration;
import tv.freewheel.ad.request.config.SiteSectionConfiguration;
import tv.freewheel.ad.request.config.VideoAssetConfiguration;
import tv.freewheel.ad.request.config.utils.Size;
import tv.freewheel.ad.slot.Slot;

/**
 * Unified Video Platform (UVP) FreeWheel Ads Plugin
 * The FW provider is designed to work with the FreeWheel Ads System.  It uses
 * the AdManager (in the ad package provided by FreeWheel) to handle calls to
 * the ad server and to manage all ad playback.
 */
public final class FWProvider extends AbstractResourceProvider
    implements ResourceProviderInterface, EventHandlerInterface {
    private static final String TAG = FWProvider.class.getName();
    private static final String[] SUPPORTED_MIME_TYPES = new String[] {
            "video/mp4", "application/x-mpegURL", "application/dash+xml"
    };
    private static final String OM_EXTTENSION = "tv.freewheel.extension.openmeasurement.OpenMeasurementExtension";
    /**
     * Passed as the timeout of the ad request.
     */
    private static final double TIMEOUT = 5;

    private int adIndex; // Current Ad Index Within an Ad Pod (starts at 0)
    private int podIndex; // Current Ad Pod Index
    private int podType; // Current Ad Pod Type
    private long adPosition; // Current Position of the Ad
    private long contentPosition;
    private long contentDuration; // Current Position and Duration of the Content
    private long adDuration; // Duration of the Ad Playing (if currently in an
                             // Ad)
    private long pausePosition; // Cached Position (when Switching between
                                // Content/Ad Playback)
    private long resourceId; // Resource ID (gets passed in load call)
    private long resumePosition; // Position where playback should resume
    private double videoDuration; // Duration (in seconds) passed to FW
    private String playerId; // Unique Player Instance ID
    private ScheduledExecutorService adTimeoutScheduler; // Executor Service
                                                         // Used to track
                                                         // FreeWheel Ad
                                                         // Availability
                                                         // Timeout
    private Map<String, List<String>> trackingPingMap; // Map to track ping
                                                       // events that are
                                                       // yet-to-fire
    private List<IAdInstance> playedAdList; // List of Ad Instances that have
                                            // been played
    private IConstants adConstants; // Constants used when building AdManager
                                    // callbacks
    private IAdContext adContext; // Global Ad Context
    private AdInstance adToPreload; // Instance of Next Ad to Preload
    private VideoAd currentAdPod; // Currently Playing Ad Pod.

    private List<ISlot> adSlots; // FreeWheel Ad Slots List
    private List<String> preferredAdContentTypes; // Preferred Ad Creative
                                                  // Content Types
    private boolean paused; // Indicates Video Player is Paused
    private boolean inAd; // Indicates if Player is Playing an Ad
    private boolean inContent; // Indicates if Player is Playing Content
    private boolean inAdPod; // Indicates if Player is Playing an Ad Pod
    private boolean seekedFlag; // Marks if Player was freshly seeked
    private boolean hasPostRollAd; // True if there is a Ad PostRoll
    private VideoPlayer.VideoData contentVideoData; // Primary Content Data
                                                    // Object
    private FWResourceConfiguration.FWAdCallbackInterface callback; // Callback
                                                                    // Class
                                                                    // Used
                                                                    // to
                                                                    // Override
                                                                    // Playback

    @Override
    public void loadContent(String _playerId, ResourceConfiguration _config)
        throws Exception {

        this.playerId = _playerId;
        this.contentVideoData = _config.getVideoData();
        // -1 marks a position or duration that is not known yet.
        this.pausePosition = -1;
        this.resourceId = _config.getId();

        List<Integer> events = Arrays.asList(4, 34, 10, 9, 28, 1, 24, 2);

        EventDistributor.getInstance().subscribe(playerId, this, events);
        PlaybackManager.getInstance().getResourceProviderRouter()
        .addResourceProvider(playerId, this);

        contentVideoData = _config.getVideoData();
        ObjectStore.getInstance().put("AVIA.videoData0_" + this.playerId,
                contentVideoData);

        adPosition = -1;
        adDuration = -1;
        contentPosition = -1;
        contentDuration = -1;
        resumePosition = -1;
        currentAdPod = null;
        inContent = false;
        playedAdList = new ArrayList<IAdInstance>();
        trackingPingMap = new HashMap<String, List<String>>();

        // Pods are numbered from 0 in the order processAdPods sees them.
        podIndex = 0;
        paused = false;

        videoDuration = -1;
        seekedFlag = false;

        podType = VideoAd.PREROLL;

        // No Ad Server was provided - ads should be disabled
        if ((_config.getMetadata(671) == null)
                || ((String) _config
                        .getMetadata(671))
                .equals("")) {
            resumeContent();
        } else {
            adSlots = new ArrayList<ISlot>();

            // Grab the Resume Position (if provided by the service layer).
            // Note,
            // the resume position is adjusted later to avoid overriding the
            // resume.
            if (_config
                    .getMetadata(607) != null) {
                // The value must be an Integer, given in seconds.
                resumePosition = (Integer) _config
                        .getMetadata(607);
            }

            if (resumePosition > -1) {
                // -1 means no resume. For example, 90 seconds becomes 90000 ms.
                resumePosition *= 1000L; // Convert Resume
                                         // Position from
                                         // Sec to mSec
            }

            // Set Primary Video Data Information
            contentVideoData.setContentUri(Util.getInternalMethodKeyTag(),
                    (String) _config.getMetadata(103));
            contentVideoData.setContentType(
                    Util.getInternalMethodKeyTag(),
                    Util.getContentType(contentVideoData.getContentUri()));

            contentVideoData.setContentId(Util.getInternalMethodKeyTag(),
                    (String) _config.getMetadata(110));
            contentVideoData
            .setName((String) _config.getMetadata(107));
            contentVideoData
            .setTitle((String) _config.getMetadata(106));
            contentVideoData.setLive(
                    Util.getInternalMethodKeyTag(),
                    (Boolean) _config.getMetadata(400));
            contentVideoData.setStartBitrate(_config.getVideoData()
                    .getStartBitrate());
            contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                    903, 5);
            contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                    400, "CONTENT");

            // Send Startup notification
            UVPEvent event = new UVPEvent(playerId, 7);
            event.setData(Util.getInternalMethodKeyTag(), () -> _config);
            Util.sendEventNotification(event);

            // Run the FreeWheel setup via a posted Runnable
            Util.postRunnable(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Set the Ad Callback Property (if Provided)
                        if (_config
                                .getMetadata(678) != null) {
                            callback = (FWResourceConfiguration.FWAdCallbackInterface) _config
                                    .getMetadata(678);
                        } else {
                            callback = null;
                        }

                        if (_config
                                .getMetadata(684) != null) {
                            preferredAdContentTypes = (List<String>) _config
                                    .getMetadata(684);
                        } else {
                            preferredAdContentTypes = null;
                        }

                        // Set the FreeWheel Properties (Server URL, Network
                        // ID, etc.)
                        String fwServer = (String) _config
                                .getMetadata(671);

                        IAdManager adManager = AdManager.getInstance(Util
                                .getContext(playerId));
                        // The network ID is stored as a String and must parse as an int. Otherwise
                        // the exception is reported as a load error below.
                        adManager
                        .setNetwork(Integer
                                .parseInt((String) _config
                                        .getMetadata(672)));

                        // Retrieve the initial ad Context and setup the
                        // activity
                        adContext = adManager.newContext();
                        adContext
                        .setActivity((Activity) _config
                                .getMetadata(670));
                        adConstants = adContext.getConstants();


                        String fwProfile = (String) _config
                                .getMetadata(673);
                        AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration(
                                fwServer, fwProfile, new Size(300, 300));

                        String fwSiteSection = (String) _config
                                .getMetadata(674);
                        adRequestConfiguration
                        .setSiteSectionConfiguration(new SiteSectionConfiguration(
                                fwSiteSection, IConstants.IdType.CUSTOM));

                        String fwVideoAsset = (String) _config
                                .getMetadata(675);
                        // The value must be a Long. It is passed to FreeWheel as the exact asset
                        // duration.
                        videoDuration = (Long) _config
                                .getMetadata(677);
                        adRequestConfiguration
                        .setVideoAssetConfiguration(new VideoAssetConfiguration(
                                fwVideoAsset, IConstants.IdType.CUSTOM,
                                videoDuration, IConstants.VideoAssetDurationType.EXACT,
                                IConstants.VideoAssetAutoPlayType.ATTENDED));

                        if (_config
                                .getMetadata(661) != null) {
                            UVPAPI.getInstance()
                            .setAdHoliday(
                                    playerId,
                                    (Boolean) _config
                                    .getMetadata(661));
                        }

                        // Setup the onRequestComplete listener
                        adContext
                        .addEventListener(
                                adConstants.EVENT_REQUEST_COMPLETE(),
                                (IEvent e) -> {
                                    // Content resumes unless the request reports success and the
                                    // completion handler runs without throwing. A failed,
                                    // undecided or erroring request therefore never leaves
                                    // playback waiting on ads.
                                    boolean isResumeNeeded = true;

                                    String eventType = e.getType();
                                    Object success = e.getData().get(
                                            adConstants
                                            .INFO_KEY_SUCCESS());
                                    if (success != null) {
                                        String isSuccess = success.toString();
                                        if (adConstants != null) {
                                            try {
                                                if (adConstants
                                                        .EVENT_REQUEST_COMPLETE().equals(
                                                                eventType)
                                                        && Boolean.valueOf(isSuccess)) {
                                                    isResumeNeeded = false;
                                                    handleAdManagerRequestComplete(
                                                            adContext, adConstants);
                                                }
                                            } catch (Exception ex) {
                                                AviaLog.e("Exception in Ad Request: ", ex);
                                            }
                                        }
                                    }

                                    if (isResumeNeeded) {
                                        resumeContent();
                                    }
                                });

                        // Set the Activity State Method (Requirement)
                        adContext.setActivityState(IConstants.ActivityState.STARTED);

                        // Set FW Properties (Capabilities)
                        if (_config
                                .getMetadata(676) != null) {
                            try {
                                Map<String, Boolean> capabilities = (Map<String, Boolean>) _config
                                        .getMetadata(676);
                                for (String name : capabilities.keySet()) {
                                    adRequestConfiguration.addCapabilityConfiguration(new CapabilityConfiguration(
                                                    name,
                                                    (capabilities.get(name) == true) ? IConstants.CapabilityStatus.ON
                                                                    : IConstants.CapabilityStatus.OFF));
                                }
                            } catch (Exception ex) {
                                AviaLog.e(
                                        "Exception in Setting Ad Configurations: ", ex);
                            }
                        }

                        // Set Ad Parameters (optional)

                        if (_config
                                .getMetadata(622) != null) {
                            try {
                                Map<String, String> parameters = (Map<String, String>) _config
                                        .getMetadata(622);
                                for (String parameter : parameters.keySet()) {
                                    adRequestConfiguration
                                    .addKeyValueConfiguration(new KeyValueConfiguration(
                                            parameter,
                                            parameters
                                            .get(parameter)));
                                }
                            } catch (Exception ex) {
                                AviaLog.e("Exception in Setting Ad Parameters: ",
                                        ex);
                            }
                        }

                        // The request is submitted last, after the listener and all capabilities
                        // and key-values are in place, so they are included in the request and the
                        // completion event is caught.
                        adContext.submitRequestWithConfiguration(
                                adRequestConfiguration, TIMEOUT);
                    } catch (Exception e) {
                        PlaybackManager
                        .getInstance()
                        .setException(
                                playerId,
                                "Resource Provider Load Error",
                                e.getMessage(),
                                new PlaybackAssetAccessException(
                                        e.getMessage(), e),
                                22);
                        AviaLog.e("Exception (78): ", e);
                    }
                }
            }, true);
        }
    }

    private long convertDoubleToLong(double _value) {
        // Truncates toward zero. For example, 12.9 becomes 12 and -1.5 becomes -1.
        return Double.valueOf(_value).longValue();
    }

    /**
     * Builds the VideoAd Ad Pod list - setting the start times, durations,
     * pod types and holiday flags.
     *
     * @param _podType
     *            Ad Pod Type (101 = Pre, 102 = Mid, 103 = Post)
     * @param _pods
     *            List of FreeWheel ISlot objects
     */
    private List<VideoAd> processAdPods(int _podType, List<ISlot> _pods) {
        VideoAd videoAd;
        List<VideoAd> podList = new ArrayList<VideoAd>();

        if ((_pods != null) && (_pods.size() != 0)) {
            double slotStartTime;
            long slotDuration;

            // Determine if Ads should be displayed as HOLIDAY AD
            boolean isHoliday = UVPAPI.getInstance().isAdHoliday(playerId);

            for (ISlot slot : _pods) {
                if (slot != null) {
                    slotStartTime = slot.getTimePosition();
                    // Start and duration are truncated to whole seconds before converting to ms. A
                    // slot at 12.7 s lasting 30.4 s becomes a start of 12000 and a duration of
                    // 30000.
                    slotDuration = convertDoubleToLong(slot.getTotalDuration());

                    videoAd = new VideoAd(podIndex,
                            convertDoubleToLong(slotStartTime) * 1000L,
                            1000L * slotDuration);
                    videoAd.setAdPodType(Util.getInternalMethodKeyTag(), _podType);
                    videoAd.setHoliday(Util.getInternalMethodKeyTag(), isHoliday);
                    podList.add(videoAd);

                    // podIndex is never reset between the pre, mid and post calls, so pods are
                    // numbered consecutively across all three.
                    podIndex++;
                }
            }
        }

        return podList;
    }

    /**
     * Handles the adManager RequestComplete event, building the VideoAd ad pod
     * list (with position and ad index indicators), setting up the content, and
     * initiating the PreRoll playback.
     *
     * @param adContext
     *            IAdContext instance
     * @param adConstants
     *            IConstants instance
     */
    private void handleAdManagerRequestComplete(IAdContext adContext,
            IConstants adConstants) {
        // Retrieve and assign the prerolls to the ad pod list
        List<ISlot> preRolls = adContext
                .getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL);
        adSlots.addAll(preRolls);

        // Retrieve the adManager midroll ad instances
        List<ISlot> midRolls = adContext
                .getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL);
        adSlots.addAll(midRolls);

        // Retrieve the adManager postroll ad instances
        List<ISlot> postRolls = adContext
                .getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL);
        adSlots.addAll(postRolls);

        // Track whether or not we have a PostRoll
        hasPostRollAd = postRolls.size() > 0;

        // Process each of the adSlots and build the ad pod Video ads list
        // (latest pod first)
        boolean hasAds = false;
        List<VideoAd> podList = new ArrayList<VideoAd>();
        podList.addAll(processAdPods(VideoAd.PREROLL,
                preRolls));
        podList.addAll(processAdPods(VideoAd.MIDROLL,
                midRolls));
        podList.addAll(processAdPods(VideoAd.POSTROLL,
                postRolls));

        List<Long> reversedPodTimes = new ArrayList<Long>();
        for (VideoAd ad : podList) {
            reversedPodTimes.add(ad.getStartTime());
        }

        // The pods arrive in pre, mid, post order. Reversing their start times and taking the
        // first entry that matches each time gives a latest-first list. For example, starts 0,
        // 600000 and 1200000 ms become 1200000, 600000, 0. When two pods share a start time, both
        // slots get the first matching entry and the other entry is dropped.
        Collections.reverse(reversedPodTimes);
        List<VideoAd> sortedList = new ArrayList<VideoAd>();

        for (long position : reversedPodTimes) {
            for (VideoAd entry : podList) {
                if (entry.getStartTime() == position) {
                    sortedList.add(entry);
                    break;
                }
            }
        }

        if (sortedList.size() > 0) {
            hasAds = true;
        }
        contentVideoData.setAdList(Util.getInternalMethodKeyTag(), sortedList);

        // Announce that Ad Pods have been successfully retrieved
        UVPEvent podAvailableEvent = new UVPEvent(playerId, 1, 38);
        final boolean adPodFlag = hasAds;
        podAvailableEvent.setData(Util.getInternalMethodKeyTag(), () -> adPodFlag);
        Util.sendEventNotification(podAvailableEvent);

        // Announce the Playlist that is ready to display
        UVPEvent adListEvent = new UVPEvent(playerId, 1, 15);
        adListEvent.setData(Util.getInternalMethodKeyTag(), () -> sortedList);
        Util.sendEventNotification(adListEvent);

        // Flag the Ad Pod before the resume position as played -
        // we don't want to play the prePod if starting in the middle of the
        // file
        long tempPosition = resumePosition;
        // One ms is subtracted so a pod starting exactly at the resume point stays unplayed. A
        // resume at 600000 looks up 599999, which marks the pod at 0 as played and leaves the pod
        // at 600000 to play. A resume of 0 marks a pod at 0 as played. A resume of -1 marks
        // nothing.
        if (resumePosition > 0) {
            // Resume position specified - check to see if the record should be
            // adjusted
            tempPosition = resumePosition - 1;
        }

        VideoAd localAdPod = getClosestAdPod(tempPosition);
        if (null != localAdPod) {
            localAdPod.setPlayed(Util.getInternalMethodKeyTag(), true);
        }

        // The preroll is attempted only when no resume position was given (-1). Any resume,
        // including 0, goes straight to content. playAdInPod(0, 0) looks up the pod at or before
        // 500 ms.
        if ((resumePosition == -1) && preRolls.size() > 0) {
            // Check if an Ad will be available to be played
            if (!playAdInPod(0, 0)) {
                resumeContent();
            }
        } else {
            resumeContent();
        }
    }

    /**
     * Gets the first ad pod in the playlist that starts at or before the
     * given position. If no such ad is found, null is returned.
     *
     * @param _position in ms
     * @return Video Ad pod or null if not found
     */
    private VideoAd getClosestAdPod(long _position) {
        // This relies on the ad list being latest-first. The first entry starting at or before the
        // position is then the nearest earlier pod. With pods at 1200000, 600000 and 0, a position
        // of 700000 returns the pod at 600000. A negative position, such as the -1 sentinel,
        // always returns null.
        if (_position > -1) {
            List<VideoAd> adPods = contentVideoData.getAdList();
            if (null != adPods) {
                for (VideoAd ad : adPods) {
                    if (ad.getStartTime() <= _position) {
                        return ad;
                    }
                }
            }
        }

        return null;
    }

    private void resumeContent() {
        // inContent makes this idempotent. Repeated calls while content is already loaded do
        // nothing until pauseContent() or the pod-end logic clears the flag.
        if (inContent) {
            return;
        }

        inContent = true;

        Context context = Util.getContext(playerId);
        // Without a context, playback cannot continue, so completion is announced instead.
        if (context == null) {
            sendDone();
            return;
        }

        currentAdPod = null;

        // Stop the current Ad Pod:
        if (Util.getPlayer(playerId) != null) {
            Util.destroy(playerId, false);
        }

        try {
            String contentUri = Util.followRedirects(playerId, context,
                    contentVideoData.getContentUri());
            contentUri = Util.applyProxy(playerId, contentUri);

            contentVideoData.setContentUri(Util.getInternalMethodKeyTag(), contentUri);
            contentVideoData.setContentType(Util.getInternalMethodKeyTag(), Util
                    .getContentType(contentVideoData.getContentUri()));

            // A Cached Seek Position should be used over a Pause Position, so
            // check for one and process if found:
            Object obj = ObjectStore.getInstance().get(
                    "AVIA.seekPosition_" + playerId);
            // A cached seek position wins over the pause position and is consumed here.
            if (obj != null) {
                pausePosition = (Long) obj;
                ObjectStore.getInstance().remove("AVIA.seekPosition_" + playerId);
            }

            // Restart the content from the current paused position (unless a
            // seek occurred)
            if ((pausePosition > 0) && (pausePosition < contentDuration)) {
                Util.setPlayerPosition(playerId, pausePosition);
                contentVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                        602, pausePosition);
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                AviaLog.d("IMA: resumeContent: " + pausePosition + ", "
                        + contentVideoData.getContentUri());
            }

            // Clear (and reset) the Pause Position
            pausePosition = 0;
            loadPlayer(playerId, contentVideoData);
        } catch (Exception e) {
            PlaybackManager.getInstance().setException(playerId,
                    "Playback Error", e.getMessage(),
                    new PlaybackAssetAccessException("Playback Error", e),
                    27);
            if (UVPAPI.getInstance().isDebugMode()) {
                AviaLog.e("Exception (84): " + e.getMessage());
            }
        }
    }

    /**
     * Handles the call to load the player (shared by content and ads). Sends
     * the Ad Pod started event when the first ad of a pod is loaded.
     *
     * @param _playerId
     *            Player Instance ID
     * @param _videoData
     *            Video Data to load
     */
    private void loadPlayer(final String _playerId,
            final VideoPlayer.VideoData _videoData) {

        try {
            // Save the VideoData information for the player
            Util.setVideoData(_playerId, _videoData);

            // Send Ad Pod Started Event
            if (!inAdPod && _videoData.getAdFlag()) {
                Util.sendEventNotification(new UVPEvent(_playerId,
                        28,
                        1));
                inAdPod = true;
                adIndex = 0;
            }

            _videoData.setAutoPlay(Util.getInternalMethodKeyTag(), true);

            // Report the provider load time (if tracked)
            Object obj = ObjectStore.getInstance().get(
                    "AVIA.loadTime_" + _playerId);
            if (obj != null) {
                long loadTime = (long) obj;
                if (UVPAPI.getInstance().isDebugMode()) {
                    AviaLog.d("Processing Time (Provider Load): "
                            + (System.currentTimeMillis() - loadTime)
                            + " mSecs");
                }
            }

            // Clear the current player before starting the new one
            Util.setPlayer(_playerId, null);

            Util.startPlayer(_playerId, _videoData);
        } catch (Exception e) {
            PlaybackManager.getInstance().setWarning(_playerId, "Playback Error",
                    e.getMessage(), e,
                    26);
        }
    }

    /**
     * Handles cleanup and event notifications indicating that playback has
     * completed.
     */
    private void sendDone() {
        // Clear Any Currently Active Captions
        Util.clearCaptions(playerId);

        // Announce Playback has Completed
        Util.sendEventNotification(new UVPEvent(playerId,
                10, Util.getEventDoneSubType(playerId)));
        ObjectStore.getInstance()
        .put("AVIA.playbackDone_" + playerId, true);
    }

    /**
     * Handles the player content video pause behavior (stopping playback,
     * caching the current position (unless a seek was requested) and
     * transitioning the adManager video state to Paused).
     */
    private void pauseContent() {
        try {
            // Nothing is cached or torn down unless content is actually playing.
            if (UVPAPI.getInstance().isPlaying(playerId)) {
                inContent = false;
                pausePosition = UVPAPI.getInstance().getPosition(playerId); // Cache
                                                                            // the
                                                                            // Current
                                                                            // Position

                // Check the Seek Position Cache
                Object obj = ObjectStore.getInstance().get(
                        "AVIA.seekPosition_" + playerId);
                if (obj != null) {
                    long seekPosition = (long) obj;
                    // A pending seek replaces the current position as the place to resume. -1 is
                    // ignored. The cache entry is removed either way.
                    if (seekPosition > -1) {
                        pausePosition = seekPosition;
                    }

                    ObjectStore.getInstance().remove(
                            "AVIA.seekPosition_" + playerId);
                }

                setAdContextVideoState(IConstants.VideoState.PAUSED); // Notify
                                                                      // AdManager
                                                                      // Video
                                                                      // is
                                                                      // Paused
                UVPAPI.getInstance().pause(playerId, false);
                Util.destroy(playerId, false);

                // Cache/Clear Values
                ObjectStore.getInstance().put("AVIA.eventLoad_" + playerId, true);
                // The content event is sent only outside a pod, and only when the content-start
                // flag is absent or true.
                if (!inAdPod) {
                    Object obj2 = ObjectStore.getInstance().get(
                            Util.concatenate("AVIA.contentStart_", playerId));
                    if ((obj2 == null) || ((boolean) obj2)) {
                        Util.sendContentEvent(playerId, false);
                    }
                }
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                AviaLog.d("IMA: pauseContent: " + pausePosition);
            }
        } catch (UVPAPIException e) {
            PlaybackManager.getInstance().setException(playerId,
                    "Playback Error", e.getMessage(),
                    new ResourceProviderException("Playback Error", e),
                    38);
            if (UVPAPI.getInstance().isDebugMode()) {
                AviaLog.e("Exception (82): " + e.getMessage());
            }
        }
    }

    /**
     * Handles the processing of the UVP pause method. Fires the pause
     * tracking pings while in an ad, otherwise notifies the AdManager that
     * the content is paused.
     */
    @Override
    public void pause() {
        // During an ad, the pause pings fire. Otherwise the AdManager is told the content is
        // paused.
        if (inAd) {
            sendTrackingPings("pause", -1); // Manually fire the pause pings
        } else {
            setAdContextVideoState(IConstants.VideoState.PAUSED);
        }

        paused = true;

        Util.sendEventNotification(new UVPEvent(playerId,
                27, 4));
    }

    /**
     * Return the Pause Status
     *
     * @return True if paused
     */
    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Handles the processing of the resume method. Fires the resume tracking
     * pings while in an ad, otherwise notifies the AdManager that the content
     * is playing.
     */
    @Override
    public void resume() {
        // During an ad, the resume pings fire. Otherwise the AdManager is told the content is
        // playing.
        if (inAd) {
            sendTrackingPings("resume", -1); // Manually fire the resume pings
        } else {
            setAdContextVideoState(IConstants.VideoState.PLAYING);
        }

        paused = false;

        Util.sendEventNotification(new UVPEvent(playerId,
                27, 3));
    }

    /**
     * Fires the skip tracking pings (when in an ad).
     *
     * @return boolean indicating whether or not a skip is currently allowed.
     */
    @Override
    public boolean skipAd() {
        // While in an ad, a skip is always reported as allowed.
        if (inAd) {
            sendTrackingPings("skip", 20);
            return true;
        }

        return false;
    }

    /**
     * This indicates if the FreeWheel Ad Manager is playing an "ad"
     *
     * @return <code>true</code> if an "ad" is playing, <code>false</code>
     *         otherwise
     */
    @Override
    public boolean isInAd() {
        return inAd;
    }

    /**
     * This indicates if the FreeWheel Ad Manager is playing an "ad pod".
     *
     * @return <code>true</code> if an "ad pod" is playing, <code>false</code>
     *         otherwise
     */
    @Override
    public boolean isInAdPod() {
        return inAdPod;
    }

    /**
     * Handles an ad click: pauses the ad, fires the click tracking pings and
     * announces the click-through URL.
     */
    @Override
    public void onAdClicked() {
        try {
            UVPAPI.getInstance().pause(playerId, true);
        } catch (Exception e) {
            AviaLog.w("Unable to Pause Ad during Clickthrough: " + e.getMessage());
        }

        // Click-tracking URLs stay in the map after firing, so repeated clicks ping again.
        List<String> clickUrls = trackingPingMap.get(adConstants.EVENT_AD_CLICK());
        if (clickUrls != null) {
            for (String url : clickUrls) {
                UVPUtil.firePing(true, false, null, url, null);
            }
        }

        UVPEvent clickEvent = new UVPEvent(playerId, 1, 21);
        VideoAd currentAd = UVPAPI.getInstance().getCurrentAd(playerId);
        final String clickThrough = currentAd != null ? currentAd.getClickThrough() : null;
        // An empty string is sent when there is no current ad or no click-through.
        clickEvent.setData(Util.getInternalMethodKeyTag(),
                () -> clickThrough == null ? "" : clickThrough);
        Util.sendEventNotification(clickEvent);
    }

    /**
     * Adjusts a seek request so that an unplayed ad pod before the target
     * position is played first.
     *
     * @param _position Requested seek position (ms)
     * @param _checkAdPods True if ad pods should be checked
     * @return Position to seek to
     */
    @Override
    public long seekTo(long _position, boolean _checkAdPods) {
        if (UVPAPI.getInstance().isDebugMode()) {
            AviaLog.d("IMA: seekTo: " + _position);
        }

        if (_checkAdPods && !inAdPod) {
            seekedFlag = true;
            VideoAd closestAdPod = getClosestAdPod(_position);
            // A forward seek past an unplayed, non-holiday pod that the callback approves is
            // redirected to the pod start. Seeking to 900000 past an unplayed pod at 600000
            // returns 600000. Without a callback, the requested position is always returned.
            if ((closestAdPod != null) && !closestAdPod.isPlayed()
                    && !closestAdPod.isHoliday()) {
                if ((callback != null) && callback.shouldPlayAd(closestAdPod)) {
                    ISlot displaySlot = getAdSlotFromPod(closestAdPod);
                    if ((displaySlot != null) && !adSlotIsEmpty(displaySlot)) {
                        return closestAdPod.getStartTime();
                    }
                    // A null or empty slot is marked played here, so it does not redirect later
                    // seeks. The requested position is used instead.
                    handleEmptyAdSlot((Slot) displaySlot, closestAdPod);
                }
            }
        }

        return _position;
    }

    @Override
    public long getContentPosition() {
        if (isInAdPod()) {
            // During a pod, the player holds the ad, so the position cached by pauseContent() is
            // returned.
            return pausePosition;
        }

        try {
            return UVPAPI.getInstance().getPosition(playerId);
        } catch (UVPAPIException e) {
            if (UVPAPI.getInstance().isDebugMode()) {
                AviaLog.d("Exception:" + e.getMessage());
            }
            return -1;
        }
    }

    @Override
    public long getContentDuration() {
        // During a pod, the last content duration is kept, because the player reports the ad's
        // duration.
        if (!inAdPod) {
            contentDuration = UVPAPI.getInstance().getDuration(playerId);
        }

        return contentDuration;
    }

    @Override
    public long getAdPosition() {
        if (isInAd()) {
            return adPosition;
        }

        return -1;
    }

    @Override
    public long getAdDuration() {
        if (isInAd()) {
            return adDuration;
        }

        return -1;
    }

    /**
     * Not used.
     */
    @Override
    public void replaceAdTagParameters(Map<String, String> _overlays) {
    }

    /**
     * Not used.
     */
    @Override
    public void replaceOverlays(View _view) {
    }

    /**
     * Registers the tracking ping URLs of the given ad instance.
     *
     * @param _iConfig Ad Instance
     */
    private void addTrackingEvents(IAdInstance _iConfig) {
        trackingPingMap.put(
                adConstants.EVENT_AD_IMPRESSION(),
                _iConfig.getEventCallbackURLs(
                        adConstants.EVENT_AD_IMPRESSION(),
                        adConstants.EVENT_TYPE_IMPRESSION()));
        trackingPingMap.put(
                adConstants.EVENT_AD_FIRST_QUARTILE(),
                _iConfig.getEventCallbackURLs(
                        adConstants.EVENT_AD_FIRST_QUARTILE(),
                        adConstants.EVENT_TYPE_IMPRESSION()));
        trackingPingMap.put(
                adConstants.EVENT_AD_MIDPOINT(),
                _iConfig.getEventCallbackURLs(adConstants.EVENT_AD_MIDPOINT(),
                        adConstants.EVENT_TYPE_IMPRESSION()));
        trackingPingMap.put(
                adConstants.EVENT_AD_THIRD_QUARTILE(),
                _iConfig.getEventCallbackURLs(
                        adConstants.EVENT_AD_THIRD_QUARTILE(),
                        adConstants.EVENT_TYPE_IMPRESSION()));
        trackingPingMap.put(adConstants.EVENT_AD_COMPLETE(),
                _iConfig.getEventCallbackURLs(adConstants.EVENT_AD_COMPLETE(),
                        adConstants.EVENT_TYPE_IMPRESSION()));
        // The click uses the click-tracking callback type. The click-through in playAdInPod uses
        // the plain click type.
        trackingPingMap.put(adConstants.EVENT_AD_CLICK(),
                _iConfig.getEventCallbackURLs(adConstants.EVENT_AD_CLICK(),
                        adConstants.EVENT_TYPE_CLICK_TRACKING()));
    }

    /**
     * Reads the value of a declared field via reflection.
     *
     * @param _object Object containing the required field
     * @param _field Name of the field
     * @return Object containing the value of the field, or NULL
     */
    private Object getFieldValue(Object _object, String _field) {
        Object fieldObj = null;

        try {
            // Only fields declared on the runtime class itself are found, not inherited ones. Any
            // failure, including an inaccessible field, returns null.
            Field field = _object.getClass().getDeclaredField(_field);
            if (field != null) {
                fieldObj = field.get(_object);
            }
        } catch (Exception e) {
        }

        return fieldObj;
    }

    private final ISlot getAdSlotFromPod(VideoAd _videoAd) {
        // Find the FreeWheel AdSlot For The Ad Pod
        for (ISlot slot : adSlots) {
            // Returns the first slot whose time in ms equals the pod start, or null when none
            // does.
            if ((convertDoubleToLong(slot.getTimePosition()) * 1000L) == _videoAd
                    .getStartTime()) {
                return slot;
            }
        }

        return null;
    }

    private final boolean adSlotIsEmpty(ISlot _displaySlot) {
        return _displaySlot.getAdInstances().isEmpty();
    }

    private final void handleEmptyAdSlot(Slot _slot, VideoAd _videoAd) {
        // Fire the Slot Start/End Callbacks for the empty Slot
        if (_slot != null) {
            // Start and end are both fired so the SDK sees the empty slot as handled. The pod is
            // then marked played so it is not retried.
            _slot.slotStartCallbackHandler.send();
            _slot.slotEndCallbackHandler.send();
        }

        // Flag the Ad Pod As Played
        if (_videoAd != null) {
            _videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
        }
    }

    /**
     * Method handles retrieving the next ad information (VideoAd) and creating
     * the data structure necessary to be able to play the new ad. In addition,
     * a new player is created and the new ad is immediately loaded into it.
     */
    private boolean playAdInPod(long _startTime, long _duration) {
        boolean adIsPlaying = true;

        // Validate the Incoming Start Time
        long startTime = _startTime;
        if (startTime < 0) {
            startTime = 0;
        }

        // Grab the Ad Pod that is starting (if not processing a postroll)
        if ((inAdPod == true) || (startTime < _duration) || (startTime <= 0)) {
            currentAdPod = getClosestAdPod(startTime + 500);
        } else if (hasPostRollAd) {
            // Make Sure the Current PostRoll Is Cached
            List<VideoAd> adPods = contentVideoData.getAdList();
            if (adPods != null) {
                for (VideoAd entry : adPods) {
                    if (entry.getAdPodType() == VideoAd.POSTROLL) {
                        currentAdPod = entry;

                        // This is set so that a resumeContent() call returns early while the
                        // postroll is handled. The pod-end branch below clears it again for type
                        // 103.
                        inContent = true;
                        break;
                    }
                }
            }
        }

        // Validate that an Ad Pod Was Found
        if (currentAdPod == null) {
            return false;
        }

        // Check if the Ad Pod Has Already Played
        if (currentAdPod.isPlayed()) {
            return false;
        }

        // Check Holiday Status (Don't play ads that should be suppressed)
        VideoPlayer.VideoData videoData = null;
        if (currentAdPod.isHoliday() == true) {
            return false;
        }

        // Check if the callback access should block Ad Play
        if ((callback != null) && (callback.shouldPlayAd() == false)) {
            return false;
        }

        // Retrieve the FreeWheel AdSlot for the current Ad Pod
        ISlot displaySlot = getAdSlotFromPod(currentAdPod);

        // Check If Ad Slot is Valid
        if ((displaySlot == null) || adSlotIsEmpty(displaySlot)) {
            handleEmptyAdSlot((Slot) displaySlot, currentAdPod);
            return false;
        }

        // Check the ad type - Pod Types: 101 = Pre, 102 = Mid, 103 = Post
        podType = VideoAd.MIDROLL;
        // The pod type comes from position. A start within the first 500 ms is a preroll. A start
        // whose whole second reaches (duration - 500) / 1000 is a postroll. With a duration of
        // 1800000, the limit is 1799, so a pod at 1799000 is typed 103. Everything else stays 102.
        if (currentAdPod.getStartTime() <= 500) {
            podType = VideoAd.PREROLL;
        } else {
            if ((currentAdPod.getStartTime() / 1000L) >= ((_duration - 500) / 1000L)) {
                podType = VideoAd.POSTROLL;
            }
        }

        boolean isPreRollAndHasPromo = false;
        if (podType == VideoAd.PREROLL) {
            Object obj = ObjectStore.getInstance().get(
                    "AVIA.hasPromo_" + playerId);
            if (obj != null) {
                isPreRollAndHasPromo = (Boolean) obj;
            }
        }

        List<IAdInstance> adList = displaySlot.getAdInstances();
        IAdInstance adInstance;
        for (int i = 0; i < adList.size(); i++) {
            ICreativeRendition creativeRendition;
            ICreativeRenditionAsset creativeRenditionAsset;
            adInstance = adList.get(i);

            // Make sure the ad has not played yet (resume)
            if (playedAdList.contains(adInstance)) {
                continue;
            }

            // Add the adInstance to the Played List
            playedAdList.add(adInstance);

            // Select creative (by bit rate)
            creativeRendition = selectAdRendition(adInstance);

            // Validate we have a valid CreativeRendition
            if (creativeRendition == null) {
                continue;
            }

            // Set An AdInstance to Preload (if the next Creative is a wrapper)
            adToPreload = null;
            if (i < adList.size() - 1) {
                AdInstance nextAdInstance = (AdInstance) adList.get(i + 1);
                ICreativeRendition nextCreativRendition = nextAdInstance
                        .getActiveCreativeRendition();
                if ((nextCreativRendition != null)
                        && (!nextCreativRendition.getWrapperURL().equals(""))) {
                    adToPreload = nextAdInstance;
                }
            }

            // Select the primary ad video asset
            creativeRenditionAsset = creativeRendition
                    .getPrimaryCreativRenditionAsset();

            // Check if We Found An Asset
            if (creativeRenditionAsset != null) {

                // Check for Null URL and Supported MimeType
                if ((creativeRenditionAsset.getURL() != null)
                        && (creativeRenditionAsset.getURL().length() > 0)
                        && isSupportedMimeType(creativeRenditionAsset
                                .getMimeType())) {

                    // Log the Ad and Creative IDs (debug only)
                    if (UVPAPI.getInstance().isDebugMode()) {
                        AviaLog.d("Ad ID: " + adInstance.getAdId()
                                + ", Creative ID: "
                                + adInstance.getActiveCreativeRendition().getId());
                    }

                    // Check the trackingPingList to make sure it has no
                    // expended entries
                    trackingPingMap.clear();

                    // This stays -1 when no ad list entry has this slot's start time.
                    int podNumber = -1;
                    for (VideoAd entry : contentVideoData.getAdList()) {
                        // The slot time is truncated to whole seconds before scaling, the same way
                        // processAdPods built the start times. A slot at 12.7 s compares as 12000.
                        if (entry.getStartTime() == (convertDoubleToLong(displaySlot
                                .getTimePosition()) * 1000L)) {
                            podNumber = entry.getPod();
                            break;
                        }
                    }

                    // Configure the Impression Events
                    addTrackingEvents(adInstance);

                    // Add a VideoData Object
                    VideoPlayer.VideoData adVideoData = new VideoPlayer.VideoData(resourceId);
                    adVideoData.setAutoPlay(Util.getInternalMethodKeyTag(), true);
                    adVideoData.setAdFlag(Util.getInternalMethodKeyTag(), true);

                    adVideoData.setContentUri(Util.getInternalMethodKeyTag(),
                            creativeRenditionAsset.getURL());
                    adVideoData.setContentType(
                            Util.getInternalMethodKeyTag(),
                            Util.getContentType(creativeRenditionAsset.getURL()));

                    adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                            903,
                            5);
                    adVideoData.setMetadata(Util.getInternalMethodKeyTag(),
                            400, "AD");
                    adVideoData.setAdList(Util.getInternalMethodKeyTag(), contentVideoData.getAdList());

                    // Create a new VideoAd instance for the ad
                    VideoAd videoAd = new VideoAd(podNumber,
                            currentAdPod.getStartTime(), // Match the time
                                                         // currently in the
                                                         // ad list
                            convertDoubleToLong(
                                    (creativeRendition.getDuration() * 1000.0)));

                    videoAd.setTotalAds(Util.getInternalMethodKeyTag(), adList.size());
                    videoAd.setPodPos(Util.getInternalMethodKeyTag(), adIndex);
                    videoAd.setForcedUI(false);
                    videoAd.setAdId(Util.getInternalMethodKeyTag(), String.valueOf(adInstance.getAdId()));

                    List<String> callbacks = adInstance.getEventCallbackURLs(
                            adConstants.EVENT_AD_CLICK(),
                            adConstants.EVENT_TYPE_CLICK());

                    if (callbacks != null && (callbacks.size() > 0)) {
                        String clickUrl = callbacks.get(0);
                        videoAd.setClickThrough(Util.getInternalMethodKeyTag(), clickUrl);
                        AviaLog.d("Click Url: " + videoAd.getClickThrough());
                    } else {
                        videoAd.setClickThrough(Util.getInternalMethodKeyTag(), null);
                    }

                    videoAd.setAdPodType(Util.getInternalMethodKeyTag(), podType);
                    videoAd.setMaxDuration(Util.getInternalMethodKeyTag(),
                            (int) videoAd.getDuration());
                    videoAd.setBumper(Util.getInternalMethodKeyTag(), false);

                    videoAd.setAdCreativeAdId(Util.getInternalMethodKeyTag(),
                            String.valueOf(creativeRendition.getId()));
                    videoAd.setCreativeId(Util.getInternalMethodKeyTag(),
                            String.valueOf(creativeRendition.getId()));
                    videoAd.setDealId(Util.getInternalMethodKeyTag(), adInstance.getDealId());
                    // When the field lookup returns null, the title becomes the text "null".
                    videoAd.setTitle(Util.getInternalMethodKeyTag(), String.valueOf(getFieldValue(
                            creativeRenditionAsset, "name")));
                    videoAd.setDescription(Util.getInternalMethodKeyTag(), ""); // No
                                                                                // Descriptive
                                                                                // Field
                                                                                // Provided by
                                                                                // FreeWheel
                    videoAd.setSkipOffset(Util.getInternalMethodKeyTag(),
                            (videoAd.isSkippable() ? 5000
                                    : (int) videoAd.getDuration()));
                    videoAd.setHeight(Util.getInternalMethodKeyTag(), creativeRendition.getHeight());
                    videoAd.setSurveyUrl(Util.getInternalMethodKeyTag(), ""); // No Survey Field
                                                                              // Provided by
                                                                              // FreeWheel
                    videoAd.setWidth(Util.getInternalMethodKeyTag(), creativeRendition.getWidth());
                    videoAd.setLinear(Util.getInternalMethodKeyTag(), true); // Assume linear

                    // If the ad is not marked as required, mark it as
                    // skippable.
                    if (!adInstance.isRequiredToShow()) {
                        videoAd.setSkipOffset(Util.getInternalMethodKeyTag(), 5000);
                        videoAd.setSkippable(Util.getInternalMethodKeyTag(), true);
                    }

                    // Check PreRoll Promo Status
                    if (isPreRollAndHasPromo == true) {
                        videoAd.setEnableUI(false);
                        Util.sendEventNotification(new UVPEvent(playerId,
                                1,
                                39));
                    }

                    // Add the new VideoAd to the current ad
                    adVideoData.setVideoAd(Util.getInternalMethodKeyTag(), videoAd);

                    // Check with the Callback Property If the Ad Should be
                    // Played
                    if ((callback != null)
                            && (callback.shouldPlayAd(videoAd) == false)) {
                        videoData = null;
                    } else {
                        videoData = adVideoData;
                    }

                    adDuration = videoAd.getDuration(); // Cache the Ad
                                                        // Duration
                    break;
                }
            }
        }

        // No ad was loaded. If a pod was running, it is closed: the completed events are sent, the
        // played list is cleared, the slot end callback fires, and the pod is marked played so it
        // is never entered again.
        if (videoData == null) {
            adIsPlaying = false;
            if (inAdPod) {
                // End the Ad Pod
                inAdPod = false;
                adIndex = 0;
                Util.incrementAdPodCount(playerId);

                // Send Ad Pod Completed Event
                UVPEvent adPodCompletedEvent = new UVPEvent(playerId,
                        28,
                        19);
                adPodCompletedEvent.setData(Util.getInternalMethodKeyTag(),
                        () -> currentAdPod.getPod());
                Util.sendEventNotification(adPodCompletedEvent);
                Util.sendEventNotification(new UVPEvent(playerId,
                        28,
                        2));
                playedAdList.clear();

                // Notify the Ad Slot
                ((Slot) displaySlot).slotEndCallbackHandler.send();

                // Flag Current Ad as Done - If Last Ad, End Playback
                if (currentAdPod != null) {
                    currentAdPod.setPlayed(Util.getInternalMethodKeyTag(), true);

                    // If at the end, there are no more ads to display - set
                    // flag to mark playback as no longer in content
                    if (currentAdPod.getAdPodType() == VideoAd.POSTROLL) {
                        inContent = false;
                    } else if (_duration <= (startTime + 500)) {
                        inContent = false;
                    }

                    currentAdPod = null; // Clear the Currently Playing Ad Pod
                }
            }
        } else {
            // On the first ad of a pod, the content is paused before the ad is loaded.
            // pauseContent() can then cache the content position while the content player still
            // exists.
            if (!inAdPod) {
                // send pause event to content
                pauseContent();

                // notify Slot
                ((Slot) displaySlot).slotStartCallbackHandler.send();
            }

            // Prepare the player with the ad
            loadPlayer(playerId, videoData);
            // setPodPos read adIndex before this call. loadPlayer() resets it to 0 when a pod
            // starts, and it is incremented afterwards. Ads in a pod therefore get positions 0, 1,
            // 2 and so on.
            adIndex++;
        }

        return adIsPlaying;
    }

    /**
     * Selects the creative rendition to play: the highest bit rate below the
     * maximum bit rate (preferring the preferred content types), otherwise
     * the lowest bit rate rendition.
     *
     * @param _adInstance
     *            Ad Instance
     * @return Selected CreativeRendition, or null if none is available
     */
    private ICreativeRendition selectAdRendition(IAdInstance _adInstance) {
        ICreativeRendition creativeRendition = null;

        // Check the current VideoData to Identify Max Bit Rate
        double maxBitRate = 900.0; // Default Max Bit Rate
        VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {
            Object obj = videoData.getMetadata(402);
            if (obj != null) {
                Long value = (Long) obj;
                if (value != 0) {
                    // The value is divided by 1000 before comparing with rendition bit rates. For
                    // example, 2000000 becomes 2000.0.
                    maxBitRate = value / 1000d;
                }
            }
        }

        List<ICreativeRendition> renditions = new ArrayList<ICreativeRendition>();
        // When preferred content types are set, only matching renditions are considered. If none
        // match, all renditions are used.
        if (preferredAdContentTypes != null) {
            // Check provided CreativeRenditions for a match
            List<ICreativeRendition> adCR = (List<ICreativeRendition>) (List) _adInstance.getAllCreativeRenditions();
            for (ICreativeRendition cr : adCR) {
                if (preferredAdContentTypes.contains(cr.getContentType())) {
                    renditions.add(cr);
                }
            }
        }

        if (renditions.size() == 0) {
            renditions = (List<ICreativeRendition>) (List) _adInstance.getAllCreativeRenditions();
        }

        if (renditions.isEmpty()) {
            return null;
        }

        // Sort by bit rate (highest first)
        Collections.sort(renditions, (cr1, cr2) -> Double.compare(((CreativeRendition) cr2).getBitRate(),
                ((CreativeRendition) cr1).getBitRate()));

        // The list is sorted highest first, so the loop stops at the first rendition below the
        // maximum. If none is below it, the loop ends on the last, lowest one. With 2500, 1200 and
        // 800 and a maximum of 900, 800 is chosen; with a maximum of 500, 800 is also chosen.
        for (ICreativeRendition rendition: renditions) {
            creativeRendition = rendition;
            if (((CreativeRendition) rendition).getBitRate() < maxBitRate) {
                break;
            }
        }

        return creativeRendition;
    }

    /**
     * Use the Tracking Ping Map to Send Ad Impression Tracker Pings. The pings
     * for a key are fired once and then removed from the map.
     */
    private void sendTrackingPings(String _key, int _eventType) {
        List<String> urls = this.trackingPingMap.get(_key);
        if (urls != null) {
            // The entry is removed before firing, so each key fires at most once per ad even
            // though position events repeat.
            trackingPingMap.remove(_key);

            // -1 fires the pings without sending a UVP event.
            if (_eventType != -1) {
                Util.sendEventNotification(new UVPEvent(playerId,
                        1, _eventType));
            }

            // Fire the Ad Pings
            Iterator<String> itr = urls.iterator();
            while (itr.hasNext()) {
                String url = itr.next();
                UVPUtil.firePing(true, false, null, url, null);
            }
        }
    }

    /**
     * Verifies that the mimeType is supported by the FreeWheel Ads Plugin.
     *
     * @param _mimeType String containing the MIME type
     * @return boolean indicating if it is supported
     */
    private boolean isSupportedMimeType(String _mimeType) {
        boolean isSupported = false;
        for (String supportedType : SUPPORTED_MIME_TYPES) {
            // Built-in types match case-insensitively. Extra types from the ObjectStore must match
            // exactly.
            if (supportedType.equalsIgnoreCase(_mimeType)) {
                isSupported = true;
                break;
            }
        }

        if (!isSupported) {
            Object obj = ObjectStore.getInstance().get(
                    "AVIA.additionalMimeTypes_" + playerId);

            if (obj != null) {
                List<String> types = (List<String>) obj;
                if (types.contains(_mimeType)) {
                    isSupported = true;
                }
            }
        }

        return isSupported;
    }

    /**
     * Checks if the given position is within 500 ms after the start of an
     * unplayed ad pod that should be played.
     *
     * @param _position
     * @return True if such an ad pod is found
     */
    private boolean approachingAdPod(long _position) {
        List<VideoAd> ads = contentVideoData.getAdList();
        for (VideoAd ad : ads) {
            // The window is [start, start + 500] ms, so a position event must land within half a
            // second after the pod start. The check never passes when no callback is set.
            if (!ad.isPlayed() && (_position >= ad.getStartTime())
                    && (_position <= (ad.getStartTime() + 500))
                    && (ad.isHoliday() == false)
                    && (callback != null)
                    && (callback.shouldPlayAd() == true)
                    && (callback.shouldPlayAd(ad) == true)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Configures the AdManager VideoState value.
     *
     * @param _videoState Video State (typically Playing or Paused)
     */
    private void setAdContextVideoState(IConstants.VideoState _videoState) {
        if (adContext != null) {
            adContext.setVideoState(_videoState);
        }
    }

    /**
     * Terminates the AdTimeout Scheduler ExecutorService Instance.
     */
    private void teardownAdTimeoutScheduler() {
        if (adTimeoutScheduler != null) {
            // shutdownNow cancels a pending ad timeout before it can fire.
            adTimeoutScheduler.shutdownNow();
            adTimeoutScheduler = null;
        }
    }

    /**
     * Defined by the EventHandlerInterface. Handles the subscribed player,
     * playback position and error events.
     */
    @Override
    public void onEvent(UVPEvent _uvpEvent) {
        switch (_uvpEvent.getType()) {
        case 2: {
            switch (_uvpEvent.getSubType()) {
            case 1: {
                // The AdManager is told about playing only while content, not an ad, is loaded.
                if (inContent == true) {
                    setAdContextVideoState(IConstants.VideoState.PLAYING);
                }
                break;
            }
            }

            break;
        }
        case 4: {
            PlaybackPosition positionInfo = _uvpEvent.getPlaybackPosition();
            if (!inAdPod) {
                // Cache the playback position and duration values
                contentPosition = positionInfo.getAbsolutePosition();
                contentDuration = positionInfo.getAbsoluteDuration();

                // Update the Holiday status of the Ad Pods
                boolean isHoliday = UVPAPI.getInstance().isAdHoliday(playerId);
                List<VideoAd> ads = contentVideoData.getAdList();

                for (VideoAd ad : ads) {
                    ad.setHoliday(Util.getInternalMethodKeyTag(), isHoliday);
                }

                // Break Out the Seek as Well
                if ((seekedFlag == true) || (approachingAdPod(contentPosition))) {
                    // Check whether an ad pod should be played - if not,
                    // resume the content
                    if (!playAdInPod(contentPosition + 500, contentDuration)) {
                        resumeContent();
                    }
                }
            } else {
                // Send Play-by-Play Events for Ads
                if (inAd == true) {
                    // Clear Any Previously Set Ad Timeout Availability Method
                    teardownAdTimeoutScheduler();

                    adPosition = Util.getPlayer(playerId).getCurrentPosition();

                    sendTrackingPings("defaultImpression", -1);
                    sendTrackingPings("", -1);

                    // Each band fires only the highest threshold reached on that event. Because
                    // fired keys are removed, a jump from 20% to 80% sends the third quartile but
                    // never the first quartile or midpoint. Complete fires at 90%, e.g. 27000 of
                    // 30000 ms. When adDuration is 0, the ratio is NaN or infinite, so either
                    // nothing fires or complete fires.
                    double percentage = adPosition * 1.0 / adDuration;
                    if (percentage >= 0.9) {
                        sendTrackingPings("complete", -1);
                    } else if (percentage >= 0.75) {
                        sendTrackingPings("thirdQuartile",
                                18);
                        // Preload creative if needed
                        if (adToPreload != null) {
                            adToPreload.preload();
                            adToPreload = null;
                        }
                    } else if (percentage >= 0.5) {
                        sendTrackingPings("midPoint", 17);
                    } else if (percentage >= 0.25) {
                        sendTrackingPings("firstQuartile",
                                16);
                    }
                }
            }

            // In either case, clear the Seek flag
            seekedFlag = false;
            break;
        }
        case 1: {
            switch (_uvpEvent.getSubType()) {
            case 2: {
                // Ad Ended
                inAd = false;
                teardownAdTimeoutScheduler();

                if (!playAdInPod(contentPosition + 500, contentDuration)) {
                    resumeContent();
                }
                break;
            }

            case 1: {
                // Ad Started
                inAd = true;

                // Set an Ad Timeout Availability Method (as we're an ad)
                teardownAdTimeoutScheduler();
                // Any earlier scheduler is shut down first, so at most one ad timeout is pending
                // at a time.
                adTimeoutScheduler = Executors.newScheduledThreadPool(1);
                final Runnable fireDone = new Runnable() {
                    public void run() {
                        // End the current ad
                        Util.sendEventNotification(new UVPEvent(playerId,
                                1,
                                2));
                    }
                };

                adTimeoutScheduler.schedule(fireDone, 5, TimeUnit.SECONDS);
                break;
            }
            }

            break;
        }
        case 9: {
            // If an error occurs here and we're playing an Ad, end the ad
            // (otherwise let the UVP handle error notification and
            // callback)
            UVPError error = _uvpEvent.getError();
            // An error of class 100 during an ad clears the critical-error flags and sends an
            // ad-ended event. The pod then moves on instead of failing playback. Errors outside an
            // ad are left to the UVP.
            if ((error != null) && (error.getErrorClass() == UVPError.ERROR_CLASS_CRITICAL)) {
                if (inAd) {
                    ObjectStore
                    .getInstance()
                    .remove(
                            Util.concatenate("AVIA.videoPlayer.criticalError_",
                                    playerId));
                    ObjectStore.getInstance().remove(
                            Util.concatenate("AVIA.hadCriticalError_",
                                    playerId));
                    Util.sendEventNotification(new UVPEvent(playerId,
                            1,
                            2));
                }
            }
            break;
        }
        case 24: {
            switch (_uvpEvent.getSubType()) {
            case 2: {
                // When the content completes, the AdManager is told so, then a remaining postroll
                // is tried. Only when none plays is the type 10 event sent.
                setAdContextVideoState(IConstants.VideoState.COMPLETED);

                // Determine if any remaining Ad needs to be played:
                if (!playAdInPod((long) videoDuration, (long) videoDuration)) {
                    // No more ads to play:
                    Util.sendEventNotification(new UVPEvent(playerId,
                            10));
                }
                break;
            }
            }

            break;
        }
        }
    }

    @Override
    public void start(String _playerId) {
    }

    @Override
    public void stop(String _playerId) {
    }

    @Override
    public boolean isSSAI() {
        return false;
    }

    @Override
    public void adjustBitrate() {
    }

    @Override
    public void disableAdPostroll() {
    }

    @Override
    public boolean isInAdSnap() {
        return false;
    }

    @Override
    public void setInAd(boolean _flag) {
        // stub
    }

    @Override
    public void setInAdPod(boolean _flag) {
        // stub
    }

    @Override
    public String getName() {
        return "FW";
    }

    @Override
    public String getId() {
        return "";
    }
}
