/*
 * Exposes people data from PeopleRepository to the UI. Paged lists pass straight through as Flows
 * of PagingData. Person details and favorite toggling are collected in viewModelScope and written
 * into LiveData. Each collecting call moves its status LiveData to Loading, then to Success or
 * Error depending on whether the response status is 200, so observers should read the status
 * together with the data it guards.
 */
package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import app.model.AnimeStaffPosition
import app.model.Manga
import app.model.Person
import app.model.PersonDetails
import app.model.VoiceActingRole
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.PeopleRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class PeopleViewModel(
  private val repository: PeopleRepository
) : ViewModel() {

  private var _responseSnackBar = MutableLiveData<Int>()
  val responseSnackBar: LiveData<Int> get() = _responseSnackBar

  private var _responseToast = MutableLiveData<String>()
  val responseToast: LiveData<String> get() = _responseToast

  private var _loadingStatus = MutableLiveData<NetworkResultStatus>()
  val loadingStatus: LiveData<NetworkResultStatus> get() = _loadingStatus

  private var _favoriteLoadingStatus = MutableLiveData<NetworkResultStatus>()
  val favoriteLoadingStatus: LiveData<NetworkResultStatus> get() = _favoriteLoadingStatus

  private var _favoriteResponse = MutableLiveData<Boolean>()
  val favoriteResponse: LiveData<Boolean> get() = _favoriteResponse


  private var _personDetails = MutableLiveData<PersonDetails>()
  val personDetails: LiveData<PersonDetails> get() = _personDetails


  /**
   * Each list method returns the repository's pager flow unchanged. Nothing is cached here, and
   * collecting or caching the flow is left to the caller.
   */
  fun peopleListFlow(
    userId: Int, loadStartWith: String,
    language: String
  ): Flow<PagingData<Person>> {
    return repository.peopleListPager(userId, loadStartWith, language)
  }

  fun peopleMostFavoritedListFlow(
    userId: Int,
    language: String
  ): Flow<PagingData<Person>> {
    return repository.peopleMostFavoritedListPager(userId, language)
  }

  fun personAnimeStaffPositionsListFlow(
    userId: Int,
    personId: Int,
    language: String
  ): Flow<PagingData<AnimeStaffPosition>> {
    return repository.personAnimeStaffPositionsListPager(userId, personId, language)
  }

  fun personPublishedMangaListFlow(
    userId: Int,
    personId: Int,
    language: String
  ): Flow<PagingData<Manga>> {
    return repository.personPublishedMangaListPager(userId, personId, language)
  }

  fun personVoiceActingRolesListFlow(
    userId: Int,
    personId: Int,
    language: String
  ): Flow<PagingData<VoiceActingRole>> {
    return repository.personVoiceActingRolesListPager(userId, personId, language)
  }

  fun favoritePeopleListFlow(userId: Int, language: String): Flow<PagingData<Person>> {
    return repository.favoritePeopleListPager(userId, language)
  }


  /**
   * Returns the launched Job so the caller can cancel the load. Any status other than 200,
   * including null, sets Error without touching personDetails, so previously loaded details stay
   * in place.
   */
  fun loadDetails(userId: Int, personId: Int, language: String): Job =
    repository.loadDetails(userId, personId, language)
      .mapLatest {
        if (it.status == null || it.status != 200) {
          _loadingStatus.value = NetworkResultStatus.Error
        } else {
          _personDetails.value = it.data
          _loadingStatus.value = NetworkResultStatus.Success
        }
      }.onStart {
        // onStart runs before the first emission is requested, so Loading is visible before any
        // response arrives.
        _loadingStatus.value = NetworkResultStatus.Loading
      }.catch {
        // Because catch sits after mapLatest, it sees exceptions from the repository flow and from
        // the mapping block. No message is surfaced for details, unlike favorite.
        _loadingStatus.value = NetworkResultStatus.Error
      }.launchIn(viewModelScope)

  /**
   * Uses its own status LiveData so a favorite request and a details load can be in progress
   * without overwriting each other's state.
   */
  fun favorite(userId: Int, personId: Int, token: String): Job =
    repository.favorite(userId, personId, token)
      .mapLatest {
        if (it.status == null || it.status != 200) {
          _responseToast.value = it.message
          _favoriteLoadingStatus.value = NetworkResultStatus.Error
        } else {
          // If the response carries no data, favoriteResponse receives null while the status still
          // becomes Success.
          _favoriteResponse.value = it.data?.isFavorite
          _favoriteLoadingStatus.value = NetworkResultStatus.Success
        }
      }.onStart {
        _favoriteLoadingStatus.value = NetworkResultStatus.Loading
      }.catch {
        // The exception message may be null, in which case the toast LiveData is set to null.
        _responseToast.value = it.message
        _favoriteLoadingStatus.value = NetworkResultStatus.Error
      }.launchIn(viewModelScope)

}
