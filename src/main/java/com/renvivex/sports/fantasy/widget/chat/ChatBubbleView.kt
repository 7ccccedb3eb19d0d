/*
 * Renders one chat message as a bubble with a user name, a timestamp and the message text, aligned
 * either left or right. Each constructor runs init, then initView, then initAttrs when attributes
 * are given, and this order matters. The background ids must exist before initView applies the
 * left style, and the child views must be found before XML attributes are written into them. After
 * that, the public setters update both the stored value and the shown view. Changing alignment
 * switches notch visibility, bubble background and container gravity together.
 */
package com.renvivex.sports.fantasy.widget.chat

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class ChatBubbleView : FrameLayout {

    /**
     * Reference date for picking the timestamp format; it is taken once when the view is created
     * and this class never refreshes it, so a caller must reassign it if the view outlives the
     * day.
     */
    var mToday = LocalDate.now()

    private var mUserNameTextView: TextView? = null
    private var mTimestampTextView: TextView? = null
    private var mChatMessageTextView: TextView? = null
    private var mLeftChatNotchImage: ImageView? = null
    private var mRightChatNotchImage: ImageView? = null
    private var mChatContent: View? = null
    private var mChatContainer: View? = null

    private var mUserNameValue: CharSequence? = null
    private var mChatMessageValue: CharSequence? = null
    private var mChatAlignment: Int = 0
    private var mLeftChatBubbleBackgroundResource: Int = 0
    private var mRightChatBubbleBackgroundResource: Int = 0

    constructor(context: Context) : super(context) {
        init()
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        initView(context)
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
        initView(context)
        initAttrs(context, attrs)
    }

    companion object {

        /**
         * Align the chat message to the left
         */
        const val ALIGN_CHAT_LEFT = 0

        /**
         * Align the chat message to the right
         */
        const val ALIGN_CHAT_RIGHT = 1

        /**
         * Same-day times show only the clock, such as 9:05 PM, while earlier days get a month/day
         * prefix from the second pattern.
         */
        private val TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("h:mm a")
        private val OLDER_TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("M/d, h:mm a")
    }

    /**
     * Sets the default bubble backgrounds; this must run before initView, whose
     * enableLeftChatBubble call reads them.
     */
    private fun init() {
        mLeftChatBubbleBackgroundResource = R.drawable.chat_bubble_left
        mRightChatBubbleBackgroundResource = R.drawable.chat_bubble_right
    }

    /**
     * Inflates the bubble layout into this view and caches its children. The cached views are
     * later used with !!, so the layout must contain every one of these ids. The defaults are left
     * alignment and the current time.
     */
    private fun initView(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_chat_bubble, this)
        mUserNameTextView = findViewById<TextView>(R.id.chat_user_name)
        mTimestampTextView = findViewById<TextView>(R.id.timestamp)
        mChatMessageTextView = findViewById<TextView>(R.id.chat_message)
        mLeftChatNotchImage = findViewById<ImageView>(R.id.left_chat_notch)
        mRightChatNotchImage = findViewById<ImageView>(R.id.right_chat_notch)
        mChatContent = findViewById(R.id.chat_content)
        mChatContainer = findViewById(R.id.chat_container)
        enableLeftChatBubble()
        setTimestamp(System.currentTimeMillis())
    }

    fun setTimestamp(timestamp: Long) {
        // The epoch milliseconds are read in the device's default zone, so both the shown clock
        // time and the day comparison follow local time.
        val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        // Only dates strictly before mToday get the longer format; a timestamp dated later than
        // mToday, for example after midnight when mToday was not reset, uses the short one.
        val formatter = if (time.toLocalDate().isBefore(mToday)) OLDER_TIMESTAMP_FORMATTER else TIMESTAMP_FORMATTER
        mTimestampTextView!!.text = time.format(formatter)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // The indices below are the R.styleable.ChatBubbleView_* positions in
        // R.styleable.ChatBubbleView.
        val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ChatBubbleView, 0, 0)
        try {
            mUserNameValue = styledAttributes.getString(R.styleable.ChatBubbleView_userName)
            // An empty or missing text attribute leaves whatever text the inflated layout already
            // holds.
            if (!TextUtils.isEmpty(mUserNameValue)) {
                mUserNameTextView!!.text = mUserNameValue
            }
            mChatMessageValue = styledAttributes.getString(R.styleable.ChatBubbleView_chatMessage)
            if (!TextUtils.isEmpty(mChatMessageValue)) {
                mChatMessageTextView!!.text = mChatMessageValue
            }
            // Any value other than ALIGN_CHAT_RIGHT keeps the left style already set by initView,
            // so only the right case needs action here.
            mChatAlignment = styledAttributes.getInt(R.styleable.ChatBubbleView_alignChat, ALIGN_CHAT_LEFT)
            if (ALIGN_CHAT_RIGHT == mChatAlignment) {
                enableRightChatBubble()
            }
        } finally {
            // The recycle call sits in finally so the TypedArray is returned even if a view update
            // throws.
            styledAttributes.recycle()
        }
    }

    /**
     * Unlike initAttrs, a null or empty value is written straight through and clears the shown
     * text; setChatMessage behaves the same way.
     */
    fun setUserName(username: CharSequence?) {
        mUserNameValue = username
        mUserNameTextView!!.text = mUserNameValue
    }

    fun setChatMessage(chatMessage: CharSequence?) {
        mChatMessageValue = chatMessage
        mChatMessageTextView!!.text = mChatMessageValue
    }

    /**
     * Values other than the two constants are ignored, which leaves both the current style and
     * mChatAlignment unchanged.
     */
    fun setChatAlignment(alignment: Int) {
        when (alignment) {
            ALIGN_CHAT_LEFT -> {
                mChatAlignment = alignment
                enableLeftChatBubble()
            }

            ALIGN_CHAT_RIGHT -> {
                enableRightChatBubble()
                mChatAlignment = alignment
            }
        }// noop
    }

    /**
     * Applies the left style: only the left notch is shown, the left background is set and the
     * container is pushed to the left.
     */
    private fun enableLeftChatBubble() {
        mRightChatNotchImage!!.visibility = View.GONE
        mLeftChatNotchImage!!.visibility = View.VISIBLE
        mChatContent!!.setBackgroundResource(mLeftChatBubbleBackgroundResource)
        // The cast requires chat_container's parent to be a FrameLayout. Assigning the params back
        // requests a new layout so the changed gravity takes effect.
        val layoutParams = mChatContainer!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.LEFT
        mChatContainer!!.layoutParams = layoutParams
    }

    /**
     * Mirrors enableLeftChatBubble for the right side; both change the same three things, so
     * switching back and forth never leaves a mixed style.
     */
    private fun enableRightChatBubble() {
        mLeftChatNotchImage!!.visibility = View.GONE
        mRightChatNotchImage!!.visibility = View.VISIBLE
        mChatContent!!.setBackgroundResource(mRightChatBubbleBackgroundResource)
        val layoutParams = mChatContainer!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.RIGHT
        mChatContainer!!.layoutParams = layoutParams
    }
}
