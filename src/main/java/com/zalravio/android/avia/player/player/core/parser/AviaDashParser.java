/*
 * Parses DASH MPD manifests for the player's loader, trims them to the renditions the device and
 * configuration can play, and derives playback facts and thumbnail entries from the result.
 * parse(Uri, InputStream) reads the bytes and, when no license URL is configured, pulls one out of
 * the XML. It then lets ExoPlayer's DashManifestParser build the manifest, records Period
 * durations in a separate DOM pass, and narrows the manifest in successive stream-key passes. Each
 * parse also updates shared player state (content type, live edge, refresh interval, start time,
 * load count) and this object's own fields, which the getters expose. loadThumbnails then runs,
 * filling the shared thumbnail list from a WebVTT source or from image adaptation sets on a
 * background handler, with the three-argument parse building sprite-tile entries.
 * getClippingStartPosition fetches a manifest and sends it through the same parse path, so it
 * changes the same state.
 */
package com.zalravio.android.avia.player.player.core.parser;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.DrmType;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities;
import com.zalravio.android.avia.player.dao.AviaManifestTime;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaVttParser;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.resource_provider.AviaDAIResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public class AviaDashParser extends DefaultHandler implements ParsingLoadable.Parser<DashManifest> {

    /**
     * Size of each single read in getStreamContent; the whole manifest is still gathered in
     * memory, and this only bounds one read call.
     */
    private final int BUFFER_READ_BLOCK_SIZE = 64 * 1024; // 64KB

    public static final String DASH_IDENTIFIER = "<MPD";

    private final String DASH_PERIOD_TOKEN = "Period";
    private final String DASH_ID_ATTRIBUTE_TOKEN = "id";
    private final String DASH_DURATION_ATTRIBUTE_TOKEN = "duration";
    /**
     * Matched in full against an essential property value of the form "<number>x<number>", e.g.
     * "10x5". The second number is optional in the pattern, but getSpriteConfiguration yields
     * zeros when it is absent.
     */
    private final String SPRITE_CONFIGURATION_REGEX = "^([0-9]+)x([0-9]+)?";

    /**
     * Prefixed to ExoPlayer's PlayReady or Widevine UUID to form the scheme id that
     * loadDrmLicenseUrl looks for in the manifest text.
     */
    private final String DRMTYPE_UUID_PREFIX = "urn:uuid:";

    private final AviaPlayer player;
    private final DashManifestParser dashManifestParser;

    /**
     * Highest Format bitrate seen. No parse resets it, so it only grows and after reloads holds
     * the maximum over all of them.
     */
    private long topBitrate;
    /**
     * Stays -1 until known. Every dynamic parse overwrites it with the minimum update period. For
     * static manifests it is filled once from the first multi-segment representation and then kept
     * on later parses.
     */
    private int segmentDuration = -1;
    private boolean liveManifest;

    private AviaResourceProviderInterface resourceProviderInterface;

    /**
     * Set from the DAI resource provider during a non-cached parse and null otherwise; null turns
     * off every ad-period check in this class.
     */
    private String adPeriodIdToken;
    private String dashManifestUri;

    private DashManifest dashManifest;

    /**
     * Null before the first parse; afterwards LIVE or VOD per the last manifest's dynamic flag, so
     * a dynamic-to-static change between parses can be reported as a live-to-VOD transition.
     */
    private ContentType previousManifestType;

    /**
     * Created only when the configuration names a thumbnail URI; getThumbnailList falls back to
     * its entries when the shared list is empty.
     */
    private AviaVttParser aviaVttParser;

    /**
     * Written by the background thumbnail task and read by the thumbnail handler and
     * getThumbnailList on other threads, hence the copy-on-write list.
     */
    private final List<AviaThumbnailHandler.ThumbnailEntry> thumbnailEntryList = new CopyOnWriteArrayList<>();

    private Pattern spriteConfigurationRegEx;

    /**
     * Wall-clock milliseconds of the last parse that produced a manifest, or -1 before any such
     * parse.
     */
    private long manifestLoadTime;

    /**
     * Period id to duration in ms from the DOM pass. Entries are added on each non-cached parse
     * and the map is cleared only when that pass throws. Ids from earlier reloads therefore stay,
     * and a newer value replaces an older one for the same id.
     */
    private final Map<String, Long> periodDurations = Collections.synchronizedMap(new HashMap<>());
    //-----------------------------------------------------------------------------------------------

    public AviaDashParser(AviaPlayer player) {
        this.player = player;
        this.dashManifestParser = new DashManifestParser();
        // Compiled once and reused for every sprite description in both thumbnail paths.
        this.spriteConfigurationRegEx = Pattern.compile(SPRITE_CONFIGURATION_REGEX);

        // -1 marks that no manifest has been loaded yet.
        this.manifestLoadTime = -1;
    }

    /**
     * True only when both the token and the period id are set and the id contains the token
     * ignoring case, compared with Locale.US; e.g. token "ad" matches id "Ad-Break-2". Every other
     * path returns false.
     */
    private boolean isAdPeriod(Period period, String adPeriodIdToken) {
        if (adPeriodIdToken != null && period.id != null) {
            if (period.id.toLowerCase(Locale.US).contains(adPeriodIdToken.toLowerCase(Locale.US))) {
                return true;
            }
        }
        for (AdaptationSet adaptationSet : period.adaptationSets) {
            for (Representation representation : adaptationSet.representations) {
                Format format = representation.format;
                if (format.drmInitData != null) {
                    DrmInitData drmInitData = format.drmInitData;
                    if (drmInitData.schemeType != null) {
                        if (!drmInitData.schemeType.isEmpty()) {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Getters
    public int getSegmentDuration() {
        return this.segmentDuration;
    }

    public long getTopBitrate() {
        return this.topBitrate;
    }

    public boolean isLiveManifest() {
        return this.liveManifest;
    }

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        // Without a resource configuration nothing is parsed and null goes back to the loader, so
        // none of the state below changes.
        AviaBaseResourceConfiguration resourceConfiguration = player._getResourceProvider().getResourceConfiguration();
        if(resourceConfiguration == null) {
            return null;
        }

        // Kept for loadThumbnails, which reads the configuration again later through this
        // provider.
        resourceProviderInterface = player._getResourceProvider();

        dashManifestUri = uri.toString();
        // Registers the URI of every loaded manifest with the player, refreshes included.
        player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_MANIFEST, dashManifestUri);

        AviaPlayerInfo playerInfo = player.getPlayerInfo();

        // A cache data source factory means offline playback. The manifest is parsed straight from
        // the stream and only narrowed to the stored offline stream keys, skipping the DRM lookup,
        // the ad token and the Period duration scan.
        if (resourceConfiguration.getDataSource() instanceof CacheDataSource.Factory) {
            dashManifest = dashManifestParser.parse(uri, inputStream);
            if (resourceConfiguration.getOfflineStreamKeys() != null) {
                dashManifest = dashManifest.copy(resourceConfiguration.getOfflineStreamKeys());
            }
        } else {
            // The whole manifest is read into memory because it is consumed three times: as text
            // for the DRM lookup, by ExoPlayer's parser, and by the DOM pass.
            byte[] streamContent = getStreamContent(inputStream);
            //-----------------------------------------------------------------------------------------------
            if(resourceProviderInterface instanceof AviaDAIResourceProvider) {
                adPeriodIdToken = ((AviaDAIResourceProvider)resourceProviderInterface).getAdPeriodIdToken();
            }
            //-----------------------------------------------------------------------------------------------
            String tempContent = new String(streamContent, Charset.defaultCharset());
            // Runs before ExoPlayer's parse, so a license URL found in the manifest is already on
            // the configuration and pushed to the player. The text is decoded with the platform
            // default charset.
            loadDrmLicenseUrl(resourceProviderInterface, tempContent);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(streamContent);
            dashManifest = dashManifestParser.parse(uri, byteArrayInputStream);

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            try {
                // Reject DOCTYPE declarations so no external entities get resolved
                documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            try {
                DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
                // ExoPlayer's parser consumed the stream. With no mark set, reset rewinds it to
                // the first byte so the DOM builder sees the whole document.
                byteArrayInputStream.reset();
                Document document = builder.parse(byteArrayInputStream);

                // Collects every element whose tag name is exactly Period, in document order.
                NodeList nListPeriod = document.getElementsByTagName(DASH_PERIOD_TOKEN);

                for (int i = 0; i < nListPeriod.getLength(); i++) {
                    Node nNode = nListPeriod.item(i);

                    String periodId = null;
                    // Only periods with an id are recorded, since the id is the key. A period with
                    // an id but no duration attribute gets no entry, and later lookups then fall
                    // back to the manifest duration.
                    Node attrItemId = nNode.getAttributes().getNamedItem(DASH_ID_ATTRIBUTE_TOKEN);
                    if (attrItemId != null) {
                        periodId = attrItemId.getNodeValue();

                        Node attrItem = nNode.getAttributes().getNamedItem(DASH_DURATION_ATTRIBUTE_TOKEN);
                        if (attrItem != null) {
                            long durationMs = DurationHelper.isoToMs(attrItem.getNodeValue());
                            periodDurations.put(periodId, durationMs);
                        }
                    }
                }
            } catch (Exception e) {
                // A failing DOM pass drops every recorded duration, including those from earlier
                // loads, so later lookups use the manifest duration; the ExoPlayer result is still
                // used.
                periodDurations.clear();
                AviaLog.e(e);
            }
        }

        if (dashManifest != null) {
            manifestLoadTime = System.currentTimeMillis();
            // A non-positive minimum buffer time is reported to the player info as -1.
            playerInfo.setManifestMinBuffer(dashManifest.minBufferTimeMs > 0 ? dashManifest.minBufferTimeMs : -1);

            AviaDeviceCapabilities deviceCapabilities = this.player.getDeviceCapabilities();

            // Check the configured content type against the manifest type
            if (!dashManifest.dynamic) {
                // A static manifest under a LIVE or DVR configuration. With the config switch on,
                // the live-edge flag is cleared, with a change event only if it was set, and both
                // the player and the configuration become VOD. The error is reported either way
                // with the flag false.
                if (resourceConfiguration.getContentType() != ContentType.VOD) {
                    if (player.getConfig().isSwitchContentTypeWithoutErrorBasedOnManifest()) {
                        boolean wasLiveEdge = player.getPlayerInfo().isLiveEdge();
                        player.getPlayerInfo().setLiveEdge(false);
                        if (wasLiveEdge) {
                            player.postLiveEdgeChange(false);
                        }
                        player._setContentType(ContentType.VOD);
                        resourceConfiguration.setContentType(ContentType.VOD);
                    }
                    player._sendException(false, new AviaError.ResourceProviderError("Resource Configuration is 'Live', But Manifest is not", null));
                }
            } else if (resourceConfiguration.getContentType() == ContentType.VOD) {
                // A dynamic manifest under a VOD configuration is only reported; the content type
                // stays as configured.
                player._sendException(false, new AviaError.ResourceProviderError("Resource Configuration is 'VoD', But Manifest is not", null));
            } else if (resourceConfiguration.getContentType() == ContentType.DVR) {
                // For DVR with a dynamic manifest, the player recomputes its live-edge data after
                // each load.
                player.updateLiveEdgeInfo();
            }

            // First narrowing pass: it keeps every representation except premium AC-3, E-AC-3 or
            // E-AC-3 JOC audio that the device cannot decode. Stream keys are (period, adaptation
            // set, representation) indices into the current manifest. Each pass therefore counts
            // them afresh against the copy produced by the pass before.
            List<StreamKey> streamKeyList = new ArrayList<>();
            for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                Period period = dashManifest.getPeriod(i);
                int adaptationSetIndex = 0;
                for (final AdaptationSet adaptationSet : period.adaptationSets) {
                    int representationIndex = 0;
                    for (final Representation representation : adaptationSet.representations) {
                        Format format = representation.format;
                        String mimeType = AviaUtil.getMimeType(format);
                        boolean supported = true;
                        if (MimeTypes.isAudio(mimeType)) {
                            // Only audio types in the player's premium list are checked here; any
                            // other audio passes this stage untouched.
                            if (this.player.PREMIUM_AUDIO_MIMETYPES.contains(mimeType)) {
                                if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_AC3)) {
                                    if (!deviceCapabilities.supportsDolbyDigital()) {
                                        supported = false;
                                    }
                                } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3)) {
                                    if (!deviceCapabilities.supportsDolbyDigitalPlus()) {
                                        supported = false;
                                    }
                                } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3_JOC)) {
                                    if (!deviceCapabilities.supportsDolbyAtmos()) {
                                        supported = false;
                                    }
                                }
                            }
                        }
                        if (supported) {
                            streamKeyList.add(new StreamKey(i, adaptationSetIndex, representationIndex));
                        }
                        representationIndex++;
                    }
                    adaptationSetIndex++;
                }
            }
            // The copy keeps only the representations named by the keys, which changes the indices
            // the later passes see.
            dashManifest = dashManifest.copy(streamKeyList);
        }

        if (dashManifest != null) {
            // The load count rises once per parse that yields a manifest.
            playerInfo.getStatistics().setManifestLoadCount(playerInfo.getStatistics().getManifestLoadCount() + 1);
            //-----------------------------------------------------------------------------------------------
            if(this.player.getConfig().isDisablePremiumAudio()) {
                List<StreamKey> streamKeyList = new ArrayList<>();
                for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    Period period = dashManifest.getPeriod(i);
                    int adaptTionSetIndex = 0;
                    for (final AdaptationSet adaptationSet : period.adaptationSets) {
                        int representationIndex = 0;
                        for (final Representation representation : adaptationSet.representations) {
                            Format format = representation.format;
                            String mimeType = AviaUtil.getMimeType(format);
                            boolean keep = true;
                            if(MimeTypes.isAudio(mimeType)) {
                                if(this.player.PREMIUM_AUDIO_MIMETYPES.contains(mimeType)) {
                                    keep = false;
                                }
                            }
                            if (keep) {
                                streamKeyList.add(new StreamKey(i, adaptTionSetIndex, representationIndex));
                            }
                            representationIndex++;
                        }
                        adaptTionSetIndex++;
                    }
                }
                dashManifest = dashManifest.copy(streamKeyList);
            } else if(this.player.getConfig().isDisablePremiumAudioForAds()) {
                List<StreamKey> streamKeyList = new ArrayList<>();
                for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    Period period = dashManifest.getPeriod(i);
                    boolean isAdPeriod = isAdPeriod(period, adPeriodIdToken);
                    int adaptTionSetIndex = 0;
                    for (final AdaptationSet adaptationSet : period.adaptationSets) {
                        int representationIndex = 0;
                        for (final Representation representation : adaptationSet.representations) {
                            Format format = representation.format;
                            String mimeType = AviaUtil.getMimeType(format);
                            if(MimeTypes.isAudio(mimeType)) {
                                boolean keep = true;
                                if(isAdPeriod) {
                                    if (this.player.PREMIUM_AUDIO_MIMETYPES.contains(mimeType)) {
                                        keep = false;
                                    }
                                }
                                if (keep) {
                                    streamKeyList.add(new StreamKey(i, adaptTionSetIndex, representationIndex));
                                }
                            } else {
                                streamKeyList.add(new StreamKey(i, adaptTionSetIndex, representationIndex));
                            }
                            representationIndex++;
                        }
                        adaptTionSetIndex++;
                    }
                }
                dashManifest = dashManifest.copy(streamKeyList);
            }
            //-----------------------------------------------------------------------------------------------
            // The interval in milliseconds between updates of dynamic manifest. Or C.TIME_UNSET if the manifest is static.
            long manifestRefreshInterval = -1;
            // Kept for the DVR branch, which may replace it before sending the manifest start
            // time.
            long availabilityStartTime = dashManifest.availabilityStartTimeMs;

            AviaDeviceCapabilities deviceCapabilities = this.player.getDeviceCapabilities();

            // Third pass: video must have a supported codec and pass the Dolby Vision, HEVC/HDR
            // and frame-rate checks. Audio is checked against device Dolby support or general
            // codec support. Any other type, such as text or image, is kept.
            List<StreamKey> streamKeyList = new ArrayList<>();
            boolean hasVideoChunk = false;
            for(int i = 0; i < dashManifest.getPeriodCount(); i++) {
                Period period = dashManifest.getPeriod(i);
                int adaptationSetIndex = 0;
                for (final AdaptationSet adaptationSet : period.adaptationSets) {
                    int representationIndex = 0;
                    for (final Representation representation : adaptationSet.representations) {
                        Format format = representation.format;
                        String mimeType = AviaUtil.getMimeType(format);

                        boolean supported = true;
                        if (MimeTypes.isVideo(mimeType)) {
                            supported = AviaUtil.hasSupportedCodec(format);
                            if (supported) {
                                if (mimeType.equalsIgnoreCase(MimeTypes.VIDEO_DOLBY_VISION)) {
                                    if (!deviceCapabilities.supportsDolbyVision()) {
                                        supported = false;
                                    }
                                } else if (mimeType.equalsIgnoreCase(MimeTypes.VIDEO_H265)) {
                                    // HEVC survives only when the device supports it and the
                                    // config does not disable it. When the device has neither
                                    // HDR10 nor HDR10+, streams whose codec string _isHevcHdr
                                    // flags are dropped as well.
                                    if (deviceCapabilities.supportsHevc() && !this.player.getConfig().isDisableHEVC()) {
                                        if (!deviceCapabilities.supportsHdr10() && !deviceCapabilities.supportsHdr10Plus()) {
                                            if (this.player._isHevcHdr(format.codecs)) {
                                                supported = false;
                                            }
                                        }
                                    } else {
                                        supported = false;
                                    }
                                }
                            }

                            // A max frame rate of -1 turns the check off, and a format without a
                            // positive frame rate is kept. For example, with a limit of 30 a 60
                            // fps rendition is dropped and a 29.97 fps one stays.
                            if (supported && this.player.getConfig().getMaxFrameRate() > -1) {
                                if (format.frameRate > 0) {
                                    if (format.frameRate > this.player.getConfig().getMaxFrameRate()) {
                                        supported = false;
                                    }
                                }
                            }

                            if(supported) {
                                // Records that at least one video rendition survived this pass.
                                hasVideoChunk = true;
                            }
                        } else if (MimeTypes.isAudio(mimeType)) {
                            if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_AC3)) {
                                supported = deviceCapabilities.supportsDolbyDigital();
                            } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3)) {
                                supported = deviceCapabilities.supportsDolbyDigitalPlus();
                            } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3_JOC)) {
                                supported = deviceCapabilities.supportsDolbyAtmos();
                            } else {
                                supported = AviaUtil.hasSupportedCodec(format);
                            }
                        }

                        if (supported) {
                            streamKeyList.add(new StreamKey(i, adaptationSetIndex, representationIndex));
                        }
                        representationIndex++;
                    }
                    adaptationSetIndex++;
                }
            }
            if(!hasVideoChunk) {
                // No surviving video is reported as a ManifestError with the flag true; the
                // narrowed manifest is still built and returned below.
                player._sendException(true, new AviaError.ManifestError("No Video Renditions", null));
            }
            dashManifest = dashManifest.copy(streamKeyList);

            // Reset first, so only dynamic manifests under VOD, LIVE or DVR configurations report
            // a refresh interval.
            playerInfo.setManifestRefreshInterval(-1);
            switch(resourceConfiguration.getContentType()) {
                case VOD:
                case LIVE:
                    // VOD and LIVE configurations share one branch, so a dynamic manifest gets a
                    // refresh interval even under VOD.
                    if(dashManifest.dynamic) {
                        manifestRefreshInterval = dashManifest.minUpdatePeriodMs;
                        playerInfo.setManifestRefreshInterval(manifestRefreshInterval);
                    } else {
                        if(previousManifestType != null) {
                            if(previousManifestType == ContentType.LIVE) {
                                // postLiveToVod fires only on a dynamic-to-static change between
                                // consecutive parses, never on the first parse.
                                player.postLiveToVod(dashManifestUri);
                            }
                        }
                    }
                    previousManifestType = dashManifest.dynamic ? ContentType.LIVE : ContentType.VOD;
                    break;
                case DVR:
                    if(dashManifest.dynamic) {
                        // A non-positive DVR offset is replaced by five minimum update periods,
                        // e.g. 2000 ms gives 10000 ms; a configured positive offset is kept.
                        if(player.getConfig().getDvrOffset() <= 0) {
                            player.getConfig().setDvrOffset((dashManifest.minUpdatePeriodMs * 5));
                        }

                        manifestRefreshInterval = dashManifest.minUpdatePeriodMs;
                        playerInfo.setManifestRefreshInterval(manifestRefreshInterval);
                    } else {
                        if(previousManifestType != null) {
                            if (previousManifestType == ContentType.LIVE) {
                                player.postLiveToVod(dashManifestUri);
                            }
                        }
                    }
                    previousManifestType = dashManifest.dynamic ? ContentType.LIVE : ContentType.VOD;

                    if(previousManifestType == ContentType.LIVE) {
                        // An availability start of -1 is replaced by the time since midnight in
                        // the player's live-manifest time zone. The start time is sent with that
                        // zone's short display name, daylight flag true.
                        if (availabilityStartTime == -1) {
                            availabilityStartTime = AviaUtil.getTimeSinceMidnight(this.player.LIVE_MANIFEST_TIMEZONE);
                        }
                        this.player._setManifestStartTime(new AviaManifestTime(availabilityStartTime, this.player.LIVE_MANIFEST_TIMEZONE.getDisplayName(true, TimeZone.SHORT)));
                    }
                    //-----------------------------------------------------------------------------------------------
                    // Hand the already loaded thumbnails to the thumbnail handler
                    //-----------------------------------------------------------------------------------------------
                    final AviaThumbnailHandler aviaThumbnailHandler = player._getThumbnailHandler();
                    // The entries from the previous thumbnail load are handed over before
                    // loadThumbnails below clears the handler and rebuilds them.
                    if (aviaThumbnailHandler != null) {
                        if(!thumbnailEntryList.isEmpty()) {
                            aviaThumbnailHandler.setThumbnails(player, thumbnailEntryList);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Runs after every parse that yields a manifest, so thumbnails are rebuilt on each
            // manifest refresh.
            loadThumbnails();

            liveManifest = dashManifest.dynamic;
            if (liveManifest) {
                // For dynamic manifests the reported segment duration is the minimum update period
                // cast to int.
                this.segmentDuration = (int) dashManifest.minUpdatePeriodMs;
                for(int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    Period period = dashManifest.getPeriod(i);
                    for (final AdaptationSet adaptationSet : period.adaptationSets) {
                        for (final Representation representation : adaptationSet.representations) {
                            Format format = representation.format;
                            if (format.bitrate > topBitrate) {
                                topBitrate = format.bitrate;
                            }
                        }
                    }
                }
            } else {
                for(int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    Period period = dashManifest.getPeriod(i);
                    // Periods without a stored duration use the whole manifest duration.
                    Long currentPeriodDuration = periodDurations.get(period.id);
                    if (currentPeriodDuration == null) {
                        currentPeriodDuration = dashManifest.durationMs;
                    }
                    for (final AdaptationSet adaptationSet : period.adaptationSets) {
                        for (final Representation representation : adaptationSet.representations) {
                            Format format = representation.format;
                            if (format.bitrate > topBitrate) {
                                topBitrate = format.bitrate;
                            }
                            // Only the first multi-segment representation seen while the value is
                            // still -1 sets it. It takes that representation's first segment
                            // duration, with the period duration passed in microseconds and the
                            // result turned back into ms; e.g. a 6,000,000 µs segment gives 6000.
                            if (segmentDuration == -1) {
                                if (representation instanceof Representation.MultiSegmentRepresentation) {
                                    Representation.MultiSegmentRepresentation multiSegmentRepresentation = (Representation.MultiSegmentRepresentation) representation;
                                    segmentDuration = (int) (multiSegmentRepresentation.getDurationUs(multiSegmentRepresentation.getFirstSegmentNum(), currentPeriodDuration == C.TIME_UNSET ? C.TIME_UNSET : currentPeriodDuration * 1000) / 1000);
                                }
                            }
                        }
                    }
                }
            }
        }
        return dashManifest;
    }

    public long getManifestLoadTime() {
        return this.manifestLoadTime;
    }

    /**
     * Returns early when there is no manifest or configuration, when thumbnails are disabled or
     * unsupported, or when no handler exists. Otherwise it clears the handler's thumbnails with
     * null before loading. It relies on a prior parse having set resourceProviderInterface.
     */
    public void loadThumbnails() {
        if(dashManifest == null) {
            return;
        }
        final AviaBaseResourceConfiguration resourceConfiguration = resourceProviderInterface.getResourceConfiguration();
        if(resourceConfiguration == null) {
            return;
        }
        if (!this.player.getConfig().isEnableThumbnails() || !AviaUtil.supportsThumbnails(resourceConfiguration)) {
            return;
        }
        AviaThumbnailHandler aviaThumbnailHandler = this.player._getThumbnailHandler();
        if (aviaThumbnailHandler == null) {
            return;
        }
        aviaThumbnailHandler.setThumbnails(this.player, null);
        if(resourceConfiguration.getThumbnailUri() != null) {
            // With a thumbnail URI, the WebVTT parser takes over and DASH image tracks are not
            // read.
            aviaVttParser = new AviaVttParser(player);
            aviaVttParser.loadThumbnails();
        } else {
            // Posted to the handler from _getHandler(false), so the manifest walk runs off the
            // calling thread. The thread count is raised inside the task and lowered in finally,
            // even when the task throws.
            Runnable runnable = () -> {
                try {
                    player._incrementThreadCount();
                    if (resourceConfiguration.isLive()) {
                        // The list is emptied before the walk, so live entries are rebuilt from
                        // scratch on each load.
                        thumbnailEntryList.clear();
                        player.postThumbnailStart(dashManifestUri);

                        // Running start position in ms, carried across all periods.
                        long segmentTime = 0;
                        // Kept across periods: a period without image tracks reuses the previous selection
                        Representation.MultiSegmentRepresentation multiSegmentRepresentation = null;
                        for(int j = 0; j < dashManifest.getPeriodCount(); j++) {
                            Period period = dashManifest.getPeriod(j);
                            if(period.id != null) {
                                if(adPeriodIdToken != null) {
                                    // Periods whose upper-cased id contains the token are skipped;
                                    // the token itself is compared as stored, without case change.
                                    if(period.id.toUpperCase(Locale.US).contains(adPeriodIdToken)) {
                                        continue;
                                    }
                                }
                                long currentPeriodDuration;
                                Long durationCheck = periodDurations.get(period.id);
                                if (durationCheck == null) {
                                    currentPeriodDuration = dashManifest.durationMs;
                                } else {
                                    currentPeriodDuration = durationCheck;
                                }
                                for (final AdaptationSet adaptationSet : period.adaptationSets) {
                                    // maxSize restarts for each adaptation set, so when several
                                    // image sets exist the pick from the last one wins. With large
                                    // selection, 640x360 (230,400 pixels) beats 320x180 (57,600);
                                    // with small selection, the reverse.
                                    long maxSize = -1;
                                    for (final Representation stream : adaptationSet.representations) {
                                        if (MimeTypes.isImage(stream.format.sampleMimeType) || MimeTypes.isImage(stream.format.containerMimeType)) {
                                            if (stream instanceof Representation.MultiSegmentRepresentation) {
                                                Representation.MultiSegmentRepresentation currentSegment = (Representation.MultiSegmentRepresentation) stream;
                                                long segmentSize = (long) currentSegment.format.width * currentSegment.format.height;
                                                if (player.getConfig().isSelectLargeThumbnail()) {
                                                    if (maxSize == -1 || segmentSize > maxSize) {
                                                        multiSegmentRepresentation = currentSegment;
                                                        maxSize = segmentSize;
                                                    }
                                                } else {
                                                    if (maxSize == -1 || segmentSize < maxSize) {
                                                        multiSegmentRepresentation = currentSegment;
                                                        maxSize = segmentSize;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (multiSegmentRepresentation != null) {
                                    String value = "";
                                    // The value of the last essential property is used. With none,
                                    // it stays empty, which the sprite pattern cannot match, so no
                                    // entries are made.
                                    for (Descriptor descriptor : multiSegmentRepresentation.essentialProperties) {
                                        value = descriptor.value;
                                    }

                                    if (value != null) {
                                        long[] spriteConfiguration = getSpriteConfiguration(spriteConfigurationRegEx, value);
                                        long column = spriteConfiguration[0];
                                        long rows = spriteConfiguration[1];
                                        // A grid of zero in either direction means no sprite
                                        // layout was found, and the period adds nothing.
                                        if (column > 0 && rows > 0) {
                                            long firstSegmentNum = multiSegmentRepresentation.getFirstSegmentNum();
                                            String baseUri = getBaseUri(multiSegmentRepresentation);

                                            // The period duration in ms is passed as microseconds
                                            // to get the number of image segments.
                                            long repeatCount = multiSegmentRepresentation.getSegmentCount(currentPeriodDuration * 1000);
                                            for (long i = 0; i < repeatCount; i++) {
                                                long segmentNum = firstSegmentNum + i;

                                                String segmentUrl = multiSegmentRepresentation.getSegmentUrl(segmentNum).resolveUriString(baseUri);
                                                // In this live path, each entry covers a whole image
                                                // segment. Its position is the running segmentTime,
                                                // its duration is the segment length in ms, and the
                                                // tile coordinates and size are -1.
                                                long segmentDuration = multiSegmentRepresentation.getDurationUs(segmentNum, currentPeriodDuration == C.TIME_UNSET ? C.TIME_UNSET : currentPeriodDuration * 1000) / 1000;

                                                AviaThumbnailHandler.ThumbnailEntry thumbnailEntry = new AviaThumbnailHandler.ThumbnailEntry(AviaThumbnailHandler.ThumbnailEntry.ThumbnailEntryTypeEnum.DASH);
                                                thumbnailEntry.setPosition(segmentTime);
                                                thumbnailEntry.setDuration(segmentDuration);
                                                thumbnailEntry.setUri(segmentUrl);
                                                thumbnailEntry.setPosX(-1);
                                                thumbnailEntry.setPosY(-1);
                                                thumbnailEntry.setWidth(-1);
                                                thumbnailEntry.setHeight(-1);
                                                thumbnailEntryList.add(thumbnailEntry);
                                                segmentTime += segmentDuration;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        AviaThumbnailHandler currentThumbnailHandler = player._getThumbnailHandler();
                        if(currentThumbnailHandler != null) {
                            // The finished list object itself is given to the handler, which then
                            // sees later changes to it.
                            currentThumbnailHandler.setThumbnails(this.player, thumbnailEntryList);
                        }
                    } else {
                        // For non-live content the stored period durations and the current
                        // manifest are used, and the list is replaced with the new entries.
                        thumbnailEntryList.clear();
                        thumbnailEntryList.addAll(parse(dashManifestUri, null, dashManifest));
                    }
                } catch (Exception exception) {
                    // Any failure in the task is reported as a thumbnail load error with the flag
                    // false, wrapping the cause.
                    this.player._sendException(false, new AviaError.ThumbnailLoadError("DASH Thumbnail Parser Error: " + dashManifestUri, new AviaResourceProviderException(exception)));
                } finally {
                    player._decrementThreadCount();
                }
            };
            player._getHandler(false).post(runnable);
        }
    }

    /**
     * Builds sprite-tile thumbnail entries. With content, it parses that text itself and takes
     * period durations from its own DOM pass. With content null, it uses preloadedDashManifest and
     * a copy of the stored durations. Returns null when no manifest is available; on an exception
     * it logs and returns the entries made so far.
     */
    public List<AviaThumbnailHandler.ThumbnailEntry> parse(String uriString, String content, DashManifest preloadedDashManifest) {
        List<AviaThumbnailHandler.ThumbnailEntry> thumbnailEntryList = new ArrayList<>();
        try {
            // A local map, so durations read from supplied content never change the durations
            // stored by the loader parse.
            Map<String, Long> periodDurations = new HashMap<>();

            DashManifest dashManifest = null;

            if(content != null) {
                byte[] manifestContentBytes = content.getBytes(Charset.defaultCharset());
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(manifestContentBytes);

                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                try {
                    // Reject DOCTYPE declarations so no external entities get resolved
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                try {
                    DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
                    Document document = builder.parse(byteArrayInputStream);

                    NodeList nListPeriod = document.getElementsByTagName(DASH_PERIOD_TOKEN);

                    for (int i = 0; i < nListPeriod.getLength(); i++) {
                        Node nNode = nListPeriod.item(i);

                        String periodId = null;
                        Node attrItemId = nNode.getAttributes().getNamedItem(DASH_ID_ATTRIBUTE_TOKEN);
                        if (attrItemId != null) {
                            periodId = attrItemId.getNodeValue();

                            Node attrItem = nNode.getAttributes().getNamedItem(DASH_DURATION_ATTRIBUTE_TOKEN);
                            if (attrItem != null) {
                                long durationMs = DurationHelper.isoToMs(attrItem.getNodeValue());
                                periodDurations.put(periodId, durationMs);
                            }
                        }
                    }
                } catch (Exception e) {
                    periodDurations.clear();
                    AviaLog.e(e);
                }
                // More than one period carrying both an id and a duration marks the player info as
                // multi-period.
                this.player.getPlayerInfo().setMultiPeriod(periodDurations.size() > 1);

                // Rewinds to the first byte after the DOM pass so ExoPlayer's parser reads the
                // whole text.
                byteArrayInputStream.reset();
                dashManifest = dashManifestParser.parse(Uri.parse(uriString), byteArrayInputStream);
            } else {
                // Copying from a synchronized map iterates it, and that iteration is only guarded
                // when the lock is held explicitly.
                synchronized (this.periodDurations) {
                    periodDurations.putAll(this.periodDurations);
                }
                dashManifest = preloadedDashManifest;
            }

            if(content == null) {
                // Only the preloaded path posts the thumbnail-start event.
                player.postThumbnailStart(uriString);
            }

            // Kept across periods: a period without image tracks reuses the previous selection
            Representation.MultiSegmentRepresentation multiSegmentRepresentation = null;
            if (dashManifest != null) {
                long segmentTime = 0;
                for(int j = 0; j < dashManifest.getPeriodCount(); j++) {
                    Period period = dashManifest.getPeriod(j);
                    if(period.id != null) {
                        if(adPeriodIdToken != null) {
                            if(period.id.toUpperCase(Locale.US).contains(adPeriodIdToken)) {
                                continue;
                            }
                        }
                        long currentPeriodDuration;
                        Long durationCheck = periodDurations.get(period.id);
                        if (durationCheck == null) {
                            currentPeriodDuration = dashManifest.durationMs;
                        } else {
                            if (durationCheck != null) {
                                currentPeriodDuration = durationCheck;
                            } else {
                                currentPeriodDuration = 0;
                            }
                        }

                        for (final AdaptationSet adaptationSet : period.adaptationSets) {
                            long maxSize = -1;
                            for (final Representation stream : adaptationSet.representations) {
                                if (MimeTypes.isImage(stream.format.sampleMimeType) || MimeTypes.isImage(stream.format.containerMimeType)) {
                                    if (stream instanceof Representation.MultiSegmentRepresentation) {
                                        Representation.MultiSegmentRepresentation currentSegment = (Representation.MultiSegmentRepresentation) stream;
                                        long segmentSize = (long) currentSegment.format.width * currentSegment.format.height;
                                        if (player.getConfig().isSelectLargeThumbnail()) {
                                            if (maxSize == -1 || segmentSize > maxSize) {
                                                multiSegmentRepresentation = currentSegment;
                                                maxSize = segmentSize;
                                            }
                                        } else {
                                            if (maxSize == -1 || segmentSize < maxSize) {
                                                multiSegmentRepresentation = currentSegment;
                                                maxSize = segmentSize;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if(multiSegmentRepresentation != null) {
                            String value = "";
                            for(Descriptor descriptor : multiSegmentRepresentation.essentialProperties) {
                                value = descriptor.value;
                            }

                            if(value != null) {
                                long[] spriteConfiguration = getSpriteConfiguration(spriteConfigurationRegEx, value);
                                long column = spriteConfiguration[0];
                                long rows = spriteConfiguration[1];
                                if(column > 0 && rows > 0) {
                                    long firstSegmentNum = multiSegmentRepresentation.getFirstSegmentNum();
                                    String baseUri = getBaseUri(multiSegmentRepresentation);

                                    List<String> imageUriList = new ArrayList<>();
                                    // The period duration in ms is passed as microseconds to count
                                    // the image segments.
                                    long repeatCount = multiSegmentRepresentation.getSegmentCount(currentPeriodDuration * 1000);
                                    long thumbTimeStamp = 0;
                                    for (long i = 0; i < repeatCount; i++) {
                                        long segmentNum = firstSegmentNum + i;
                                        // Each segment image is split into rows times columns
                                        // tiles of equal time. For example, a 100,000,000 µs
                                        // segment on a 10x5 grid gives 100,000,000 / 50 / 1000 =
                                        // 2000 ms per tile. The period duration argument is -1
                                        // here.
                                        long segmentDuration = multiSegmentRepresentation.getDurationUs(segmentNum, -1) / (rows * column) / 1000;

                                        String thumbUri = multiSegmentRepresentation.getSegmentUrl(segmentNum).resolveUriString(baseUri);
                                        if(!imageUriList.contains(thumbUri)) {
                                            imageUriList.add(thumbUri);
                                        }

                                        boolean exceedPeriod = false;
                                        // Tiles go row by row, left to right. A tile that would
                                        // pass the period end is cut to the remainder and ends
                                        // this segment's grid; e.g. with a 5000 ms period and 2000
                                        // ms tiles, the third tile becomes 1000 ms.
                                        for(int k = 0; k < rows && !exceedPeriod; k++) {
                                            for(int l = 0; l < column && !exceedPeriod; l++) {
                                                long width = multiSegmentRepresentation.format.width;
                                                long height = multiSegmentRepresentation.format.height;

                                                // Tiles are made only when the image width and
                                                // height are known.
                                                if(width > 0 && height > 0) {
                                                    long segmentDurationNormal = segmentDuration;

                                                    if ((thumbTimeStamp + segmentDurationNormal) > currentPeriodDuration) {
                                                        segmentDurationNormal = currentPeriodDuration - thumbTimeStamp;
                                                        exceedPeriod = true;
                                                    }

                                                    thumbTimeStamp += segmentDurationNormal;

                                                    // Tile size is the image size divided by the grid.
                                                    // For example, 1000x500 on 10 columns and 5 rows
                                                    // gives 100x100 tiles, and the tile at row 2, column
                                                    // 3 sits at (300, 200).
                                                    long width_segment = width / column;
                                                    long height_segment = height / rows;

                                                    AviaThumbnailHandler.ThumbnailEntry thumbnailEntry = new AviaThumbnailHandler.ThumbnailEntry(AviaThumbnailHandler.ThumbnailEntry.ThumbnailEntryTypeEnum.DASH);
                                                    // segmentTime runs across all periods, while
                                                    // thumbTimeStamp restarts at 0 each period and only
                                                    // drives the cut at the period end.
                                                    thumbnailEntry.setPosition(segmentTime);
                                                    thumbnailEntry.setDuration(segmentDurationNormal);
                                                    thumbnailEntry.setUri(thumbUri);
                                                    thumbnailEntry.setPosX(width_segment * l);
                                                    thumbnailEntry.setPosY(height_segment * k);
                                                    thumbnailEntry.setWidth(width_segment);
                                                    thumbnailEntry.setHeight(height_segment);
                                                    thumbnailEntryList.add(thumbnailEntry);
                                                    segmentTime += segmentDurationNormal;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return null;
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        }

        return thumbnailEntryList;
    }

    /**
     * Returns the two numbers when the whole input matches: "10x5" gives {10, 5}, which callers
     * read as columns then rows. "10x" or any other text gives {0, 0}.
     */
    private long[] getSpriteConfiguration(Pattern pattern, String input) {
        Matcher matcher = pattern.matcher(input);

        long[] value = new long[2];

        if (matcher.matches()) {
            // Match one with the spriteMap
            String row = matcher.group(1);
            String column = matcher.group(2);
            if (row != null && column != null) {
                value[0] = Long.parseLong(row);
                value[1] = Long.parseLong(column);
            }
        }
        return value;
    }

    /**
     * Acts only when a DRM type other than NONE is set and no license URI is configured. Only
     * PlayReady and Widevine are looked up; other types return without change.
     */
    private void loadDrmLicenseUrl(AviaResourceProviderInterface resourceProvider, String tempContent) {
        AviaBaseResourceConfiguration resourceConfiguration = resourceProvider.getResourceConfiguration();
        if(resourceConfiguration != null) {
            DrmType drmType = resourceConfiguration.getDrmType();
            String drmLicenseUri = resourceConfiguration.getDrmLicenseUri();
            if (drmType != DrmType.NONE) {
                if (drmLicenseUri == null || drmLicenseUri.isEmpty()) {
                    String uuid;
                    switch (resourceConfiguration.getDrmType()) {
                        case PLAYREADY:
                            uuid = DRMTYPE_UUID_PREFIX + C.PLAYREADY_UUID;
                            break;
                        case WIDEVINE:
                            uuid = DRMTYPE_UUID_PREFIX + C.WIDEVINE_UUID;
                            break;
                        default:
                            return;
                    }
                    String newDrmLicenseUrl = null;
                    try {
                        // Any failure during extraction counts as no URL found.
                        newDrmLicenseUrl = MpdParser.INSTANCE.getFirstLicenseUrl(tempContent, uuid);
                    } catch (Exception ignored) {}
                    // Only a network URL is accepted. It is stored on the configuration, so later
                    // parses skip the lookup, and passed to the player with the configured DRM
                    // headers. Otherwise a DrmError is reported with the flag true.
                    if (newDrmLicenseUrl != null && URLUtil.isNetworkUrl(newDrmLicenseUrl)) {
                        resourceConfiguration.setDrmLicenseUri(newDrmLicenseUrl);
                        this.player.updatePlaybackDrm(newDrmLicenseUrl, resourceConfiguration.getDrmHeaders());
                    } else {
                        this.player._sendException(true, new AviaError.DrmError("No DRM License Uri", null));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Takes the first base URL and cuts it back to its last slash, so segment paths resolve beside
     * it; e.g. "media/thumbs/tile.jpg" becomes "media/thumbs/". A URL with no slash becomes an
     * empty string, and a representation without base URLs gives null.
     */
    private String getBaseUri(Representation representation) {
        String baseUri = null;
        if(!representation.baseUrls.isEmpty()) {
            baseUri = representation.baseUrls.get(0).url;
        }
        if(baseUri != null) {
            if (!baseUri.endsWith("/")) {
                baseUri = baseUri.substring(0, baseUri.lastIndexOf("/") + 1);
            }
        }
        return baseUri;
    }

    /**
     * Reads until end of stream, appending each block in order; the stream is left open for the
     * caller.
     */
    public byte[] getStreamContent(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[BUFFER_READ_BLOCK_SIZE];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int byteCount;
        while ((byteCount = inputStream.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, byteCount);
        }
        out.flush();
        return out.toByteArray();
    }

    private DashManifest getDashManifest(Uri uri, Map<String, String> headerMap) throws Exception {
        // Loads the manifest text through AviaUtil with the given headers and runs it through
        // parse, so every side effect of a loader parse happens here too. Empty text raises an
        // exception. The bytes use the default charset.
        String manifestContent = AviaUtil.loadContentFromUri(player, uri.toString(), headerMap, 15000L);
        if(manifestContent.isEmpty()) {
            throw new Exception("Media Playlist Error");
        }
        return parse(uri, new ByteArrayInputStream(manifestContent.getBytes()));
    }

    /**
     * Returns microseconds: the manifest duration minus five minimum update periods, floored at 0.
     * For example, 600,000 ms and 2000 ms give 600,000,000 − 10,000,000 = 590,000,000.
     */
    public Long getClippingStartPosition(AviaMediaAsset mediaAsset) throws Exception {
        Uri uri = Uri.parse(mediaAsset.getUri());
        DashManifest dashManifest = getDashManifest(uri, mediaAsset.getContentHeaders());
        long clippingStartPosition = (dashManifest.durationMs * 1000L) - ((dashManifest.minUpdatePeriodMs * 5) * 1000L);
        return (clippingStartPosition < 0) ? 0L : clippingStartPosition;
    }
    
    /**
     * Fills the shared list from the WebVTT parser only when the list is empty, so those entries
     * stay until a DASH load clears it. The returned list is the field itself.
     */
    public List<AviaThumbnailHandler.ThumbnailEntry> getThumbnailList() {
        if(thumbnailEntryList.isEmpty()) {
            if(aviaVttParser != null) {
                thumbnailEntryList.addAll(aviaVttParser.getThumbnailEntryList());
            }
        }
        return thumbnailEntryList;
    }
}
