package ua.alrarel.pm.presentation.home.account.info

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.usecases.GetGroupUseCase
import ua.alrarel.pm.utils.StoreMapLastGroup

class InfoViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val getGroupUseCase = GetGroupUseCase(repositoryTracker)

    private val mapLastGroupStore = StoreMapLastGroup(application.applicationContext)
    val mapLastGroupSettings: LiveData<Int> = mapLastGroupStore.mapLastGroup

    private val _group = MutableStateFlow<List<Group>>(emptyList())
    val group: StateFlow<List<Group>> get() = _group

    fun getGroupById(groupId: Int) {
        viewModelScope.launch {
            getGroupUseCase(groupId).collect { _group.value = it }
        }
    }
}
