/*
 * An empty-state placeholder showing a background image, an icon, a title and a description. Each
 * property is an observable delegate whose callback pushes the new value to the bound view. The
 * init block seeds all four from the EmptyState attributes.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewEmptyStateBinding
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class EmptyState(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private val binding: ViewEmptyStateBinding =
    ViewEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * 0 is only the delegate's starting value; the callback, and so the image update, runs only on
   * assignment.
   */
  var iconBackground: Int by
    Delegates.observable(0) { _: KProperty<*>, _: Int, value: Int ->
      binding.emptyIconBackground.setImageResource(value)
    }

  var icon: Int by
    Delegates.observable(0) { _: KProperty<*>, _: Int, value: Int ->
      binding.emptyIcon.setImageResource(value)
    }
  /**
   * The icon, title and description properties already compile to JVM setters with these names.
   * JvmName renames each function, here to setIconMethod, while Kotlin callers still write
   * setIcon.
   */
  @JvmName("setIconMethod")
  fun setIcon(value: Int) { this.icon = value }

  var title: String? by
    Delegates.observable<String?>(null) { _: KProperty<*>, _: String?, value: String? ->
      binding.emptyTitle.text = value
    }
  @JvmName("setTitleMethod")
  fun setTitle(value: String?) { this.title = value }

  var description: String? by
    Delegates.observable<String?>(null) { _: KProperty<*>, _: String?, value: String? ->
      binding.emptyDescription.text = value
    }
  @JvmName("setDescriptionMethod")
  fun setDescription(text: String?) { this.description = text }

  init {
    context.theme
      .obtainStyledAttributes(attrs, R.styleable.EmptyState, 0, 0)
      .apply {
        try {
          // getResourceId returns 0 when the attribute is absent, and that 0 is still assigned, so
          // the callback runs with it.
          iconBackground = getResourceId(R.styleable.EmptyState_empty_icon_background, 0)
          icon = getResourceId(R.styleable.EmptyState_empty_icon, 0)
          title = getString(R.styleable.EmptyState_empty_title)
          description = getString(R.styleable.EmptyState_empty_description)
        } finally {
          recycle()
        }
      }
  }
}
