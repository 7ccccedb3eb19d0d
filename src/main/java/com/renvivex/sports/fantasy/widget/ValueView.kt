/*
 * Shows a horizontal row of a label and a value, with an optional overflow button that opens a
 * popup menu. init inflates the bound layout into this view and wires the button. initAttrs then
 * applies text appearances, texts and overflow visibility from XML, and the public setters change
 * the same child views later. overflowPopup creates the popup on first use and keeps it in
 * mPopupMenu, which the button's click listener reads at the moment of each click.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetValueViewBinding

class ValueView : LinearLayout {
    private lateinit var mBinding: WidgetValueViewBinding
    /**
     * This field is public and settable, so callers can supply their own menu. While it is null,
     * tapping the overflow button does nothing.
     */
    var mPopupMenu: IconPopupMenu? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
        initAttrs(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
        initAttrs(context, attrs)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate adds the layout's views as children of this LinearLayout.
        mBinding = WidgetValueViewBinding.inflate(inflater, this)
        isClickable = true
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        mBinding.overflowButton.setOnClickListener { mPopupMenu?.show() }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ValueView, 0, 0
        )
        val hasLabelStyle: Boolean = array.hasValue(R.styleable.ValueView_labelTextAppearance)
        val hasValueStyle: Boolean = array.hasValue(R.styleable.ValueView_valueTextAppearance)
        // Each appearance is applied only when its attribute is set, so the inflated layout's own
        // styling stays in place otherwise.
        if (hasLabelStyle) {
            TextViewCompat.setTextAppearance(
                mBinding.label, array.getResourceId(
                    R.styleable.ValueView_labelTextAppearance,
                    0
                )
            )
        }
        if (hasValueStyle) {
            TextViewCompat.setTextAppearance(
                mBinding.value, array.getResourceId(
                    R.styleable.ValueView_valueTextAppearance,
                    0
                )
            )
        }
        if (array.hasValue(R.styleable.ValueView_valueText)) {
            mBinding.value.text = array.getString(R.styleable.ValueView_valueText)
        }
        if (array.hasValue(R.styleable.ValueView_labelText)) {
            mBinding.label.text = array.getString(R.styleable.ValueView_labelText)
        }
        // The button is hidden unless showOverflow is true. The constructor without attributes
        // never calls this, so there the layout's own visibility applies.
        setShowOverflow(array.getBoolean(R.styleable.ValueView_showOverflow, false))
        array.recycle()
    }

    fun setValueText(text: CharSequence?) {
        mBinding.value.text = text
    }

    fun setLabelText(text: CharSequence?) {
        mBinding.label.text = text
    }

    fun setShowOverflow(show: Boolean) {
        mBinding.overflowButton.visibility = if (show) VISIBLE else GONE
    }

    val overflowPopup: IconPopupMenu
        get() {
            // Creates the menu on first access, anchored to the overflow button, and returns the
            // same instance on later calls. A menu already assigned to mPopupMenu is returned
            // instead.
            if (mPopupMenu == null) {
                mPopupMenu = IconPopupMenu(context, mBinding.overflowButton)
                mPopupMenu!!.setForceShowIcons(true)
            }
            return mPopupMenu!!
        }

}
