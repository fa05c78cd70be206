/*
 * Manages seek-preview thumbnails for a player. It holds the thumbnail entries for the current
 * media, downloads the sprite images they point to into a temporary folder, and answers position
 * requests by cropping the matching region and posting it back to the player. setThumbnails stores
 * the entries; for non-live content it also preloads every distinct sprite URI once the first
 * frame renders or playback starts. getThumbnail queues work on a small thread pool that runs
 * processThumbnails while holding the thumbnailCacheMap lock. Three caches share state: the entry
 * list, a URI-to-sprite map of files on disk, and a URI-to-bitmap map of decoded images; cleanup
 * empties them, and reset ends the handler's life.
 */
package com.zalravio.android.avia.player.player.core.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaThumbnail;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AVIA Thumbnail Handler
 */
@SuppressWarnings({"unused"})
public class AviaThumbnailHandler {
    // Marks thumbnail files inside the shared temporary folder; the constructor's size scan counts
    // only files whose names start with it.
    public static final String THUMBNAIL_CACHE_FILE_PREFIX = "AVIA_ST_";
    public static final int FILE_CHUNK_SIZE = 32768;
    // File name template with four %s slots. It is passed to the AviaUtil cache, load and delete
    // helpers together with the other name parts, so every sprite file carries the prefix.
    private final String THUMBNAIL_CACHE_FILE = THUMBNAIL_CACHE_FILE_PREFIX + "%s_%s_%s_%s";

    // Pool sizing: 2 core threads, at most 4 threads, and extra idle threads end after 5000 ms;
    // the task queue also holds only 2 entries.
    private final int CORE_POOL_SIZE = 2;
    private final int MAX_POOL_SIZE = 4;
    private final int THREAD_KEEP_ALIVE = 5000;
    // In getMemoryUsage, decoded bitmaps that have not been used for more than 30000 ms are
    // dropped, but only when the in-memory cache is enabled.
    private final long BITMAP_RETENTION_DURATION = 30000L;
    // Digest algorithm used on the media URI; the resulting hash is one of the parts that name
    // each sprite file.
    private final String HASH_ALGORITHM = "MD5";

    private AviaPlayer player;
    private final List<ThumbnailEntry> thumbnailList;
    private final Map<String, ThumbnailCacheEntry> thumbnailCacheMap;
    private final Map<String, BitmapCacheEntry> thumbnailBitmapCacheMap;
    // While this is false and playback has not started, the non-live preload task in setThumbnails
    // keeps polling.
    private boolean firstFrameRendered;
    private final String filePath;
    // Shared usage figures; -1 marks a figure that has not been computed yet or was discarded by
    // cleanup.
    private StorageSize storageSize;
    // Part of every sprite file name. cleanup deletes files using whatever value is here, which is
    // why setThumbnails briefly puts the previous value back before calling it.
    private String hash;
    // Mirrors the player config flag; it is refreshed in getMemoryUsage and getThumbnail and read
    // by updateBitmapCache.
    private boolean inMemoryThumbnailCache;
    private AviaVttParser aviaVttParser;
    // One decode options object shared by every load and download call.
    private final BitmapFactory.Options bitmapOptions;
    private ThreadPoolExecutor executorPool;

    /**
     * AviaThumbnailHandler constructor
     *
     * @param player {@link AviaPlayer}
     */
    public AviaThumbnailHandler(@NonNull final AviaPlayer player) {
        this.player = player;
        this.thumbnailList = new ArrayList<>();
        this.thumbnailCacheMap = new HashMap<>();
        this.thumbnailBitmapCacheMap = new HashMap<>();
        this.filePath = AviaUtil.getTemporaryFilePath(player.getContext());
        this.storageSize = new StorageSize();
        // File usage starts at 0 so the background scan can add to it; memory usage stays -1 until
        // getMemoryUsage first runs.
        this.storageSize.setFileUsage(0);
        this.storageSize.setMemoryUsage(-1);
        this.aviaVttParser = new AviaVttParser(player);
        // The folder scan is posted to the player's handler, so the constructor returns before the
        // file usage total is known.
        player._getHandler(false).post(() -> {
            try {
                // The thread count is raised here and lowered in finally, so it stays balanced
                // even when the scan throws.
                player._incrementThreadCount();
                final File cacheFolder = new File(this.filePath);
                // listFiles returns null when the path is not a readable directory; in that case
                // the scan adds nothing.
                final File[] children = cacheFolder.listFiles();
                if (children != null) {
                    for (final File file : children) {
                        if (file.getName().startsWith(THUMBNAIL_CACHE_FILE_PREFIX)) {
                            // Sums the sizes of prefixed files already present in the folder.
                            this.storageSize.setFileUsage(this.storageSize.getFileUsage() + file.length());
                        }
                    }
                }
            } catch (final Exception e) {
                player.postThumbnailError();
                AviaLog.e(e);
            } finally {
                player._decrementThreadCount();
            }
        });
        this.bitmapOptions = new BitmapFactory.Options();
        this.bitmapOptions.inMutable = true;
        // Mutable bitmaps in RGB_565 use 2 bytes per pixel. A 1600x900 sprite takes 2,880,000
        // bytes, half of what ARGB_8888 would need.
        this.bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // With 2 core threads, a queue of 2 and a maximum of 4, up to 4 tasks run and 2 wait. A
        // seventh task submitted at once is rejected, and the custom handler posts it to the
        // player's handler instead of dropping it.
        this.executorPool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                THREAD_KEEP_ALIVE,
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(CORE_POOL_SIZE),
                Executors.defaultThreadFactory(),
                new RejectedExecutionHandler());
        // Starting the core threads now spares the first thumbnail request the cost of creating
        // them.
        this.executorPool.prestartAllCoreThreads();
    }

    /**
     * Get hash from string
     *
     * @param string String
     * @return Hash
     */
    @Nullable
    private String getHash(@Nullable final String string) {
        // A null input yields null, and setThumbnails then does nothing.
        if (string != null) {
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance(HASH_ALGORITHM);
                messageDigest.update(string.getBytes());
                // The 16-byte digest is turned into a string usable in file names by
                // AviaUtil.getFileSafeString.
                return AviaUtil.getFileSafeString(messageDigest.digest());
            } catch (final Exception ignored) {
                // Any failure, such as the algorithm being unavailable, also yields null.
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Get vtt parser
     *
     * @return Vtt parser
     */
    @NonNull
    public AviaVttParser getVttParser() {
        return aviaVttParser;
    }

    /**
     * Execute runnable in thread pool
     *
     * @param runnable {@link Runnable}
     */
    public void execute(@NonNull final Runnable runnable) {
        executorPool.execute(runnable);
    }

    /**
     * Set first frame rendered
     *
     * @param firstFrameRendered Flag if first frame has been rendered
     */
    public void setFirstFrameRendered(final boolean firstFrameRendered) {
        this.firstFrameRendered = firstFrameRendered;
    }

    /**
     * Get memory usage
     *
     * @return StorageSize
     */
    @NonNull
    public synchronized StorageSize getMemoryUsage() {
        // Gives a rough estimate: 28 bytes per entry plus 2 bytes per URI character. An entry with
        // a 40-character URI counts 28 + 80 = 108 bytes.
        try {
            long memoryUsage = 0;
            for (final ThumbnailEntry thumbnailEntry : thumbnailList) {
                if (thumbnailEntry != null) {
                    memoryUsage += 28 + (thumbnailEntry.getUri() != null ? thumbnailEntry.getUri().length() * 2L : 0);
                }
            }
            // Each sprite that has a cropped entry recorded is counted the same way.
            for (final String key : thumbnailCacheMap.keySet()) {
                final ThumbnailCacheEntry cache = thumbnailCacheMap.get(key);
                if (cache != null) {
                    final ThumbnailEntry croppedThumbnail = cache.getCroppedThumbnail();
                    if (croppedThumbnail != null) {
                        memoryUsage += 28 + (croppedThumbnail.getUri() != null ? croppedThumbnail.getUri().length() * 2L : 0);
                    }
                }
            }
            // The flag is refreshed first because it decides whether old bitmaps expire below;
            // after reset the player is null and the flag becomes false.
            inMemoryThumbnailCache = player != null && player.getConfig().isInMemoryThumbnailCache();
            final List<String> temp = new ArrayList<>();
            final long currentTime = AviaTime.now();
            for (final String key : thumbnailBitmapCacheMap.keySet()) {
                final BitmapCacheEntry bitmap = thumbnailBitmapCacheMap.get(key);
                if (bitmap != null) {
                    // An entry last used at t=0 and checked at t=31000 is 31000 ms old, which is
                    // over the 30000 ms limit, so it is removed. Bitmaps kept are counted by their
                    // pixel byte count plus 2 bytes per key character.
                    if (inMemoryThumbnailCache && (currentTime - bitmap.getTime()) > BITMAP_RETENTION_DURATION) {
                        temp.add(key);
                    } else {
                        memoryUsage += (key.length() * 2L) + bitmap.getBitmap().getByteCount();
                    }
                }
            }
            // Keys are removed after the loop because removing them while iterating keySet would
            // throw ConcurrentModificationException.
            for (final String key : temp) {
                thumbnailBitmapCacheMap.remove(key);
            }
            // Callers get the shared storageSize object. If anything above throws, memoryUsage
            // keeps its previous value.
            storageSize.setMemoryUsage(memoryUsage);
        } catch (final Exception e) {
            AviaLog.e(e);
        }
        return storageSize;
    }

    /**
     * Get thumbnail uri list
     *
     * @return Thumbnail uri list
     */
    @NonNull
    public List<String> getThumbnailUriList() {
        // Returns the distinct URIs in list order, so a sprite shared by many entries appears
        // once; a null URI is kept once as well.
        final List<String> uriList = new ArrayList<>();
        for (final ThumbnailEntry thumbnailEntry : thumbnailList) {
            if (!uriList.contains(thumbnailEntry.getUri())) {
                uriList.add(thumbnailEntry.getUri());
            }
        }
        return uriList;
    }

    /**
     * Preload thumbnails
     *
     * @param player                {@link AviaPlayer}
     * @param resourceConfiguration {@link AviaBaseResourceConfiguration}
     */
    private void preloadThumbnails(@NonNull final AviaPlayer player,
                                   @NonNull final AviaBaseResourceConfiguration resourceConfiguration) {
        try {
            // Downloads each distinct sprite once. Loops until every URI is handled or cleanup
            // empties thumbnailList, which stops the loop at the next URI.
            for (final String uri : getThumbnailUriList()) {
                if (thumbnailList.isEmpty()) {
                    return;
                }
                // URIs already recorded, for example by an earlier processThumbnails call, are
                // skipped.
                if (thumbnailCacheMap.get(uri) == null) {
                    try {
                        player._incrementThreadCount();
                        final long startTime = AviaTime.now();
                        final ThumbnailCacheEntry cache = new ThumbnailCacheEntry();
                        // The sprite id is the map size before insertion, so the first sprite gets
                        // "0", the next "1", and so on.
                        final String spriteId = String.valueOf(thumbnailCacheMap.size());
                        // Only non-live content reaches this method, so the fourth argument is
                        // always true here. The returned bitmap is not kept.
                        AviaUtil.cacheBitmap(player,
                                uri,
                                15000L,
                                !resourceConfiguration.isLive(),
                                filePath,
                                THUMBNAIL_CACHE_FILE,
                                resourceConfiguration,
                                hash,
                                spriteId,
                                storageSize,
                                false,
                                bitmapOptions);
                        // The entry is recorded only after cacheBitmap returns without throwing.
                        // On an exception the URI stays out of the map, so a later
                        // processThumbnails call downloads it again.
                        cache.setValid(true);
                        cache.setSpriteId(spriteId);
                        thumbnailCacheMap.put(uri, cache);
                        AviaLog.d("Preload: " + uri + " " + (AviaTime.now() - startTime) + " ms");
                    } catch (final Exception e) {
                        player.postThumbnailError();
                        AviaLog.e(e);
                    } finally {
                        player._decrementThreadCount();
                    }
                }
            }
        } catch (final Exception e) {
            // Failures outside the per-URI block, such as in building the URI list, are reported
            // as a load error instead of a thumbnail error.
            player._sendException(false, new AviaError.ThumbnailLoadError("Thumbnail Preload Exception", new AviaResourceProviderException(e)));
        }
    }

    /**
     * Set thumbnails
     *
     * @param player        {@link AviaPlayer}
     * @param thumbnailList Thumbnail list
     */
    public void setThumbnails(@NonNull final AviaPlayer player,
                              @Nullable final List<ThumbnailEntry> thumbnailList) {
        // The previous hash is kept so a null list can clean up files named with the asset that
        // was loaded before.
        final String previousHash = this.hash;
        this.hash = getHash(player._getMediaAsset().getUri());
        // When the media URI is null or cannot be hashed, nothing happens: the list is neither
        // replaced nor cleaned up.
        if (this.hash != null) {
            if (thumbnailList != null) {
                final AviaResourceProviderInterface resourceProvider = player._getResourceProvider();
                if (resourceProvider != null) {
                    final AviaBaseResourceConfiguration resourceConfiguration = resourceProvider.getResourceConfiguration();
                    if (resourceConfiguration != null && AviaUtil.supportsThumbnails(resourceConfiguration)) {
                        // The entry list is replaced under its own lock, so the stored list stays
                        // a copy of the caller's list.
                        synchronized (this.thumbnailList) {
                            this.thumbnailList.clear();
                            this.thumbnailList.addAll(thumbnailList);
                        }
                        // Live content is not preloaded; thumbnails are fetched per request, so
                        // readiness is reported at once with the entry count.
                        if (resourceConfiguration.isLive()) {
                            player.postThumbnailEnd();
                            player.getPlayerInfo().getStatistics().setThumbnailCount(this.thumbnailList.size());
                            player.postThumbnailReady(this.thumbnailList.size());
                        } else {
                            // For non-live content, the posted task polls every 500 ms until the
                            // first frame renders, playback starts or the player goes inactive. It
                            // preloads only if the player is still active, then reports the end
                            // and the ready count.
                            player._getHandler(false).post(() -> {
                                while (player.isActive()
                                        && !firstFrameRendered
                                        && !player.getPlayerInfo().isStartPlayback()) {
                                    AviaUtil.delay(500);
                                }
                                if (player.isActive()) {
                                    try {
                                        player._incrementThreadCount();
                                        preloadThumbnails(player, resourceConfiguration);
                                        player.postThumbnailEnd();
                                        player.getPlayerInfo().getStatistics().setThumbnailCount(this.thumbnailList.size());
                                        player.postThumbnailReady(this.thumbnailList.size());
                                    } catch (final Exception e) {
                                        player.postThumbnailError();
                                        AviaLog.e(e);
                                    } finally {
                                        player._decrementThreadCount();
                                    }
                                }
                            });
                        }
                    }
                }
            } else {
                // Swaps the previous hash back in so cleanup deletes the old asset's files, then
                // keeps the new hash for later calls.
                final String newHash = this.hash;
                this.hash = previousHash;
                cleanup();
                this.hash = newHash;
            }
        }
    }

    /**
     * Get thumbnail
     *
     * @param positionArray Position array
     */
    public void getThumbnail(final long... positionArray) {
        final AviaResourceProviderInterface resourceProvider = player._getResourceProvider();
        if (resourceProvider != null) {
            final AviaBaseResourceConfiguration resourceConfiguration = resourceProvider.getResourceConfiguration();
            if (resourceConfiguration != null && AviaUtil.supportsThumbnails(resourceConfiguration)) {
                final List<Long> positionList = new ArrayList<>();
                // Drops duplicates and negative positions. For example, (5000, 5000, -1, 12000)
                // becomes [5000, 12000].
                for (final long position : positionArray) {
                    if (!positionList.contains(position) && position > -1) {
                        positionList.add(position);
                    }
                }
                // The flag is read on the calling thread before the task is queued.
                inMemoryThumbnailCache = player.getConfig().isInMemoryThumbnailCache();
                if (!positionList.isEmpty()) {
                    final Runnable runnable = () -> {
                        try {
                            player._incrementThreadCount();
                            // Holding the thumbnailCacheMap lock means pool threads process
                            // requests one at a time, so sprite ids and cache entries are never
                            // created by two threads at once.
                            synchronized (thumbnailCacheMap) {
                                processThumbnails(resourceConfiguration, positionList);
                            }
                        } catch (final Exception e) {
                            if (player != null) {
                                player.postThumbnailError();
                            }
                            AviaLog.e(e);
                        } finally {
                            if (player != null) {
                                player._decrementThreadCount();
                            }
                        }
                    };
                    // If the pool is saturated, RejectedExecutionHandler runs the task on the
                    // player's handler instead.
                    executorPool.execute(runnable);
                }
            }
        }
    }

    /**
     * Update bitmap cache
     *
     * @param key           Cache entry key
     * @param bitmap        Bitmap
     * @param inMemoryCache In-memory cache enabled
     */
    private void updateBitmapCache(@NonNull final String key,
                                   @NonNull final Bitmap bitmap,
                                   final boolean inMemoryCache) {
        // Only when both flags are false is the map cleared first, leaving just the newest bitmap.
        // processThumbnails always passes false, so the config flag decides.
        if (!inMemoryCache && !inMemoryThumbnailCache) {
            thumbnailBitmapCacheMap.clear();
        }
        final BitmapCacheEntry cacheEntry = new BitmapCacheEntry();
        cacheEntry.setBitmap(bitmap);
        // The timestamp drives expiry in getMemoryUsage; reads in processThumbnails refresh it.
        cacheEntry.setTime(AviaTime.now());
        thumbnailBitmapCacheMap.put(key, cacheEntry);
    }

    /**
     * Process thumbnails
     *
     * @param resourceConfiguration {@link AviaBaseResourceConfiguration}
     * @param positionList          Position list
     */
    private void processThumbnails(@NonNull final AviaBaseResourceConfiguration resourceConfiguration,
                                   @NonNull final List<Long> positionList) {
        try {
            // The resource id is one of the file name parts used when loading a sprite from disk.
            final String resourceId = String.valueOf(resourceConfiguration.getId());
            for (final long position : positionList) {
                if (position == -1) {
                    continue;
                }
                final long startTime = AviaTime.now();
                Bitmap bitmap = null;
                boolean cached = false;
                ThumbnailEntry thumbnailEntry = null;
                // Live content picks the first entry whose rounded time window contains the
                // rounded position. No sprite record is created here.
                if (resourceConfiguration.isLive()) {
                    for (final ThumbnailEntry thumbnailEntryTmp : thumbnailList) {
                        // Example: an entry at 10000 with duration 5000 covers [10000, 15000). A
                        // request for 14600 rounds to 15000, so it falls to the next entry.
                        if (getBestPosition(position) >= getBestPosition(thumbnailEntryTmp.getPosition())
                                && getBestPosition(position) < getBestPosition(thumbnailEntryTmp.getPosition() + thumbnailEntryTmp.getDuration())) {
                            thumbnailEntry = thumbnailEntryTmp;
                            break;
                        }
                    }
                } else {
                    // Non-live content only matches entries that have a URI, since the URI keys
                    // the sprite cache.
                    for (final ThumbnailEntry thumbnailEntryTmp : thumbnailList) {
                        if (thumbnailEntryTmp.getUri() != null
                                && getBestPosition(position) >= getBestPosition(thumbnailEntryTmp.getPosition())
                                && getBestPosition(position) < getBestPosition(thumbnailEntryTmp.getPosition() + thumbnailEntryTmp.getDuration())) {
                            thumbnailEntry = thumbnailEntryTmp;
                            // cached tells the caller, through AviaThumbnail, whether the sprite
                            // was already on disk before this request.
                            cached = thumbnailCacheMap.get(thumbnailEntryTmp.getUri()) != null
                                    && thumbnailCacheMap.get(thumbnailEntryTmp.getUri()).isValid();
                            if (!cached) {
                                // Sprite ids come from the cache map size at insertion time, so
                                // they run 0, 1, 2 in insertion order. They stay distinct as
                                // only the last one added is removed (its download failed);
                                // cleanup clears the map.
                                final String spriteId = String.valueOf(thumbnailCacheMap.size());
                                final ThumbnailCacheEntry cacheNew = new ThumbnailCacheEntry();
                                // The record is added before the download so the map size, and
                                // therefore the next sprite id, moves on.
                                cacheNew.setValid(true);
                                cacheNew.setSpriteId(spriteId);
                                thumbnailCacheMap.put(thumbnailEntry.getUri(), cacheNew);
                                try {
                                    bitmap = AviaUtil.cacheBitmap(player,
                                            thumbnailEntry.getUri(),
                                            15000L,
                                            true,
                                            filePath,
                                            THUMBNAIL_CACHE_FILE,
                                            resourceConfiguration,
                                            hash,
                                            spriteId,
                                            storageSize,
                                            true,
                                            bitmapOptions);
                                } finally {
                                    // If cacheBitmap throws or returns null, the reserved record
                                    // is removed so a later request retries it. A thrown exception
                                    // still reaches the outer catch and ends the whole batch.
                                    if (bitmap == null) {
                                        thumbnailCacheMap.remove(thumbnailEntry.getUri());
                                    }
                                }
                            }
                            // Only the first matching entry is used for each position.
                            break;
                        }
                    }
                }
                // A position with no matching entry produces no callback.
                if (thumbnailEntry != null) {
                    AviaThumbnail aviaThumbnail = null;
                    if (resourceConfiguration.isLive()) {
                        // Live entries count as whole images only when all four geometry values
                        // keep the constructor default of -1 and a URI is set. Live entries with
                        // geometry produce nothing.
                        if (thumbnailEntry.getPosX() == -1
                                && thumbnailEntry.getPosY() == -1
                                && thumbnailEntry.getWidth() == -1
                                && thumbnailEntry.getHeight() == -1
                                && thumbnailEntry.getUri() != null) {
                            if (bitmap == null) {
                                if (thumbnailBitmapCacheMap.get(thumbnailEntry.getUri()) == null) {
                                    // No decoded copy is in memory, so the image is fetched again,
                                    // with a null sprite id and false as the fourth argument.
                                    bitmap = AviaUtil.cacheBitmap(player,
                                            thumbnailEntry.getUri(),
                                            15000L,
                                            false,
                                            filePath,
                                            THUMBNAIL_CACHE_FILE,
                                            resourceConfiguration,
                                            hash,
                                            null,
                                            storageSize,
                                            true,
                                            bitmapOptions);
                                } else {
                                    // The decoded copy is reused, and its timestamp is refreshed
                                    // so getMemoryUsage does not expire it.
                                    final BitmapCacheEntry cachedBitmap = thumbnailBitmapCacheMap.get(thumbnailEntry.getUri());
                                    if (cachedBitmap != null) {
                                        bitmap = cachedBitmap.getBitmap();
                                        cachedBitmap.setTime(AviaTime.now());
                                    }
                                }
                            }
                            if (bitmap != null && thumbnailEntry.getUri() != null) {
                                // Live results pass false. Unless the in-memory cache is enabled in
                                // config, this clears the map and keeps only the latest image.
                                updateBitmapCache(thumbnailEntry.getUri(), bitmap, false);
                                // Live thumbnails carry the full bitmap at its own size.
                                aviaThumbnail = new AviaThumbnail(position,
                                        bitmap,
                                        cached,
                                        bitmap.getWidth(),
                                        bitmap.getHeight(),
                                        AviaTime.now() - startTime);
                            }
                        }
                    } else {
                        // Non-live content continues only if the sprite is recorded as valid.
                        // After a failed download the record was removed, so nothing is posted.
                        final ThumbnailCacheEntry cache = thumbnailCacheMap.get(thumbnailEntry.getUri());
                        if (cache != null && cache.isValid()) {
                            if (bitmap == null) {
                                if (thumbnailBitmapCacheMap.get(thumbnailEntry.getUri()) == null) {
                                    // With no decoded copy in memory, the sprite is read from disk
                                    // using the sprite id stored in its record.
                                    bitmap = AviaUtil.loadBitmap(player,
                                            filePath,
                                            THUMBNAIL_CACHE_FILE,
                                            resourceId,
                                            hash,
                                            cache.getSpriteId(),
                                            bitmapOptions);
                                } else {
                                    final BitmapCacheEntry cachedBitmap = thumbnailBitmapCacheMap.get(thumbnailEntry.getUri());
                                    if (cachedBitmap != null) {
                                        bitmap = cachedBitmap.getBitmap();
                                        cachedBitmap.setTime(AviaTime.now());
                                    }
                                }
                            }
                            if (bitmap != null && thumbnailEntry.getUri() != null) {
                                // The whole sprite is cached, not the crop, so other positions on
                                // the same sprite reuse the decoded image.
                                updateBitmapCache(thumbnailEntry.getUri(), bitmap, false);
                                final Bitmap cropThumbnail = AviaUtil.cropBitmap(bitmap, thumbnailEntry);
                                // A crop whose size differs from the entry's width and height is
                                // dropped, and nothing is posted for that position.
                                if (cropThumbnail.getWidth() == thumbnailEntry.getWidth()
                                        && cropThumbnail.getHeight() == thumbnailEntry.getHeight()) {
                                    // The cropped entry is recorded so getMemoryUsage counts it.
                                    cache.setCroppedThumbnail(thumbnailEntry);
                                    aviaThumbnail = new AviaThumbnail(position,
                                            cropThumbnail,
                                            cached,
                                            thumbnailEntry.getWidth(),
                                            thumbnailEntry.getHeight(),
                                            AviaTime.now() - startTime);
                                }
                            }
                        }
                    }
                    if (aviaThumbnail != null) {
                        // One callback is sent for each position that resolved to an image.
                        player.postThumbnailData(aviaThumbnail);
                    }
                }
            }
        } catch (final Exception e) {
            if (player != null) {
                // Any exception stops the remaining positions and is reported as a get error.
                player._sendException(false, new AviaError.ThumbnailGetError("Thumbnail Creation Exception", new AviaResourceProviderException(e)));
            }
        }
    }

    /**
     * Get best position
     *
     * @param position Position
     * @return Best position
     */
    private long getBestPosition(final long position) {
        // Rounds to the nearest multiple of 1000, with halves rounding up: 14499 becomes 14000 and
        // 14500 becomes 15000.
        return Math.round(position / 1000.0) * 1000L;
    }

    /**
     * Cleanup thumbnails
     */
    public synchronized void cleanup() {
        // Sprite files are deleted only when a resource configuration is available. The caches
        // below are cleared either way.
        final AviaResourceProviderInterface resourceProvider = player._getResourceProvider();
        if (resourceProvider != null) {
            final AviaBaseResourceConfiguration resourceConfiguration = resourceProvider.getResourceConfiguration();
            if (resourceConfiguration != null) {
                final String filePath = AviaUtil.getTemporaryFilePath(player.getContext());
                final String resourceId = String.valueOf(resourceConfiguration.getId());
                for (final String key : thumbnailCacheMap.keySet()) {
                    final ThumbnailCacheEntry cache = thumbnailCacheMap.get(key);
                    if (cache != null && cache.isValid() && cache.getSpriteId() != null) {
                        // The deleted files are named with the current hash, the resource id and
                        // each valid record's sprite id.
                        AviaUtil.deleteBitmap(player,
                                filePath,
                                THUMBNAIL_CACHE_FILE,
                                resourceId,
                                hash,
                                cache.getSpriteId());
                    }
                }
            }
        }
        // Both figures are marked unknown with -1 rather than reset to 0.
        storageSize.setFileUsage(-1);
        storageSize.setMemoryUsage(-1);
        thumbnailBitmapCacheMap.clear();
        thumbnailCacheMap.clear();
        // Emptying the list also makes a preload that is still running stop at its next URI.
        thumbnailList.clear();
    }

    /**
     * Cleanup and reset reference objects
     */
    public void reset() {
        // shutdownNow interrupts running tasks and drops queued ones, and purge removes cancelled
        // entries. Because the fields are then nulled, no other method should be called after
        // reset.
        executorPool.shutdownNow();
        executorPool.purge();
        executorPool = null;
        aviaVttParser = null;
        player = null;
        storageSize = null;
    }

    // One thumbnail: a time window from position lasting duration, matched after rounding to
    // thousands, and a region on a sprite image given by posX, posY, width and height.
    public static class ThumbnailEntry {
        private final ThumbnailEntryTypeEnum type;
        private long position;
        private long duration;
        private long posX;
        private long posY;
        private long width;
        private long height;
        private String uri;

        /**
         * Thumbnail entry type
         */
        public enum ThumbnailEntryTypeEnum {
            HLS,
            DASH
        }

        /**
         * ThumbnailEntry constructor
         *
         * @param type ThumbnailEntryTypeEnum
         */
        public ThumbnailEntry(@NonNull final ThumbnailEntryTypeEnum type) {
            // All numeric fields start at -1 to mean unset. Live whole-image entries rely on all
            // four geometry values staying -1.
            this.type = type;
            this.position = -1;
            this.duration = -1;
            this.posX = -1;
            this.posY = -1;
            this.width = -1;
            this.height = -1;
            this.uri = null;
        }

        @NonNull
        public ThumbnailEntryTypeEnum getType() {
            return type;
        }

        public long getPosition() {
            return position;
        }

        public void setPosition(final long position) {
            this.position = position;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(final long duration) {
            this.duration = duration;
        }

        public long getPosX() {
            return posX;
        }

        public void setPosX(final long posX) {
            this.posX = posX;
        }

        public long getPosY() {
            return posY;
        }

        public void setPosY(final long posY) {
            this.posY = posY;
        }

        public long getWidth() {
            return width;
        }

        public void setWidth(final long width) {
            this.width = width;
        }

        public long getHeight() {
            return height;
        }

        public void setHeight(final long height) {
            this.height = height;
        }

        @Nullable
        public String getUri() {
            return uri;
        }

        public void setUri(@Nullable final String uri) {
            this.uri = uri;
        }
    }

    // Per-sprite record keyed by URI: valid marks a usable file, spriteId is part of its file
    // name, and croppedThumbnail is the last entry cropped from it.
    static class ThumbnailCacheEntry {
        private boolean valid;
        private ThumbnailEntry croppedThumbnail;
        private String spriteId;

        public ThumbnailCacheEntry() {
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(final boolean valid) {
            this.valid = valid;
        }

        @Nullable
        public ThumbnailEntry getCroppedThumbnail() {
            return croppedThumbnail;
        }

        public void setCroppedThumbnail(@Nullable final ThumbnailEntry croppedThumbnail) {
            this.croppedThumbnail = croppedThumbnail;
        }

        @Nullable
        public String getSpriteId() {
            return spriteId;
        }

        public void setSpriteId(@NonNull final String spriteId) {
            this.spriteId = spriteId;
        }
    }

    // A decoded bitmap with its last-use time, which getMemoryUsage compares against the retention
    // limit.
    static class BitmapCacheEntry {
        private Bitmap bitmap;
        private long time;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(final Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public long getTime() {
            return time;
        }

        public void setTime(final long time) {
            this.time = time;
        }

        @NonNull
        @Override
        public String toString() {
            return "BitmapCacheEntry{" +
                    "bitmap=" + bitmap +
                    ", time=" + time +
                    '}';
        }
    }

    // memoryUsage is the estimate from getMemoryUsage and fileUsage is the byte total of prefixed
    // files; -1 means not measured.
    public static class StorageSize {
        private long memoryUsage;
        private long fileUsage;

        public long getMemoryUsage() {
            return memoryUsage;
        }

        public void setMemoryUsage(final long memoryUsage) {
            this.memoryUsage = memoryUsage;
        }

        public long getFileUsage() {
            return fileUsage;
        }

        public void setFileUsage(final long fileUsage) {
            this.fileUsage = fileUsage;
        }

        @NonNull
        @Override
        public String toString() {
            return "StorageSize{" +
                    "memoryUsage=" + memoryUsage +
                    ", fileUsage=" + fileUsage +
                    '}';
        }
    }

    // Handles tasks the full pool rejects by posting them to the player's handler, so a thumbnail
    // request still runs instead of being lost.
    public class RejectedExecutionHandler implements java.util.concurrent.RejectedExecutionHandler {
        @Override
        public void rejectedExecution(@NonNull final Runnable runnable,
                                      @NonNull final ThreadPoolExecutor executor) {
            AviaThumbnailHandler.this.player._getHandler(false).post(runnable);
        }
    }
}
