/*
 * Holds a stateless singleton of one-line static helpers, each of which constructs or calls
 * exactly one Android platform API and returns its result unchanged. The helpers share no state
 * and need no call order, so any can be used alone.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.media.session.MediaSession
import android.os.Bundle
import android.util.AttributeSet
import android.view.WindowManager
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

object NewerPlatformApiCalls {
  @JvmStatic
  fun doNothing() = Unit

  @JvmStatic
  fun newNotificationChannel(id: String?, name: CharSequence?, importance: Int): NotificationChannel =
      NotificationChannel(id, name, importance)

  @JvmStatic
  fun newJobWorkItem(intent: Intent?): JobWorkItem = JobWorkItem(intent)

  @JvmStatic
  fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher =
      dialog.onBackInvokedDispatcher

  @JvmStatic
  fun asOnBackInvokedCallback(callback: Any?): OnBackInvokedCallback? = callback
      as OnBackInvokedCallback?

  @JvmStatic
  fun setColorMode(configuration: Configuration, colorMode: Int) {
    // Writes the field in place on the caller's Configuration, so the change is seen through every
    // reference to that object.
    configuration.colorMode = colorMode
  }

  @JvmStatic
  fun newShortcutInfoBuilder(context: Context?, id: String?): ShortcutInfo.Builder =
      ShortcutInfo.Builder(context, id)

  @JvmStatic
  fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
    params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
  }

  /**
   * The !! operators throw NullPointerException when context, attrs or array is null; only
   * attributeSet may be null.
   */
  @JvmStatic
  fun saveAttributeData(
    layout: CoordinatorLayout,
    context: Context?,
    attrs: IntArray?,
    attributeSet: AttributeSet?,
    array: TypedArray?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) = layout.saveAttributeDataForStyleable(context!!, attrs!!, attributeSet, array!!, defStyleAttr,
      defStyleRes)

  @JvmStatic
  fun newMediaSession(
    context: Context,
    tag: String,
    bundle: Bundle
  ): MediaSession = MediaSession(context, tag, bundle)

  /**
   * Only creates the exception; callers decide whether to throw it.
   */
  @JvmStatic
  fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException =
      InspectionCompanion.UninitializedPropertyMapException()
}
