/*
 * Turns article requests into a stream of load results: each value posted to fantasyArticleRequest
 * replaces the source behind fantasyArticleLD, which fetches that article through the injected
 * repository.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice.article

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.fly.FlyFantasyArticle
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyArticleRequest
import com.renvivex.sports.fantasy.repository.FlyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class FantasyArticleViewModel(app: Application) : AndroidViewModel(app) {

    init {
        // Fills repo at construction, since the switchMap lambda reads it on every non-null
        // request.
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FlyRepository

    // Request

    val fantasyArticleRequest = MutableLiveData<FantasyArticleRequest>()

    val fantasyArticleLD: LiveData<Resource<DataOrError<FlyFantasyArticle>>> = fantasyArticleRequest.switchMap {
        // A null request emits a Reset resource instead of fetching; switchMap drops the previous
        // request's LiveData once a new one arrives.
        if (it == null) MutableLiveData<Resource<DataOrError<FlyFantasyArticle>>>(Resource.Reset())
        else fetchNetworkResource(this) { repo.getFantasyArticle(it) }
    }
}
