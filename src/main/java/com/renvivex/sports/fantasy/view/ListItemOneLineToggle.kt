/*
 * Shows a one-line setting row made of a title and a toggle, inflated into this FrameLayout. The
 * constructor inflates the binding first, then reads the title, checked and saveToggleState
 * attributes. In the layout editor it replaces them with sample values. Each property setter
 * writes to the bound view before storing the field, so no setter may run before the binding
 * exists.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemOneLineToggleBinding

class ListItemOneLineToggle constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var binding: ViewListItemOneLineToggleBinding

    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    /**
     * The JVM name is changed because the title property already produces a setTitle setter, and
     * two methods with that signature would clash.
     */
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    private var checked = false

    var saveToggleState: Boolean = true
        set(value) {
            // When false, the toggle does not save or restore its own checked state, which leaves
            // that to whoever calls setChecked.
            binding.toggle.isSaveEnabled = value
            field = value
        }

    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            binding.toggle.setOnCheckedChangeListener(value)
            field = value
        }
    @JvmName("setOnCheckedChangeListenerMethod")
    fun setOnCheckedChangeListener(value: CompoundButton.OnCheckedChangeListener?) { this.onCheckedChangeListener = value }

    init {
        binding = ViewListItemOneLineToggleBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArr = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ListItemOneLineToggle, 0, 0
        )

        try {
            title = typedArr.getString(R.styleable.ListItemOneLineToggle_title)

            // No listener has been attached yet during construction, so applying the XML checked
            // value here notifies nobody.
            setChecked(typedArr.getBoolean(R.styleable.ListItemOneLineToggle_checked, false))
            saveToggleState =
                typedArr.getBoolean(R.styleable.ListItemOneLineToggle_saveToggleState, true)
        } finally {
            typedArr.recycle()
        }

        if (isInEditMode) {
            title = "Some Random Setting"
            setChecked(true)
        }
    }

    fun setChecked(value: Boolean) {
        binding.toggle.isChecked = value
        this.checked = value
    }

    /**
     * Reads the live toggle state, so it reflects taps by the user as well as calls to setChecked.
     */
    fun getChecked(): Boolean {
        return binding.toggle.isChecked
    }

    /**
     * Only the setter is renamed, because a property setter named setChecked would clash with the
     * setChecked method; the getter isChecked does not clash.
     */
    @set:JvmName("setIsCheckedProperty")
    var isChecked: Boolean
        get() = getChecked()
        set(value) { setChecked(value) }
}
