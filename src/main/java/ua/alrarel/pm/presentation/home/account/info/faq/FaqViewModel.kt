/*
 * Holds the FAQ response for the screen. loadFaq runs GetFaqUseCase on viewModelScope and
 * publishes the result, success or error, to LiveData that the UI observes.
 */
package ua.alrarel.pm.presentation.home.account.info.faq

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.alrarel.pm.data.AccountRepositoryImpl
import ua.alrarel.pm.domain.account.usecases.GetFaqUseCase
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class FaqViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each ViewModel instance builds its own repository and use case from the Application.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getFaqUseCase = GetFaqUseCase(repositoryAccount)

    private val _faq = MutableLiveData<BaseResponse<List<Faq>, BaseErrorResponse>>()
    val faq: LiveData<BaseResponse<List<Faq>, BaseErrorResponse>>
        get() = _faq

    fun loadFaq() {
        viewModelScope.launch {
            val response = getFaqUseCase()
            // viewModelScope resumes on the main dispatcher, so setting value directly is allowed
            // here without postValue.
            _faq.value = response
        }
    }
}
