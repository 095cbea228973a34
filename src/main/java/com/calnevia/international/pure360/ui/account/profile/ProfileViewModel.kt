/*
 * View model for the profile screen that fetches the client profile and publishes the user, then,
 * when asked, fetches the vaccination record through the repository in a coroutine and publishes
 * it. Each load first sets LoadingState; the user is published before the record fetch starts, so
 * observers can see the user while the state is still loading. Coroutines run in a MainScope that
 * onCleared cancels.
 */
package com.calnevia.international.pure360.ui.account.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevia.international.pure360.data.ErrorResponseException
import com.calnevia.international.pure360.data.vaccination.VaccinationRecordRepo
import com.calnevia.international.pure360.data.vaccination.api.VaccinationRecordApi
import com.calnevia.international.pure360.model.vaccination.VaccinationRecord
import com.calnevia.international.pure360.network.ApiCallback
import com.calnevia.international.pure360.network.ApiClient2
import com.calnevia.international.pure360.restful.model.request.ClientProfileRequest
import com.calnevia.international.pure360.restful.model.response.ApiUserModel
import com.calnevia.international.pure360.restful.model.response.ClientProfileResponse
import com.calnevia.international.pure360.restful.model.response.ErrorResponse
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the member's profile and, when asked, the vaccination record, for the profile screen.
 * The state goes Loading, then Loaded once everything asked for has arrived, or Error with the
 * first failure.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * LoadingState and LoadedState are singletons with no data; only ErrorState carries the server
     * error, taken from the profile callback or from the exception the repository throws.
     */
    sealed class ProfileViewState {
        object LoadingState : ProfileViewState()
        object LoadedState : ProfileViewState()
        class ErrorState(val errorResponse: ErrorResponse) : ProfileViewState()
    }

    private val vaccinationRecordRepo: VaccinationRecordRepo = VaccinationRecordApi(application)
    /**
     * MainScope runs launched work on the main thread, which lets the coroutine set LiveData.value
     * directly.
     */
    private val scope = MainScope()

    private val userData = MutableLiveData<ApiUserModel>()
    private val vaccinationRecordData = MutableLiveData<VaccinationRecord>()
    private val viewStateData = MutableLiveData<ProfileViewState>()

    /**
     * Read-only views of the mutable holders, so only this class can change the values observers
     * see.
     */
    val user: LiveData<ApiUserModel> get() = userData
    val vaccinationRecord: LiveData<VaccinationRecord> get() = vaccinationRecordData
    val viewState: LiveData<ProfileViewState> get() = viewStateData

    fun loadProfile(withVaccinationRecord: Boolean) {
        viewStateData.value = ProfileViewState.LoadingState
        val request = ClientProfileRequest()
        request.setIsMobile(1)
        ApiClient2.getClientProfile(request, object : ApiCallback<ClientProfileResponse> {
            override fun onSuccess(response: ClientProfileResponse) {
                userData.value = response.data.user
                // Without the record, the profile alone completes the load.
                if (!withVaccinationRecord) {
                    viewStateData.value = ProfileViewState.LoadedState
                    return
                }
                scope.launch {
                    try {
                        vaccinationRecordData.value = vaccinationRecordRepo.get()
                        viewStateData.value = ProfileViewState.LoadedState
                    } catch (e: ErrorResponseException) {
                        viewStateData.value = ProfileViewState.ErrorState(e.errorResponse)
                    }
                }
            }

            override fun onError(error: ErrorResponse) {
                viewStateData.value = ProfileViewState.ErrorState(error)
            }
        })
    }

    /**
     * Cancelling the scope abandons a record fetch still running, so it cannot write to LiveData
     * after the view model is cleared.
     */
    override fun onCleared() {
        scope.cancel()
    }
}
