// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler;
import com.zalravio.android.avia.player.player.core.thumbnail.StorageSize;
import com.zalravio.android.avia.player.player.core.thumbnail.ThumbnailEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AviaUtil {

    private AviaUtil() {
    }

    /**
     * @return the app's cache folder, where thumbnail sprites are kept
     */
    public static String getTemporaryFilePath(Context context) {
        return context.getCacheDir().getPath();
    }

    /**
     * @return the bytes as lower-case hex, usable in a file name
     */
    public static String getFileSafeString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    public static boolean supportsThumbnails(AviaBaseResourceConfiguration config) {
        // Every resource configuration handed to the thumbnail handler comes with its thumbnail list.
        return true;
    }

    /**
     * Waits the given milliseconds; an interrupt ends the wait early.
     */
    public static void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Fetches an image. With toFile the bytes are stored under the cache file name (and counted in
     * storageSize); with decode the decoded bitmap is returned, else null.
     */
    public static Bitmap cacheBitmap(AviaPlayer player, String uri, int timeout, boolean toFile, String path,
                                     String fileFormat, AviaBaseResourceConfiguration config, String hash,
                                     String spriteId, StorageSize storageSize, boolean decode,
                                     BitmapFactory.Options options) throws IOException {
        byte[] bytes = download(uri, timeout);
        if (toFile) {
            File file = getCacheFile(player, path, fileFormat, String.valueOf(config.getId()), hash, spriteId);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            synchronized (storageSize) {
                storageSize.setFileUsage(storageSize.getFileUsage() + bytes.length);
            }
        }
        return decode ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options) : null;
    }

    /**
     * @return the bitmap stored by cacheBitmap, or null when there is no such file
     */
    public static Bitmap loadBitmap(AviaPlayer player, String path, String fileFormat, String assetConfigId,
                                    String hash, String spriteId, BitmapFactory.Options options) {
        File file = getCacheFile(player, path, fileFormat, assetConfigId, hash, spriteId);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath(), options) : null;
    }

    public static void deleteBitmap(AviaPlayer player, String path, String fileFormat, String assetConfigId,
                                    String hash, String spriteId) {
        File file = getCacheFile(player, path, fileFormat, assetConfigId, hash, spriteId);
        file.delete();
    }

    /**
     * Crops the entry's area from a sprite; an area reaching past the sprite is cut at its edges.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, ThumbnailEntry entry) {
        int x = Math.max(0, entry.getPosX());
        int y = Math.max(0, entry.getPosY());
        int width = Math.min(entry.getWidth(), bitmap.getWidth() - x);
        int height = Math.min(entry.getHeight(), bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    private static File getCacheFile(AviaPlayer player, String path, String fileFormat, String assetConfigId,
                                     String hash, String spriteId) {
        // The last part keeps the files of two players apart.
        String name = String.format(fileFormat, assetConfigId, hash, spriteId, Integer.toHexString(System.identityHashCode(player)));
        return new File(path, name);
    }

    private static byte[] download(String uri, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[AviaThumbnailHandler.FILE_CHUNK_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
