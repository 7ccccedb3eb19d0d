/*
 * Turns the app's share logo drawable into a PNG in the cache images folder and exposes it as a
 * content URI through FileProvider, so a share sheet can show it as a thumbnail.
 * getClipDataThumbnail wraps that URI in ClipData and turns IO failures into a logged null, while
 * saveThumbnailImage lets IOException reach its caller.
 */
package com.renvivex.sports.fantasy.util

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.renvivex.sports.fantasy.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ShareSheetUtils {
    /** @return ClipData with thumbnail image for the given application [context], or null if saving it failed */
    fun getClipDataThumbnail(context: Context): ClipData? {
        val uri: Uri?
        var data: ClipData? = null
        try {
            uri = saveThumbnailImage(context)
            data = ClipData.newUri(context.contentResolver, null, uri)
        } catch (exception: FileNotFoundException) {
            // FileNotFoundException is an IOException, so its catch must stay before the general
            // one to be reached.
            Logger.d(exception.localizedMessage ?: "getClipDataThumbnail FileNotFoundException")
        } catch (exception: IOException) {
            Logger.d(exception.localizedMessage ?: "getClipDataThumbnail IOException")
        }
        return data
    }

    /** Save thumbnail image and return URI for the given application [context] */
    @Throws(IOException::class)
    fun saveThumbnailImage(context: Context): Uri {
        val unwrappedDrawable = context.getDrawable(R.drawable.cbs_share_logo)
        val bitmap =
            if (unwrappedDrawable != null) unwrappedDrawable.toBitmap() else null
        val cachePath = File(context.cacheDir, "images")
        // The folder must exist before the stream below opens, or opening it throws
        // FileNotFoundException.
        cachePath.mkdirs()

        val stream = FileOutputStream("$cachePath/cbs_share_logo.png") // overwrites this image every time
        // With no drawable the file is left empty, yet a URI is still returned.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        stream.close()
        val newFile = File(context.cacheDir, "images")
        // The authority must match the app's declared FileProvider, and the file must lie under a
        // path that provider shares.
        return FileProvider.getUriForFile(context, "com.renvivex.sports.fantasy.fileprovider", File(newFile, "cbs_share_logo.png"))
    }
}
