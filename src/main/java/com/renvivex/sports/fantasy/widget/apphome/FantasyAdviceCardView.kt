/*
 * Card that shows one fantasy advice headline: a title, a date and author line, an image loaded by
 * Glide, and a click handled by the state. bind always calls clear first, so a reused card drops
 * the previous image request, its text and its click listener before the new data is set.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetFantasyAdviceCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.google.android.material.card.MaterialCardView

class FantasyAdviceCardView : MaterialCardView {

    private lateinit var binding: WidgetFantasyAdviceCardBinding

    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        init()
    }


    private fun init() {
        binding = WidgetFantasyAdviceCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun clear() {
        binding.adviceTitle.text = null
        binding.adviceDate.text = null
        // Cancels any pending Glide load into this view, so a late result cannot land on a card
        // that has been bound again.
        GlideApp.with(context).clear(binding.adviceImage)
        binding.adviceImage.setImageResource(android.R.color.transparent)
        setOnClickListener(null)
    }

    fun bind(state: FantasyAdviceState) {
        clear()

        binding.adviceTitle.text = state.title
        // Fills the bullet_separated string with the friendly date first, then the author.
        binding.adviceDate.text = context.getString(
            R.string.bullet_separated,
            state.getDate(context),
            state.author)


        GlideApp.with(context)
            .load(state.imageSrc)
            .placeholder(R.drawable.ic_placeholder)
            .into(binding.adviceImage)

        setOnClickListener {
            state.onClick(it.context)
        }
    }
}
