/*
 * Supplies the company screens with data: paged company and company-anime lists are handed
 * straight through from the repository as Flows, while company details and favorite changes are
 * collected inside the view model and published through LiveData. Each private MutableLiveData is
 * exposed only through a read-only LiveData getter, so only this class can write it. loadDetails
 * drives loadingStatus and companyDetails, and favorite drives favoriteLoadingStatus,
 * favoriteResponse and responseToast. Both follow the same order: Loading on start, then Success
 * or Error depending on the response status, or Error if the flow throws.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import app.model.Company
import app.model.CompanyAnimePosition
import app.model.CompanyDetails
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.CompaniesRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class CompaniesViewModel
(
    private val repository: CompaniesRepository
) : ViewModel() {

    val responseSnackBar: LiveData<Int>
        get() = _responseSnackBar
    private var _responseSnackBar = MutableLiveData<Int>()

    val responseToast: LiveData<String>
        get() = _responseToast
    private var _responseToast = MutableLiveData<String>()

    val loadingStatus: LiveData<NetworkResultStatus>
        get() = _loadingStatus
    private var _loadingStatus = MutableLiveData<NetworkResultStatus>()

    val favoriteLoadingStatus: LiveData<NetworkResultStatus>
        get() = _favoriteLoadingStatus
    private var _favoriteLoadingStatus = MutableLiveData<NetworkResultStatus>()

    val favoriteResponse: LiveData<Boolean>
        get() = _favoriteResponse
    private var _favoriteResponse = MutableLiveData<Boolean>()

    val companyDetails: LiveData<CompanyDetails>
        get() = _companyDetails
    private var _companyDetails = MutableLiveData<CompanyDetails>()

    // Repository calls

    fun companiesListFlow(
        userId: Int,
        loadStartWith: String,
        language: String
    ): Flow<PagingData<Company>> {
        return repository.companiesListPager(userId, loadStartWith, language)
    }

    fun companiesMostFavoritedListFlow(
        userId: Int,
        language: String
    ): Flow<PagingData<Company>> {
        return repository.companiesMostFavoritedListPager(userId, language)
    }

    fun companyAnimeListFlow(
        userId: Int,
        companyId: Int,
        animeLoadType: Int,
        companyPosition: Int,
        language: String
    ): Flow<PagingData<CompanyAnimePosition>> {
        return repository.companyAnimeListPager(
            userId,
            companyId,
            animeLoadType,
            companyPosition,
            language
        )
    }

    fun favoriteCompaniesListFlow(
        userId: Int,
        language: String
    ): Flow<PagingData<Company>> {
        return repository.favoriteCompaniesListPager(userId, language)
    }

    fun loadDetails(
        userId: Int,
        companyId: Int,
        language: String
    ) = repository.loadDetails(userId, companyId, language)
        .mapLatest { response ->

            // Network Success
            when (response.status) {

                // Only status 200 counts as success; any other status, such as 404, keeps the
                // previous companyDetails and only sets Error.
                200 -> {
                    // setValue notifies active observers at once, so the details are set before
                    // the status; an observer reacting to Success then already sees the new
                    // details.
                    _companyDetails.value = response.data
                    _loadingStatus.value = NetworkResultStatus.Success
                }

                else -> {
                    _loadingStatus.value = NetworkResultStatus.Error
                }
            }
        }
        .onStart {
            // onStart runs before the repository flow is collected, so Loading is published before
            // any Success or Error from this call.
            _loadingStatus.value = NetworkResultStatus.Loading
        }
        .catch { e ->
            // Network Error
            _loadingStatus.value = NetworkResultStatus.Error
        }
        .launchIn(viewModelScope)

    // Like loadDetails, each call starts its own collection in viewModelScope and returns that
    // Job, which is cancelled when the view model is cleared.
    fun favorite(userId: Int, companyId: Int, token: String) =
        repository.favorite(userId, companyId, token)
            .mapLatest { response ->
                // Network Success
                when (response.status) {
                    200 -> {
                        // Stores the favorite state the server reports, not a locally toggled
                        // value, and it is null when the response has no data.
                        _favoriteResponse.value = response?.data?.isFavorite
                        _favoriteLoadingStatus.value = NetworkResultStatus.Success
                    }
                    else -> {
                        // Unlike loadDetails, a non-200 status here also passes the server's
                        // message to the toast LiveData.
                        _responseToast.value = response.message
                        _favoriteLoadingStatus.value = NetworkResultStatus.Error
                    }
                }
            }
            .onStart {
                _favoriteLoadingStatus.value = NetworkResultStatus.Loading
            }
            .catch { e ->
                // Network Error
                _responseToast.value = e.message
                // This catch sits downstream of mapLatest, so both a failing repository flow and
                // an exception thrown while handling a response end here as Error.
                _favoriteLoadingStatus.value = NetworkResultStatus.Error
            }
            .launchIn(viewModelScope)
}
