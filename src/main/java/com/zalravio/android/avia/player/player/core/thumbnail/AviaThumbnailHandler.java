/*
 * Loads, caches and delivers preview thumbnails for a player's current asset. setThumbnails stores
 * the entry list. For non-live content it then waits on the player handler until playback starts
 * and preloads each distinct sprite URI into temporary files. getThumbnail drops duplicate and
 * negative positions and hands the batch to a small thread pool, where processThumbnails matches
 * each position to an entry, loads or reuses its bitmap, crops sprite regions for non-live content
 * and posts the result to the player. The entry list, the URI-to-sprite-id map, the URI-to-bitmap
 * map and the storageSize totals are shared between the handler and pool threads. cleanup deletes
 * cached files and clears that state on the handler; reset stops the pool and drops the player,
 * after which the methods that check for a null player or pool return early.
 */
package com.zalravio.android.avia.player.player.core.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AviaThumbnailHandler {

    /**
     * Milliseconds that threads above the core count stay idle before the pool ends them.
     */
    private static final int THREAD_KEEP_ALIVE = 5000;
    private static final int CORE_POOL_SIZE = 2;
    private static final int MAX_POOL_SIZE = 4;

    public static final int FILE_CHUNK_SIZE = 32768;
    /**
     * Also the start of THUMBNAIL_CACHE_FILE, so files named from that pattern are matched by the
     * constructor's size scan.
     */
    public static final String THUMBNAIL_CACHE_FILE_PREFIX = "AVIA_ST_";

    /**
     * Digest used on the asset URI so the cache file names for one asset share a fixed-length,
     * file-safe part.
     */
    private static final String HASH_ALGORITHM = "MD5";

    /**
     * Thirty seconds; with the in-memory cache enabled, getMemoryUsage evicts bitmaps not touched
     * for longer than this.
     */
    private static final long BITMAP_RETENTION_DURATION = 30 * 1000;

    /**
     * Four-placeholder name pattern passed to every AviaUtil cache, load and delete call together
     * with config id, hash and sprite id.
     */
    private static final String THUMBNAIL_CACHE_FILE = THUMBNAIL_CACHE_FILE_PREFIX + "%s_%s_%s_%s";

    /**
     * Set from outside; the non-live preload task polls it to decide when to start.
     */
    private boolean firstFrameRendered;
    /**
     * Re-read from the player config in getThumbnail and getMemoryUsage; when false, non-live
     * bitmap updates clear the map so only the latest sprite stays decoded.
     */
    private boolean inMemoryThumbnailCache;

    /**
     * Guarded by synchronizing on the list itself; processThumbnails and getThumbnailUriList work
     * on it only inside that lock.
     */
    private final List<ThumbnailEntry> thumbnailList;

    /**
     * Keyed by sprite URI; the value's sprite id names the cached file, and a key's presence marks
     * the URI as already claimed for download.
     */
    private final Map<String, ThumbnailCacheEntry> thumbnailCacheMap;

    /**
     * Atomic because the preload task and pool threads both draw ids, and each sprite file needs
     * its own.
     */
    private final AtomicInteger spriteIdCounter = new AtomicInteger();

    /**
     * Decoded bitmaps per URI with the time of last use, which drives eviction in getMemoryUsage.
     */
    private final Map<String, BitmapCacheEntry> thumbnailBitmapCacheMap;

    /**
     * Single shared instance: the constructor seeds file usage, cacheBitmap calls receive it,
     * getMemoryUsage writes memory usage and cleanup zeroes both.
     */
    private final StorageSize storageSize;

    /**
     * One options object reused for every decode.
     */
    private final BitmapFactory.Options bitmapOptions;

    /**
     * Set to null by reset, which the early-return checks depend on.
     */
    private ThreadPoolExecutor executorPool;

    /**
     * Digest of the current asset URI, set by setThumbnails and used in every cache file name.
     */
    private String hash;

    /**
     * Set to null by reset; posted tasks copy it into a local so a later reset cannot null it
     * mid-run.
     */
    private AviaPlayer player;

    /**
     * Called when the pool's four threads are busy and its two-slot queue is full; the task is
     * posted to the player handler instead of being dropped.
     */
    public class RejectedExecutionHandler implements java.util.concurrent.RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            player._getHandler(false).post(runnable);
        }
    }

    public AviaThumbnailHandler(AviaPlayer player) {
        this.player = player;
        thumbnailList = new ArrayList<>();
        thumbnailCacheMap = new ConcurrentHashMap<>();
        thumbnailBitmapCacheMap = new ConcurrentHashMap<>();
        storageSize = new StorageSize();

        // The directory scan runs on the player handler, so the constructor itself does no disk
        // I/O.
        player._getHandler(false).post(() -> {

            try {
                player._incrementThreadCount();

                // calculate total file size of thumbnail cache elements
                File[] files = new File(AviaUtil.getTemporaryFilePath(player.getContext())).listFiles();

                // listFiles returns null when the path is not a readable directory, so nothing is
                // added.
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().startsWith(AviaThumbnailHandler.THUMBNAIL_CACHE_FILE_PREFIX)) {
                            storageSize.setFileUsage(storageSize.getFileUsage() + file.length());
                        }
                    }
                }

            } catch(Exception e) {
                player.postThumbnailError();
                AviaLog.e(e);
            } finally {
                player._decrementThreadCount();
            }
        });

        bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inMutable = true; // decode mutable bitmaps
        // Two bytes per pixel, so a 160 by 90 thumbnail decodes to 28,800 bytes.
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565; // 16bit should be enough

        // With two prestarted core threads, a queue of two and a maximum of four, up to four tasks
        // run and two wait; the next one goes to the rejection handler above.
        executorPool = new ThreadPoolExecutor(
                CORE_POOL_SIZE, // number of always running threads
                MAX_POOL_SIZE, // max number of threads
                THREAD_KEEP_ALIVE, // thread keep alive
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(CORE_POOL_SIZE), // queue capacity
                Executors.defaultThreadFactory(),
                new RejectedExecutionHandler()
        );

        // Core threads exist before the first request arrives.
        executorPool.prestartAllCoreThreads();
    }

    /**
     * MD5 over the string's bytes in the platform default charset, made file-safe by AviaUtil;
     * returns null for null input or any failure, and setThumbnails then stops.
     */
    private String getHash(String value) {
        try {
            if (value == null) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance(HASH_ALGORITHM);
            md.update(value.getBytes());
            return AviaUtil.getFileSafeString(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does nothing once reset has released the pool.
     */
    public void execute(Runnable runnable) {
        if(executorPool == null) {
            return;
        }
        executorPool.execute(runnable);
    }

    public void setFirstFrameRendered(boolean firstFrameRendered) {
        this.firstFrameRendered = firstFrameRendered;
    }

    /**
     * Estimates memory as 28 bytes per list or cropped entry plus two bytes per URI character,
     * plus each cached bitmap's byte count and key. For example, a 50-character URI counts 28 +
     * 100 = 128 bytes.
     */
    public synchronized StorageSize getMemoryUsage() {
        try {
            long memoryUsage = 0;

            // Byte size for header + string length
            synchronized (thumbnailList) {
                for (ThumbnailEntry thumbnailEntry : thumbnailList) {
                    if (thumbnailEntry != null) {
                        memoryUsage += 7 * 4 + (thumbnailEntry.getUri() != null ? thumbnailEntry.getUri().length() * 2 : 0);
                    }
                }
            }

            for (String key : thumbnailCacheMap.keySet()) {
                ThumbnailCacheEntry thumbnailCacheEntry = thumbnailCacheMap.get(key);
                if (thumbnailCacheEntry != null) {
                    ThumbnailEntry thumbnailEntry = thumbnailCacheEntry.getCroppedThumbnail();
                    if (thumbnailEntry != null) {
                        memoryUsage += 7 * 4 + (thumbnailEntry.getUri() != null ? thumbnailEntry.getUri().length() * 2 : 0) ;
                    }
                }
            }

            // The player may already be null here, and then the in-memory cache is treated as
            // disabled.
            AviaPlayer player = this.player; // local reference, the field may be set to null by reset()
            inMemoryThumbnailCache = player != null && player.getConfig().isInMemoryThumbnailCache();
            long now = AviaTime.now();
            List<String> toBeDeleted = new ArrayList<>();


            for (String key : thumbnailBitmapCacheMap.keySet()) {
                BitmapCacheEntry bitmapCacheEntry = thumbnailBitmapCacheMap.get(key);
                if (bitmapCacheEntry != null) {
                    // Bitmaps expire only with the in-memory cache on. An entry last used at
                    // 10,000 ms is evicted at 45,000 ms, since 35,000 > 30,000. Expired entries
                    // are not counted.
                    if (inMemoryThumbnailCache && ((now - bitmapCacheEntry.getTime()) > BITMAP_RETENTION_DURATION) ) {
                        toBeDeleted.add(key);
                    } else {
                        memoryUsage += key.length() * 2 + bitmapCacheEntry.getBitmap().getByteCount();
                    }
                }
            }

            // Keys are gathered during the scan and removed afterwards in one pass.
            for (String key : toBeDeleted) {
                thumbnailBitmapCacheMap.remove(key);
            }

            storageSize.setMemoryUsage(memoryUsage);

        } catch(Exception e) {
            AviaLog.e(e);
        }
        // Returns the shared field itself, so callers see later updates from other threads.
        return storageSize;
    }

    /**
     * Distinct URIs in first-seen order, copied under the list lock so callers can iterate without
     * holding it.
     */
    public List<String> getThumbnailUriList() {
        List<String> list = new ArrayList<>();
        synchronized (thumbnailList) {
            for (ThumbnailEntry entry : thumbnailList) {
                if (!list.contains(entry.getUri())) {
                    list.add(entry.getUri());
                }
            }
        }
        return list;
    }

    /**
     * Runs inside the non-live task posted by setThumbnails and downloads each sprite URI not yet
     * in the cache map, adding the map entry only after its download. A failure on one URI posts a
     * thumbnail error and the loop continues. A failure outside the loop is sent as a
     * ThumbnailLoadError.
     */
    private void preloadThumbnails(AviaBaseResourceConfiguration config) {

        try {

            String path = AviaUtil.getTemporaryFilePath(player.getContext());

            List<String> list = getThumbnailUriList();

            for (String uri : list) {
                // cleanup clears the list, so a preload still running after it stops at the next
                // URI.
                if (thumbnailList.isEmpty()) {
                    return;
                }
                if (thumbnailCacheMap.get(uri) == null) {
                    try {
                        player._incrementThreadCount();
                        long timestamp = AviaTime.now();
                        String spriteId = String.valueOf(spriteIdCounter.getAndIncrement());
                        ThumbnailCacheEntry entry = new ThumbnailCacheEntry(null, spriteId); // placeholder
                        // The cache-file flag is always true here, because preload only runs for
                        // non-live content.
                        AviaUtil.cacheBitmap(player, uri, 15000, !config.isLive(), path, THUMBNAIL_CACHE_FILE,
                                config, hash, spriteId, storageSize, false, bitmapOptions);
                        thumbnailCacheMap.put(uri, entry);
                        AviaLog.d("Preload: " + uri + " " + (AviaTime.now() - timestamp) + " ms");
                    } catch (Exception e) {
                        player.postThumbnailError();
                        AviaLog.e(e);
                    } finally {
                        player._decrementThreadCount();
                    }
                }
            }

        } catch(Exception e) {
            player._sendException(false, new AviaError.ThumbnailLoadError("Thumbnail Preload Exception", new AviaResourceProviderException(e)));
        }
    }

    /**
     * A null list clears everything through cleanup, and otherwise the list contents are replaced.
     * Live content is reported ready at once without preloading, so its bitmaps are fetched on
     * demand. Non-live content is reported only after the posted preload finishes.
     */
    public void setThumbnails(List<ThumbnailEntry> list) {

        if (player == null) {
            return;
        }

        // Must succeed before anything else, since every cache file name includes this hash.
        hash = getHash(player._getMediaAsset().getUri());
        if (hash == null) {
            return;
        }

        if (list == null) {
            cleanup();
        } else {
            AviaResourceProviderInterface manifestParser = player._getResourceProvider();

            if (manifestParser != null) {
                AviaBaseResourceConfiguration config = manifestParser.getResourceConfiguration();
                if (config != null && AviaUtil.supportsThumbnails(config)) {
                    synchronized (thumbnailList) {
                        thumbnailList.clear();
                        thumbnailList.addAll(list);
                    }
                    if (config.isLive()) {
                        player.postThumbnailEnd();
                        player.getPlayerInfo().getStatistics().setThumbnailCount(thumbnailList.size());
                        player.postThumbnailReady(thumbnailList.size());
                    } else {
                        // Captured so the task's checks keep working after reset nulls the field.
                        AviaPlayer player = this.player; // local reference, the field may be set to null by reset()
                        Runnable runnable = () -> {

                            // Wait until the first frame is rendered or playback has started.
                            while (player.isActive() && !firstFrameRendered && !player.getPlayerInfo().isStartPlayback()) {
                                AviaUtil.delay(500);
                            }

                            if (player.isActive()) {
                                try {
                                    player._incrementThreadCount();
                                    preloadThumbnails(config);
                                    player.postThumbnailEnd();
                                    // The count is the number of entries, not of distinct sprite
                                    // files.
                                    player.getPlayerInfo().getStatistics().setThumbnailCount(thumbnailList.size());
                                    player.postThumbnailReady(thumbnailList.size());
                                } catch (Exception e) {
                                    player.postThumbnailError();
                                    AviaLog.e(e);
                                } finally {
                                    player._decrementThreadCount();
                                }
                            }
                        };
                        player._getHandler(false).post(runnable);
                    }
                }
            }
        }
    }

    /**
     * Negative positions and duplicates are dropped, so (5000, 5000, -1, 12000) becomes [5000,
     * 12000], and the whole batch runs as one pool task.
     */
    public void getThumbnail(long... positions) {

        if (player == null || executorPool == null) { // Avoid NPE!
            return;
        }

        AviaResourceProviderInterface manifestParser = player._getResourceProvider();
        if (manifestParser == null) {
            return;
        }

        AviaBaseResourceConfiguration config = manifestParser.getResourceConfiguration();
        if (config == null) {
            return;
        }

        if (!AviaUtil.supportsThumbnails(config)) {
            return;
        }

        List<Long> list = new ArrayList<>();

        for (long position : positions) {
            if (!list.contains(position) && position > -1) {
                list.add(position);
            }
        }

        // Read here so the pool thread's bitmap cache updates follow the current setting.
        inMemoryThumbnailCache = player.getConfig().isInMemoryThumbnailCache();

        if (!list.isEmpty()) {
            Runnable runnable = () -> {
                try {
                    if (player != null) { // Avoid NPE!
                        player._incrementThreadCount();
                        processThumbnails(config, list);
                    }
                } catch (Exception e) {
                    if (player != null) { // Avoid NPE!
                        player.postThumbnailError();
                    }
                    AviaLog.e(e);
                } finally {
                    if (player != null) { // Avoid NPE!
                        player._decrementThreadCount();
                    }
                }
            };
            executorPool.execute(runnable);
        }
    }

    /**
     * Live callers pass dynamic as true and keep every URI. Non-live callers without the in-memory
     * cache clear the map first, so only one decoded sprite stays in memory.
     */
    private void updateBitmapCache(String uri, Bitmap bitmap, boolean dynamic) {
        if (!dynamic && !inMemoryThumbnailCache) {
            thumbnailBitmapCacheMap.clear();
        }
        BitmapCacheEntry bitmapCacheEntry = new BitmapCacheEntry(bitmap, AviaTime.now());
        thumbnailBitmapCacheMap.put(uri, bitmapCacheEntry);
    }
    
    /**
     * Works on a copy of the entry list so setThumbnails or cleanup can change it meanwhile. Each
     * position takes the first entry whose rounded range contains it. Live entries are used whole.
     * Non-live sprites are loaded from file or memory and cropped to the entry's region.
     */
    private void processThumbnails(AviaBaseResourceConfiguration config, List<Long> list) {
        try {
            String path = AviaUtil.getTemporaryFilePath(player.getContext());
            String assetConfigId = String.valueOf(config.getId());
            List<ThumbnailEntry> entries;
            synchronized (thumbnailList) {
                entries = new ArrayList<>(thumbnailList);
            }
            for (Long videoTime : list) {
                if (videoTime == -1) {
                    continue;
                }
                ThumbnailEntry thumbnailEntry = null;
                AviaThumbnail aviaThumbnail = null;
                Bitmap bitmap = null;
                boolean reused = false;
                long timestamp = AviaTime.now();
                if (config.isLive()) {
                    for (ThumbnailEntry entry : entries) {
                        // Half-open range on rounded values: for an entry at 10,000 with duration
                        // 5,000, position 14,400 rounds to 14,000 and matches, while 14,600 rounds
                        // to 15,000 and falls to the next entry.
                        if (getBestPosition(videoTime) >= getBestPosition(entry.getPosition()) && getBestPosition(videoTime) < getBestPosition(entry.getPosition() + entry.getDuration())) {
                            thumbnailEntry = entry;
                            break;
                        }
                    }
                } else {
                    for (ThumbnailEntry entry : entries) {
                        if (entry.getUri() != null) {
                            if (getBestPosition(videoTime) >= getBestPosition(entry.getPosition()) && getBestPosition(videoTime) < getBestPosition(entry.getPosition() + entry.getDuration())) {
                                ThumbnailCacheEntry cacheEntry = thumbnailCacheMap.get(entry.getUri());
                                if (cacheEntry != null) {
                                    thumbnailEntry = entry;
                                    // A URI already claimed, by preload or by an earlier request,
                                    // counts as reused and is read from file or memory below.
                                    reused = true;
                                    break;
                                } else {
                                    String spriteId = String.valueOf(spriteIdCounter.getAndIncrement());
                                    // The placeholder is stored before the download so other pool
                                    // threads see the URI as claimed and do not start a second
                                    // download.
                                    cacheEntry = new ThumbnailCacheEntry(null, spriteId); // placeholder
                                    thumbnailCacheMap.put(entry.getUri(), cacheEntry);
                                    thumbnailEntry = entry;
                                    // The downloaded bitmap is used directly, skipping the load
                                    // branch below.
                                    bitmap = AviaUtil.cacheBitmap(player, entry.getUri(), 15000, true, path, THUMBNAIL_CACHE_FILE, config, hash, spriteId, storageSize, true, bitmapOptions);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (thumbnailEntry != null) {
                    if (config.isLive()) {
                        // Only entries with all region values at -1, meaning a whole image rather
                        // than a sprite cell, produce a live thumbnail.
                        if (
                                thumbnailEntry.getPosX() == -1 && thumbnailEntry.getPosY() == -1 &&
                                        thumbnailEntry.getWidth() == -1 && thumbnailEntry.getHeight() == -1 &&
                                        thumbnailEntry.getUri() != null
                        ) {
                            if (bitmap == null) {
                                if (thumbnailBitmapCacheMap.get(thumbnailEntry.getUri()) == null) {
                                    bitmap = AviaUtil.cacheBitmap(player, thumbnailEntry.getUri(), 15000, false, path,
                                    THUMBNAIL_CACHE_FILE, config, hash, null, storageSize, true, bitmapOptions);
                                } else {
                                    BitmapCacheEntry bitmapCacheEntry = thumbnailBitmapCacheMap.get(thumbnailEntry.getUri());
                                    if (bitmapCacheEntry != null) {
                                        bitmap = bitmapCacheEntry.getBitmap();
                                        bitmapCacheEntry.setTime(AviaTime.now());
                                    }
                                }
                            }
                            if (bitmap != null && thumbnailEntry.getUri() != null) {
                                updateBitmapCache(thumbnailEntry.getUri(), bitmap, true);
                                // The reported size is the bitmap's own, since nothing is cropped.
                                aviaThumbnail = new AviaThumbnail(videoTime, bitmap, reused, bitmap.getWidth(), bitmap.getHeight(), AviaTime.now() - timestamp);
                            }
                        }
                    } else {
                        // Looked up again because cleanup may have cleared the map meanwhile; a
                        // missing entry means nothing is posted.
                        ThumbnailCacheEntry thumbnailCacheEntry = thumbnailCacheMap.get(thumbnailEntry.getUri());
                        if (thumbnailCacheEntry != null) {
                            if (bitmap == null) {
                                if (thumbnailBitmapCacheMap.get(thumbnailEntry.getUri()) == null) {
                                    // Reads the sprite file named by the entry's sprite id from
                                    // the temporary directory.
                                    bitmap = AviaUtil.loadBitmap(player, path, THUMBNAIL_CACHE_FILE, assetConfigId, hash, thumbnailCacheEntry.getSpriteId(), bitmapOptions);
                                } else {
                                    BitmapCacheEntry bitmapCacheEntry = thumbnailBitmapCacheMap.get(thumbnailEntry.getUri());
                                    if (bitmapCacheEntry != null) {
                                        bitmap = bitmapCacheEntry.getBitmap();
                                        bitmapCacheEntry.setTime(AviaTime.now());
                                    }
                                }
                            }
                            if (bitmap != null && thumbnailEntry.getUri() != null) {
                                updateBitmapCache(thumbnailEntry.getUri(), bitmap, false);
                                Bitmap croppedBitmap = AviaUtil.cropBitmap(bitmap, thumbnailEntry);
                                // A thumbnail is posted only when the crop has exactly the entry's
                                // width and height; otherwise that position gets no result.
                                if (croppedBitmap.getWidth() == thumbnailEntry.getWidth() && croppedBitmap.getHeight() == thumbnailEntry.getHeight()) {
                                    // Recorded so getMemoryUsage counts this entry.
                                    thumbnailCacheEntry.setCroppedThumbnail(thumbnailEntry);
                                    aviaThumbnail = new AviaThumbnail(videoTime, croppedBitmap, reused, thumbnailEntry.getWidth(), thumbnailEntry.getHeight(), AviaTime.now() - timestamp);
                                }
                            }
                        }
                    }

                    if (aviaThumbnail != null) {
                        player.postThumbnailData(aviaThumbnail);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the rest of the batch, so later positions get no thumbnail.
            if (player != null) { // Avoid NPE!
                player._sendException(false, new AviaError.ThumbnailGetError("Thumbnail Creation Exception", new AviaResourceProviderException(e)));
            }
        }
    }

    /**
     * Rounds to the nearest whole thousand with halves going up: 1,499 gives 1,000, 1,500 gives
     * 2,000, and -1 gives 0.
     */
    private long getBestPosition(long position) {
        return Math.round(position / 1000.0) * 1000;
    }

    /**
     * Posted to the player handler. It deletes the file for each claimed sprite using the current
     * hash and config id, then zeroes the usage totals and clears both maps and the list. A failed
     * deletion is only logged as a warning, and state is still cleared. Without a resource
     * configuration, files are left in place but state is cleared.
     */
    public synchronized void cleanup() {
        if (player == null) { // Avoid NPE!
            return;
        }
        player._getHandler(false).post(() -> {

            // Read when the task runs, so a reset between posting and running skips the whole
            // cleanup.
            AviaPlayer player = this.player; // local reference, the field may be set to null by reset()
            if (player == null) { // Avoid NPE!
                return;
            }

            player._incrementThreadCount();

            try {
                AviaResourceProviderInterface manifestParser = player._getResourceProvider();
                if (manifestParser != null) {
                    AviaBaseResourceConfiguration config = manifestParser.getResourceConfiguration();
                    if (config != null) {
                        String path = AviaUtil.getTemporaryFilePath(player.getContext());
                        String assetConfigId = String.valueOf(config.getId());
                        try {
                            for (String key : thumbnailCacheMap.keySet()) {
                                ThumbnailCacheEntry cacheEntry = thumbnailCacheMap.get(key);
                                if (cacheEntry != null) {
                                    AviaUtil.deleteBitmap(player, path, THUMBNAIL_CACHE_FILE, assetConfigId, hash, cacheEntry.getSpriteId());
                                }
                            }
                        } catch(Exception e) {
                            AviaLog.w("cleanup() failed to delete thumbnail cache files: " + e.getMessage());
                        }
                    }
                }
                storageSize.setFileUsage(0);
                storageSize.setMemoryUsage(0);
                thumbnailBitmapCacheMap.clear();
                thumbnailCacheMap.clear();
                synchronized (thumbnailList) {
                    thumbnailList.clear();
                }
            } catch (Exception e) {
                AviaLog.e(e);
            } finally {
                player._decrementThreadCount();
            }
        });
    }

    /**
     * The pool is released but cached state and files stay, and cleanup's posted task skips its
     * work if this runs first. A second call would dereference the null pool.
     */
    public void reset() {
        executorPool.shutdownNow(); // remove all queued requests and try to interrupt executing threads
        executorPool.purge(); // remove cancelled tasks
        executorPool = null;
        // With the player gone, setThumbnails, getThumbnail and cleanup return at once.
        player = null;
    }

}
