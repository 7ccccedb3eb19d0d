/*
 * A compound view that inflates its own layout and shows a user name, a message and a formatted
 * time inside a left- or right-aligned chat bubble. Each constructor runs init to choose the
 * bubble drawables, then initView to inflate and bind the children, and finally initAttrs to apply
 * XML attributes. That order matters, because initView already draws a left bubble with the
 * drawable ids that init set. initAttrs and the alignment methods also write to the views that
 * initView binds. Switching sides shows the matching notch, swaps the content background and sets
 * the container's gravity.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ChatBubbleView : FrameLayout {
    private lateinit var mUserNameTextView: TextView
    /**
     * Kept alongside the text view's own text; both are updated together in initAttrs and
     * setUserName.
     */
    private var mUserNameValue: CharSequence? = null
    private lateinit var mTimestampTextView: TextView
    private lateinit var mChatMessageTextView: TextView
    private var mChatMessageValue: CharSequence? = null
    private lateinit var mLeftChatNotchImage: ImageView
    private lateinit var mRightChatNotchImage: ImageView
    private var mChatContent: View? = null
    /**
     * Holds ALIGN_CHAT_LEFT or ALIGN_CHAT_RIGHT.
     */
    private var mChatAlignment = 0
    private var mLeftChatBubbleBackgroundResource = 0
    private var mRightChatBubbleBackgroundResource = 0
    private var mChatContainer: View? = null
    /**
     * Reference day for setTimestamp: times on earlier days get a month/day prefix. It is captured
     * when the view is built and is public, so callers can replace it.
     */
    var mToday: LocalDate? = LocalDate.now()

    constructor(context: Context) : super(context) {
        // init must run before initView, whose call to enableLeftChatBubble reads the background
        // ids; otherwise those ids would still be 0.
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

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Default style attribute and resource are 0, so only the XML attributes and the theme
        // supply values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ChatBubbleView, 0, 0)
        try {
            mUserNameValue = typedArray.getString(R.styleable.ChatBubbleView_userName)
            // A missing or empty attribute leaves whatever text the inflated layout already has.
            if (!TextUtils.isEmpty(mUserNameValue)) {
                mUserNameTextView.text = mUserNameValue
            }
            mChatMessageValue = typedArray.getString(R.styleable.ChatBubbleView_chatMessage)
            if (!TextUtils.isEmpty(mChatMessageValue)) {
                mChatMessageTextView.text = mChatMessageValue
            }
            // Only the right side needs work here, since initView has already applied the left
            // bubble.
            mChatAlignment = typedArray.getInt(R.styleable.ChatBubbleView_alignChat, ALIGN_CHAT_LEFT)
            if (ALIGN_CHAT_RIGHT == mChatAlignment) {
                enableRightChatBubble()
            }
        } finally {
            // In finally, so the TypedArray is recycled even if a lookup throws.
            typedArray.recycle()
        }
    }

    private fun init() {
        mLeftChatBubbleBackgroundResource = R.drawable.chat_bubble_left
        mRightChatBubbleBackgroundResource = R.drawable.chat_bubble_right
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_chat_bubble, this)

        // The layout must contain each of these ids; chat_content and chat_container are also
        // required, because the enable methods dereference them with !!.
        mUserNameTextView = findViewById(R.id.chat_user_name)!!
        mTimestampTextView = findViewById(R.id.timestamp)!!
        mChatMessageTextView = findViewById(R.id.chat_message)!!
        mLeftChatNotchImage = findViewById(R.id.left_chat_notch)!!
        mRightChatNotchImage = findViewById(R.id.right_chat_notch)!!
        mChatContent = findViewById(R.id.chat_content)
        mChatContainer = findViewById(R.id.chat_container)
        enableLeftChatBubble()
        // Until a caller sets a time, the bubble shows the moment it was created.
        setTimestamp(System.currentTimeMillis())
    }

    fun setTimestamp(timestamp: Long) {
        // Converts epoch milliseconds to the device's time zone. A time today or later uses "h:mm
        // a"; a time on any earlier day uses "M/d, h:mm a".
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        val formatter = if (dateTime.toLocalDate().isBefore(mToday)) OLDER_TIMESTAMP_FORMATTER else TIMESTAMP_FORMATTER
        mTimestampTextView.text = dateTime.format(formatter)
    }

    fun setUserName(username: CharSequence?) {
        mUserNameValue = username
        mUserNameTextView.text = username
    }

    fun setChatMessage(chatMessage: CharSequence?) {
        mChatMessageValue = chatMessage
        mChatMessageTextView.text = chatMessage
    }

    /**
     * Values other than the two constants are ignored and leave the current alignment unchanged.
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
        }
    }

    private fun enableLeftChatBubble() {
        mRightChatNotchImage.visibility = GONE
        mLeftChatNotchImage.visibility = VISIBLE
        mChatContent!!.setBackgroundResource(mLeftChatBubbleBackgroundResource)
        run {
            // LayoutParams here is FrameLayout.LayoutParams, so the container's parent must be a
            // FrameLayout; assigning the params back makes the new gravity take effect.
            val params = mChatContainer!!.layoutParams as LayoutParams
            params.gravity = Gravity.LEFT
            mChatContainer!!.layoutParams = params
        }
    }

    private fun enableRightChatBubble() {
        mLeftChatNotchImage.visibility = GONE
        mRightChatNotchImage.visibility = VISIBLE
        mChatContent!!.setBackgroundResource(mRightChatBubbleBackgroundResource)
        run {
            val params = mChatContainer!!.layoutParams as LayoutParams
            params.gravity = Gravity.RIGHT
            mChatContainer!!.layoutParams = params
        }
    }

    companion object {
        const val ALIGN_CHAT_LEFT = 0
        const val ALIGN_CHAT_RIGHT = 1
        private val OLDER_TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("M/d, h:mm a")
        private val TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("h:mm a")
    }
}
