/*
 * Compound button that inflates its own layout and mirrors each property onto an icon, label or
 * counter child, so assigning a property updates the display at once. The properties' default
 * initializers store into the backing fields without calling the setters, so nothing touches
 * binding before it exists. The init block runs after binding is created and sets the XML
 * attribute values through those setters.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewStackedButtonBinding

class StackedButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var iconRes: Int = 0
        set(value) {
            binding.icon.setImageResource(value)
            field = value
        }

    var labelText: String? = null
        set(value) {
            binding.label.text = value
            field = value
        }
    /**
     * JvmName renames this function on the JVM so it does not clash with the property's generated
     * setLabelText setter; both routes run the same setter.
     */
    @JvmName("setLabelTextMethod")
    fun setLabelText(value: String?) { this.labelText = value }

    var counterText: String? = null
        set(value) {
            // A null or blank value hides the whole counter container, not just the text.
            binding.counterContainer.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.counter.text = value
            field = value
        }
    @JvmName("setCounterTextMethod")
    fun setCounterText(value: String?) { this.counterText = value }

        var status: String? = null
        set(value) {
            // Only the exact string disabled changes enabled state; any other value, including
            // null, leaves it as it was.
            if (value == "disabled") {
                binding.root.isEnabled = false
                binding.icon.isEnabled = false
                binding.label.isEnabled = false
            }
            field = value
        }
    @JvmName("setStatusMethod")
    fun setStatus(value: String?) { this.status = value }

    var select: Boolean = false
        set(value) {
            binding.icon.isSelected = value
            binding.label.isSelected = value

            field = value
        }

    var clickListener: ((StackedButton) -> Unit)? = null
    @JvmName("setClickListenerMethod")
    fun setClickListener(value: ((StackedButton) -> Unit)?) { this.clickListener = value }

    private val binding = ViewStackedButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipChildren = false
        clipToPadding = false
        // The lambda reads clickListener at click time, so a listener assigned later still fires.
        setOnClickListener { clickListener?.invoke(it as StackedButton) }

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StackedButton, 0, 0
        )

        iconRes = attributes.getResourceId(R.styleable.StackedButton_iconRes, 0)
        labelText = attributes.getString(R.styleable.StackedButton_labelText)
        counterText = attributes.getString(R.styleable.StackedButton_counterText)
        status = attributes.getString(R.styleable.StackedButton_status)
        attributes.recycle()
    }
}
