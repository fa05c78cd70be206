/*
 * Filters the HLS playlists the player loads, passing playable streams through and recording
 * details about them on the player and on this object. ExoPlayer asks this factory for a parser,
 * and each AviaHlsParserInternal it returns hands the bytes to the stock HlsPlaylistParser and
 * then post-processes the result. Multivariant playlists are narrowed to supported variants and
 * renditions through a StreamKey copy, and any image-stream entries are recorded. Media playlists
 * set the live flag, segment duration, encryption checks, content-type and DVR data, and trigger
 * thumbnail loading. State written during parsing (topBitrate, muxed, imageManifests,
 * previousManifestType) is shared across every parser this factory creates and read back through
 * the public getters.
 */
package com.zalravio.android.avia.player.player.core.parser;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities;
import com.zalravio.android.avia.player.dao.AviaManifestTime;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler.ThumbnailEntry;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaVttParser;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every parser created here is an inner-class instance, so all of them write into the same fields
 * of one AviaHlsParser; topBitrate, for example, only ever grows across successive loads, since no
 * shown code resets it.
 */
public final class AviaHlsParser implements HlsPlaylistParserFactory {
    
    /**
     * Read size used by getStreamContent: 65,536 bytes per read call.
     */
    private final int BUFFER_READ_BLOCK_SIZE = 64 * 1024;
    /**
     * Encryption methods are matched by prefix against the upper-cased METHOD value, so anything
     * starting with AES-128 or NONE counts as supported and, for example, SAMPLE-AES does not.
     */
    private final String[] SUPPORTED_ENCRYPTION_METHODS = { "AES-128", "NONE" };
    /**
     * Matches an image-stream line only when RESOLUTION comes before URI and is followed by a
     * comma. Group 1 is the WxH text and group 2 is the quoted URI, for example 320x180 and
     * images/index.m3u8.
     */
    private final String IMAGE_STREAM_REGEX = "^#EXT-X-IMAGE-STREAM-INF:.*RESOLUTION\\=([0-9x]+),.*URI\\=\\\"(\\S+)\\\".*?";
    /**
     * Matches an image-playlist entry such as #EXTINF:5.0, and captures the duration text. The URI
     * is expected on a following line.
     */
    private final String ENTRY_REGEX = "^#EXTINF:(\\S+),$";
    /**
     * With matches(), the optional group swallows the rest of the tag, so group 1 is the method
     * plus any trailing attributes. This is why the check at the use site relies on startsWith
     * rather than equality.
     */
    private final String KEY_REGEX = "^#EXT-X-KEY:METHOD=(\\S+)?";
    /**
     * Height is optional in the pattern. A value like 320 with no height leaves group 2 null, and
     * the caller then skips it.
     */
    private final String RESOLUTION_REGEX = "^([0-9]+)x([0-9]+)?";
    private final String TIMESTAMP_TAG = "#EXT-X-PROGRAM-DATE-TIME:";

    private final AviaPlayer player;
    /**
     * Maps pixel count (width × height) to the image-playlist URI. Two resolutions with the same
     * product, such as 320x180 and 180x320 (both 57,600), share a key, so the later line wins.
     */
    private final Map<Long, String> imageManifests;
    /**
     * Holds either entries built from the HLS image playlist or a copy of the VTT parser's
     * entries, depending on which path last filled it.
     */
    private final List<ThumbnailEntry> thumbnailEntryList;
    private AviaVttParser aviaVttParser;
    /**
     * Target duration in milliseconds from the latest media playlist, or -1 until one has been
     * parsed.
     */
    private int segmentDuration;
    /**
     * Starts true and is set false by the first multivariant playlist. It stays true only when
     * every load so far was a plain media playlist.
     */
    private boolean muxed;
    /**
     * Once true, the resource-configuration loadThumbnails overload never loads again. It becomes
     * true after a load for non-live content or for a playlist with an end tag.
     */
    private boolean thumbnailsLoaded;
    private long lastThumbnailLoadTime;
    /**
     * Highest bitrate seen among kept non-trick-play variants, video renditions and audio
     * renditions, across all multivariant loads.
     */
    private long topBitrate;
    private boolean liveManifest;
    private long manifestLoadTime;
    /**
     * Whether the previous media playlist lacked (LIVE) or had (VOD) an end tag. Comparing against
     * it detects the moment a live stream ends.
     */
    private ContentType previousManifestType;

    /**
     * The -1 values mark "not yet known" for segment duration, last thumbnail load and manifest
     * load time.
     */
    public AviaHlsParser(AviaPlayer player) {
        this.imageManifests = new ConcurrentHashMap<Long, String>();
        this.segmentDuration = -1;
        this.muxed = true;
        this.thumbnailEntryList = new ArrayList<ThumbnailEntry>();
        this.player = player;
        this.lastThumbnailLoadTime = -1;
        this.manifestLoadTime = -1;
    }


    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        // Parser for a top-level load, with no multivariant or previous media playlist to pass to
        // HlsPlaylistParser.
        return createPlaylistParser(null, null);
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        // A fresh parser per call. The arguments only decide which HlsPlaylistParser constructor
        // it uses, while all results are written to this factory's shared fields.
        return new AviaHlsParserInternal(multivariantPlaylist, previousMediaPlaylist);
    }

    public int getSegmentDuration() {
        return this.segmentDuration;
    }

    public boolean isMuxed() {
        return this.muxed;
    }

    public long getTopBitrate() {
        return this.topBitrate;
    }

    public boolean isLiveManifest() {
        return this.liveManifest;
    }

    /**
     * Loads VTT thumbnails only when a thumbnail URI exists, thumbnails are enabled in the config,
     * AviaUtil accepts the configuration, and loading has not been marked complete. The parser is
     * created on the first qualifying call.
     */
    private void loadThumbnails(AviaBaseResourceConfiguration resourceConfiguration, boolean hasEndTag, long reloadInterval) {
        if (resourceConfiguration.getThumbnailUri() != null
                && !this.thumbnailsLoaded
                && this.player.getConfig().isEnableThumbnails()
                && AviaUtil.supportsThumbnails(resourceConfiguration)) {

            if (this.aviaVttParser == null) {
                this.aviaVttParser = new AviaVttParser(this.player);
            }

            // The first load always runs. After that, a reload waits until at least reloadInterval
            // (the caller passes the target duration in ms) has passed on AviaTime.now() since the
            // previous load.
            if (this.lastThumbnailLoadTime == -1
                    || AviaTime.now() - this.lastThumbnailLoadTime >= reloadInterval) {
                this.aviaVttParser.loadThumbnails();

                // For live content without an end tag this stays false, so each refresh past the
                // interval reloads thumbnails. Otherwise one load is enough.
                this.thumbnailsLoaded = !resourceConfiguration.isLive() || hasEndTag;
                this.lastThumbnailLoadTime = AviaTime.now();
            }
        }
    }

    /**
     * Returns epoch milliseconds for a #EXT-X-PROGRAM-DATE-TIME tag, or -1 for any other tag or
     * any text that does not parse.
     */
    private long getProgramDateTime(String tag) {
        if (tag.startsWith(this.TIMESTAMP_TAG)) {
            tag = tag.substring(this.TIMESTAMP_TAG.length());
            // Only the UTC form ending in Z is tried. Offsets such as +01:00 fall through to -1.
            if (tag.contains("T") && tag.endsWith("Z")) {
                try {
                    // The pattern needs exactly three fractional digits. A value with seconds but
                    // no milliseconds throws here, is logged, and yields -1.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    simpleDateFormat.setTimeZone(this.player.LIVE_MANIFEST_TIMEZONE);
                    Date date = simpleDateFormat.parse(tag);
                    if (date != null) {
                        return date.getTime();
                    }
                } catch (Exception e) {
                    AviaLog.e(e);
                }
            }
        }
        return -1;
    }


    public long getManifestLoadTime() {
        return this.manifestLoadTime;
    }

    /**
     * Picks the image playlist with the most pixels when selectLargest is set, otherwise the
     * fewest. With keys 57,600 (320x180) and 230,400 (640x360), true gives the 640x360 URI and
     * false the 320x180 one.
     */
    private String getImageManifestUri(boolean selectLargest) {
        long selectedPixels = -1;
        for (long pixels : this.imageManifests.keySet()) {
            if (selectedPixels == -1) {
                selectedPixels = pixels;
            } else if (selectLargest) {
                if (pixels > selectedPixels) {
                    selectedPixels = pixels;
                }
            } else if (pixels < selectedPixels) {
                selectedPixels = pixels;
            }
        }
        // When the map is empty, selectedPixels stays -1 and the lookup finds no entry, so null is
        // returned and the caller skips loading.
        return this.imageManifests.get(selectedPixels);
    }

    /**
     * Builds the HLS image-thumbnail list on the player's handler rather than in the parse call.
     * It reads the image playlist chosen by size and turns each #EXTINF/URI pair into a
     * ThumbnailEntry laid end to end on the timeline.
     */
    private void loadThumbnails(final String manifestUri) {
        if (!this.imageManifests.isEmpty()) {
            // The work runs later on that handler. Any failure, including network or number-format
            // errors, is caught and logged, which leaves the list as it was at that point.
            this.player._getHandler(false).post(() -> {
                try {
                    String imageManifestUri = getImageManifestUri(this.player.getConfig().isSelectLargeThumbnail());
                    if (imageManifestUri != null) {
                        AviaBaseResourceConfiguration resourceConfiguration = this.player._getResourceProvider().getResourceConfiguration();
                        if (resourceConfiguration != null) {
                            String thumbnailUri;
                            // Without a configured thumbnail URI, relative image URIs resolve
                            // against the media playlist URI. Otherwise they resolve against the
                            // small-thumbnail URI, which is given a trailing slash so the whole of
                            // it is kept as the directory.
                            if (resourceConfiguration.getThumbnailUri() == null) {
                                thumbnailUri = manifestUri;
                            } else {
                                resourceConfiguration.getThumbnailUri().getSmallThumbnailUri();
                                thumbnailUri = resourceConfiguration.getThumbnailUri().getSmallThumbnailUri();
                                if (!thumbnailUri.endsWith("/")) {
                                    thumbnailUri = thumbnailUri + "/";
                                }
                            }
                            // Drops everything after the last slash. For path/media.m3u8 this
                            // gives path, and for path/thumbs/ (slash added above) it gives
                            // path/thumbs.
                            String baseUri = thumbnailUri.substring(0, thumbnailUri.lastIndexOf("/"));
                            // Absolute network URLs are used as given. Anything else is joined to
                            // baseUri with a slash.
                            if (!URLUtil.isNetworkUrl(imageManifestUri)) {
                                imageManifestUri = baseUri + "/" + imageManifestUri;
                            }
                            // Fetches the image playlist with a 15,000 ms timeout and splits it
                            // into lines. The list is cleared only after the fetch succeeds.
                            String[] lines = AviaUtil.loadContentFromUri(this.player, imageManifestUri, null, 15000).split("\n");
                            this.thumbnailEntryList.clear();
                            String duration = null;
                            long position = 0;
                            boolean entryPending = false;
                            Pattern pattern = Pattern.compile(this.ENTRY_REGEX);
                            for (String line : lines) {
                                line = line.trim();
                                Matcher matcher = pattern.matcher(line);
                                // An #EXTINF line stores its duration and arms entryPending, so
                                // the next non-#EXTINF line is taken as that entry's URI.
                                if (matcher.matches()) {
                                    entryPending = true;
                                    duration = matcher.group(1);
                                } else if (entryPending) {
                                    if (duration != null) {
                                        if (!URLUtil.isNetworkUrl(line)) {
                                            line = baseUri + "/" + line;
                                        }
                                        // Seconds to milliseconds, truncated. 5.0 gives 5000, and
                                        // 2.5005 gives 2500.
                                        long durationMs = (long) (Double.parseDouble(duration) * 1000.0d);
                                        // Image-playlist entries carry no sprite geometry, so
                                        // position and size are -1 and each entry is a whole image
                                        // at its URI.
                                        ThumbnailEntry thumbnailEntry = new ThumbnailEntry(ThumbnailEntry.ThumbnailEntryTypeEnum.DASH);
                                        thumbnailEntry.setPosition(position);
                                        thumbnailEntry.setDuration(durationMs);
                                        thumbnailEntry.setUri(line);
                                        thumbnailEntry.setPosX(-1);
                                        thumbnailEntry.setPosY(-1);
                                        thumbnailEntry.setWidth(-1);
                                        thumbnailEntry.setHeight(-1);
                                        this.thumbnailEntryList.add(thumbnailEntry);
                                        // Entries are laid end to end. With durations 5.0 and 5.0,
                                        // the entries start at 0 ms and 5000 ms, each lasting 5000
                                        // ms.
                                        position += durationMs;
                                    }
                                    entryPending = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AviaLog.e(e);
                }
            });
        }
    }

    /**
     * Loads and parses a playlist with a fresh top-level parser, descending from a multivariant
     * playlist until a media playlist is found. Because it uses the full internal parser, each
     * level also updates the shared state and player records that parse writes.
     */
    private HlsMediaPlaylist getMediaPlaylist(Uri uri, Map<String, String> map) throws Exception {
        String content = AviaUtil.loadContentFromUri(player, uri.toString(), map, 15000L);
        if (!content.isEmpty()) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes());
            HlsPlaylist hlsPlaylist = createPlaylistParser().parse(uri, inputStream);
            // The internal parser returns the StreamKey-filtered copy, so the first variant here
            // is the first one that survived filtering.
            if (hlsPlaylist instanceof HlsMultivariantPlaylist) {
                HlsMultivariantPlaylist hlsMultivariantPlaylist = (HlsMultivariantPlaylist) hlsPlaylist;
                Uri uri2;
                // Preference order is the first variant, then the first video rendition, then the
                // first audio rendition.
                if (!hlsMultivariantPlaylist.variants.isEmpty()) {
                    uri2 = hlsMultivariantPlaylist.variants.get(0).url;
                } else if (!hlsMultivariantPlaylist.videos.isEmpty()) {
                    uri2 = hlsMultivariantPlaylist.videos.get(0).url;
                } else if (!hlsMultivariantPlaylist.audios.isEmpty()) {
                    uri2 = hlsMultivariantPlaylist.audios.get(0).url;
                } else {
                    uri2 = null;
                }
                if (uri2 != null) {
                    // Recurses with the same headers. A multivariant playlist pointing at another
                    // multivariant playlist is followed again.
                    return getMediaPlaylist(uri2, map);
                }
            } else if (hlsPlaylist instanceof HlsMediaPlaylist) {
                return (HlsMediaPlaylist) hlsPlaylist;
            }
        }
        // Reached for empty content, for a multivariant playlist with nothing to follow, or for a
        // parse result that is neither type, such as the null returned when no resource
        // configuration exists.
        throw new Exception("Media Playlist Error");
    }

    /**
     * Returns a start position in microseconds, using the same units as the playlist's durationUs
     * and targetDurationUs.
     */
    public Long getClippingStartPosition(AviaMediaAsset aviaMediaAsset) throws Exception {
        HlsMediaPlaylist mediaPlaylist = getMediaPlaylist(Uri.parse(aviaMediaAsset.getUri()), aviaMediaAsset.getContentHeaders());
        // Start five target durations back from the end of the playlist
        long startPosition = mediaPlaylist.durationUs - (mediaPlaylist.targetDurationUs * 5L);
        // Example: durationUs 60,000,000 with targetDurationUs 6,000,000 gives 60,000,000 −
        // 30,000,000 = 30,000,000 µs. A playlist shorter than five target durations yields 0.
        return Long.valueOf(startPosition < 0 ? 0 : startPosition);
    }

    /**
     * Forces a VTT thumbnail reload, bypassing the interval and thumbnailsLoaded checks of the
     * private overload. It does nothing until that overload has created the VTT parser.
     */
    public void loadThumbnails() {
        AviaVttParser aviaVttParser = this.aviaVttParser;
        if (aviaVttParser != null) {
            aviaVttParser.loadThumbnails();
        }
    }

    /**
     * HLS image-playlist entries win whenever both the list and the image-manifest map are
     * non-empty. Otherwise the list is refilled from the VTT parser, if one exists, on each call.
     */
    public List<AviaThumbnailHandler.ThumbnailEntry> getThumbnailList() {
        if (thumbnailEntryList.isEmpty() || imageManifests.isEmpty()) {
            AviaVttParser aviaVttParser = this.aviaVttParser;
            if (aviaVttParser != null) {
                thumbnailEntryList.clear();
                thumbnailEntryList.addAll(aviaVttParser.getThumbnailEntryList());
            }
        }
        return thumbnailEntryList;
    }

    /**
     * One parse pass for one playlist load. The stock parser does the HLS parsing, and this class
     * filters and records the result using the enclosing factory's player and fields.
     */
    class AviaHlsParserInternal implements ParsingLoadable.Parser<HlsPlaylist> {

        private final HlsPlaylistParser hlsPlaylistParser;

        public AviaHlsParserInternal(HlsMultivariantPlaylist hlsMultivariantPlaylist, HlsMediaPlaylist hlsMediaPlaylist) {
            if (hlsMultivariantPlaylist == null) {
                this.hlsPlaylistParser = new HlsPlaylistParser();
            } else {
                this.hlsPlaylistParser = new HlsPlaylistParser(hlsMultivariantPlaylist, hlsMediaPlaylist);
            }
        }

        /**
         * Drains the stream fully into memory, 64 KiB per read, so the bytes can be parsed and
         * then scanned again as text.
         */
        private byte[] getStreamContent(InputStream inputStream) throws IOException {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_READ_BLOCK_SIZE];
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    byteArrayOutputStream.flush();
                    return byteArrayOutputStream.toByteArray();
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }

        @Override
        public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
            // Without a resource configuration, nothing is parsed and null is returned.
            AviaBaseResourceConfiguration resourceConfiguration = player._getResourceProvider().getResourceConfiguration();
            if (resourceConfiguration == null) {
                return null;
            }

            AviaPlayerInfo playerInfo = player.getPlayerInfo();
            HlsPlaylist hlsPlaylist;
            // With a caching data source, the stream is parsed directly without buffering. This
            // skips storing the top-level manifest and skips scanning for image-stream tags below.
            boolean isCache = resourceConfiguration.getDataSource() instanceof CacheDataSource.Factory;
            byte[] streamContent = null;
            if (isCache) {
                hlsPlaylist = this.hlsPlaylistParser.parse(uri, inputStream);
            } else {
                streamContent = getStreamContent(inputStream);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(streamContent);
                hlsPlaylist = this.hlsPlaylistParser.parse(uri, byteArrayInputStream);
            }

            // The multivariant branch builds a list of StreamKeys: group 0 for variants, 1 for
            // audio, 2 for subtitles. Its return value is the playlist copied down to those keys.
            if (hlsPlaylist instanceof HlsMultivariantPlaylist) {
                HlsMultivariantPlaylist hlsMultivariantPlaylist = (HlsMultivariantPlaylist) hlsPlaylist;
                // Offline keys restrict the playlist first, so the indices used by the filtering
                // below refer to this already-reduced copy.
                if (resourceConfiguration.getOfflineStreamKeys() != null) {
                    hlsMultivariantPlaylist = hlsMultivariantPlaylist.copy(resourceConfiguration.getOfflineStreamKeys());
                }

                int i;
                // streamContent is non-null only on this non-cache path, which is why both uses of
                // it are guarded here.
                if (!isCache) {
                    if (resourceConfiguration.isTimeTokenized()) {
                        player._setTopLevelManifest(uri.toString(), new String(streamContent));
                    }

                    String streamContentStr = new String(streamContent);
                    String[] streamContentArray = streamContentStr.split("\n");
                    Pattern streamImagePattern = Pattern.compile(IMAGE_STREAM_REGEX);
                    Pattern resolutionPattern = Pattern.compile(RESOLUTION_REGEX);
                    int length = streamContentArray.length;

                    // Scans the raw text line by line, because the stock parser does not surface
                    // the image-stream tag. Each valid match is stored under width × height, for
                    // example 320x180 → 57,600.
                    for (i = 0; i < length; i++) {
                        Matcher matcher = streamImagePattern.matcher(streamContentArray[i].trim());
                        if (matcher.matches()) {
                            String resolution = matcher.group(1);
                            String imageUri = matcher.group(2);

                            if (!(resolution == null || imageUri == null)) {
                                matcher = resolutionPattern.matcher(resolution.trim());
                                if (matcher.matches()) {
                                    String width = matcher.group(1);
                                    String height = matcher.group(2);
                                    if (!(width == null || height == null)) {
                                        imageManifests.put(Long.parseLong(width) * Long.parseLong(height), imageUri.trim());
                                    }
                                }
                            }
                        }
                    }
                }
                // Records the playlist URI and counts one more manifest load in the player
                // statistics.
                player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_MANIFEST, uri.toString());
                playerInfo.getStatistics().setManifestLoadCount(playerInfo.getStatistics().getManifestLoadCount() + 1L);
                AviaDeviceCapabilities deviceCapabilities = player.getDeviceCapabilities();
                boolean hevcSupported;
                List<StreamKey> streamKeys = new ArrayList<>();
                boolean keepStream;
                // Every subtitle rendition is kept and its URI recorded. No capability check
                // applies to subtitles.
                for (i = 0; i < hlsMultivariantPlaylist.subtitles.size(); i++) {
                    HlsMultivariantPlaylist.Rendition rendition = hlsMultivariantPlaylist.subtitles.get(i);
                    streamKeys.add(new StreamKey(2, i));
                    if (rendition.url != null) {
                        player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_CAPTION, rendition.url.toString());
                    }
                }

                for (i = 0; i < hlsMultivariantPlaylist.closedCaptions.size(); i++) {
                    HlsMultivariantPlaylist.Rendition rendition = hlsMultivariantPlaylist.closedCaptions.get(i);
                    streamKeys.add(new StreamKey(2, i));
                    if (rendition.url != null) {
                        player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_CAPTION, rendition.url.toString());
                    }
                }

                // Each variant is first tested by MIME type against device capabilities. A kept
                // variant may then be dropped for frame rate, and trick-play variants are never
                // added.
                for (i = 0; i < hlsMultivariantPlaylist.variants.size(); i++) {
                    HlsMultivariantPlaylist.Variant variant = hlsMultivariantPlaylist.variants.get(i);
                    String mimeType = AviaUtil.getMimeType(variant.format);
                    keepStream = false;

                    if (MimeTypes.isVideo(mimeType)) {
                        if (AviaUtil.hasSupportedCodec(variant.format)) {
                            boolean videoStreamCanBePlayed = true;
                            if (mimeType.equalsIgnoreCase(MimeTypes.VIDEO_DOLBY_VISION)) {
                                videoStreamCanBePlayed = deviceCapabilities.supportsDolbyVision();
                            } else if (mimeType.equalsIgnoreCase(MimeTypes.VIDEO_H265)) {
                                // In this branch HEVC is supported and enabled, so the result
                                // reduces to: keep when the device has HDR10 or HDR10+, or when
                                // player._isHevcHdr reports the codecs as not HEVC HDR.
                                hevcSupported = deviceCapabilities.supportsHevc();

                                // When HEVC is unsupported or disabled, the variant is dropped.
                                if (hevcSupported && !player.getConfig().isDisableHEVC()) {
                                    boolean hdr10Supported = deviceCapabilities.supportsHdr10();
                                    boolean hdr10PlusSupported = deviceCapabilities.supportsHdr10Plus();
                                    videoStreamCanBePlayed = hdr10Supported
                                            || hdr10PlusSupported
                                            || !player._isHevcHdr(variant.format.codecs)
                                            || !hevcSupported
                                            || player.getConfig().isDisableHEVC();
                                } else {
                                    videoStreamCanBePlayed = false;
                                }
                            }

                            keepStream = videoStreamCanBePlayed;
                        }
                    } else if (MimeTypes.isAudio(mimeType)) {
                        boolean audioStreamCanBePlayed;
                        if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_AC3)) {
                            audioStreamCanBePlayed = deviceCapabilities.supportsDolbyDigital();
                        } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3)) {
                            audioStreamCanBePlayed = deviceCapabilities.supportsDolbyDigitalPlus();
                        } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3_JOC)) {
                            audioStreamCanBePlayed = deviceCapabilities.supportsDolbyAtmos();
                        } else {
                            audioStreamCanBePlayed = AviaUtil.hasSupportedCodec(variant.format);
                        }
                        // AC-3, E-AC-3 and E-AC-3 JOC each need their own Dolby capability. Other
                        // audio types pass only when AviaUtil reports the codec as supported.
                        keepStream = audioStreamCanBePlayed;
                    } else if (mimeType.equalsIgnoreCase(MimeTypes.APPLICATION_M3U8)) {
                        // A variant's format names only the playlist type; its video codec is in
                        // CODECS. An HEVC variant is kept only where HEVC is supported and not
                        // disabled.
                        keepStream = !MimeTypes.VIDEO_H265.equals(MimeTypes.getVideoMediaMimeType(variant.format.codecs))
                                || (deviceCapabilities.supportsHevc() && !player.getConfig().isDisableHEVC());
                    }
                    if (keepStream) {
                        // A maxFrameRate of -1 turns the cap off, and an unknown frame rate (not
                        // above 0) is never capped. With a cap of 30, a 59.94 fps variant is
                        // dropped.
                        if (player.getConfig().getMaxFrameRate() > -1
                                && variant.format.frameRate > 0.0f
                                && variant.format.frameRate > ((float) player.getConfig().getMaxFrameRate())) {
                            keepStream = false;
                        }
                        // Trick-play variants are excluded from the kept keys, the recorded video
                        // URIs and topBitrate.
                        if (keepStream
                                && (variant.format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0) {
                            if (variant.format.bitrate > topBitrate) {
                                topBitrate = variant.format.bitrate;
                            }
                            streamKeys.add(new StreamKey(0, i));
                            player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_VIDEO, variant.url.toString());
                        }
                    }
                }

                // Video renditions use the same checks with two differences: HEVC is kept only on
                // HDR10 or HDR10+ devices, and there is no trick-play check. They add no stream
                // key, since group 0 belongs to the variants.
                for (i = 0; i < hlsMultivariantPlaylist.videos.size(); i++) {

                    HlsMultivariantPlaylist.Rendition rendition = hlsMultivariantPlaylist.videos.get(i);
                    String mimeType = AviaUtil.getMimeType(rendition.format);
                    if (MimeTypes.isVideo(mimeType)) {
                        if (mimeType.equalsIgnoreCase(MimeTypes.VIDEO_DOLBY_VISION)) {
                            keepStream = deviceCapabilities.supportsDolbyVision();
                        } else if (mimeType.equalsIgnoreCase(MimeTypes.VIDEO_H265)) {
                            keepStream = deviceCapabilities.supportsHdr10()
                                    || deviceCapabilities.supportsHdr10Plus();
                        } else {
                            keepStream = AviaUtil.hasSupportedCodec(rendition.format);
                        }
                        if (keepStream) {
                            if (player.getConfig().getMaxFrameRate() > -1
                                    && rendition.format.frameRate > 0.0f
                                    && rendition.format.frameRate > ((float) player.getConfig().getMaxFrameRate())) {
                                keepStream = false;
                            }
                            if (keepStream) {
                                if (rendition.format.bitrate > topBitrate) {
                                    topBitrate = rendition.format.bitrate;
                                }
                                if (rendition.url != null) {
                                    player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_VIDEO, rendition.url.toString());
                                }
                            }
                        }
                    }
                }

                // Any multivariant playlist marks the content as not muxed, whatever it actually
                // contains.
                muxed = false;
                HlsMultivariantPlaylist.Rendition rendition;
                String mimeType;
                // With premium audio disabled, audio renditions are chosen by excluding the
                // player's premium MIME types. No Dolby capability checks run, and neither audio
                // URIs nor topBitrate are recorded in this branch.
                if (player.getConfig().isDisablePremiumAudio() || player.getConfig().isDisablePremiumAudioForAds()) {
                    i = 0;
                    for (HlsMultivariantPlaylist.Rendition rendition2 : hlsMultivariantPlaylist.audios) {
                        mimeType = AviaUtil.getMimeType(rendition2.format);
                        if (MimeTypes.isAudio(mimeType)) {
                            if (!player.PREMIUM_AUDIO_MIMETYPES.contains(mimeType)) {
                                streamKeys.add(new StreamKey(1, i));
                            }
                        } else if (AviaUtil.hasSupportedCodec(rendition2.format)) {
                            streamKeys.add(new StreamKey(1, i));
                        } else if (mimeType.equalsIgnoreCase(MimeTypes.APPLICATION_M3U8)) {
                            streamKeys.add(new StreamKey(1, i));
                        }
                        i++;
                    }
                } else {
                    // Standard audio selection applies the same Dolby capability rules as
                    // variants. Kept audio renditions raise topBitrate and record their URIs.
                    for (i = 0; i < hlsMultivariantPlaylist.audios.size(); i++) {
                        rendition = hlsMultivariantPlaylist.audios.get(i);
                        mimeType = AviaUtil.getMimeType(rendition.format);
                        if (MimeTypes.isAudio(mimeType)) {
                            if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_AC3)) {
                                keepStream = deviceCapabilities.supportsDolbyDigital();
                            } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3)) {
                                keepStream = deviceCapabilities.supportsDolbyDigitalPlus();
                            } else if (mimeType.equalsIgnoreCase(MimeTypes.AUDIO_E_AC3_JOC)) {
                                keepStream = deviceCapabilities.supportsDolbyAtmos();
                            } else {
                                keepStream = AviaUtil.hasSupportedCodec(rendition.format);
                            }
                            if (keepStream) {
                                if (rendition.format.bitrate > topBitrate) {
                                    topBitrate = rendition.format.bitrate;
                                }
                                streamKeys.add(new StreamKey(1, i));
                                if (rendition.url != null) {
                                    player._addManifestUri(AviaPlayer.UriTypeEnum.URI_TYPE_AUDIO, rendition.url.toString());
                                }
                            }
                        } else if (mimeType.equalsIgnoreCase(MimeTypes.APPLICATION_M3U8)) {
                            // A rendition whose format says only M3U8 has no codec to test, so it
                            // is kept.
                            streamKeys.add(new StreamKey(1, i));
                        }
                    }
                }

                // An empty, non-null video URI list means every video variant and rendition was
                // filtered out. This is reported with the first argument true, whereas the
                // encryption and content-type reports below pass false.
                if (player._getManifestUrls(AviaPlayer.UriTypeEnum.URI_TYPE_VIDEO) != null
                        && player._getManifestUrls(AviaPlayer.UriTypeEnum.URI_TYPE_VIDEO).isEmpty()) {
                    player._sendException(true, new AviaError.ManifestError("No Video Renditions", null));
                }

                // Only variants, audio and subtitles whose keys were collected remain in the
                // returned playlist. A multivariant load also clears the manifest start time.
                HlsMultivariantPlaylist copy = hlsMultivariantPlaylist.copy(streamKeys);
                player._setManifestStartTime(null);
                return copy;
            }

            boolean wasLiveEdge;
            if (hlsPlaylist instanceof HlsMediaPlaylist) {
                HlsMediaPlaylist hlsMediaPlaylist = (HlsMediaPlaylist) hlsPlaylist;
                // Image-stream entries found in an earlier multivariant load trigger the HLS
                // image-thumbnail build on every media-playlist load, so a live stream refreshes
                // that list.
                if (!imageManifests.isEmpty()) {
                    loadThumbnails(uri.toString());
                }

                playerInfo.getStatistics().setManifestLoadCount(playerInfo.getStatistics().getManifestLoadCount() + 1);
                // A playlist is treated as live exactly when it lacks #EXT-X-ENDLIST.
                liveManifest = !hlsMediaPlaylist.hasEndTag;
                // Microseconds to milliseconds. A target duration of 6,000,000 µs gives 6000.
                segmentDuration = (int) (hlsMediaPlaylist.targetDurationUs / 1000);

                Pattern pattern = Pattern.compile(KEY_REGEX);
                long programDateTime = -1;
                int length = hlsMediaPlaylist.tags.size();
                boolean manifestContainsEncryptionKey = false;
                boolean validEncryptionFound = false;

                // One pass over the tags both checks every #EXT-X-KEY and captures the first
                // program-date-time that parses.
                for (int i = 0; i < length; i++) {
                    String tag = hlsMediaPlaylist.tags.get(i);

                    Matcher matcher = pattern.matcher(tag);
                    if (matcher.matches()) {
                        manifestContainsEncryptionKey = true;
                        String method = matcher.group(1);

                        for (String supportedMethod : SUPPORTED_ENCRYPTION_METHODS) {
                            // Example: METHOD=AES-128,URI=… gives group 1 starting with AES-128
                            // and is accepted. A playlist whose only key method is SAMPLE-AES is
                            // rejected.
                            if (method != null && method.toUpperCase(Locale.US).startsWith(supportedMethod)) {
                                validEncryptionFound = true;
                                break;
                            }
                        }
                    }

                    // Only the first tag that parses is kept. Later program-date-time tags are
                    // ignored.
                    if (programDateTime == -1) {
                        programDateTime = getProgramDateTime(tag);
                    }
                }

                // The error is raised only when keys exist and none has a supported method. One
                // supported key is enough to suppress it.
                if (manifestContainsEncryptionKey && !validEncryptionFound) {
                    player._setManifestError("Unsupported Encryption Scheme");
                    player._sendException(false, new AviaError.ManifestError("Unsupported Encryption Scheme", null));
                }

                manifestLoadTime = System.currentTimeMillis();

                // Missing end tag: VOD configurations get an error, DVR updates live-edge
                // information, and LIVE needs nothing here.
                if (!hlsMediaPlaylist.hasEndTag) {
                    if (resourceConfiguration.getContentType() == ContentType.VOD) {
                        player._sendException(false, new AviaError.ResourceProviderError("Resource Configuration is 'VoD', But Manifest is not", null));
                    } else if (resourceConfiguration.getContentType() == ContentType.DVR) {
                        player.updateLiveEdgeInfo();
                    }
                } else if (resourceConfiguration.getContentType() != ContentType.VOD) {
                    // With the config switch on, an ended playlist for live or DVR content first
                    // leaves the live edge (posting the change only if it was at the edge) and
                    // converts the player and configuration to VOD. The error below is sent either
                    // way.
                    if (player.getConfig().isSwitchContentTypeWithoutErrorBasedOnManifest()) {
                        wasLiveEdge = player.getPlayerInfo().isLiveEdge();
                        player.getPlayerInfo().setLiveEdge(false);
                        if (wasLiveEdge) {
                            player.postLiveEdgeChange(false);
                        }
                        player._setContentType(ContentType.VOD);
                        resourceConfiguration.setContentType(ContentType.VOD);
                    }
                    player._sendException(false, new AviaError.ResourceProviderError("Resource Configuration is 'Live', But Manifest is not", null));
                }

                // Minimum buffer and thumbnail reload interval both use the target duration in
                // milliseconds.
                playerInfo.setManifestMinBuffer(hlsMediaPlaylist.targetDurationUs / 1000);
                loadThumbnails(resourceConfiguration, hlsMediaPlaylist.hasEndTag, hlsMediaPlaylist.targetDurationUs / 1000);

                // The content type is read after the possible VOD switch above, so a converted
                // stream takes the VOD case.
                switch (resourceConfiguration.getContentType()) {
                    case VOD:
                    case LIVE:
                        // The live-to-VOD event fires once, on the first playlist with an end tag
                        // after one without. Updating previousManifestType stops it from
                        // repeating.
                        if (hlsMediaPlaylist.hasEndTag && previousManifestType == ContentType.LIVE) {
                            player.postLiveToVod(hlsMediaPlaylist.baseUri);
                        }
                        previousManifestType = hlsMediaPlaylist.hasEndTag ? ContentType.VOD : ContentType.LIVE;
                        break;
                    case DVR:
                        if (hlsMediaPlaylist.hasEndTag && previousManifestType == ContentType.LIVE) {
                            player.postLiveToVod(hlsMediaPlaylist.baseUri);
                        }

                        previousManifestType = hlsMediaPlaylist.hasEndTag ? ContentType.VOD : ContentType.LIVE;

                        if (previousManifestType == ContentType.LIVE) {
                            if (programDateTime == -1) {
                                // Without a parseable program-date-time, the start time falls back
                                // to the time since midnight in the live-manifest time zone.
                                programDateTime = AviaUtil.getTimeSinceMidnight(player.LIVE_MANIFEST_TIMEZONE);
                            }

                            player._setManifestStartTime(new AviaManifestTime(programDateTime, player.LIVE_MANIFEST_TIMEZONE.getDisplayName(true, TimeZone.SHORT)));

                            long maxSegmentDurationUs = -1;
                            // Finds the longest segment duration, in microseconds, for the default
                            // DVR offset below.
                            for (HlsMediaPlaylist.Segment segment : hlsMediaPlaylist.segments) {
                                if (segment.durationUs > maxSegmentDurationUs) {
                                    maxSegmentDurationUs = segment.durationUs;
                                }
                            }
                            // Example: a longest segment of 6,000,000 µs gives 30,000,000 / 1000 =
                            // 30,000 ms. This is set only while the configured offset is 0 or
                            // less.
                            if (player.getConfig().getDvrOffset() <= 0) {
                                // Default DVR offset: five of the longest segments
                                player.getConfig().setDvrOffset((maxSegmentDurationUs * 5L) / 1000);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // Ended playlists need no refresh, marked by -1. Live ones refresh every target
                // duration, for example 6000 ms.
                playerInfo.setManifestRefreshInterval(hlsMediaPlaylist.hasEndTag ? -1 : hlsMediaPlaylist.targetDurationUs / 1000);
                return hlsMediaPlaylist;
            }
            // Any other playlist type is returned unchanged.
            return hlsPlaylist;
        }
    }
}
