/*
 * Shows the screen for starting a new fantasy league: a toolbar, a one-page image carousel when
 * the layout has a pager, and a list of sports seasons. onViewCreated builds the list adapter from
 * the logged-in flag in the arguments. Later, setup() fills the adapter from the inherited
 * sportsSeasonBody, and setIsUserLoggedIn flips the flag in both the arguments and the adapter.
 * Both depend on the adapter that onViewCreated creates: setup() quietly does nothing before then,
 * while setIsUserLoggedIn throws. Each row's view holder keeps the bound product's state, and a
 * tap posts a login, create or remind event on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.createleague

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager.widget.PagerAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueSplashBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import org.greenrobot.eventbus.EventBus

class CreateLeagueSplashFragment : BaseCreateLeagueFragment() {

    private var _binding: FragmentCreateLeagueSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Null until onViewCreated, and replaced by a new adapter each time the view is recreated.
     */
    private var mSportsSeasonAdapter: SportsSeasonAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLeagueSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was not built through newInstance or has no
        // arguments bundle.
        val isUserLoggedIn = requireArguments().getBoolean(ARG_IS_USER_LOGGED_IN)
        mSportsSeasonAdapter = SportsSeasonAdapter(isUserLoggedIn)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = mSportsSeasonAdapter
        val viewPager = binding.viewPager
        // The binding types viewPager as nullable, so layouts without a pager skip the carousel
        // entirely.
        if (viewPager != null) {
            viewPager.adapter = object : PagerAdapter() {
                // instantiateItem indexes this array by position, so getCount must never exceed
                // its three entries.
                private val mImages = intArrayOf(
                    R.drawable.fantasy_logo_android_create_league,
                    R.drawable.create_league_carousel_2,
                    R.drawable.create_league_carousel_3
                )

                // Only the first carousel image is shown.
                override fun getCount(): Int {
                    return 1
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    // Each page object is the inflated view itself, so reference identity matches
                    // a page to its view.
                    return view === `object`
                }

                override fun instantiateItem(
                    container: ViewGroup,
                    position: Int
                ): Any {
                    val carouselView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.create_fantasy_league_carousel, container, false)
                    val imageView = carouselView.findViewById<ImageView>(R.id.image)
                    imageView.setImageResource(mImages[position])
                    // The pager expects instantiateItem to add the view to the container itself;
                    // destroyItem undoes this by removing the same view.
                    container.addView(carouselView)
                    return carouselView
                }

                override fun destroyItem(
                    container: ViewGroup,
                    position: Int,
                    `object`: Any
                ) {
                    container.removeView(`object` as View)
                }
            }
        }
        setupToolBarAndActionButtons()
        // Asks for window insets to be dispatched again to the freshly created view hierarchy.
        ViewCompat.requestApplyInsets(view)
    }

    private fun setupToolBarAndActionButtons() {
        // Assumes the host is both an AppCompatActivity and a BaseActivity; either cast, or the !!
        // while detached, throws.
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity!!.setSupportActionBar(binding.toolbar)
        val baseActivity = activity as BaseActivity?
        if (baseActivity!!.shouldUseUpNavigation()) {
            // With up navigation, the toolbar shows a close icon that finishes the whole host
            // activity instead of opening the drawer.
            baseActivity.disableNavDrawerToggle()
            val actionBar = appCompatActivity.supportActionBar!!
            actionBar.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                // A click can arrive after the fragment has left its activity, so finish() runs
                // only while it is still attached.
                if (activity != null && !isDetached) {
                    requireActivity().finish()
                }
            }
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so this toolbar is the host's action bar again after
        // returning to the fragment.
        setupToolBarAndActionButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them while it has no view.
        _binding = null
    }

    public override fun setup() {
        // The local copy lets the null check smart-cast for the call below; null products are
        // filtered out before binding.
        val sportsSeasonBody = sportsSeasonBody
        if (mSportsSeasonAdapter != null && sportsSeasonBody != null) {
            mSportsSeasonAdapter!!.setData(sportsSeasonBody.products.filterNotNull())
        }
    }

    fun setIsUserLoggedIn() {
        // Written into the arguments so the adapter rebuilt in onViewCreated after recreation also
        // starts logged in.
        requireArguments().putBoolean(ARG_IS_USER_LOGGED_IN, true)
        mSportsSeasonAdapter!!.setIsUserLoggedIn(true)
    }

    /**
     * Binds each product to a row; the logged-in flag is shared by all rows and stored into each
     * holder on bind.
     */
    class SportsSeasonAdapter internal constructor(private var mIsUserLoggedIn: Boolean) :
        RecyclerView.Adapter<ViewHolder>() {

        private var mProducts: List<SportsSeasonBody.Product> = emptyList()

        fun setData(products: List<SportsSeasonBody.Product>) {
            mProducts = products
            // Replaces the whole list and redraws every row; there is no item-level diffing.
            notifyDataSetChanged()
        }

        fun setIsUserLoggedIn(isUserLoggedIn: Boolean) {
            mIsUserLoggedIn = isUserLoggedIn
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view: View =
                inflater.inflate(R.layout.list_item_sports_season_row, parent, false)
            return SportsSeasonViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val product = mProducts[position]
            val context = holder.itemView.context
            var headerText = ""
            // A sport outside the four handled cases keeps an empty header and drawable 0, which
            // leaves the icon without an image.
            var drawableId = 0
            when (product.sport) {
                "hockey" -> {
                    headerText = context.getString(R.string.create_hockey_league)
                    drawableId = R.drawable.ov_nhl
                }
                "basketball" -> {
                    headerText = context.getString(R.string.create_basketball_league)
                    drawableId = R.drawable.ov_nba
                }
                "football" -> {
                    headerText = context.getString(R.string.create_football_league)
                    drawableId = R.drawable.ov_nfl
                }
                "baseball" -> {
                    headerText = context.getString(R.string.create_baseball_league)
                    drawableId = R.drawable.ov_mlb
                }
            }
            if (product.isRegistrationOpen()) {
                val registrationOpen = context.getString(R.string.registration_open)
                (holder as SportsSeasonViewHolder).mRegistrationStatus!!.setTextColor(
                    ContextCompat.getColor(context, R.color.text_color_blue)
                )
                holder.mRegistrationStatus!!.text = registrationOpen
            } else {
                // Closed rows get grey text, with a blue span running from just after the period
                // of the first ". " to the end. For "Closed. Remind me", indexOf gives 6, so
                // characters 7 onward are blue. With no ". ", indexOf gives -1, and the span
                // starts at 0 and colours the whole string.
                val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_blue))
                val regClosed = context.getString(R.string.registration_closed)
                val catIndex = regClosed.indexOf(". ")
                val spannable: Spannable = SpannableString(regClosed)
                spannable.setSpan(
                    span,
                    catIndex + 1,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (holder as SportsSeasonViewHolder).mRegistrationStatus!!.setTextColor(
                    ContextCompat.getColor(context, R.color.text_color_grey)
                )
                holder.mRegistrationStatus!!.text = spannable
            }
            // The cast smart-casts holder for the assignments below.
            holder as SportsSeasonViewHolder
            holder.mSportsIcon!!.setImageResource(drawableId)
            holder.mHeader!!.text = headerText
            // Holders are recycled but their click listener is set only once in init, so the
            // listener reads these fields, refreshed on every bind.
            holder.isUserLoggedIn = mIsUserLoggedIn
            holder.sport = product.sport
            holder.registrationOpen = product.isRegistrationOpen()
            holder.registrationOpenDate = product.registration_open_date
        }

        override fun getItemCount(): Int {
            return mProducts.size
        }

        class SportsSeasonViewHolder
        internal constructor(itemView: View) : ViewHolder(itemView) {
            // Mutable because recycling rebinds the same holder to different products.
            var mContainer: View? = null
            var mSportsIcon: ImageView?
            var mHeader: TextView?
            var mRegistrationStatus: TextView?
            var isUserLoggedIn = false
            var sport: String? = null
            var registrationOpen = false
            var registrationOpenDate: String? = null

            init {
                mContainer = itemView.findViewById(R.id.container)
                mSportsIcon = itemView.findViewById(R.id.sports_icon)
                mHeader = itemView.findViewById(R.id.header)
                mRegistrationStatus = itemView.findViewById(R.id.registration_status)
                // Not logged in posts a login event. Logged in with registration open posts a
                // create event for the sport. Otherwise a remind event carries the sport and its
                // opening date. A null sport throws at sport!! in either logged-in branch.
                mContainer?.setOnClickListener {
                    if (!isUserLoggedIn) {
                        EventBus.getDefault().post(Events.OnStartLoginEvent())
                    } else { // user is already logged in.
                        if (registrationOpen) {
                            EventBus.getDefault().post(Events.OnStartCreateLeagueEvent(sport!!))
                        } else {
                            EventBus.getDefault().post(
                                Events.OnRemindMeEvent(
                                    sport!!,
                                    registrationOpenDate
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Key shared by newInstance, onViewCreated and setIsUserLoggedIn for the logged-in flag.
         */
        private const val ARG_IS_USER_LOGGED_IN = "arg_is_user_logged_in"
        val TAG: String = "CreateLeagueSplashFragment"

        /**
         * Stores the flag in the arguments bundle so it survives recreation and is read back in
         * onViewCreated.
         */
        fun newInstance(isUserLoggedIn: Boolean): CreateLeagueSplashFragment {
            val args = Bundle()
            val fragment = CreateLeagueSplashFragment()
            args.putBoolean(ARG_IS_USER_LOGGED_IN, isUserLoggedIn)
            fragment.arguments = args
            return fragment
        }
    }
}
