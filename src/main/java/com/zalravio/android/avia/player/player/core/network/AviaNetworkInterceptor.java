/*
 * Adds headers to each player HTTP request, sends it on, and then sorts the response into success
 * or error. Each request gets a user agent and device capability header, CMCD headers when
 * enabled, and then DRM or content headers from the media asset. A 2xx, redirect or 304 response
 * updates the CDN id and timing statistics. Other responses report errors to the player, except
 * that a 403 on a time-tokenized resource with a cached top-level manifest is replaced by a
 * made-up 200 holding that manifest. The buffering count baseline is static and shared by all
 * instances, while the failed-URI list belongs to each instance.
 */
package com.zalravio.android.avia.player.player.core.network;

import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.common.util.AviaUserAgent;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.parser.AviaDashParser;
import com.zalravio.android.avia.player.player.core.parser.AviaHlsParser;
import com.zalravio.android.avia.player.player.exception.AviaCriticalErrorInProgressException;
import com.zalravio.android.avia.player.player.exception.AviaDrmException;
import com.zalravio.android.avia.player.player.exception.AviaNetworkException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AviaNetworkInterceptor implements Interceptor {

  private final AviaPlayer player;
  /**
   * Chooses which header set, statistics fields and error type intercept uses, and whether
   * exceptions are reported as critical.
   */
  private final boolean drmSource;

  private final String CDN_HEADER = "X-CDN";
  private final String DEVICE_CAPABILITIES_HEADER = "X-DEVICE-CAPS";
  private final String CONTENT_TYPE_HEADER = "CONTENT-TYPE";
  private final String CONTENT_LENGTH_HEADER = "CONTENT-LENGTH";
  private final String OK_RESPONSE_MESSAGE = "OK";
  /**
   * Response codes that trigger manifest substitution for time-tokenized resources; only 403 here.
   */
  private final int[] TIME_TOKENIZED_FAILURE_RESPONSE_CODES = {403};
  /**
   * Static, so every interceptor instance reads and moves the same baseline, and a delta taken by
   * one changes what the next one computes.
   */
  private static long previousBufferingCount = 0;

  /**
   * URIs of failed non-top-level requests; a URI already listed makes its next failure critical.
   * Access is synchronized on the list itself.
   */
  private final List<String> errorUriList = new ArrayList<>();

  public AviaNetworkInterceptor(AviaPlayer player, boolean drmSource) {
    this.player = player;
    this.drmSource = drmSource;
  }

  private Request buildRequest(Request.Builder builder) {
    return builder.build();
  }

  private Map<String, String> getDefaultHeaders(AviaBaseResourceConfiguration resourceConfiguration, String baseUrl) {
    Map<String, String> headers = new HashMap<>();
    headers.put("User-Agent", AviaUserAgent.getUserAgent());
    headers.put(DEVICE_CAPABILITIES_HEADER, player.getDeviceCapabilitiesBitmap());

    // CMCD keys can still be overwritten later in intercept when DRM or content headers with the
    // same name are merged in with putAll.
    if (player.getConfig().isEnableCMCD()) {
      headers.putAll(getCMCDHeaders(player, resourceConfiguration, baseUrl));
    }

    return headers;
  }

  /**
   * Any exception is logged and swallowed, so the caller gets only the headers put before the
   * failure; a failure before the puts at the end yields an empty map.
   */
  private Map<String, String> getCMCDHeaders(AviaPlayer player, AviaBaseResourceConfiguration resourceConfiguration, String baseUrl) {
    Map<String, String> headers = new HashMap<>();

    try {
      int topBitrateInKbSec;
      int segmentDurationInMs = 0;
      boolean isLive;
      boolean isMuxed = false;
      Object manifestParser = player._getManifestParser();
      if (manifestParser instanceof AviaDashParser) {
        AviaDashParser dashParser = (AviaDashParser) manifestParser;
        isLive = dashParser.isLiveManifest();
        segmentDurationInMs = dashParser.getSegmentDuration();
        // Divides by 1000 and truncates, so 5,500,500 gives 5500.
        topBitrateInKbSec = (int) (dashParser.getTopBitrate() / 1000);
      } else if (manifestParser instanceof AviaHlsParser) {
        AviaHlsParser hlsParser = (AviaHlsParser) manifestParser;
        isLive = hlsParser.isLiveManifest();
        segmentDurationInMs = hlsParser.getSegmentDuration();
        isMuxed = hlsParser.isMuxed();
        topBitrateInKbSec = (int) (hlsParser.getTopBitrate() / 1000);
      } else {
        // With no known parser the stream counts as not live, top bitrate 0, segment duration 0
        // and not muxed.
        isLive = false;
        topBitrateInKbSec = 0;
      }

      AviaPlayerInfo playerInfo = player.getPlayerInfo();

      long bufferingCount = playerInfo.getStatistics().getBufferingCount();
      long cmcdBufferingCount = 0;
      // Counts of 0 or 1 report no delta. Above that the delta is taken since the previous call:
      // previous 3 and now 4 gives 1, which adds "bs," to CMCD-Status. The baseline is updated on
      // every call either way.
      if (bufferingCount > 1) {
        cmcdBufferingCount = bufferingCount - previousBufferingCount;
      }
      previousBufferingCount = bufferingCount;

      String streamingFormat = "o"; // Others/Other Formats
      if (playerInfo.getManifestType() != null) {
        switch (playerInfo.getManifestType()) {
          case CONTENT_ASSET_TYPE_DASH:
            streamingFormat = "d";  // MPEG DASH
            break;
          case CONTENT_ASSET_TYPE_HLS:
            streamingFormat = "h";  // Apple HLS
            break;
          case CONTENT_ASSET_TYPE_OTHER:
          default:
            // already set
            break;
        }
      }

      String contentId = null;
      if (resourceConfiguration != null) {
        contentId = resourceConfiguration.getContentId();
        if (contentId == null && resourceConfiguration instanceof DAIResourceConfiguration) {
          contentId = ((DAIResourceConfiguration) resourceConfiguration).getDaiId();
        }
      }

      double playbackRate = player._getPlaybackStates().playbackSpeed;
      // A zero or negative speed, such as a paused or unset state, is reported as 1.0.
      if (playbackRate <= 0.0) {
        playbackRate = 1.0;
      }

      String objectType = null;
      // Substring match against the whole URL, query included. Asset keys give "m" and caption
      // keys give "c"; with no match the type is "v", or "av" when the HLS parser reports muxed
      // media.
      for (String assetExtension : player.ASSET_TYPE_MAP.keySet()) {
        if (baseUrl.contains(assetExtension)) {
          objectType = "m";
          break;
        }
      }

      if (objectType == null) {
        for (String captionExtension : player.CAPTION_TYPE_MAP.keySet()) {
          if (baseUrl.contains(captionExtension)) {
            objectType = "c";
            break;
          }
        }
      }

      if (objectType == null) {
        objectType = "v"; // VIDEO
        if (isMuxed) {
          objectType = "av"; // AUDIO & VIDEO
        }
      }

      String streamType;
      if (isLive) {
        streamType = "l";
      } else {
        streamType = "v"; // VOD - DEFAULT
      }

      String playerSessionId = null;
      if (resourceConfiguration != null) {
        playerSessionId = resourceConfiguration.getPlayerSessionId();
      }

      // Falls back to the player id so sid is never the literal text null.
      if (playerSessionId == null) {
        playerSessionId = player.getPlayerId();
        AviaLog.w("Resource Configuration's 'playerSessionId' is NULL");
      }

      // bl divides by 10 and multiplies back, which for an integer duration rounds down to a
      // multiple of 10 (12345 becomes 12340). su is added only while the buffer is under 2000.
      String cmcdData = "bl=" + (playerInfo.getBufferDuration() / 10) * 10 +
          ",br=" + playerInfo.getCombinedBitrate() / 1000 +
          ",d=" + segmentDurationInMs +
          ",dl=" + playerInfo.getBufferDuration() +
          ",ot=" + objectType +
          ",sf=" + streamingFormat +
          ",st=" + streamType +
          (playerInfo.getBufferDuration() < 2000 ? ",su=true" : "") +
          ",tb=" + topBitrateInKbSec; // tb -> top bitrate possible, not current

      // cid is added only when a content id or DAI id was found; string values are double-quoted.
      headers.put("CMCD-Session", ((contentId != null) ? "cid=\"" + contentId + "\"," : "") +
          "pr=" + playbackRate +
          ",sid=\"" + playerSessionId + "\"");
      headers.put("CMCD-Request", "mtp=" + playerInfo.getBitrateEstimate() / 1000);
      headers.put("CMCD-Status", (cmcdBufferingCount > 0 ? "bs," : "") +
          "rtp=" + playerInfo.getCombinedBitrate() / 1000); // Dynamic bitrate

      headers.put("CMCD-Object", cmcdData);

      AviaLog.d("CMCD Headers: " + headers);
    } catch (Exception e) {
      AviaLog.e(e);
    }

    return headers;
  }

  private boolean isTimeTokenizedFailureResponseCode(int responseCode) {
    boolean retVal = false;
    for (int responseCodeItem : TIME_TOKENIZED_FAILURE_RESPONSE_CODES) {
      if (responseCodeItem == responseCode) {
        retVal = true;
        break;
      }
    }
    return retVal;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // Start time for the DRM key time and last-URI time statistics.
    long start = AviaTime.now();

    try {
      Request originalRequest = chain.request();
      AviaPlayerInfo playerInfo = player.getPlayerInfo();
      AviaBaseResourceConfiguration resourceConfiguration = player._getResourceProvider() != null ? player._getResourceProvider().getResourceConfiguration() : null;
      // Headers are built, and the buffering baseline moved, before the critical-error check, so
      // this also happens for requests that are then rejected.
      Map<String, String> extraHeaderData = getDefaultHeaders(resourceConfiguration, originalRequest.url().toString());

      player._incrementNetworkRequestCount();

      // If the critical error occurred then don't make the request
      if (playerInfo.isCriticalError()) {
        // Caught below and rethrown as a plain IOException, so the error already in progress is
        // not reported again.
        throw new AviaCriticalErrorInProgressException();
      }

      if (drmSource) {
        // Non-atomic read and increment of the DRM request counter.
        playerInfo.getStatistics().setDrmRequestCount(player.getPlayerInfo().getStatistics().getDrmRequestCount() + 1);
        extraHeaderData.putAll(player._getMediaAsset().getDrmHeaders());
        AviaLog.d("DRM Request: " + originalRequest.url());
        AviaLog.d("DRM Request Header: " + extraHeaderData.keySet());
      } else {
        extraHeaderData.putAll(player._getMediaAsset().getContentHeaders());
        AviaLog.d("Content Request: " + originalRequest.url());
        AviaLog.d("Content Request Header: " + extraHeaderData.keySet());
      }

      Request.Builder requestBuilder = null;
      if (!extraHeaderData.isEmpty()) {
        requestBuilder = originalRequest.newBuilder();

        // A header already on the original request wins over the extra value, and null values are
        // skipped.
        for (String key : extraHeaderData.keySet()) {
          if (extraHeaderData.get(key) != null && originalRequest.header(key) == null) {
            String value = extraHeaderData.get(key);
            if (value != null) {
              requestBuilder.addHeader(key, value);
            }
          }
        }
      }

      // With no extra headers the original request is sent unchanged.
      Request finalRequest = requestBuilder != null ? buildRequest(requestBuilder) : originalRequest;

      Response response = chain.proceed(finalRequest);
      boolean hasSuccessfulRequest = response.isRedirect() || response.isSuccessful();
      // 304 (Not Modified) is treated as a successful response
      if (!hasSuccessfulRequest) {
        // A 304 counts as success because it carries no new body but is not an error.
        hasSuccessfulRequest = response.code() == 304;
      }

      if (hasSuccessfulRequest) {
        String cdnId = response.header(CDN_HEADER);

        // CDN Id changed so update the player info and post it
        if (cdnId != null) {
          // Posts CDN data only when the id differs from the stored one, so repeated responses
          // from the same CDN post nothing.
          if (playerInfo.getCdn() == null || !playerInfo.getCdn().equals(cdnId)) {
            playerInfo.setCdn(cdnId);
            player.postCdnData(cdnId);
          }
        }

        if (drmSource) {
          playerInfo.getStatistics().setDrmKeyTime(AviaTime.now() - start);
          AviaLog.d("Network Request Time: (DRM) -> " + (AviaTime.now() - start) + " ms");
        } else {
          // Uses the URL of the incoming request; the final request differs only in headers.
          playerInfo.getStatistics().setLastUri(chain.request().url().toString());
          playerInfo.getStatistics().setLastUriTime(AviaTime.now() - start);
          AviaLog.d("Network Request Time: (Non-DRM) -> " + (AviaTime.now() - start) + " ms");
        }
      } else if (drmSource) {
        // DRM HTTP failures are always reported as critical.
        player._sendException(true, new AviaError.NetworkDrmRequestError("Invalid HTTP Response Code '" + response.code() + "'", null));
      } else {
        // Replaces the failed response with a 200 whose body is the cached top-level manifest,
        // typed as HLS and sized from the string length. This works only when the resource is
        // time-tokenized, the code is listed and a non-empty manifest is found.
        if (resourceConfiguration != null && resourceConfiguration.isTimeTokenized() && isTimeTokenizedFailureResponseCode(response.code())) {
          String topLevelManifest = player._getTopLevelManifest(finalRequest.url().toString());
          if (topLevelManifest != null && !topLevelManifest.isEmpty()) {
            Headers headers = response.headers();
            Response.Builder builder = new Response.Builder()
                .code(200)
                .request(finalRequest)
                .protocol(Protocol.HTTP_1_1)
                .message(OK_RESPONSE_MESSAGE)
                .removeHeader(CONTENT_TYPE_HEADER)
                .removeHeader(CONTENT_LENGTH_HEADER)
                .addHeader(CONTENT_TYPE_HEADER, "application/x-mpegURL")
                .addHeader(CONTENT_LENGTH_HEADER, String.valueOf(topLevelManifest.length()))
                .body(ResponseBody.create(topLevelManifest.getBytes(), null));

            // Copies the other original headers; the name checks ignore case, so the replaced type
            // and length are never duplicated.
            for (int i = 0; i < headers.size(); i++) {
              String headerName = headers.name(i);
              if (!headerName.equalsIgnoreCase(CONTENT_TYPE_HEADER) && !headerName.equalsIgnoreCase(CONTENT_LENGTH_HEADER)) {
                builder.addHeader(headerName, headers.value(i));
              }
            }

            // Closes the failed response to release its body and connection before it is swapped
            // out.
            response.close();
            response = builder.build();
            hasSuccessfulRequest = true;
          }
        }

        if (!hasSuccessfulRequest) {
          boolean isCritical;
          String uri = player._getMediaAsset().getUri() != null ? player._getMediaAsset().getUri() : null;
          // A failed request for the media asset URI is top-level and always critical.
          if (uri != null && uri.equals(finalRequest.url().toString())) {
            // Top level request was not successful
            isCritical = true;
            player._sendException(isCritical, new AviaError.NetworkRequestError("Invalid HTTP Response Code '" + response.code() + "'", null));
          } else {
            // Others request was not successful
            synchronized (errorUriList) {
              // The first failure of a URI is non-critical and any later failure is critical. A
              // segment URL that fails once is reported non-critical; if the same URL fails again,
              // it is critical.
              isCritical = errorUriList.contains(finalRequest.url().toString());
              errorUriList.add(finalRequest.url().toString());
            }
            player._sendException(isCritical, new AviaError.NetworkRequestError("Invalid HTTP Response Code '" + response.code() + "'", null));
          }
        }
      }

      return response;
    } catch (AviaCriticalErrorInProgressException cre) {
      // If it's already a critical error, don't send the exception error to the try receiver
      throw new IOException();
    } catch (Exception e) {
      // Only DRM network errors are marked as critical
      player._sendException(drmSource, drmSource ?
          new AviaError.NetworkDrmRequestError("DRM Network Request/Response Exception: " + chain.request().url(), new AviaDrmException(e)) :
          new AviaError.NetworkRequestError("Network Request/Response Exception: " + chain.request().url(), new AviaNetworkException(e)));

      // Exceptions from header building, proceed or reporting are reported, as critical only for
      // DRM sources, and then rethrown to OkHttp.
      throw e;
    }
  }

  /**
   * After this, the next failure of each URI is non-critical again.
   */
  public void clearErrors() {
    synchronized (errorUriList) {
      errorUriList.clear();
    }
  }
}
