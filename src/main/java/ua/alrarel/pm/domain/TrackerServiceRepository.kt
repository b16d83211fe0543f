package ua.alrarel.pm.domain

import androidx.lifecycle.LiveData
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.UserLocation

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface TrackerServiceRepository {

    suspend fun insertMyLocation(location: UserLocation?): Boolean
    fun getMyLocationList(): LiveData<List<UserLocation?>>
    /**
     * Takes non-null ids, while TrackerRepository.deleteMyLocationByIds takes List<Int?>.
     */
    suspend fun deleteMyLocationByIds(idList: List<Int>)
    /**
     * sendMyLocations accepts null elements, while sendMyLocation below requires every location to
     * be non-null.
     */
    suspend fun sendMyLocations(list: List<UserLocation?>): BaseResponse<List<Int?>?, BaseErrorResponse>
    suspend fun sendMyLocation(list: List<UserLocation>): BaseResponse<List<Int?>?, BaseErrorResponse>
    suspend fun sendMyLastLocations(): BaseResponse<List<Int?>?, BaseErrorResponse>





}
