/*
 * Hosts the transaction detail screen. It reads the content id and type from the launching intent,
 * sets the toolbar title and up navigation for that type, and on first creation adds a
 * TransactionDetailsFragment built for the same team, type and id. On recreation the fragment
 * manager restores the existing fragment, so only the cached request key is read back from the
 * saved state.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.transactions.details

import android.os.Bundle
import android.view.View
import androidx.core.app.NavUtils
import androidx.fragment.app.FragmentTransaction
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedTransactionDetailsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class TransactionDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityLeagueFeedTransactionDetailsBinding

    /**
     * Saved and restored under "KEY_ONE", so it survives recreation.
     */
    var mLastCacheKeyRequest: String? = null

    var mContentType = 0
    var mContentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()

        binding = ActivityLeagueFeedTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        // Parse arguments.
        mContentId = intent.getStringExtra(ARG_CONTENT_ID).orEmpty()
        // A missing extra falls back to TYPE_UNKNOWN, which gives a blank title and the fragment's
        // unknown type.
        mContentType = intent.getIntExtra(ARG_TRANSACTION_TYPE, TYPE_UNKNOWN)

        // setupToolbar dereferences mToolbar with !!, so it runs only after the layout is set and
        // bound.
        setupToolbar()
        if (savedInstanceState != null) {
            mLastCacheKeyRequest = savedInstanceState.getString("KEY_ONE")
        } else {
            // The fragment is added only on a fresh start, because after recreation the restored
            // fragment is already in the container and adding another would stack a duplicate.
            setupFragment()
        }
    }

    private fun setupFragment() {
        // Activity type codes map onto the fragment's own constants, and any other value, such as
        // 3 or 7, keeps the fragment's unknown type.
        var type = TransactionDetailsFragment.TYPE_UNKNOWN
        when (mContentType) {
            TYPE_ADD_DROP -> type = TransactionDetailsFragment.TYPE_ADD_DROP
            TYPE_TRADE -> type = TransactionDetailsFragment.TYPE_TRADE
        }

        val fragment = TransactionDetailsFragment.newInstance(myFantasyTeam, type, mContentId)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(R.id.fragment_container, fragment)
        ft.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("KEY_ONE", mLastCacheKeyRequest)
        super.onSaveInstanceState(outState)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        mToolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A declared parent activity is required, or the !! throws; the up intent targets
                // that parent and carries myFantasyTeam, so the parent opens for the same team.
                val intent = NavUtils.getParentActivityIntent(this@TransactionDetailsActivity)
                NavUtils.navigateUpTo(this@TransactionDetailsActivity,
                        ActivityUtils.IntentBuilder(intent!!.component)
                                .myFantasyTeam(myFantasyTeam)
                                .build())
            }
        })
        when (mContentType) {
            TYPE_ADD_DROP -> supportActionBar!!.setTitle(R.string.league_home_add_drop_type)
            TYPE_TRADE -> supportActionBar!!.setTitle(R.string.league_home_trade_type)
            TYPE_UNKNOWN -> supportActionBar!!.setTitle("")
            else -> supportActionBar!!.setTitle("")
        }
    }

    override val omnitureName: String get() {
        return "FragmentLeagueFeedComment"
    }

    /**
     * Callers must use these extra keys and codes, since onCreate reads only these keys and the
     * title and fragment type match only these codes.
     */
    companion object {
        const val ARG_CONTENT_ID = "TransactionDetailsActivity.ContentId"
        const val ARG_TRANSACTION_TYPE = "TransactionDetailsActivity.Transaction.Type"

        const val TYPE_ADD_DROP = 1
        const val TYPE_TRADE = 2
        const val TYPE_UNKNOWN = 3
    }
}
