/*
 * Shows a preview of the app's text styles and colours, appending to each of sixteen labels the
 * colour its style resolves to, written in hex. Any menu item, including Up, closes the screen.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityStylesPreviewBinding

class StylesPreviewActivity : AppCompatActivity() {

	//region Content "methods"
	//

	lateinit var binding: ActivityStylesPreviewBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityStylesPreviewBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setSupportActionBar(binding.toolbar)
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setTitle(R.string.pref_styles_preview)

		// This must run after setContentView, since it reads the colours that the bound views
		// resolved from their styles.
		setupColors()
	}

	private fun setupColors() {
		setColorText(binding.textColor1)
		setColorText(binding.textColor2)
		setColorText(binding.textColor3)
		setColorText(binding.textColor4)
		setColorText(binding.textColor5)
		setColorText(binding.textColor6)
		setColorText(binding.textColor7)
		setColorText(binding.textColor8)
		setColorText(binding.textColor9)
		setColorText(binding.textColor10)
		setColorText(binding.textColor11)
		setColorText(binding.textColor12)
		setColorText(binding.textColor13)
		setColorText(binding.textColor14)
		setColorText(binding.textColor15)
		setColorText(binding.textColor16)
	}

	private fun setColorText(textView: TextView) {
		val label = textView.text
		// currentTextColor is an ARGB int and toHexString drops leading zeros. So opaque white
		// 0xFFFFFFFF prints as "ffffffff", while 0x00FF0000 prints as "ff0000". For example,
		// "Primary" becomes "Primary #ffffffff".
		textView.text = "$label #${Integer.toHexString(textView.currentTextColor)}"
	}

	//
	//endregion

	//region Callback Handlers

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Every item, including the Up arrow, simply finishes the activity.
		finish()
		return true
	}

	//
	//endregion

}
