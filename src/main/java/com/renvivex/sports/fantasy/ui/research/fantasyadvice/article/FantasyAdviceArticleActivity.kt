/*
 * Shows one fantasy advice article in a WebView, fetched through a view model by the story id
 * passed in the intent. onCreate reads the id and the tracking flag, then wires the toolbar,
 * Taboola, the WebView clients and the LiveData observer. onResume asks for the story while none
 * is held, and the observer either stores the article, renders it as built HTML and sends
 * analytics, or shows a toast and closes. Inside the page, video links play in a native player,
 * player links open a profile screen, and other links go to an external chooser. mFantasyArticle
 * is the shared state that sharing and analytics read, so those paths expect a Success to have
 * arrived first.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice.article

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.fly.FlyFantasyArticle
import com.renvivex.sports.fantasy.databinding.ActivityFantasyAdviceArticleBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyArticleRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.video.FantasyVideoPlayer
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.TaboolaUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.renvivex.sports.fantasy.web.SimpleFantasyWebViewClient
import com.orhanobut.logger.Logger
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLWebListener

import org.greenrobot.eventbus.EventBus

class FantasyAdviceArticleActivity : BaseAdActivity() {

    companion object {
        private const val DONE_LOADING = 100
        val TAG = "FantasyAdviceArticleActivity"
        /**
         * Posted in a ContentLoadedEvent when the page finishes, so subscribers can tell which
         * screen finished loading.
         */
        const val CONTENT_LOADED_TAG = "content_loaded_fantasy_advice_article"
    }

    /**
     * True on a fresh start; restored from "KEY_ONE", which onSaveInstanceState writes as false
     * during a configuration change, so a rotation does not send the page view again.
     */
    private var mNeedsToDoTracking = true
    /**
     * Used for the request, the share URL and the article id in analytics.
     */
    private var mStoryId: String? = null
    /**
     * Null until a Success arrives; onResume uses this to decide whether to request the story.
     */
    private var mFantasyArticle: FlyFantasyArticle? = null
    private val mViewModel: FantasyArticleViewModel by viewModels()
    /**
     * Kept so onHideCustomView can remove the same view it added.
     */
    private var mFullscreenVideoView: View? = null
    private lateinit var binding: ActivityFantasyAdviceArticleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()
        binding = ActivityFantasyAdviceArticleBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        doNavMenuAndToolbarViewBinding(binding.root)
        val intent: Intent = intent
        mStoryId = intent.getStringExtra("extra_fantasy_advice_story_id")
        // Bundle.EMPTY makes the first launch default to true. If the activity was rotated, the
        // saved value is false and tracking is skipped; if it was saved without a configuration
        // change, the value is true.
        mNeedsToDoTracking = (savedInstanceState ?: Bundle.EMPTY).getBoolean("KEY_ONE", true)
        setupToolbar()
        setupTaboola()
        setupWebView()
        setupViewModel()
    }

    override val omnitureName: String get() {
        return "FragmentFantasyAdviceArticle"
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val oldAd = binding.advertisement
        // Runs after onCreate has inflated the layout, so the banner slot from the binding exists.
        createBannerAd(oldAd, "advice/article")
    }

    private fun setupViewModel() {
        // The !! assumes the view model never emits a null resource.
        mViewModel.fantasyArticleLD.observe(this) { resource -> handleResponse(resource!!) }
    }

    private fun handleResponse(response: Resource<DataOrError<FlyFantasyArticle>>) {
        when (response) {
            is Resource.Reset -> {
                showProgressIndicator(false)
            }
            is Resource.Loading -> {
                showProgressIndicator(true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // Success may carry null data; loadContent then renders empty strings for the
                // article, pda id and CSS.
                mFantasyArticle = response.data?.data
                loadContent()
                // Runs on each Success, but doOmnitureTracking returns early when the tracking
                // flag is false.
                doOmnitureTracking()
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                val errorMessage: String
                // Uses the DataOrError message when the payload reports an error, otherwise a
                // generic empty-article message.
                errorMessage = if (response.data != null && response.data!!.hasError()) {
                    "Unable to load article. Reason: " + response.data!!.getErrorMessage(this)
                } else {
                    "Unable to load article. Reason: server returned empty article."
                }
                Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
                // Closing the screen avoids leaving a blank article behind the toast.
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Rotation stores false and suppresses repeat tracking; any other save stores true.
        outState.putBoolean("KEY_ONE", !isChangingConfigurations)
    }

    protected override fun onResume() {
        super.onResume()
        // Returning from the player profile keeps the loaded article instead of requesting it
        // again.
        if (mFantasyArticle == null) {
            requestStory()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupWebView() {
        binding.fantasyStory.setBackgroundColor(ContextCompat.getColor(this,
            R.color.fantasy_app_transparent))
        binding.fantasyStory
            .webViewClient = object : SimpleFantasyWebViewClient(myFantasyTeam) {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                val uriString = request.url.toString()
                // Video links are handled natively. The duration string falls back to 0 when it is
                // not a long, then is scaled by 1000, so "90" becomes 90000.
                if (FantasyVideoIntentUri.isFantasyVideoIntent(uriString)) {
                    val videoUri = FantasyVideoIntentUri(uriString)
                    val duration: Long = FantasyDataUtils.defaultIfNotLong(
                        videoUri.duration,
                        0L)
                    FantasyVideoPlayer.Builder(this@FantasyAdviceArticleActivity)
                        .contentUrl(videoUri.contentUrl)
                        .duration(duration * 1000)
                        .omnitureData(createVideoOmnitureData(videoUri))
                        .mpxRefId(videoUri.mpxRefId)
                        .build()
                        .play()
                    // Returning true stops the WebView from navigating away from the article.
                    return true
                }
                // Every other URL goes to the base client's string-based handling.
                return super.overrideUrlLoading(view, uriString)
            }

            override fun willOverrideUrlLoadingIfUnhandled(
                webview: WebView,
                url: String,
            ): Boolean {
                // Links the base client leaves unhandled open through a chooser, and returning
                // true keeps the WebView on the article.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (webview != null && webview.context != null) {
                    webview.context.startActivity(Intent.createChooser(intent, null))
                }
                return true
            }

            override fun handlePlayerProfile(webview: WebView, playerId: String?) {
                val intent = ActivityUtils.IntentBuilder(this@FantasyAdviceArticleActivity,
                    PlayerProfileActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .playerId(playerId).build()
                // The result comes back to onActivityResult under REQUEST_CODE_PLAYER_PROFILE.
                intent.putExtra("extra_my_team_flow_activity", isMyTeamFlowActivity)
                startActivityForResult(intent, Constants.REQUEST_CODE_PLAYER_PROFILE)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Hides the spinner once the rendered HTML finishes and announces the load over
                // EventBus.
                showProgressIndicator(false)
                EventBus.getDefault()
                    .post(CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG))
            }
        }
        binding.fantasyStory.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int,
            ) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // Fullscreen video is shown by adding the player view to articleContainer and
                // hiding the app bar and spinner; the callback is not kept.
                mFullscreenVideoView = view
                binding.articleContainer.addView(view)
                binding.appbar.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }

            override fun onHideCustomView() {
                // The null check covers a hide that arrives without a stored view.
                if (mFullscreenVideoView != null) {
                    binding.articleContainer.removeView(mFullscreenVideoView)
                    mFullscreenVideoView = null
                }
                // Leaving fullscreen brings the app bar back; the progress bar stays hidden.
                binding.appbar.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    private fun setupTaboola() {
        // Builds the Taboola web unit on the article WebView with an empty listener before any
        // content is loaded.
        val webPage = Taboola.getWebPage()
        val tBLClassicUnit =
            webPage.build(binding.fantasyStory, object : TBLWebListener() {
            })
        // Masking with UI_MODE_NIGHT_MASK isolates the night bits of uiMode, and Taboola is told
        // to use dark mode only when night mode is on.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            tBLClassicUnit.setUnitExtraProperties(mapOf("darkMode" to "true"))
        }
    }

    private fun createVideoOmnitureData(videoUri: FantasyVideoIntentUri): OmnitureData? {
        // setupArticleOmnitureData fills in the article fields and sends a track state. The video
        // title, id and play start are then set on the same object, which is handed to the player.
        val omnitureData =
            OmnitureOntology.createVideoOmnitureData(this, omnitureName, myFantasyTeam!!)
        if (omnitureData != null) {
            setupArticleOmnitureData(omnitureData)
            omnitureData.setVideoTitle(videoUri.videoTitle)
            omnitureData.setVideoId(videoUri.videoId)
            omnitureData.setVideoPlayStart()
        }
        return omnitureData
    }

    fun shareArticle() {
        // Sharing does nothing until an article has loaded.
        if (mFantasyArticle == null) {
            return
        }
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TITLE, mFantasyArticle!!.articleTitle)
        // The shared link is built from the team's sport and the story id, not from the article's
        // url field.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            FantasyDataUtils.getFantasyStoryUrl(this,
                myFantasyTeam!!.sport,
                mStoryId))
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent,
            getString(R.string.fantasy_advice_share_msg))
        startActivity(shareIntent)
    }

    private fun requestStory() {
        // The view model reacts to this request and emits Loading, then Success or Error, on
        // fantasyArticleLD.
        mViewModel.fantasyArticleRequest.postValue(FantasyArticleRequest(mStoryId))
    }

    private fun loadContent() {
        val articleHtml = mFantasyArticle?.article ?: ""
        // The article's url field is used as the Taboola pda id.
        val taboolaPdaId = mFantasyArticle?.url ?: ""
        val css = mFantasyArticle?.css ?: ""
        val html = constructHtml(articleHtml, taboolaPdaId, css)
        val settings = binding.fantasyStory.settings
        // JavaScript is turned on for the scripts that constructHtml embeds, while file-URL access
        // across origins stays off.
        settings.javaScriptEnabled = true
        // Disallow cross origin file access
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        // And disable caching
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The base URL gives the page an https origin for resolving relative links; the history
        // URL is null.
        binding.fantasyStory.loadDataWithBaseURL("https://www.cydevia.com",
            html,
            "text/html",
            "UTF-8",
            null)
    }

    private fun constructHtml(article: String, pdaId: String, css: String): String {
        val headLink = TaboolaUtils.getTaboolaHeadScript()
        val taboolaSetup = TaboolaUtils.getTaboolaBodyScript(pdaId)
        // Only the CSS URL is HTML-encoded, so quotes in it cannot break out of the href
        // attribute; the article and Taboola markup go in unencoded.
        val scriptTag = "<link href='${TextUtils.htmlEncode(css)}' rel='stylesheet' type='text/css' />"
        // trimIndent strips the common leading indentation from the template.
        return """
            <html>
                <head>
                    $scriptTag
                    $headLink
                </head>
                <body>
                    $article
                    $taboolaSetup
                </body>
            </html>
        """.trimIndent()
    }

    private fun doOmnitureTracking() {
        // Skipped when the activity was recreated by a configuration change.
        if (!mNeedsToDoTracking) {
            return
        }
        val omnitureData = OmnitureOntology.createOmnitureData(this, omnitureName, myFantasyTeam!!)
        setupArticleOmnitureData(omnitureData)
    }

    private fun setupArticleOmnitureData(omnitureData: OmnitureData?) {
        if (omnitureData != null) {
            var storyTitleRemoved: String? = null
            // Fills the "[story title]" placeholder with the article title, so "advice:[story
            // title]" becomes "advice:Week 5"; a null title removes it. A null pageName leaves
            // setPageName_2 with null.
            if (omnitureData.pageName != null) {
                val articleTitle = mFantasyArticle!!.articleTitle
                storyTitleRemoved =
                    omnitureData.pageName?.replace("[story title]", articleTitle ?: "")
            }
            omnitureData.setPageName_2(storyTitleRemoved)
                .setArticleId(mStoryId)
                .setArticleType(mFantasyArticle!!.articleType)
                .setArticleTitle(mFantasyArticle!!.articleTitle)
                .setArticleAuthorName(mFantasyArticle!!.articleAuthorName)
            // The state is sent only after all article fields are set.
            OmnitureOntology.sendOmnitureTrackState(this, omnitureData)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_fantasy_advice_article, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        // Only the share item is handled here; other items go to super.
        if (item.itemId == R.id.action_share) {
            shareArticle()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    @Deprecated("Deprecated in Java")
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        Logger.d("FantasyAdviceArticle.onActivityResult - request Code: %s resultCode: %s",
            requestCode,
            resultCode)
        // Results other than RESULT_OK are dropped, including those meant for super.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == Constants.REQUEST_CODE_PLAYER_PROFILE) {
            // The profile can return an intent carrying a follow-up request code, with -1 meaning
            // none. That intent is relaunched with that code and the my-team flag added.
            if (data != null && data.getIntExtra("extra_player_profile_request_code",
                    -1) != -1) {
                val playerProfileRequestCode =
                    data.getIntExtra("extra_player_profile_request_code", -1)
                data.putExtra("extra_my_team_flow_activity", isMyTeamFlowActivity)
                startActivityForResult(data, playerProfileRequestCode)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showProgressIndicator(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }
}
