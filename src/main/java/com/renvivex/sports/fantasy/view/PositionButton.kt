package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewPositionButtonBinding
import com.renvivex.sports.fantasy.ui.roster.RosterSectionType
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Roster position button whose background and text color change with the enabled and selected
 * states. Football gradient positions get an angular-gradient border and gradient text.
 */
class PositionButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    
    private lateinit var binding: ViewPositionButtonBinding
    /**
     * Set by buildView and read by updateTextShader; stays false until buildView runs.
     */
    private var isInReserves = false
    
    companion object {
        const val CONTAINER_CORNER_RADIUS = 8f
        /**
         * Kept 1dp under the outer radius so the inset fill's corners sit inside the curve of the
         * gradient border.
         */
        const val CONTAINER_INNER_CORNER_RADIUS = 7f
        const val CONTAINER_BORDER_WIDTH = 2f
    }

    var enableButton: Boolean = false
        set(value) {
            binding.rosterPosEdit.isEnabled = value
            binding.root.isEnabled = value
            // Disabling strips the text gradient so the disabled color from the state list shows.
            // Re-enabling does not restore it; only buildView or setSelected reapply it.
            if (!value) {
                FantasyViewUtils.removeGradientFromText(binding.rosterPosEdit)
            }
            field = value
        }

    init {
        binding = ViewPositionButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun buildView(
        sport: String?,
        position: String?,
        rosterSectionType: RosterSectionType,
        hasPlayerMoved: Boolean = false
    ) {
        // Determine if this is a reserve position
        isInReserves = rosterSectionType !is RosterSectionType.ACTIVE && rosterSectionType !is RosterSectionType.ADDING

        // Determine if we should apply gradient background (football only)
        val isFootball = sport == "football"
        // The gradient is used only when sport is exactly "football" and the helper accepts the
        // position.
        val isGradientPosition = isFootball && FantasyViewUtils.isFootballGradientPosition(position)

        // Get position color based on position type and reserve state
        val pillColor = FantasyViewUtils.getThemeColor(context, R.attr.uiElementActive).let { defaultColor ->
            when {
                // Non-football sports use uiElementActive. The next step replaces any color with
                // iconSecondary for reserve sections, meaning any type other than ACTIVE or
                // ADDING.
                sport == "football" -> FantasyViewUtils.getFootballPositionColor(context, position)
                else -> defaultColor
            }
        }.let { positionColor ->
            if (isInReserves) FantasyViewUtils.getThemeColor(context, R.attr.iconSecondary) else positionColor
        }

        // Get border color
        val borderColor = FantasyViewUtils.getThemeColor(context, R.attr.border)

        val inactiveTextColor = FantasyViewUtils.getThemeColor(context, R.attr.textDisabled)
        val selectedTextColor = FantasyViewUtils.getThemeColor(context, R.attr.rosterPosButtonTextSelected)

        // Create main drawable with gradient for football
        val mainDrawable: Drawable = if (isGradientPosition && !isInReserves) {
            // hasPlayerMoved picks the inner fill: tableBodyBackgroundActive when true,
            // surfacePrimary otherwise.
            createMaskedGradientDrawable(context, position!!, hasPlayerMoved)
        } else {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = FantasyViewUtils.convertDpToPx(context, CONTAINER_CORNER_RADIUS).toFloat()
                // A 2dp outline in the pill color; the selected drawable below fills with the same
                // color instead.
                setStroke(FantasyViewUtils.convertDpToPx(context, CONTAINER_BORDER_WIDTH), pillColor)
            }
        }

        // Create selected state drawable with gradient for football
        val selectedDrawable: Drawable = if (isGradientPosition && !isInReserves) {
            AngularGradientDrawable(position!!)
        } else {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = FantasyViewUtils.convertDpToPx(context, CONTAINER_CORNER_RADIUS).toFloat()
                setColor(pillColor)
            }
        }

        // Create disabled state drawable with stroke
        val disabledDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = FantasyViewUtils.convertDpToPx(context, CONTAINER_CORNER_RADIUS).toFloat()
            setStroke(FantasyViewUtils.convertDpToPx(context, CONTAINER_BORDER_WIDTH), borderColor)
        }

        // Create state list for container background
        val stateListDrawable = StateListDrawable()
        // StateListDrawable uses the first matching entry, so disabled wins over selected. The
        // empty state set matches everything and must stay last.
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        stateListDrawable.addState(intArrayOf(), mainDrawable)

        binding.root.background = stateListDrawable
        // Cleared so a tint from the layout does not recolor these drawables.
        binding.root.backgroundTintList = null // Clear any color tint

        // Create state list for text colors
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        // Matches the states array index for index: disabled, then selected, then the default pill
        // color.
        val colors = intArrayOf(
            inactiveTextColor,
            selectedTextColor,
            pillColor
        )
        val textColorStateList = ColorStateList(states, colors)
        binding.rosterPosEdit.setTextColor(textColorStateList)

        binding.rosterPosEdit.setText(position)

        // Set text gradient if this is a gradient position
        updateTextShader(position, isGradientPosition)
    }

    /**
     * Gradient text appears only when unselected, enabled, not in reserves and on a gradient
     * position. Otherwise the shader is removed so the ColorStateList color shows.
     */
    private fun updateTextShader(positionLabel: String?, isGradientPosition: Boolean) {
        // Apply gradient only when not selected and it's a football position
        if (!isSelected && isGradientPosition && !isInReserves && binding.rosterPosEdit.isEnabled) {
            // Apply the angular gradient that matches the football position color scheme
            FantasyViewUtils.applyAngularGradientToText(binding.rosterPosEdit, positionLabel!!)
        } else {
            FantasyViewUtils.removeGradientFromText(binding.rosterPosEdit)
        }
        binding.rosterPosEdit.invalidate()
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so isSelected already holds the new value inside updateTextShader.
        super.setSelected(selected)
        // Update text shader when selection state changes
        val positionLabel = binding.rosterPosEdit.text.toString()
        // The sport is not stored, so the gradient check is redone from the label currently shown.
        val isGradientPosition = FantasyViewUtils.isFootballGradientPosition(positionLabel)
        updateTextShader(positionLabel, isGradientPosition)
    }

    /**
     * Layer 0 is the gradient over the full bounds. Layer 1 is the fill, inset by the 2dp border
     * width on every side, which leaves a 2dp gradient ring visible.
     */
    private fun createMaskedGradientDrawable(context: Context, positionLabel: String, usePositionColor: Boolean): Drawable {
        // Get the gradient
        val gradientDrawable = AngularGradientDrawable(positionLabel)

        // Get the inner fill color based on whether the player has moved
        val fillColorResource = if (usePositionColor) {
            R.attr.tableBodyBackgroundActive
        } else {
            R.attr.surfacePrimary
        }
        val fillColor = FantasyViewUtils.getThemeColor(context, fillColorResource)

        // Create the inner fill drawable with inset corners
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = FantasyViewUtils.convertDpToPx(context, CONTAINER_INNER_CORNER_RADIUS).toFloat()
            setColor(fillColor)
        }

        // Calculate the border inset to create the gradient border effect
        val borderInset = FantasyViewUtils.convertDpToPx(context, CONTAINER_BORDER_WIDTH)

        // Create a LayerDrawable with gradient as background and inner fill on top
        val layerDrawable = LayerDrawable(arrayOf(gradientDrawable, backgroundDrawable))

        // Set the inset on the inner fill layer so the gradient border shows
        layerDrawable.setLayerInset(1,
            borderInset,  // left
            borderInset,  // top
            borderInset,  // right
            borderInset   // bottom
        )

        return layerDrawable
    }

    /**
     * Inner class so it can resolve theme colors with the view's context; colors are resolved
     * once, at construction.
     */
    private inner class AngularGradientDrawable(position: String) : Drawable() {

        private val constantState = GradientConstantState(position)
        private val colorResourceIds = FantasyViewUtils.getFootballGradientColors(constantState.position)
        /**
         * SweepGradient rejects a non-null positions array whose length differs from colors.
         */
        private val gradientPositions = FantasyViewUtils.getFootballGradientPositions(constantState.position)
        private val colors = colorResourceIds
            .map { color -> FantasyViewUtils.getThemeColor(context, color) }
            .toIntArray()

        /**
         * The shader is rebuilt on every draw from the current bounds, so it follows size changes.
         */
        override fun draw(canvas: Canvas) {
            // Calculate center point
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            val centerX = width / 2f
            val centerY = height / 2f

            // Create SweepGradient for angular gradient effect
            val sweepGradient = SweepGradient(
                centerX,
                centerY,
                colors,
                gradientPositions
            )

            // Create a matrix to rotate the gradient appropriately
            val matrix = Matrix()
            // SweepGradient starts at the positive x-axis (3 o'clock); rotating by 90° about the
            // center moves the start to 6 o'clock.
            matrix.setRotate(90f, centerX, centerY)
            sweepGradient.setLocalMatrix(matrix)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = sweepGradient
            }

            // Apply rounded corners
            val cornerRadius = FantasyViewUtils.convertDpToPx(context, CONTAINER_CORNER_RADIUS).toFloat()
            canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, paint)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        /**
         * Reported as translucent because the rounded corners leave pixels uncovered.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        override fun getConstantState(): ConstantState = constantState

        /**
         * Rebuilds from the stored position. As an inner class, the copy resolves colors with this
         * button's context.
         */
        inner class GradientConstantState(val position: String) : ConstantState() {
            override fun newDrawable() = AngularGradientDrawable(position)
            override fun getChangingConfigurations() = 0
        }

    }

}
