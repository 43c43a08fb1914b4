package com.calmenex.animeista.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.data.models.DailyChallenge
import com.calmenex.animeista.data.models.DailyChallengesResponse
import com.calmenex.animeista.data.models.DailyGift
import com.calmenex.animeista.data.models.DailyGiftsResponse
import com.calmenex.animeista.data.models.DevicesResponse
import com.calmenex.animeista.data.models.UserAchievements
import com.calmenex.animeista.data.models.UserAchievementsResponse
import com.calmenex.animeista.data.models.UserResponse
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.data.repositories.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Each request keeps its own loading status, while all of them share one toast channel for
 * messages.
 */
class UserViewModel(private val repository: UserRepository):
    ViewModel() {

  private lateinit var _responseToast: MutableLiveData<String>

  private lateinit var _signOutDeviceLoadingStatus: MutableLiveData<NetworkResultStatus>
  private lateinit var _dailyGiftsLoadingStatus: MutableLiveData<NetworkResultStatus>
  private lateinit var _dailyChallengesLoadingStatus: MutableLiveData<NetworkResultStatus>
  private lateinit var _achievementsLoadingStatus: MutableLiveData<NetworkResultStatus>

  private lateinit var _dailyGifts: MutableLiveData<List<DailyGift?>?>
  private lateinit var _dailyChallenges: MutableLiveData<List<DailyChallenge?>?>
  private lateinit var _achievements: MutableLiveData<UserAchievements?>

  fun signOutDevice(userId: Int, uuid: String, token: String) { repository.signOutDevice(userId, uuid, token)
      .mapLatest { userAuth ->
        userAuth.run {
          // Only status 200 counts as success. Any other status shows the server's message and
          // marks the call as failed.
          when (status) {
            200 -> _signOutDeviceLoadingStatus.value = NetworkResultStatus.Success
            else -> {
              _responseToast.value = message
              _signOutDeviceLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _signOutDeviceLoadingStatus.value = NetworkResultStatus.Loading }
      .catch {
        // Errors thrown upstream, from the repository flow or from the mapping above, land here
        // and are shown as a toast with the exception's message, so the status never stays at
        // Loading.
        _responseToast.value = it.message
        _signOutDeviceLoadingStatus.value = NetworkResultStatus.Error
      }.launchIn(viewModelScope) }

  fun loadDailyGifts(userId: Int) { repository.loadDailyGifts(userId)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> {
              // The data is published before the status becomes Success, so an observer reacting
              // to Success already finds the new list. A null list is passed through as is.
              _dailyGifts.value = data
              _dailyGiftsLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
              _responseToast.value = message
              _dailyGiftsLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _dailyGiftsLoadingStatus.value = NetworkResultStatus.Loading }
      .catch { _dailyGiftsLoadingStatus.value = NetworkResultStatus.Error }
      .launchIn(viewModelScope) }

  fun loadDailyChallenges(userId: Int) { repository.loadDailyChallenges(userId)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> {
              _dailyChallenges.value = data
              _dailyChallengesLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
              _responseToast.value = message
              _dailyChallengesLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _dailyChallengesLoadingStatus.value = NetworkResultStatus.Loading }
      .catch { _dailyChallengesLoadingStatus.value = NetworkResultStatus.Error }
      .launchIn(viewModelScope) }

  /**
   * Upstream errors are swallowed, so the returned flow just completes without emitting.
   * Consecutive equal responses reach the collector only once.
   */
  fun redeemDailyGift(userId: Int, progressId: Int, token: String): Flow<UserResponse> = repository
      .redeemDailyGift(userId, progressId, token)
      .catch { }.distinctUntilChanged()

  fun loadAchievements(userId: Int, ownerId: Int, language: String) { repository
      .loadAchievements(userId, ownerId, language)
      .mapLatest { userAuth ->
        userAuth.run {
          when (status) {
            200 -> {
              // The data is set before Success for the same reason. A null result is stored
              // unchanged.
              _achievements.value = data
              _achievementsLoadingStatus.value = NetworkResultStatus.Success
            }
            else -> {
              _responseToast.value = message
              _achievementsLoadingStatus.value = NetworkResultStatus.Error
            }
          }
        }
      }.onStart { _achievementsLoadingStatus.value = NetworkResultStatus.Loading }
      .catch { _achievementsLoadingStatus.value = NetworkResultStatus.Error }
      .launchIn(viewModelScope) }
}
