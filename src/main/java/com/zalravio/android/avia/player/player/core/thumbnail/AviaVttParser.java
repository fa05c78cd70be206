/*
 * Loads a thumbnail WebVTT file and turns its cues into thumbnail entries, each with a time
 * position, a duration, an image URI and a sprite rectangle. loadThumbnails picks the large or
 * small thumbnail URI and hands it to parse(url). That call clears the handler's thumbnails, then
 * posts work to the player handler, which fetches the text, derives a base URL and calls
 * parse(baseUrl, content). Both parse methods clear and refill the single entry list that
 * getThumbnailEntryList returns. The background work raises the player's thread count and lowers
 * it again in a finally block.
 */
package com.zalravio.android.avia.player.player.core.thumbnail;

import android.webkit.URLUtil;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Thumbnail vtt parser.
 * EXAMPLE input vtt file
 * WEBVTT
 *
 *
 * // NOTE: Time format is: hh:mm:ss.msec
 * 00:00:00.000 --> 00:00:05.000
 * img_1.jpg#xywh=0,0,214,120
 *
 * 00:00:05.000 --> 00:00:10.000
 * img_2.jpg#xywh=424,0,214,120
 *
 * 00:00:10.000 --> 00:00:15.000
 * img_2.jpg#xywh=848,0,214,120
 *
 * 00:00:15.000 --> 00:00:20.000
 * img_3.jpg#xywh=1272,0,214,120
 *
 * 00:00:20.000 --> 00:00:25.000
 * img_7.jpg#xywh=1696,0,214,120
 */
public class AviaVttParser {

    /**
     * VTT identifier, must appear before the cues; lines preceding it are ignored
     */
    public static final String VTT_IDENTIFIER = "WEBVTT";

    private final String LF = "\n"; //line feed
    /**
     * Matches a cue timing line by its two tokens around "-->" and ignores any trailing cue
     * settings: "00:00:05.000 --> 00:00:10.000 align:start" gives group 1 "00:00:05.000" and group
     * 2 "00:00:10.000".
     */
    private final String VTT_CUE_HEADER_REGEX = "^(\\S+)\\s+-->\\s+(\\S+)(.*)?$";
    /**
     * Splits a cue payload into the image path and four comma-separated values;
     * "img_2.jpg#xywh=424,0,214,120" gives img_2.jpg, 424, 0, 214, 120, while a trailing "1,2,3,"
     * leaves group 5 null.
     */
    private final String VTT_CUE_CONTENT_REGEX = "^(\\S+)\\#xywh\\=(.+)\\,(.+)\\,(.+)\\,(.+)?$";
	/**
	 * Needs exactly two digits each for hours, minutes and seconds, so "00:05.000" does not match;
	 * the "." and the three millisecond digits are optional, so "00:00:05" also matches.
	 */
	private final String VTT_CUE_TIMESTAMP_REGEX = "^([0-9][0-9])\\:([0-9][0-9])\\:([0-9][0-9])(\\.)?([0-9][0-9][0-9])?$";
	private final String PATH_SEPARATOR = "/";
	private final String TIME_FORMAT_MSEC_DELIMITER = ".";

    /**
     * May be null; every public path checks it before use.
     */
    private final AviaPlayer player;
    /**
     * One list is shared by both parse methods and getThumbnailEntryList; each parse clears it, so
     * callers holding the returned reference see it change.
     */
    private final List<AviaThumbnailHandler.ThumbnailEntry> thumbnailEntryList = new ArrayList<>();

    private final Pattern cueHeaderRegex;
    private final Pattern cueContentRegEx;
    private final Pattern cueTimeStampRegEx;

    public AviaVttParser(final AviaPlayer player) {
        super();
        this.player = player;
        this.cueHeaderRegex = Pattern.compile(VTT_CUE_HEADER_REGEX);
        this.cueContentRegEx = Pattern.compile(VTT_CUE_CONTENT_REGEX);
        this.cueTimeStampRegEx = Pattern.compile(VTT_CUE_TIMESTAMP_REGEX);
    }

    /**
     * Load and parse vtt file in the background
     */
    public void parse(final String url) {
        // With no player or with thumbnails disabled in the config, nothing is loaded and the list
        // is left untouched.
        if (player != null && player.getConfig().isEnableThumbnails()) {
            final AviaThumbnailHandler thumbnailHandler = this.player._getThumbnailHandler();
            if (thumbnailHandler != null) {
                // Passes null thumbnails to the handler before the background load is posted.
                thumbnailHandler.setThumbnails(player, null);
                final Runnable runnable = () -> {
                    try {
                        // Incremented inside the runnable; the finally block lowers the count on
                        // every exit, including the early return after a load failure.
                        this.player._incrementThreadCount();
                        final AviaResourceProviderInterface resourceProvider = this.player._getResourceProvider();
                        final AviaBaseResourceConfiguration resourceConfiguration = resourceProvider.getResourceConfiguration();
                        if (resourceConfiguration != null) {
                            String content = null;
                            try {
                                // A CacheDataSource.Factory means the bytes are read through the
                                // cache and decoded as UTF-8; any other data source loads the text
                                // from the URI instead.
                                if (resourceConfiguration.getDataSource() instanceof CacheDataSource.Factory) {
                                    final byte[] bytes
                                            = AviaUtil.readFromCache((CacheDataSource.Factory)resourceConfiguration.getDataSource(), url);
                                    if (bytes != null) {
                                        content = new String(bytes, StandardCharsets.UTF_8);
                                    }
								} else {
									content = AviaUtil.loadContentFromUri(player, url, null, 15000L);
								}
                            } catch (Exception e) {
                                // A load failure is only logged; no error is sent to the player
                                // and no entries are parsed.
                                AviaLog.e(e);
								return;
                            }
                            if (content != null && !content.isEmpty()) {
                                player.postThumbnailStart(url);
                                String baseUrl = null;
								// The base URL is everything before the last "/": "a/b/thumbs.vtt"
								// gives "a/b"; a URL without "/" gives none, and then nothing is
								// parsed.
								int pathIndex = url.lastIndexOf(PATH_SEPARATOR);
								if (pathIndex > -1) {
									baseUrl = url.substring(0, pathIndex);
                                }
                                if (baseUrl != null) {
                                    this.thumbnailEntryList.clear();
                                    parse(baseUrl, content);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing, such as a NumberFormatException from
                        // non-numeric xywh values, is reported to the player as a
                        // ThumbnailLoadError.
                        if (player != null)
                        {
                            player._sendException(false, new AviaError.ThumbnailLoadError("VTT Thumbnail Processing", new AviaResourceProviderException(e)));
                        }
                    } finally {
                        if (player != null)
                            player._decrementThreadCount();
                    }
                };
                this.player._getHandler(false).post(runnable);
            }
        }
    }

    public List<AviaThumbnailHandler.ThumbnailEntry> getThumbnailEntryList() {
		return this.thumbnailEntryList;
    }

    /**
     * Parse contents of vtt file
     */
    public List<AviaThumbnailHandler.ThumbnailEntry> parse(final String baseUrl, final String content) {
        this.thumbnailEntryList.clear();
        final String []lines = content.split(LF);
        // inHeader stays false until a line equal to "WEBVTT" is seen, so earlier lines are
        // skipped; inCue is true from a timing line until the next payload line that matches.
        boolean inHeader = false;
        boolean inCue = false;
        String startPosition = null;
        String endPosition = null;
        AviaThumbnailHandler.ThumbnailEntry thumbnailEntry;
		for (String nextLine : lines) {
			// Trimming strips the "\r" left by CRLF files after splitting on "\n".
			nextLine = nextLine.trim();
			// ignore empty lines
			if (!nextLine.isEmpty()) {
				if (!inHeader && nextLine.equals(VTT_IDENTIFIER)) {
					inHeader = true;
				} else if (inHeader) {
					final Matcher cueMatcher = cueHeaderRegex.matcher(nextLine);
					// A timing line is only taken while no cue is open; if a cue has no matching
					// payload, later timing lines are dropped and the next payload is paired with
					// the older timestamps.
					if (!inCue && cueMatcher.matches() && cueMatcher.groupCount() >= 2) {
						startPosition = cueMatcher.group(1);
						endPosition = cueMatcher.group(2);
						inCue = true;
					} else if (inCue) {
						final Matcher cueContentMatcher = cueContentRegEx.matcher(nextLine);
						if (cueContentMatcher.matches() && cueContentMatcher.groupCount() >= 5
								&& startPosition != null && endPosition != null) {
							startPosition = startPosition.trim();
							endPosition = endPosition.trim();
							final long startPos = getTimeValue(cueTimeStampRegEx, startPosition);
							final long endPos = getTimeValue(cueTimeStampRegEx, endPosition);
							// Either timestamp failing to parse (-1) skips the entry, but the cue
							// is still closed below.
							if (startPos > -1 && endPos > -1) {
								String imgUrl = cueContentMatcher.group(1);
								// A relative path gets the base URL and "/" in front: "img_2.jpg"
								// with base "a/b" becomes "a/b/img_2.jpg".
								if (!URLUtil.isNetworkUrl(nextLine)) {
									imgUrl = baseUrl + PATH_SEPARATOR + imgUrl;
                                }
                                // Only http or https URLs produce entries, so a non-network base
                                // URL silently yields none.
                                if (imgUrl != null && URLUtil.isNetworkUrl(imgUrl)) {
	                                final String posX = cueContentMatcher.group(2);
	                                final String posY = cueContentMatcher.group(3);
	                                final String width = cueContentMatcher.group(4);
	                                final String height = cueContentMatcher.group(5);
	                                if (posX != null && posY != null && width != null && height != null) {
		                                thumbnailEntry = new AviaThumbnailHandler.ThumbnailEntry(AviaThumbnailHandler.ThumbnailEntry.ThumbnailEntryTypeEnum.HLS);
		                                thumbnailEntry.setPosition(startPos);
		                                // Position and duration are in milliseconds: "00:00:05.000
		                                // --> 00:00:10.000" gives position 5000 and duration 5000.
		                                thumbnailEntry.setDuration(endPos - startPos);
		                                thumbnailEntry.setUri(imgUrl);
		                                // Long.parseLong throws on non-numeric text; the exception
		                                // leaves this method and is caught by the caller in the
		                                // background path.
		                                thumbnailEntry.setPosX(Long.parseLong(posX.trim()));
		                                thumbnailEntry.setPosY(Long.parseLong(posY.trim()));
		                                thumbnailEntry.setWidth(Long.parseLong(width.trim()));
		                                thumbnailEntry.setHeight(Long.parseLong(height.trim()));
		                                this.thumbnailEntryList.add(thumbnailEntry);
	                                } else if (player != null) {
		                                // Reached when the last xywh value is missing, as in
		                                // "img.jpg#xywh=1,2,3,".
		                                player._sendException(false, new AviaError.ThumbnailLoadError("Invalid VTT Thumbnail entry: " + nextLine, null));
	                                }
								}
							}
							// The cue is closed after any matching payload line, whether or not an
							// entry was added.
							inCue = false;
                        }
                    }
				}
			}
		}
		return this.thumbnailEntryList;
	}

	/**
	 * Calculate time position in milliseconds for vtt entries, or -1 if the entry is invalid
	 */
    private long getTimeValue(final Pattern pattern, final String timeEntry) {
        final Matcher matcher = pattern.matcher(timeEntry);
		long position = -1;
		if (matcher.matches() && matcher.groupCount() >= 3) {
            final String hours = matcher.group(1);
            final String min = matcher.group(2);
            final String sec = matcher.group(3);
			if (hours != null && min != null && sec != null) {
				int h = Integer.parseInt(hours);
				int m = Integer.parseInt(min);
				int s = Integer.parseInt(sec);
				int ms = 0;
				if (matcher.groupCount() >= 5) {
					final String msel = matcher.group(4);
					// Milliseconds count only when the "." delimiter is present; otherwise ms
					// stays 0, so "00:00:05" gives 5000.
					if (msel != null && TIME_FORMAT_MSEC_DELIMITER.equals(msel)) {
						final String msec = matcher.group(5);
						ms = msec != null ? Integer.parseInt(msec) : 0;
					}
                }
                // Combines the fields into milliseconds: "01:02:03.456" gives (3600 + 120 + 3) *
                // 1000 + 456 = 3723456.
                position = (h * 60L * 60L + m * 60L + s) * 1000L + ms;
            }
		}
		return position;
	}

    public void loadThumbnails() {
        if (player != null) {
            final AviaResourceProviderInterface resourceProvider = this.player._getResourceProvider();
            if (resourceProvider != null) {
                final AviaBaseResourceConfiguration configuration = resourceProvider.getResourceConfiguration();
				if (configuration != null && configuration.getThumbnailUri() != null) {
					String thumbnailUri = null;
					// The large URI is used only when the config selects it and it is present;
					// otherwise the small URI is used.
					if (this.player.getConfig().isSelectLargeThumbnail()) {
						thumbnailUri = configuration.getThumbnailUri().getLargeThumbnailUri();
                    }
                    if (thumbnailUri == null) {
                        thumbnailUri = configuration.getThumbnailUri().getSmallThumbnailUri();
                    }
                    parse(thumbnailUri);
                }
            }
        }
    }
}
