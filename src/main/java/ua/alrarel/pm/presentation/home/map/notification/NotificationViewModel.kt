/*
 * Loads a group's notifications and sends seen, seen-all and delete-all requests for it, each time
 * first fetching the UUID through the account repository and passing it with the request to a
 * tracker use case. Every public method starts a coroutine in viewModelScope and posts the
 * outcome, success or failure, to its own LiveData, which the UI observes through a read-only
 * view. No call order is required; repeated calls launch separate coroutines, and whichever
 * finishes last sets the value.
 */
package ua.alrarel.pm.presentation.home.map.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetUuidUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Notifications
import ua.alrarel.pm.domain.tracker.usecases.DeleteAllNotificationsUseCase
import ua.alrarel.pm.domain.tracker.usecases.GetNotificationsUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendNotificationsSeenAllUseCase
import ua.alrarel.pm.domain.tracker.usecases.SendNotificationsSeenUseCase

class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both repositories get the Application rather than an Activity, so they hold no reference
     * that outlives a screen.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)
    /**
     * The UUID is not cached: every request below asks this use case again.
     */
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)

    private val getNotificationsUseCase = GetNotificationsUseCase(repositoryTracker)
    private val sendNotificationsSeenAllUseCase = SendNotificationsSeenAllUseCase(repositoryTracker)
    private val sendNotificationsSeenUseCase = SendNotificationsSeenUseCase(repositoryTracker)
    private val deleteAllNotificationsUseCase = DeleteAllNotificationsUseCase(repositoryTracker)

    /**
     * Each mutable holder is private and exposed only through a LiveData getter, so only this
     * class can post results.
     */
    private val _notifications = MutableLiveData<BaseResponse<Notifications, BaseErrorResponse>>()
    val notifications: LiveData<BaseResponse<Notifications, BaseErrorResponse>> get() = _notifications
    private val _isSendNotificationsSeenAll =
        MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSendNotificationsSeenAll: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isSendNotificationsSeenAll
    private val _isSendNotificationsSeen =
        MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSendNotificationsSeen: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isSendNotificationsSeen
    private val _isDeleteAllNotifications =
        MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isDeleteAllNotifications: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isDeleteAllNotifications

    /**
     * groupId, limit and lastId are passed to the use case unchanged; nothing here checks them.
     */
    fun getNotificationStat(groupId: Int, limit: Int, lastId: Int) {
        // viewModelScope dispatches on the main thread by default, so assigning .value directly is
        // allowed, and the coroutine is cancelled when the view model is cleared, so no result is
        // posted after that.
        viewModelScope.launch {
            // If the UUID lookup does not succeed, its failure is posted like the request's own.
            // The same holds for the three methods below.
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> _notifications.value =
                    getNotificationsUseCase.invoke(response.value, groupId, limit, lastId)
                is BaseResponse.Failure -> _notifications.value = response
            }

        }
    }

    fun sendNotificationSeenAll(groupId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> _isSendNotificationsSeenAll.value =
                    sendNotificationsSeenAllUseCase.invoke(response.value, groupId)
                is BaseResponse.Failure -> _isSendNotificationsSeenAll.value = response
            }
        }
    }

    /**
     * listIds goes through as given; an empty list is not filtered out here.
     */
    fun sendNotificationSeen(groupId: Int, listIds: List<Int>) {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> _isSendNotificationsSeen.value =
                    sendNotificationsSeenUseCase.invoke(response.value, groupId, listIds)
                is BaseResponse.Failure -> _isSendNotificationsSeen.value = response
            }
        }
    }

    /**
     * A result is posted here whether the delete succeeds or fails, so observers should check the
     * response type before refreshing the list.
     */
    fun deleteAllNotifications(groupId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> _isDeleteAllNotifications.value =
                    deleteAllNotificationsUseCase.invoke(response.value, groupId)
                is BaseResponse.Failure -> _isDeleteAllNotifications.value = response
            }
        }
    }
}
