/*
 * Static helpers shared by every player instance: turning a resource configuration into a media
 * asset, fetching text, bytes and thumbnail images over OkHttp, from file URIs or through an
 * ExoPlayer data source, sending one-shot ping requests, filling ad URL tokens, checking tracks
 * and codecs against the device, and rendering a statistics JSON string as heads-up display text.
 * The only shared mutable state is two lazily created singletons: the ping client and a 10 MB
 * OkHttp disk cache for thumbnail requests. Thumbnails flow through cacheBitmap, which may write
 * the bytes to a file on the player's thumbnail handler; loadBitmap and deleteBitmap later find
 * that file by building the same name from path, format, player id, cache key, position name and
 * extension.
 */
package com.zalravio.android.avia.player.player.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.DrmType;
import com.zalravio.android.avia.common.VideoFormat;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.common.util.AviaUserAgent;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities;
import com.zalravio.android.avia.player.dao.AviaFormat;
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration;
import com.zalravio.android.avia.player.dao.IMAResourceConfiguration;
import com.zalravio.android.avia.player.dao.TrackIndex;
import com.zalravio.android.avia.player.dao.UriResourceConfiguration;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.core.network.AviaOkHttpCookieJar;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * All members are static, so per-player data comes in through the AviaPlayer argument, while
 * pingClient and thumbnailHttpCache are shared by every player in the process.
 */
public class AviaUtil {
    public static final String USER_AGENT_HEADER = "User-Agent";
    public static final String DASH_EXTENSION = ".mpd";
    public static final String HLS_EXTENSION = ".m3u8";
    public static final String EMPTY_ADVERTISER_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Sent as the ima_sdkv value both in the SSAI token map and in client-side ad URLs.
     */
    private static final String GOOGLE_SDK_VERSION = "3.35.1";
    /**
     * Size limit in bytes for the OkHttp disk cache used by the thumbnail fallback request: 10 *
     * 1024 * 1024 = 10,485,760.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;   // 10MB
    /**
     * Sleep between checks of the result map in httpGetWithCookies; with its 15,000 ms limit that
     * is at most about 1,500 checks.
     */
    private static final long HTTP_POLLING_DELAY = 10;              // 10ms
    /**
     * Prepended to each key in getAdTokensForSSAI, so FW_LAT_KEY becomes imafw__fw_is_lat (two
     * underscores, because the key itself starts with one).
     */
    private static final String GOOGLE_SSAI_KEY_PREFIX = "imafw_";
    /**
     * Substring that marks a URI as an ad call in addAdTokensForCSAI; URIs without it are returned
     * unchanged.
     */
    private static final String FW_AD_CALL_CHECK = "fwmrm.net/ad/";
    private static final String FW_DID_KEY = "_fw_did";
    private static final String FW_LAT_KEY = "_fw_is_lat";
    private static final String TFCD_KEY = "tfcd";
    private static final String PLAYER_VERSION_KEY = "playername_version";
    private static final String PLAYER_VERSION_PREFIX = "avia_";
    private static final String GOOGLE_SDK_VERSION_KEY = "ima_sdkv";
    /**
     * Class names probed by reflection in hasAdSupport; finding any one of them is enough to
     * report ad support.
     */
    private static final List<String> AD_LIB_CHECK_CLASSES = ImmutableList.of("com.google.ads.interactivemedia.v3.api.AdEvent");

    /**
     * URL-encoded prefix, %3A being a colon, written before the advertising id in the _fw_did
     * parameter; the choice between this one and the next depends on isAmazon.
     */
    private static final String GOOGLE_ADVERTISING_ID_PREFIX = "google_advertising_id%3A";
    private static final String AMAZON_ADVERTISING_ID_PREFIX = "amazon_advertising_id%3A";

    /**
     * Added after the caller's headers on every request built by the loaders and the thumbnail
     * fallback; identity asks the server to send the body without content encoding.
     */
    private static final Map<String, String> HTTP_HEADERS = new HashMap<String, String>() {{
        put("Accept-Encoding", "identity");
    }};

    /**
     * Each placeholder found is replaced in replaceAdTokens by a digit string of the requested
     * length; the timestamp placeholders receive the same kind of random digits as the random
     * ones.
     */
    private static final String[] AD_RANDOM_TOKENS = {"{RANDOM}", "[RANDOM]", "{TIMESTAMP}", "[TIMESTAMP]"};
    /**
     * Replaced with 1 or 0 from the resource configuration's limit-ad-tracking flag.
     */
    private static final String[] AD_TRACKING_TOKENS = {"{ISLAT}", "[ISLAT]"};
    /**
     * Replaced with the configured advertising id, or with an empty string when that id is null.
     */
    private static final String[] AD_TRACKING_ADVERTISER_ID_TOKENS = {"{LATDID}", "[LATDID]"};

    /**
     * Lookup table for getExoPlaybackStateToString; any state outside these four yields null.
     */
    private static final HashMap<Integer, String> EXOPLAYER_STATE_MAP = new HashMap<Integer, String>() {{
        put(Player.STATE_IDLE, "STATE_IDLE");
        put(Player.STATE_BUFFERING, "STATE_BUFFERING");
        put(Player.STATE_READY, "STATE_READY");
        put(Player.STATE_ENDED, "STATE_ENDED");
    }};

    /**
     * Built on the first getPingClient call and then reused by every later sendPing.
     */
    private static OkHttpClient pingClient = null;
    /**
     * Created once in getThumbnailHttpCache and shared by all players, so every thumbnail fallback
     * request uses one cache directory and one size limit.
     */
    private static Cache thumbnailHttpCache = null;

    /**
     * Returns true as soon as one probe class can be loaded; a class that cannot be found is
     * logged and the next is tried, and false means none of them loaded.
     */
    public static boolean hasAdSupport() {
        for (String checkClass : AD_LIB_CHECK_CLASSES) {
            try {
                Class.forName(checkClass);
                return true;
            } catch (Exception exception) {
                AviaLog.e(exception);
            }
        }
        return false;
    }

    /**
     * Copies the settings common to all configurations first, then picks a branch by concrete
     * type: URI, IMA and DAI configurations always take their URI and video format from the
     * configuration, and any other type is handled only when it carries a custom resource
     * provider. A configuration matching none of these gets only the common fields, so its URI,
     * video format and DRM type stay as a new AviaMediaAsset has them.
     */
    public static AviaMediaAsset createMediaAssetFromResourceConfiguration(AviaPlayer player, AviaBaseResourceConfiguration configuration) {
        AviaMediaAsset mediaAsset = new AviaMediaAsset();
        mediaAsset.setAutoPlay(configuration.isAutoPlay());
        mediaAsset.setCaptionUris(configuration.getCaptionUris());
        mediaAsset.setStartPosition(configuration.getStartPosition());
        mediaAsset.setDataSource(configuration.getDataSource());
        mediaAsset.setLtsRestricted(configuration.isLtsRestricted());

        // Maps the configuration's content type one to one onto ContentType; a null content type
        // throws NullPointerException from the switch, and a value outside these three cases
        // leaves the asset's content type unset.
        switch (configuration.getContentType()) {
            case VOD:
                mediaAsset.setContentType(ContentType.VOD);
                break;
            case LIVE:
                mediaAsset.setContentType(ContentType.LIVE);
                break;
            case DVR:
                mediaAsset.setContentType(ContentType.DVR);
                break;

        }
        // The offline key set id is copied only when DRM is set and a data source factory is
        // present; in every other case the asset keeps no key set id.
        if (configuration.getDrmType() != DrmType.NONE && configuration.getDataSource() != null) {
            if (configuration.getOfflineKeySetId() != null) {
                mediaAsset.setOfflineKeySetId(configuration.getOfflineKeySetId());
            }
        }

        // Only this branch copies the repeat and preview flags to the asset.
        if (configuration instanceof UriResourceConfiguration) {
            UriResourceConfiguration config = (UriResourceConfiguration)configuration;
            // The player classifies the URI to choose the video format, so format and URI always
            // come from the same string.
            mediaAsset.setVideoFormat(player._getContentMediaAssetType(config.getUri()));
            mediaAsset.setUri(config.getUri());
            if (configuration.getContentHeaders() != null) {
                Map<String, String> headers = configuration.getContentHeaders();
                for (String key : headers.keySet()) {
                    mediaAsset.addContentHeader(key,  headers.get(key));
                }
            }
            mediaAsset.setRepeat(config.isRepeat());
            mediaAsset.setPreview(config.isPreview());
            // WIDEVINE and PLAYREADY both copy the license URI and every DRM header; a null DRM
            // type throws from the switch, and a type outside these three cases leaves the asset's
            // DRM type unset.
            switch (configuration.getDrmType()) {
                case NONE:
                    mediaAsset.setDrmType(DrmType.NONE);
                    break;
                case WIDEVINE:
                    mediaAsset.setDrmType(DrmType.WIDEVINE);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
                case PLAYREADY:
                    mediaAsset.setDrmType(DrmType.PLAYREADY);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
            }
        } else if (configuration instanceof IMAResourceConfiguration) {
            IMAResourceConfiguration config = (IMAResourceConfiguration)configuration;
            mediaAsset.setVideoFormat(player._getContentMediaAssetType(config.getUri()));
            mediaAsset.setUri(config.getUri());
            if (configuration.getContentHeaders() != null) {
                Map<String, String> headers = configuration.getContentHeaders();
                for (String key : headers.keySet()) {
                    mediaAsset.addContentHeader(key,  headers.get(key));
                }
            }
            switch (configuration.getDrmType()) {
                case NONE:
                    mediaAsset.setDrmType(DrmType.NONE);
                    break;
                case WIDEVINE:
                    mediaAsset.setDrmType(DrmType.WIDEVINE);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
                case PLAYREADY:
                    mediaAsset.setDrmType(DrmType.PLAYREADY);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
            }
        } else if (configuration instanceof DAIResourceConfiguration) {
            mediaAsset.setVideoFormat(player._getContentMediaAssetType(configuration.getUri()));
            mediaAsset.setUri(configuration.getUri());
            if (configuration.getContentHeaders() != null) {
                Map<String, String> headers = configuration.getContentHeaders();
                for (String key : headers.keySet()) {
                    mediaAsset.addContentHeader(key,  headers.get(key));
                }
            }
            switch (configuration.getDrmType()) {
                case NONE:
                    mediaAsset.setDrmType(DrmType.NONE);
                    break;
                case WIDEVINE:
                    mediaAsset.setDrmType(DrmType.WIDEVINE);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
                case PLAYREADY:
                    mediaAsset.setDrmType(DrmType.PLAYREADY);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
            }
        } else if (configuration.getCustomResourceProvider() != null) {
            // With a null or empty URI the asset gets MP4 and a null URI, so the player is never
            // asked to classify an empty string.
            if (configuration.getUri() == null || configuration.getUri().isEmpty()) {
                mediaAsset.setVideoFormat(VideoFormat.MP4);
                mediaAsset.setUri(null);
            } else {
                mediaAsset.setVideoFormat(player._getContentMediaAssetType(configuration.getUri()));
                mediaAsset.setUri(configuration.getUri());
            }

            if (configuration.getContentHeaders() != null) {
                Map<String, String> headers = configuration.getContentHeaders();
                for (String key : headers.keySet()) {
                    mediaAsset.addContentHeader(key,  headers.get(key));
                }
            }
            switch (configuration.getDrmType()) {
                case NONE:
                    mediaAsset.setDrmType(DrmType.NONE);
                    break;
                case WIDEVINE:
                    mediaAsset.setDrmType(DrmType.WIDEVINE);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
                case PLAYREADY:
                    mediaAsset.setDrmType(DrmType.PLAYREADY);
                    mediaAsset.setDrmUri(configuration.getDrmLicenseUri());
                    if (configuration.getDrmHeaders() != null) {
                        Map<String, String> headers = configuration.getDrmHeaders();
                        for (String key : headers.keySet()) {
                            mediaAsset.addDrmHeader(key,  headers.get(key));
                        }
                    }
                    break;
            }
        }
        return mediaAsset;
    }

    /**
     * Synchronized so that threads calling this for the first time at the same moment still create
     * a single Cache; every later call returns that instance.
     */
    private static synchronized Cache getThumbnailHttpCache(Context context) {
        if (thumbnailHttpCache == null) {
            thumbnailHttpCache = new Cache(context.getCacheDir(), HTTP_CACHE_SIZE);
        }
        return thumbnailHttpCache;
    }

    /**
     * Accepts plain HTTP as well as the modern, restricted and compatible TLS profiles, so the
     * ping client can reach both http and https URLs.
     */
    public static List<ConnectionSpec> getConnectionSpecs() {
        return ImmutableList.of(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS, ConnectionSpec.RESTRICTED_TLS, ConnectionSpec.COMPATIBLE_TLS);
    }

    /**
     * Derives from the shared provider client, so it reuses that client's connection pool and
     * dispatcher. Redirects and connection retries are turned off, so a ping is never followed to
     * another location or repeated, and connect, read and write each time out after 15 seconds.
     */
    private static OkHttpClient getPingClient() {
        if (pingClient == null) {
            pingClient = AviaOkHttpClientProvider.INSTANCE.getClient().newBuilder()
                    .connectionSpecs(getConnectionSpecs())
                    .protocols(List.of(Protocol.HTTP_1_1, Protocol.HTTP_2))
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(15000, TimeUnit.MILLISECONDS)
                    .writeTimeout(15000, TimeUnit.MILLISECONDS)
                    .cookieJar(AviaOkHttpCookieJar.getInstance())
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .retryOnConnectionFailure(false)
                    .build();
        }
        return pingClient;
    }

    /**
     * Only Dolby Vision and H.265 formats can be rejected; any other MIME type returns true. For
     * those two, the device check applies only when the track map holds at least one key of the
     * same MIME type. Example: an H.265 format with an H.265 track in the map returns true on a
     * device that supports just HLG, and false on one that supports none of HDR10, HDR10+ or HLG.
     */
    public static boolean isSupportedTrack(AviaDeviceCapabilities deviceCapabilities, Map<AviaFormat, TrackIndex> trackMap, AviaFormat format) {
        if (MimeTypes.VIDEO_DOLBY_VISION.equalsIgnoreCase(format.getMimeType())) {
            boolean isDolbyVisionTrack = false;
            for(var trackMapFormat : trackMap.keySet()) {
                if(MimeTypes.VIDEO_DOLBY_VISION.equalsIgnoreCase(trackMapFormat.getMimeType())) {
                    //if Dolby Vision tracks exist, only include this track if Dolby Vision is supported
                    isDolbyVisionTrack = true;
                    break;
                }
            }
            if(isDolbyVisionTrack) {
                return deviceCapabilities.supportsDolbyVision();
            }
        } else if (MimeTypes.VIDEO_H265.equalsIgnoreCase(format.getMimeType())) {
            boolean isHdrTrack = false;
            for (var trackMapFormat : trackMap.keySet()) {
                if (MimeTypes.VIDEO_H265.equalsIgnoreCase(trackMapFormat.getMimeType())) {
                    isHdrTrack = true;
                    break;
                }
            }
            if (isHdrTrack) {
                return deviceCapabilities.supportsHdr10()
                        || deviceCapabilities.supportsHdr10Plus()
                        || deviceCapabilities.supportsHlg();
            }
        }
        return true;
    }

    /**
     * Returns the body as UTF-8 text for http and https URIs, the file contents for file URIs, and
     * an empty string for any other scheme. A network error, a response that is neither successful
     * nor a redirect, or a missing body also gives an empty string after logging, while an error
     * reading a local file is thrown to the caller.
     */
    public static String loadContentFromUri(AviaPlayer player, String uri, Map<String, String> headers, long timeout) throws Exception {
        String content = "";
        if (URLUtil.isNetworkUrl(uri)) {
            try {
                // A per-call client derived from the shared one, so the caller's timeout applies
                // to connect, read and write without changing the shared client.
                OkHttpClient client = AviaOkHttpClientProvider.INSTANCE.getClient().newBuilder()
                        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .build();

                Request.Builder builder  = new Request.Builder();
                // Header entries with null values are skipped; caller headers are added first,
                // then User-Agent and the fixed HTTP_HEADERS.
                if (headers != null) {
                    for (String header : headers.keySet()) {
                        if (headers.get(header) != null) {
                            builder.addHeader(header, headers.get(header));
                        }
                    }
                }
                builder.addHeader(USER_AGENT_HEADER, AviaUserAgent.getUserAgent());
                for (String header : HTTP_HEADERS.keySet()) {
                    builder.addHeader(header, HTTP_HEADERS.get(header));
                }

                // try-with-resources closes the response and its body on every path, including the
                // early ones where nothing is read.
                try (Response response = client.newCall(builder.url(uri).build()).execute()) {
                    if (response.isSuccessful() || response.isRedirect()) {
                        AviaLog.d("loadContentFromUri using OkHttp: " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
                        ResponseBody body = response.body();
                        if (body != null) {
                            byte[] bytes = body.bytes();
                            content = new String(bytes, StandardCharsets.UTF_8);
                        }
                    }
                }
            } catch (Exception exception) {
                AviaLog.e(exception);
            }
        } else if (isLocalAsset(uri)) {
            // Start time for the debug log of how long the file read took.
            long beging = AviaTime.now();
            byte[] bytes;
            try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(Uri.parse(uri).getPath()), 32768)) {
                bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
            }
            AviaLog.d("loadContentFromUri using File: " + (AviaTime.now() - beging));
            content = new String(bytes, StandardCharsets.UTF_8);
        }
        return content;
    }

    /**
     * Byte-array form of loadContentFromUri, limited to http and https: every other scheme, a
     * network error, an unsuccessful status or a missing body gives null, never an empty array.
     */
    public static byte[] loadContentBytesFromUri(AviaPlayer player, String uri, Map<String, String> headers, long timeout) throws Exception {
        byte[] content = null;
        if (URLUtil.isNetworkUrl(uri)) {
            try {
                OkHttpClient client = AviaOkHttpClientProvider.INSTANCE.getClient().newBuilder()
                        .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .build();

                Request.Builder builder  = new Request.Builder();
                if (headers != null) {
                    for (String header : headers.keySet()) {
                        if (headers.get(header) != null) {
                            builder.addHeader(header, headers.get(header));
                        }
                    }
                }
                builder.addHeader(USER_AGENT_HEADER, AviaUserAgent.getUserAgent());
                for (String header : HTTP_HEADERS.keySet()) {
                    builder.addHeader(header, HTTP_HEADERS.get(header));
                }

                try (Response response = client.newCall(builder.url(uri).build()).execute()) {
                    if (response.isSuccessful() || response.isRedirect()) {
                        AviaLog.d("loadContentBytesFromUri using OkHttp: " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
                        ResponseBody body = response.body();
                        if (body != null) {
                            content = body.bytes();
                        }
                    }
                }
            } catch (Exception exception) {
                AviaLog.e(exception);
            }
        }
        return content;
    }


    /**
     * Splits at the first hyphen into language and country, so en-US becomes language en with
     * country US, while a code without a hyphen gives a language-only locale. The display name is
     * in the device's default locale, and a null code throws NullPointerException.
     */
    public static String getLocalizedName(String isoCode) {
        Locale locale;
        if (isoCode.contains("-")) {
            locale = new Locale(isoCode.substring(0, isoCode.indexOf("-")), isoCode.substring(isoCode.indexOf("-") + 1));
        } else {
            locale = new Locale(isoCode, "");
        }
        return locale.getDisplayName();
    }

    public static boolean isLocalAsset(String uri) {
        return uri.startsWith("file://");
    }

    /**
     * Zero or negative values return true at once without sleeping; false is returned only when
     * the sleep ends in an exception such as an interruption.
     */
    public static boolean delay(long sleep) {
        if (sleep > 0) {
            try {
                TimeUnit.MILLISECONDS.sleep(sleep);
            } catch (Exception exception) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the file that cacheBitmap writes for the same arguments; the format string receives
     * player id, cache key, position name and extension in that order, so its placeholders must
     * follow that order. Any error, including a format that does not fit those arguments, is
     * logged rather than thrown.
     */
    public static void deleteBitmap(AviaPlayer player, String path, String format, String posName, String cacheKey, String extension) {
        try {
            String filePath = path + "/" + String.format(format, player.getPlayerId(), cacheKey, posName, extension);
            File file = new File(filePath);
            if (file.exists()) {
                AviaLog.d("Deleting Thumbnail Cache: " + filePath);
                file.delete();
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        }
    }

    /**
     * When the cache directory's absolute path has no trailing slash, everything from its last
     * slash onward is cut, so /data/data/pkg/cache becomes /data/data/pkg.
     */
    public static String getTemporaryFilePath(Context context) {
        String tmpFilePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        if (!tmpFilePath.endsWith("/")) {
            tmpFilePath = tmpFilePath.substring(0, tmpFilePath.lastIndexOf("/"));
        }
        return tmpFilePath;
    }

    /**
     * Reads the file named as in cacheBitmap and decodes it with the caller's BitmapFactory
     * options. A missing file, a read that does not return the full file length, a failed decode
     * or any exception gives null, and the stream is closed in finally on every path.
     */
    public static Bitmap loadBitmap(AviaPlayer player, String path, String format, String posName, String cacheKey, String extension, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        BufferedInputStream inputStream = null;
        try {
            String filePath = path + "/" + String.format(format, player.getPlayerId(), cacheKey, posName, extension);
            File file = new File(filePath);
            if (file.exists()) {
                inputStream = new BufferedInputStream(new FileInputStream(file), 32768);
                int fileLength = (int)file.length();
                byte[] bytes = new byte[fileLength];
                if (inputStream.read(bytes) == fileLength) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                }
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception exception) {
                    AviaLog.e(exception);
                }
            }
        }
        return bitmap;
    }

    /**
     * Blocks the calling thread for the whole request, up to the ping client's 15 second timeouts
     * each, so it must not run on the main thread. A non-2xx status is logged as a warning, which
     * includes redirects because the ping client does not follow them; exceptions inside the try
     * are logged and never thrown, but a malformed url throws from Request.Builder before the try.
     */
    public static void sendPing(String url) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader(USER_AGENT_HEADER, AviaUserAgent.getUserAgent())
                .build();
        try (Response response = getPingClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                AviaLog.w("Unexpected code " + response);
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        }
    }

    /**
     * Compares the device manufacturer string with a fixed vendor name, ignoring case;
     * addAdTokensForCSAI uses the result to pick the advertising id prefix.
     */
    public static boolean isAmazon() {
        return Build.MANUFACTURER.equalsIgnoreCase("amazon");
    }

    /**
     * Fetches a thumbnail for an http or https URI; any other URI returns null without work. The
     * bytes are first read through the configuration's data source factory when the player has a
     * resource provider, and if that yields nothing, through a per-call OkHttp client with the
     * shared thumbnail cache. With memoryCache set the bytes are written to a file on the
     * thumbnail handler, and the bitmap is decoded only when checkup is set, so without checkup
     * the result is null even on success. A fetch exception is reported to the player as a
     * thumbnail load error and then rethrown.
     */
    public static Bitmap cacheBitmap(AviaPlayer player, String uri, long timeout, boolean memoryCache, String path, String format, AviaBaseResourceConfiguration configuration, String cacheKey, String extension, AviaThumbnailHandler.StorageSize cacheMemory, boolean checkup, BitmapFactory.Options options) throws Exception {
        Bitmap bitmap = null;
        if (URLUtil.isNetworkUrl(uri)) {
            try {
                long beging = AviaTime.now();
                byte[] thumbnail = null;
                boolean success = false;
                OkHttpClient client = null;
                // The configuration id names the position, so each configuration gets its own file
                // name.
                String posName = String.valueOf(configuration.getId());
                AviaResourceProviderInterface resourceProvider = player._getResourceProvider();
                if (resourceProvider != null) {
                    DataSource.Factory dataSourceFactory = configuration.getDataSource();
                    if (dataSourceFactory != null) {
                        // A cache-backed factory is read through readFromCache; null or zero bytes
                        // leave success false and fall through to the OkHttp request.
                        if (dataSourceFactory instanceof CacheDataSource.Factory) {
                            thumbnail = readFromCache((CacheDataSource.Factory)dataSourceFactory, uri);
                            success = thumbnail != null && thumbnail.length > 0;
                        } else if (dataSourceFactory instanceof DefaultHttpDataSource.Factory
                                || dataSourceFactory instanceof OkHttpDataSource.Factory) {
                            DataSource dataSource = dataSourceFactory.createDataSource();
                            try {
                                long contentLength = dataSource.open(new DataSpec(Uri.parse(uri)));
                                thumbnail = new byte[(int)Math.max(contentLength, 0)];
                                int totalRead = 0;
                                do {
                                    totalRead += dataSource.read(thumbnail, totalRead, (int)Math.max(contentLength, 0));
                                } while (totalRead < contentLength);
                                success = contentLength > 0;
                            } finally {
                                dataSource.close();
                            }
                        }
                    }
                }

                // Also taken when the player has no resource provider or the configuration no data
                // source factory; client is assigned only on this path.
                if (!success) {
                    client = AviaOkHttpClientProvider.INSTANCE.getClient().newBuilder()
                            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                            .readTimeout(timeout, TimeUnit.MILLISECONDS)
                            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                            .cache(getThumbnailHttpCache(player.getContext()))
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .build();

                    Request.Builder builder = new Request.Builder();
                    // The configuration's content headers go into this request too, skipping null
                    // values, so the fallback carries the same headers as content requests.
                    Map<String, String> configuredHeaders = configuration.getContentHeaders();
                    if (configuredHeaders != null) {
                        for (String header : configuredHeaders.keySet()) {
                            if (configuredHeaders.get(header) != null) {
                                builder.addHeader(header, configuredHeaders.get(header));
                            }
                        }
                    }
                    builder.addHeader(USER_AGENT_HEADER, AviaUserAgent.getUserAgent());
                    for (String header : HTTP_HEADERS.keySet()) {
                        builder.addHeader(header, HTTP_HEADERS.get(header));
                    }

                    try (Response response = client.newCall(builder.url(uri).build()).execute()) {
                        if (response.isSuccessful() || response.isRedirect()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                thumbnail = body.bytes();
                                success = true;
                            }
                        }
                    }
                }

                // Disk write and decode share one try, so a failure in either is logged and leaves
                // bitmap null instead of being reported to the player or rethrown.
                if (success) {
                    try {
                        if (memoryCache) {
                            // An effectively final copy is needed because the lambda cannot
                            // capture thumbnail, which is assigned more than once above.
                            byte[] bytesCopy = thumbnail;
                            // Runs on the thumbnail handler; the player's thread count is raised
                            // for the duration and lowered in finally, so it stays balanced even
                            // when the write fails.
                            Runnable runnable = () -> {
                                try {
                                    player._incrementThreadCount();
                                    String filePath = path + "/" + String.format(format, player.getPlayerId(), cacheKey, posName, extension);
                                    try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(filePath), 32768)) {
                                        outputStream.write(bytesCopy);
                                    }
                                    // Adds this file's byte count to the running total and
                                    // publishes the new total in the player info.
                                    cacheMemory.setFileUsage(cacheMemory.getFileUsage() + bytesCopy.length);
                                    player.getPlayerInfo().setThumbnailFileUsage(cacheMemory.getFileUsage());
                                } catch (Exception exception) {
                                    AviaLog.e(exception);
                                } finally {
                                    player._decrementThreadCount();
                                }
                            };
                            // With no thumbnail handler the runnable is never run, so nothing is
                            // written to disk.
                            if (player._getThumbnailHandler() != null) {
                                player._getThumbnailHandler().execute(runnable);
                            }
                        }
                        if (checkup) {
                            bitmap = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length, options);
                            // client is non-null only when the OkHttp fallback ran, so the cache
                            // hit count is logged only for that path.
                            if (client != null) {
                                AviaLog.d("Thumbnail Load: " + uri + ", Time=" + (AviaTime.now() - beging) + "ms, Cache: " + client.cache().hitCount());
                            }
                        }
                    } catch (Exception exception) {
                        AviaLog.e(exception);
                    }
                }
            } catch (Exception exception) {
                // Wraps the cause in a resource provider exception inside a thumbnail load error
                // before passing it to the player.
                player._sendException(false, new AviaError.ThumbnailLoadError("Thumbnail Cache Error: " + uri, new AviaResourceProviderException(exception)));
                throw exception;
            }
        }
        return bitmap;
    }

    /**
     * Position and size are truncated to int; Bitmap.createBitmap throws IllegalArgumentException
     * when the rectangle does not fit inside the source.
     */
    public static Bitmap cropBitmap(Bitmap source, AviaThumbnailHandler.ThumbnailEntry entry) {
        return Bitmap.createBitmap(source, (int) entry.getPosX(), (int) entry.getPosY(), (int) entry.getWidth(), (int) entry.getHeight());
    }

    /**
     * Every UI mode except television counts as touch-capable, so a car or desk mode returns true.
     */
    public static boolean isTouchEnabled(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Cuts at the first hyphen, or else at the first underscore: pt-BR and pt_BR both give pt, and
     * fr stays fr.
     */
    public static String getIsoLanguageOnly(String isoCode) {
        if (isoCode.contains("-")) {
            return isoCode.substring(0, isoCode.indexOf("-"));
        } else if (isoCode.contains("_")) {
            return isoCode.substring(0, isoCode.indexOf("_"));
        }
        return isoCode;
    }

    /**
     * Returns everything after the first hyphen or underscore, so zh-Hant-TW gives Hant-TW; null
     * means neither separator was found.
     */
    public static String getIsoCountryOnly(String isoCode) {
        if (isoCode.contains("-")) {
            return isoCode.substring(isoCode.indexOf("-") + 1);
        } else if (isoCode.contains("_")) {
            return isoCode.substring(isoCode.indexOf("_") + 1);
        }
        return null;
    }

    /**
     * Matches the CEA-608, MP4-wrapped CEA-608 and CEA-708 caption MIME types, ignoring case; a
     * null mimeType throws NullPointerException.
     */
    public static boolean isEmbeddedCaptions(String mimeType) {
        return mimeType.equalsIgnoreCase(MimeTypes.APPLICATION_CEA608) ||
                mimeType.equalsIgnoreCase(MimeTypes.APPLICATION_MP4CEA608) ||
                mimeType.equalsIgnoreCase(MimeTypes.APPLICATION_CEA708);
    }

    /**
     * Makes an asynchronous OkHttp GET on the shared client act like a blocking call by polling a
     * map every 10 ms for up to 15 seconds. Key 0 holds the status code or -1, key 1 the body
     * bytes, key 2 an IOException raised while reading. The map is returned only when key 1 holds
     * bytes, so a failure, a non-success status, a missing body or running past 15 seconds all
     * give null.
     */
    public static Map<Integer, Object> httpGetWithCookies(String url, Map<String, String> headers) {
        long beging = AviaTime.now();
        OkHttpClient okHttpClient = AviaOkHttpClientProvider.INSTANCE.getClient();
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (String header : headers.keySet()) {
                if (headers.get(header) != null) {
                    builder.addHeader(header, headers.get(header));
                }
            }
        }
        // Synchronized because the callbacks write from an OkHttp dispatcher thread while this
        // thread reads.
        Map<Integer, Object> resultMap = Collections.synchronizedMap(new HashMap<>());
        okHttpClient.newCall(builder.url(url).get()
                        .addHeader(USER_AGENT_HEADER, AviaUserAgent.getUserAgent()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException ioException) {
                        resultMap.put(0, -1);
                        resultMap.put(1, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Key 1 is cleared before anything else so that any path without a
                        // readable body ends with null in it.
                        resultMap.put(1, null);
                        try {
                            if (response.isSuccessful()) {
                                ResponseBody responseBody = response.body();
                                if (responseBody != null) {
                                    byte[] bytes = responseBody.bytes();
                                    resultMap.put(1, bytes);
                                }
                            }
                            // The status is stored after the body, so the polling loop, which
                            // stops as soon as key 0 appears, always sees the final body value
                            // with it.
                            resultMap.put(0, response.code());
                        } catch (Exception exception) {
                            IOException ioException = new IOException(exception);
                            // The exception is stored before the -1 status for the same reason:
                            // once key 0 is set, key 2 is already there.
                            resultMap.put(2, ioException);
                            resultMap.put(0, -1);
                            throw ioException;
                        } finally {
                            response.close();
                        }
                    }
                });

        // Stops as soon as any status is present, or once more than 15,000 ms have passed since
        // the request was queued.
        while (resultMap.get(0) == null) {
            if ((AviaTime.now() - beging) <= 15000) {
                delay(HTTP_POLLING_DELAY);
            } else {
                break;
            }
        }
        if (resultMap.get(1) == null ) {
            return null;
        }
        return resultMap;
    }

    /**
     * Compares exact classes, so a subclass of e does not match. Example: a RuntimeException whose
     * cause is an IOException matches IOException.class, but not Exception.class.
     */
    public static boolean isNestedException(Exception exception, Class<?> e) {
        if(exception.getClass().equals(e)) {
            return true;
        } else {
            Throwable throwable = exception.getCause();
            while (throwable != null) {
                if(throwable.getClass().equals(e)) {
                    return true;
                }
                throwable = throwable.getCause();
            }
        }
        return false;
    }

    /**
     * Truncates to whole seconds and pads each field to at least two digits, without wrapping
     * hours: 3,725,000 ms gives 01:02:05 and 360,000,000 ms gives 100:00:00.
     */
    public static String formatTime(long milliseconds) {
        long totalSecs = milliseconds / 1000;
        long hours = totalSecs / 3600;
        long minutes = (totalSecs / 60) - (hours * 60);
        long seconds = totalSecs - (hours * 3600) - (minutes * 60);

        String hoursString = (hours < 10) ? ("0" + hours) : String.valueOf(hours);
        String minutesString = (minutes < 10) ? ("0" + minutes) : String.valueOf(minutes);
        String secondsString = (seconds < 10) ? ("0" + seconds) : String.valueOf(seconds);

        return hoursString + ":" + minutesString + ":" + secondsString;
    }

    /**
     * Keeps -1 as a marker and otherwise converts to whole seconds by truncation, so 2,999 gives
     * 2.
     */
    public static long formatTimeForDebug(long milliseconds) {
        if (milliseconds == -1) {
            return -1;
        } else {
            return (milliseconds / 1000);
        }
    }

    /**
     * Lets HUD text show NA for a missing value; any non-null object is returned as is.
     */
    public static Object notApplicableIfNull(Object object) {
        return object == null ? "NA" : object;
    }

    /**
     * Only Long values are scaled: a negative value gives -1, and a value strictly above a
     * threshold is divided and printed with one decimal and a suffix k, m, g or t, so 1,500 gives
     * 1.5k while exactly 1,000 stays 1000. Locale.US keeps the decimal point a dot on every
     * device; other types use toString, and null gives 0.
     */
    public static String formatWithUnit(Object object) {
        if (object == null) {
            return "0";
        }
        if (object instanceof Long) {
            long value = ((Long) object).longValue();
            if (value < 0) {
                return String.valueOf(-1);
            } else if (value > 1000000000000.0) {
                return String.format(Locale.US, "%.1f", (double)value  / 1000000000000.0) + "t";
            } else if (value > 1000000000) {
                return String.format(Locale.US, "%.1f", (double)value  / 1000000000.0) + "g";
            } else if (value > 1000000) {
                return String.format(Locale.US, "%.1f", (double)value  / 1000000.0) + "m";
            } else if (value > 1000) {
                return String.format(Locale.US, "%.1f", (double)value  / 1000.0) + "k";
            }
            return String.valueOf(value);
        }
        return object.toString();
    }

    /**
     * Starts as UNKNOWN, becomes OTHER once a ConnectivityManager is present, and is then set for
     * each network whose capabilities show Wi-Fi, Ethernet or cellular, checked in that order
     * within one network. The value left at the end is therefore that of the last network in the
     * array with one of those transports; any exception resets it to UNKNOWN.
     */
    public static String getNetworkType(Context context) {
        String networkType = "UNKNOWN";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkType = "OTHER";
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            networkType = "WIFI";
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            networkType = "ETHERNET";
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            networkType = "CELLULAR";
                        }
                    }
                }
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
            networkType = "UNKNOWN";
        }
        return networkType;
    }

    /**
     * Thumbnails are offered only for VOD and DVR content; LIVE returns false.
     */
    public static boolean supportsThumbnails(AviaBaseResourceConfiguration configuration) {
        return configuration.getContentType() ==  ContentType.DVR || configuration.getContentType() ==  ContentType.VOD;
    }

    /**
     * Prefers the sample MIME type over the container MIME type; a null format, or both fields
     * null, gives null.
     */
    public static String getMimeType(Format format) {
        if (format == null) {
            return null;
        }

        if (format.sampleMimeType != null) {
            return format.sampleMimeType;
        } else if (format.containerMimeType != null) {
            return format.containerMimeType;
        }
        return null;
    }

    /**
     * Parses the statistics JSON and lays fixed, abbreviated fields out on lines separated by
     * CRLF. Every value is read with a throwing getter, so one missing key or one value of the
     * wrong type makes the whole result null after logging, never a partial string. A null input
     * returns null before parsing.
     */
    public static String getHudString(String statisticsString) {
        if (statisticsString == null) {
            return null;
        }
        String result = "";

        try {
            JSONObject json = new JSONObject(statisticsString);

            String aviaVersion = json.getJSONObject("resource").getString("aviaVersion");
            String resourceProvider = json.getJSONObject("resource").getString("resourceProvider");
            String resourceType = json.getJSONObject("resource").getString("resourceType");
            String manifestType = json.getJSONObject("resource").getString("manifestType");
            boolean multiPeriod = json.getJSONObject("resource").getBoolean("multiPeriod");
            String abrScheme = json.getJSONObject("resource").getString("abrScheme");
            String lastUri = json.getJSONObject("resource").getString("lastUri");
            long lastUriTime = json.getJSONObject("resource").getLong("lastUriTime");
            long drmKeyTime = json.getJSONObject("resource").getLong("drmKeyTime");
            boolean thumnailsReady = json.getJSONObject("resource").getBoolean("thumbnailsReady");
            String cdn = json.getJSONObject("resource").getString("cdn");
            String streamId = json.getJSONObject("resource").getString("streamId");
            double abrFactor = json.getJSONObject("resource").getDouble("abrFactor");
            long abrMaxBitrate = json.getJSONObject("resource").getLong("abrMaxBitrate");

            double bitrateEstimate = json.getJSONObject("estimate").getDouble("bitRate");
            String bitrateEstimateUnit = json.getJSONObject("estimate").getString("unit");

            long videoTracks = json.getJSONObject("tracks").getLong("video");
            long audioTracks = json.getJSONObject("tracks").getLong("audio");
            long captionTracks = json.getJSONObject("tracks").getLong("caption");

            String forcedCaption = json.getJSONObject("tracks").getString("forcedCaption");

            long progressPosition = json.getJSONObject("progress").getLong("position");
            long progressDuration = json.getJSONObject("progress").getLong("duration");
            long progressAbsoluteDuration = json.getJSONObject("progress").getLong("absoluteDuration");
            long progressManifestDuration = json.getJSONObject("progress").getLong("manifestDuration");
            String progressUnit = json.getJSONObject("progress").getString("unit");
            String progressState = json.getJSONObject("progress").getString("state");

            boolean videoHDR = json.getJSONObject("video").getBoolean("hdr");
            String videoColorSpace = json.getJSONObject("video").getString("colorSpace");
            boolean videoColorRangeFull = json.getJSONObject("video").getBoolean("colorRangeFull");
            String videoDecoder = json.getJSONObject("video").getString("decoder");
            double videoFrameRate = json.getJSONObject("video").getDouble("frameRate");
            String videoFrameSize = json.getJSONObject("video").getString("frameSize");
            double videoBitRate = json.getJSONObject("video").getDouble("bitRate");
            String videoBitRateUnit = json.getJSONObject("video").getString("unit");
            double videoBitRateMax = json.getJSONObject("video").getJSONObject("max").getDouble("bitRate");
            String videoBitRateMaxUnit = json.getJSONObject("video").getJSONObject("max").getString("unit");
            int videoFrameSizeMax = json.getJSONObject("video").getJSONObject("max").getInt("frameSize");
            String videoPlayerSize = json.getJSONObject("video").getString("playerSize");
            boolean uhd = json.getJSONObject("video").getBoolean("uhd");

            String audioDecoder = json.getJSONObject("audio").getString("decoder");
            int audioChannels = json.getJSONObject("audio").getInt("channels");
            String audioTrackId = json.getJSONObject("audio").getString("trackId");
            double audioBitRate = json.getJSONObject("audio").getDouble("bitRate");
            String audioBitRateUnit = json.getJSONObject("audio").getString("unit");
            String autoBestAudioId = json.getJSONObject("audio").getString("autoBest");

            String captionId = json.getJSONObject("caption").getString("trackId");

            long bufferingCount = json.getJSONObject("count").getLong("buffering");
            long handlerCount = json.getJSONObject("count").getLong("handler");
            long threadCount = json.getJSONObject("count").getLong("thread");
            long manifestLoadCount = json.getJSONObject("count").getLong("manifestLoad");
            long playerCount = json.getJSONObject("count").getLong("activePlayer");
            long resourceCount = json.getJSONObject("count").getLong("playerLoad");
            long droppedFrameCount = json.getJSONObject("count").getLong("droppedFrame");
            long eventCount = json.getJSONObject("count").getLong("event");
            long id3Count = json.getJSONObject("count").getLong("id3");
            int playlistCount = json.getJSONObject("count").getInt("playList");
            long autoReloadPlaylistCount = json.getJSONObject("count").getLong("autoReload");
            long networkRequestCount = json.getJSONObject("count").getLong("networkRequest");
            long webApiRequestCount = json.getJSONObject("count").getLong("cacheRequest");

            double timeToFirstFrame = json.getJSONObject("time").getJSONObject("firstFrame").getDouble("duration");
            String timeToFirstFrameUnit = json.getJSONObject("time").getJSONObject("firstFrame").getString("unit");
            double timeToLastLoad = json.getJSONObject("time").getJSONObject("resourceProvider").getDouble("duration");
            String timeToLastLoadUnit = json.getJSONObject("time").getJSONObject("resourceProvider").getString("unit");
            long executionTickerTimeDiff = json.getJSONObject("time").getLong("tickerTimeDiff");

            boolean adInPod = json.getJSONObject("adInfo").getBoolean("isInPod");
            boolean adInAd = json.getJSONObject("adInfo").getBoolean("isInAd");
            long adIndex = json.getJSONObject("adInfo").getLong("index");
            long adCount = json.getJSONObject("adInfo").getLong("count");
            String adPodType = json.getJSONObject("adInfo").getString("adPodType");
            String adId = json.getJSONObject("adInfo").getString("adId");
            boolean adOmid = json.getJSONObject("adInfo").getBoolean("omid");

            long bufferInfoSize = json.getJSONObject("buffer").getLong("size");
            String bufferInfoUnit = json.getJSONObject("buffer").getString("unit");
            String bufferInfoState = json.getJSONObject("buffer").getString("state");
            long bufferInfoPosition = json.getJSONObject("buffer").getLong("position");

            double memorySize = json.getJSONObject("spaceUsage").getJSONObject("memory").getDouble("size");
            String memoryUnit = json.getJSONObject("spaceUsage").getJSONObject("memory").getString("unit");
            double thumbnailMemorySize = json.getJSONObject("spaceUsage").getJSONObject("thumbnailMemory").getDouble("size");
            String thumbnailMemoryUnit = json.getJSONObject("spaceUsage").getJSONObject("thumbnailMemory").getString("unit");
            double thumbnailFileSize = json.getJSONObject("spaceUsage").getJSONObject("thumbnailFile").getDouble("size");
            String thumbnailFileUnit = json.getJSONObject("spaceUsage").getJSONObject("thumbnailFile").getString("unit");
            double cacheFileSize = json.getJSONObject("spaceUsage").getJSONObject("cacheFile").getDouble("size");
            String cacheFileUnit = json.getJSONObject("spaceUsage").getJSONObject("cacheFile").getString("unit");

            int volumeLevel = json.getJSONObject("volume").getInt("level");
            String volumeUnit = json.getJSONObject("volume").getString("unit");
            boolean volumeMute = json.getJSONObject("volume").getBoolean("mute");

            String drmType = json.getJSONObject("drm").getString("type");
            Long drmCount = json.getJSONObject("drm").getLong("requestCount");

            String liveMediaTime = json.getJSONObject("liveMediaTime").getString("time");
            String liveMediaOffset = json.getJSONObject("liveMediaTime").getString("liveOffset");
            String timeZone = json.getJSONObject("liveMediaTime").getString("timeZone");

            // Placeholder printed wherever a value is absent or not positive.
            String NA = "NA";
            result += "P: " + progressPosition + " / " + progressDuration + progressUnit;
            result += " / " + progressAbsoluteDuration + progressUnit;
            result += " / " + progressManifestDuration + progressUnit;
            result += ", PS: " + progressState;

            // An empty or null version prints NA.
            result += ", VER: " + (aviaVersion != null && aviaVersion.length() > 0 ? aviaVersion : "NA");
            result += "\r\n";

            result += "RP: " + resourceProvider + ", RT: " + resourceType + ", MT: " + manifestType + (multiPeriod ? "-MP" : "");
            result += ", LMT: " + liveMediaTime + " (" + timeZone + ")";
            result += "\r\n";

            result += "CDN: " + cdn + ", BC: " + bufferingCount + ", TC: " + handlerCount + " / " + threadCount + ", MLC: " + manifestLoadCount + ", AR: " + autoReloadPlaylistCount;
            result += "\r\n";

            result += "VOL: " + volumeLevel + volumeUnit + ", MUTE: " + (volumeMute ? "Y" : "N") + ", RC: " + resourceCount;
            result += ", HDR: " + (videoHDR ? "Y" : "N") + ", CS: " + videoColorSpace + "/" + (videoColorRangeFull ? "Y" : "N");
            result += "\r\n";

            result += "DRM: " + drmType + ", DRC: " + drmCount + ", DRT: " + formatWithUnit(drmKeyTime) + "ms";
            result += "\r\n";

            // Audio channels of zero or less and an empty caption id both print NA.
            result += "DEC: V=" + videoDecoder + " / A=" +  audioDecoder + ":" + audioTrackId + ":" + (audioChannels > 0 ? audioChannels : NA) + " / C=" +  (captionId.isEmpty() ? NA : captionId);
            result += "\r\n";

            // Video and audio bitrates of zero or less print NA instead of a value and unit.
            result += "BR: V=" + (videoBitRate > 0 ? videoBitRate + videoBitRateUnit : NA) + " / A=" +  (audioBitRate > 0 ? audioBitRate + audioBitRateUnit : NA) + ", BE: " + bitrateEstimate + bitrateEstimateUnit + ", " + "ABR:" + abrScheme;
            result += "\r\n";

            result += "TRK: V=" + videoTracks + " / A=" + audioTracks + " / C=" + captionTracks;
            result += ", FS: " + videoFrameSize;
            // The forced caption code is shown as its localized display name unless it is null,
            // empty or NA.
            result += ", FN: " + ((forcedCaption == null || forcedCaption.equals("") || forcedCaption.equals(NA)) ? NA : getLocalizedName(forcedCaption));
            result += "\r\n";

            result += "M: " + memorySize + memoryUnit + ", TM: " + thumbnailMemorySize + thumbnailMemoryUnit + ", TF: " + thumbnailFileSize + thumbnailFileUnit + ", CF: " + cacheFileSize + cacheFileUnit;
            result += "\r\n";

            result += "AD: " + (adInPod ? ("Y" + " (" + adPodType + ")"): "N") + " / " + (adInAd ? ("Y" + " (" + adId + ")"): "N");
            result += "\r\n";
            result += "ADI: " + adIndex + " / " + adCount;
            result += ", OM:" + (adOmid ? "Y" : "N");
            result += ", MVBR: " + videoBitRateMax + videoBitRateMaxUnit + ", MVFS: " + videoFrameSizeMax;
            result += "\r\n";

            result += "BUF: " + bufferInfoSize + bufferInfoUnit + " " + bufferInfoState + " / " + bufferInfoPosition;
            result += ", TR: " + (thumnailsReady ? "Y" : "N");
            result += ", EC: " + eventCount;
            result += ", ID3: " + id3Count;
            result += ", ABA: " + autoBestAudioId;

            result += "\r\n";

            result += "FF: " + timeToFirstFrame + timeToFirstFrameUnit + ", RPT: " + timeToLastLoad + timeToLastLoadUnit + ", FR: " + videoFrameRate + ", DF: " + droppedFrameCount + ", PC: " + playerCount;
            result += "\r\n";

            result += "TTD: " + executionTickerTimeDiff + ", PSZ: " + videoPlayerSize + ", UHD: " + (uhd ? "Y" : "N");
            result += "\r\n";

            // The last URI is shortened to its final path segment; its load time gets the k, m, g
            // or t scaling.
            result += "LU: " + getCompactUriForHud(lastUri) + " (" + formatWithUnit(lastUriTime) + "ms)";
            result += "\r\n";

            result += "LO: " + liveMediaOffset  + ", PLC:" + playlistCount + ", NRC: " + networkRequestCount + ", CRC: " + webApiRequestCount;
            result += "\r\n";

            result += "SID: " + streamId;
            result += "\r\n";

            // The ABR factor always has two decimals in US format; a negative max bitrate prints
            // NA.
            result += "ABRF: " + String.format(Locale.US, "%.2f", abrFactor) + ", ABRMB: " + ((abrMaxBitrate >= 0) ? formatWithUnit(abrMaxBitrate) : NA);
            result += "\r\n";

        } catch (Exception exception) {
            AviaLog.e(exception);
            result = null;
        }
        return result;
    }

    private static String getCompactUriForHud(String uri) {
        if (uri == null) {
            return "";
        }
        String[] pathArray = uri.split("/");
        String name = "..." + pathArray[pathArray.length-1];
        int indexOfQuery = name.indexOf("?");
        if (indexOfQuery > 0) {
            name = name.substring(0, indexOfQuery);
        }
        if(name.length() > 30) {
            name = name.substring(0, 30) + "...";
        }
        return name;
    }

    /**
     * Returns the value of a hex digit, ignoring case; any character that is not a hex digit maps
     * to 0.
     */
    private static int intFromChar(char c) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        c = Character.toLowerCase(c);
        for (int i=0; i<16; i++) {
            if (c == hexArray[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Left-pads the hex form of l with zeros to fixedLength digits, packs each digit pair into one
     * byte at the front of a zero-filled 16-byte array, Base64-encodes all 16 bytes and keeps at
     * most the first 6 characters. Example: l = 255 with fixedLength 4 gives hex 00ff, bytes 00 FF
     * 00 followed by zeros, and the result AP8AAA.
     */
    public static String longToBase64(long l, int fixedLength) {
        //Use property of base64 that 3 bytes can convert to 4 characters
        String hexInput = Long.toHexString(l);

        // When the hex form is already fixedLength digits or longer, the padding is zero or
        // negative and nothing is added.
        int padding = fixedLength - hexInput.length();
        for (int i=0; i<padding; i++) {
            hexInput =  "0" + hexInput;
        }

        byte[] byteHex = new byte[16];

        int byteHexIndex = 0;
        for (int i=0; i<hexInput.length(); i+=2) {
            char highBits = hexInput.charAt(i);
            char lowBits = hexInput.charAt(i+1);

            int high = intFromChar(highBits);
            int low = intFromChar(lowBits);

            byteHex[byteHexIndex] = 0x00;
            byteHex[byteHexIndex] |= (byte)((0x0f & high) << 4);
            byteHex[byteHexIndex] |= (byte)(0x0f & low);
            byteHexIndex++;
        }

        String result;
        // java.util.Base64 is available only from API 26; older devices use android.util.Base64,
        // whose DEFAULT flag ends the output with a newline that trim removes.
        if (Build.VERSION.SDK_INT >= 26) {
            result = Base64.getEncoder().encodeToString(byteHex).trim();
        } else {
            result = android.util.Base64.encodeToString(byteHex, android.util.Base64.DEFAULT).trim();
        }
        if (result.length() > 6) {
            result = result.substring(0, 6);
        }
        while (result.endsWith("=")) {
            result = result.substring(0, result.length()-1);
        }
        return result;
    }

    /**
     * Base64-style encoding with its own 64-character alphabet, using @ and $ where standard
     * Base64 has + and /, and no padding. Every group of three input bytes, including a short
     * final group, yields four characters, with missing bytes counted as zero: bytes 00 FF give
     * AP8A, and an empty array gives an empty string.
     */
    public static String getFileSafeString(byte[] byteHex) {
        byte safeBits = 0x3f;
        String safeChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789@$";
        StringBuilder result = new StringBuilder();

        for (int i=0; i<byteHex.length; i+=3) {
            // Masking with 0xFF turns the signed byte into 0 to 255 before shifting, so a negative
            // byte cannot set bits above its own 8.
            int bits = (byteHex[i] & 0xFF) << 16;
            if (i + 1 < byteHex.length) {
                bits |= (byteHex[i+1] & 0xFF) <<  8;
            }
            if (i + 2 < byteHex.length) {
                bits |= (byteHex[i+2] & 0xFF);
            }

            // Each shift takes the next 6 bits from the top of the 24-bit group, and the mask
            // keeps the index within the 64-character alphabet.
            result.append(safeChars.charAt((bits >> 18) & safeBits));
            result.append(safeChars.charAt((bits >> 12) & safeBits));
            result.append(safeChars.charAt((bits >> 6) & safeBits));
            result.append(safeChars.charAt(bits & safeBits));
        }

        return result.toString();
    }

    /**
     * Each random or timestamp placeholder present gets its own digit string of exactly
     * randomLength characters, taken from the digits after the decimal point of Math.random() and
     * cut or left-padded with zeros. Example: a value of 0.123 with length 5 gives 00123. replace
     * swaps every occurrence of a token, so repeats of one token share a value; tracking tokens
     * are left in place when the player has no resource configuration.
     */
    public static String replaceAdTokens(AviaPlayer player, String uri, int randomLength) {
        for (String token : AD_RANDOM_TOKENS) {
            if (uri.contains(token)) {
                String randomString = String.valueOf(Math.random());
                randomString = randomString.substring(randomString.indexOf(".") + 1);
                if (randomString.length() > randomLength) {
                    randomString = randomString.substring(0, randomLength);
                } else {
                    while (randomString.length() < randomLength) {
                        randomString =  "0" + randomString;
                    }
                }
                uri = uri.replace(token, randomString);
            }
        }
        if (player.getPlayerInfo().getResourceConfiguration() != null) {
            for (String token : AD_TRACKING_TOKENS) {
                if (uri.contains(token)) {
                    uri = uri.replace(token, player.getPlayerInfo().getResourceConfiguration().isLimitAdTracking() ? "1" : "0");
                }
            }
            for (String token : AD_TRACKING_ADVERTISER_ID_TOKENS) {
                if (uri.contains(token)) {
                    uri = uri.replace(token, player.getPlayerInfo().getResourceConfiguration().getAdvertisingId() != null ? player.getPlayerInfo().getResourceConfiguration().getAdvertisingId() : "");
                }
            }
        }
        return uri;
    }

    /**
     * Builds a new map with the imafw_-prefixed limit-ad-tracking flag, player version and SDK
     * version; the tracking flag is included only when the player has a resource configuration,
     * giving two or three entries.
     */
    public static Map<String, String> getAdTokensForSSAI(AviaPlayer player, Map<String, String> originalTokens) {
        Map<String, String> newTokens = new HashMap<>();
        if (player.getPlayerInfo().getResourceConfiguration() != null) {
            newTokens.put(GOOGLE_SSAI_KEY_PREFIX + FW_LAT_KEY, player.getPlayerInfo().getResourceConfiguration().isLimitAdTracking() ? "1" : "0");
        }
        newTokens.put(GOOGLE_SSAI_KEY_PREFIX + PLAYER_VERSION_KEY, PLAYER_VERSION_PREFIX + AviaPlayer.getPlayerVersion());
        newTokens.put(GOOGLE_SSAI_KEY_PREFIX + GOOGLE_SDK_VERSION_KEY, GOOGLE_SDK_VERSION);
        return newTokens;
    }

    /**
     * Acts only on ad-call URIs that split on ';' into at least two parts, and appends parameters
     * to the second part. Each parameter is skipped when its key already appears anywhere in the
     * URI; the device id is also skipped when tfcd=1 is present in plain or percent-encoded form,
     * and a null advertising id becomes EMPTY_ADVERTISER_ID. Example: x.fwmrm.net/ad/g/1?a=1;b=2
     * with tracking limited gets b=2&_fw_is_lat=1 followed by the other parameters.
     */
    public static String addAdTokensForCSAI(AviaPlayer player, String uri) {
        if (uri.contains(FW_AD_CALL_CHECK)) {
            String[] uriParts = uri.split(";");
            if (uriParts.length > 1) {
                if (player.getPlayerInfo().getResourceConfiguration() != null && !uri.contains(FW_LAT_KEY)) {
                    uriParts[1] = uriParts[1] + "&" + FW_LAT_KEY + "=" + (player.getPlayerInfo().getResourceConfiguration().isLimitAdTracking() ? "1" : "0");
                }
                if (!uri.contains(TFCD_KEY + "=1") && !uri.contains(TFCD_KEY + "%3D1") && !uri.contains(TFCD_KEY + "%3d1") && !uri.contains(FW_DID_KEY) &&
                        player.getPlayerInfo().getResourceConfiguration() != null) {
                    String adId = player.getPlayerInfo().getResourceConfiguration().getAdvertisingId();
                    if (adId == null) {
                        adId = EMPTY_ADVERTISER_ID;
                    }
                    uriParts[1] = uriParts[1] + "&" + FW_DID_KEY + "=" + (isAmazon() ?  AMAZON_ADVERTISING_ID_PREFIX : GOOGLE_ADVERTISING_ID_PREFIX) + adId;
                }
                if (!uri.contains(PLAYER_VERSION_KEY)) {
                    uriParts[1] = uriParts[1] + "&" + PLAYER_VERSION_KEY + "=" + PLAYER_VERSION_PREFIX + AviaPlayer.getPlayerVersion();
                }
                if (!uri.contains(GOOGLE_SDK_VERSION_KEY)) {
                    uriParts[1] = uriParts[1] + "&" + GOOGLE_SDK_VERSION_KEY + "=" + GOOGLE_SDK_VERSION;
                }

                // Rebuilds the URI from its parts in their original order with ';' between them.
                uri = "";
                for (String part : uriParts) {
                    if (!uri.isEmpty()) {
                        uri += ";";
                    }
                    uri += part;
                }
            }
        }
        return uri;
    }

    /**
     * Scans every codec the device lists, encoders as well as decoders since ALL_CODECS is used,
     * for a supported type equal to the format's MIME type. Video needs width, height and frame
     * rate all above -1 and supported together by that codec; audio passes when the sample rate is
     * -1 or less, or when both the sample rate and the bitrate fit the codec's ranges. Anything
     * else is logged and returns false.
     */
    public static boolean hasSupportedCodec(Format format) {
        if (format == null) {
            return false;
        }
        MediaCodecInfo[] mediaCodecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        if (mediaCodecInfos == null) {
            return false;
        }
        for (MediaCodecInfo mediaCodecInfo : mediaCodecInfos) {
            String[] types =  mediaCodecInfo.getSupportedTypes();
            if (types != null) {
                for (String type : types) {
                    if (type.equalsIgnoreCase(getMimeType(format))) {
                        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(type);
                        if (MimeTypes.isVideo(type)) {
                            if (format.width > -1 && format.height > -1 && format.frameRate > -1) {
                                if (capabilities.getVideoCapabilities().areSizeAndRateSupported(format.width, format.height, format.frameRate)) {
                                    return true;
                                }
                            }
                        } else if (MimeTypes.isAudio(type)) {
                            MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
                            if (format.sampleRate <= -1 || (audioCapabilities.isSampleRateSupported(format.sampleRate) && audioCapabilities.getBitrateRange().contains(format.bitrate))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        AviaLog.d("No Codec: " + getMimeType(format));
        return false;
    }

    public static String getExoPlaybackStateToString(int playbackState) {
        return EXOPLAYER_STATE_MAP.get(playbackState);
    }

    /**
     * Milliseconds elapsed since the most recent midnight in the given zone, measured by setting a
     * calendar for now to 00:00:00.000; at 01:30 local time the result is 5,400,000.
     */
    public static long getTimeSinceMidnight(TimeZone timeZone) {
        Calendar cal = Calendar.getInstance(timeZone);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return System.currentTimeMillis() - cal.getTimeInMillis();
    }

    /**
     * True only when a default network exists and is connected or connecting; a device with no
     * active network returns false.
     */
    public static boolean hasActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Returns null after logging on any exception. Reads until the end of input, and the source is
     * closed on every path.
     */
    public static byte[] readFromCache(CacheDataSource.Factory cacheDataSourceFactory, String uri) {
        try {
            CacheDataSource dataSource = cacheDataSourceFactory.createDataSource();
            try {
                dataSource.open(new DataSpec(Uri.parse(uri)));
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Reads in 32 KB chunks until C.RESULT_END_OF_INPUT, so the total size need not be
                // known in advance.
                byte[] buffer = new byte[32768];
                int bytesRead;
                while ((bytesRead = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                return outputStream.toByteArray();
            } finally {
                dataSource.close();
            }
        } catch (Exception exception) {
            AviaLog.e(exception);
        }
        return null;
    }

    /**
     * Copies the URI into the cache behind the factory's data source; CacheWriter.cache() blocks
     * until the resource is fully cached, reports progress to the listener and throws on I/O
     * failure, and the null buffer lets CacheWriter allocate its own.
     */
    public static void writeToCache(CacheDataSource.Factory cacheDataSourceFactory, String uri, CacheWriter.ProgressListener progressListener) throws Exception {
        DataSpec dataSpec = new DataSpec(Uri.parse(uri));
        CacheWriter cacheWriter = new CacheWriter(cacheDataSourceFactory.createDataSource(), dataSpec, null, progressListener);
        cacheWriter.cache();
    }
}
