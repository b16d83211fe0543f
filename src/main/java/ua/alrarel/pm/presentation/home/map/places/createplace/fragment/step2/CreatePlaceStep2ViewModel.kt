package ua.alrarel.pm.presentation.home.map.places.createplace.fragment.step2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ua.alrarel.pm.data.TrackerRepositoryImpl
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.usecases.GetPlaceListUseCase
import ua.alrarel.pm.utils.EMapType
import ua.alrarel.pm.utils.StoreMapType

/**
 * The map type setting and the group's places shown while a new place is positioned.
 */
class CreatePlaceStep2ViewModel(application: Application) : AndroidViewModel(application) {
    private val repositoryTracker = TrackerRepositoryImpl(application)

    private val storeMapType = StoreMapType(application.applicationContext)

    val mapTypeSettings: LiveData<EMapType>
        get() = storeMapType.mapType

    fun fetchMapTypeSettings() {
        runBlocking(Dispatchers.IO) {
            storeMapType.fetchInitialPreferences()
        }
    }

    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            storeMapType.updateMapType(type)
        }
    }

    private val getPlaceListUseCase = GetPlaceListUseCase(repositoryTracker)
    private val _placeList: MutableStateFlow<List<Place>> = MutableStateFlow(mutableListOf())
    val placeList: StateFlow<List<Place>>
        get() = _placeList.asStateFlow()

    fun getPlaceList(groupId: Int) {
        viewModelScope.launch {
            getPlaceListUseCase(groupId).collect {
                _placeList.value = it
            }
        }
    }
}
