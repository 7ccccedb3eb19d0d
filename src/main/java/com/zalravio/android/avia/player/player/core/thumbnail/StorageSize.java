// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.core.thumbnail;

/**
 * Bytes the thumbnail cache takes in files and in memory.
 */
public class StorageSize {

    private long fileUsage;
    private long memoryUsage;

    public long getFileUsage() {
        return fileUsage;
    }

    public void setFileUsage(long fileUsage) {
        this.fileUsage = fileUsage;
    }

    public long getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(long memoryUsage) {
        this.memoryUsage = memoryUsage;
    }
}
