package ua.alrarel.pm.presentation.home.map

import com.google.android.gms.maps.model.LatLng
import ua.alrarel.pm.domain.tracker.entity.LastLocation
import ua.alrarel.pm.domain.tracker.entity.UserLocation
import ua.alrarel.pm.utils.DateFormatterHelper

internal suspend fun MapViewModel.saveLastLocation(coordinates: LatLng, lastLocation: LastLocation) {
    val currentTime = DateFormatterHelper.getCurrentTime()
    // Ids are zero and one timestamp fills both createdAt and takenAt; only coordinates and
    // accuracy come from the caller.
    val location = UserLocation(
        id = 0,
        accountId = 0,
        userId = 0,
        lat = coordinates.latitude,
        lng = coordinates.longitude,
        accuracy = lastLocation.accuracy,
        createdAt = currentTime,
        takenAt = currentTime
    )
    _isSaveMyLastLocation.value = saveMyLastLocationUseCase(location)
}
