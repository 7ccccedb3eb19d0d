/*
 * A labeled filter chip whose text comes from the toggleFilterLabel XML attribute or the label
 * property, and whose text color follows its selected state. Setting isSelected repaints the label
 * with the theme's textSelected or textUnselected color; ToggleFilterGroup drives this as
 * selection changes.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewToggleFilterBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class ToggleFilter(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  private val binding = ViewToggleFilterBinding.inflate(LayoutInflater.from(context), this, true)

  var label: String? = null
    set(value) {
      binding.label.text = value
      field = value
    }

  init {
    // The styled attributes are read once at construction and recycled right after getString; a
    // missing attribute gives null, which the setter writes to the label.
    label = context.theme.obtainStyledAttributes(attrs, R.styleable.ToggleFilter, 0, 0)
      .run { getString(R.styleable.ToggleFilter_toggleFilterLabel).also { recycle() } }
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    if (selected) {
      binding.label.setTextColor(ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.textSelected)))
    } else {
      binding.label.setTextColor(ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.textUnselected)))
    }
  }
}
