/*
 * Holds the tips loading state for TipsActivity. loadTips runs the use case in viewModelScope and
 * stores its result in a LiveData, which the activity reads through the read-only tips property.
 */
package ua.alrarel.pm.presentation.home.account.info.tips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetTipsUseCase
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class TipsViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getTipsUseCase = GetTipsUseCase(repositoryAccount)

    private val _tips = MutableLiveData<BaseResponse<String, BaseErrorResponse>>()
    val tips: LiveData<BaseResponse<String, BaseErrorResponse>> get() = _tips

    fun loadTips() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed. The
            // coroutine is cancelled when the view model is cleared. Overlapping calls each store
            // a result, and the last to finish wins.
            _tips.value = getTipsUseCase.invoke()
        }
    }

}
