/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, whose implementation
 * ApiFactory.apiService creates. All calls but postPhoto are suspend functions returning
 * Response<T>, so non-2xx statuses come back as values the caller must check, while network
 * failures still throw. postPhoto returns a Call that does nothing until the caller executes or
 * enqueues it. Authenticated calls take the Authorization value as an argument on each call and
 * send it unchanged; Retrofit leaves out any header, query or form field whose argument is null.
 * The phone-verification calls and a few directory calls send no Authorization header at all.
 */
package ua.alrarel.pm.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ua.alrarel.pm.data.network.model.ResultDto
import ua.alrarel.pm.data.network.model.SuccessResultDto
import ua.alrarel.pm.data.network.model.airquality.AirQualityAIQDto
import ua.alrarel.pm.data.network.model.airquality.AirQualityDto
import ua.alrarel.pm.data.network.model.alerts.AirAlertDto
import ua.alrarel.pm.data.network.model.directory.FaqDto
import ua.alrarel.pm.data.network.model.directory.SubscriptionDto
import ua.alrarel.pm.data.network.model.services.AppVersionsDto
import ua.alrarel.pm.data.network.model.services.BatteryDto
import ua.alrarel.pm.data.network.model.services.ConfigDto
import ua.alrarel.pm.data.network.model.services.PhotoResultDto
import ua.alrarel.pm.data.network.model.sos.SosDto
import ua.alrarel.pm.data.network.model.synchronization.OmniCellOtpMethodDto
import ua.alrarel.pm.data.network.model.synchronization.VerificationDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupCollectionDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupInviteDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupNotificationsStatDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupPlaceDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupPlaceSettingsDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupUserRoleDto
import ua.alrarel.pm.data.network.model.tracker.TrackerLocationDto
import ua.alrarel.pm.data.network.model.tracker.TrackerNotificationsDto
import ua.alrarel.pm.data.network.model.tracker.TrackerRoleDto
import ua.alrarel.pm.data.network.model.user.SocialNetworkDto
import ua.alrarel.pm.data.network.model.user.UserProfileDto
import ua.alrarel.pm.data.network.model.user.UserProfileImageDto
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.domain.account.entity.SirenState
import ua.alrarel.pm.domain.account.entity.WipeState
import ua.alrarel.pm.domain.services.entity.LocationBody
import ua.alrarel.pm.domain.services.entity.NotificationIdsBody
import ua.alrarel.pm.domain.tracker.entity.PlaceRequest
import ua.alrarel.pm.domain.tracker.entity.UserRole

/**
 * Paths have no leading slash, so they resolve under the base URL's api/mobile/v4/ segment; a
 * leading slash would resolve from the host root and drop that segment.
 */
interface ApiService {
    /**
     * Form-encoded body; a null msisdn or activationCode is dropped from the body instead of being
     * sent empty.
     */
    @FormUrlEncoded
    @PUT("smsVerification")
    suspend fun putSmsVerification(
        @Field("msisdn") msisdn: String?,
        @Field("activationCode") activationCode: String?,
    ): Response<VerificationDto>

    /**
     * Unlike the form calls, both values go in the URL query and the POST body is empty;
     * digitsCount is sent under the name length, for example ?msisdn=...&length=4.
     */
    @POST("smsVerification")
    suspend fun postSmsVerification(
        @Query("msisdn") msisdn: String?,
        @Query("length") digitsCount: String?,
    ): Response<Boolean>

    /**
     * This call and postOmniCellOtp send only msisdn; this one returns OmniCellOtpMethodDto, the
     * other a bare Boolean.
     */
    @FormUrlEncoded
    @POST("omnicell/otp/method")
    suspend fun postOmniCellOtpMethod(@Field("msisdn") msisdn: String?): Response<OmniCellOtpMethodDto>

    @FormUrlEncoded
    @POST("omnicell/otp")
    suspend fun postOmniCellOtp(@Field("msisdn") msisdn: String?): Response<Boolean>

    /**
     * subscriptionId is a non-null Int, so it is always sent, while null msisdn or otp fields are
     * left out.
     */
    @FormUrlEncoded
    @PUT("omnicell/otp")
    suspend fun putOmniCellOtp(
        @Field("msisdn") msisdn: String?,
        @Field("otp") digitsCode: String?,
        @Field("subscriptionId") subscriptionId: Int,
    ): Response<VerificationDto>

    /**
     * Same path as putOmniCellOtp, but it is authenticated, sends no msisdn and returns
     * SuccessResultDto instead of VerificationDto.
     */
    @FormUrlEncoded
    @PATCH("omnicell/otp")
    suspend fun patchOmniCellOtp(
        @Header("Authorization") uuid: String?,
        @Field("otp") otp: String?,
        @Field("subscriptionId") subscriptionId: Int,
    ): Response<SuccessResultDto>

    @GET("config")
    suspend fun getConfig(@Header("Authorization") uuid: String?): Response<ConfigDto?>

    @PUT("config")
    suspend fun putConfig(
        @Header("Authorization") uuid: String?,
        @Body body: ConfigDto?,
    ): Response<ConfigDto?>

    @PUT("wipeState")
    suspend fun putWipeState(
        @Header("Authorization") uuid: String?,
        @Body body: WipeState?,
    ): Response<SuccessResultDto>

    @PUT("sirenState")
    suspend fun putSirenState(
        @Header("Authorization") uuid: String?,
        @Body body: SirenState?,
    ): Response<SuccessResultDto>

    @PUT("lockState")
    suspend fun putLockState(
        @Header("Authorization") uuid: String?,
        @Body body: LockState?,
    ): Response<SuccessResultDto>

    /**
     * Hits the same config path as putConfig, but with a BatteryDto body, so Gson serializes only
     * BatteryDto's fields; the reply is still parsed as ConfigDto.
     */
    @PUT("config")
    suspend fun putBattery(
        @Header("Authorization") uuid: String?,
        @Body body: BatteryDto?,
    ): Response<ConfigDto?>

    /**
     * id fills the path and refresh goes in the query; for example, id 5 and refresh 1 give
     * air/quality/station/5?refresh=1.
     */
    @GET("air/quality/station/{id}")
    suspend fun getAirQuality(
        @Header("Authorization") uuid: String?,
        @Path("id") id: Int,
        @Query("refresh") refresh: Int,
    ): Response<AirQualityDto?>

    /**
     * Coordinates and radius are passed as strings, so their number format is whatever the caller
     * produced; a null one is left out of the query.
     */
    @GET("air/quality/stations")
    suspend fun getAirQualityAQI(
        @Header("Authorization") uuid: String?,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("radius") radius: String?,
    ): Response<List<AirQualityAIQDto>?>

    /**
     * Multipart body: camera becomes a part named camera, while file carries its own name and
     * headers inside MultipartBody.Part; a null part is skipped.
     */
    @Multipart
    @POST("photo")
    fun postPhoto(
        @Header("Authorization") uuid: String?,
        @Part("camera") camera: RequestBody?,
        @Part file: MultipartBody.Part?,
    ): Call<PhotoResultDto?>

    @GET("userProfile")
    suspend fun getUserProfile(@Header("Authorization") uuid: String?): Response<UserProfileDto>

    /**
     * Any null name or phone field is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @PUT("userProfile")
    suspend fun putUserProfile(
        @Header("Authorization") uuid: String?,
        @Field("firstName") firstName: String?,
        @Field("lastName") lastName: String?,
        @Field("additionalPhone") additionalPhone: String?,
    ): Response<UserProfileDto>

    /**
     * The image hash travels as a header next to the multipart image; a null hash leaves the
     * header off.
     */
    @Multipart
    @POST("userProfileImage")
    suspend fun postUserProfileImage(
        @Header("Authorization") uuid: String?,
        @Header("X-Profile-Image-Hash") hash: String?,
        @Part imagePart: MultipartBody.Part?,
    ): Response<UserProfileImageDto>

    @DELETE("userProfileImage")
    suspend fun deleteUserProfileImage(@Header("Authorization") uuid: String?): Response<UserProfileImageDto>

    @GET("user/socialnetworks")
    suspend fun getUserSocialNetworks(@Header("Authorization") uuid: String?): Response<List<SocialNetworkDto>?>

    @FormUrlEncoded
    @POST("user/oauth/{network}/login")
    suspend fun postGoogleAuth(
        @Header("Authorization") uuid: String?,
        @Path("network") network: String?,
        @Field("code") code: String?,
    ): Response<SuccessResultDto>

    @FormUrlEncoded
    @POST("user/email/verificationRequest")
    suspend fun postUserEmailVerificationRequest(
        @Header("Authorization") uuid: String?,
        @Field("id") id: Int,
    ): Response<SocialNetworkDto>

    /**
     * Sends an id and hash as form fields and gets back the updated SocialNetworkDto.
     */
    @FormUrlEncoded
    @POST("user/email/verify")
    suspend fun postUserEmailVerify(
        @Header("Authorization") uuid: String?,
        @Field("id") id: Int,
        @Field("hash") hash: String?,
    ): Response<SocialNetworkDto>

    @FormUrlEncoded
    @POST("user/email")
    suspend fun postUserEmail(
        @Header("Authorization") uuid: String?,
        @Field("type") type: String?,
        @Field("email") email: String?,
    ): Response<SocialNetworkDto>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "user/email", hasBody = true)
    suspend fun deleteUserEmail(
        @Header("Authorization") uuid: String?,
        @Body userEmailDto: SocialNetworkDto?,
    ): Response<SocialNetworkDto>

    /**
     * A POST with no parameters besides the header, so Retrofit sends an empty body.
     */
    @POST("sos/request")
    suspend fun postSosRequest(@Header("Authorization") uuid: String?): Response<SosDto>

    @GET("tracker/groups")
    suspend fun getTrackerGroups(@Header("Authorization") uuid: String?): Response<TrackerGroupCollectionDto>

    /**
     * One of the few tracker calls without an Authorization header.
     */
    @GET("tracker/roles")
    suspend fun getTrackerRoles(): Response<List<TrackerRoleDto>>

    @FormUrlEncoded
    @POST("tracker/group")
    suspend fun postTrackerGroup(
        @Header("Authorization") uuid: String?,
        @Field("name") name: String?,
    ): Response<TrackerGroupCollectionDto>

    @FormUrlEncoded
    @PUT("tracker/group/{id}")
    suspend fun putTrackerGroup(
        @Header("Authorization") uuid: String?,
        @Path("id") trackerGroupId: Int,
        @Field("name") name: String?,
    ): Response<TrackerGroupCollectionDto>

    @DELETE("tracker/group/{id}")
    suspend fun deleteTrackerGroup(
        @Header("Authorization") uuid: String?,
        @Path("id") trackerGroupId: Int,
    ): Response<TrackerGroupCollectionDto>

    @FormUrlEncoded
    @POST("tracker/group/join")
    suspend fun postTrackerGroupJoin(
        @Header("Authorization") uuid: String?,
        @Field("inviteCode") inviteCode: String?,
    ): Response<TrackerGroupCollectionDto>

    /**
     * Takes the same field and returns the same type as postTrackerGroupJoin; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("tracker/group/preJoin")
    suspend fun postTrackerGroupPreJoin(
        @Header("Authorization") uuid: String?,
        @Field("inviteCode") inviteCode: String?,
    ): Response<TrackerGroupCollectionDto>

    @GET("tracker/group/{id}")
    suspend fun getTrackerGroup(
        @Header("Authorization") uuid: String?,
        @Path("id") trackerGroupId: Int,
    ): Response<TrackerGroupCollectionDto>

    /**
     * role is sent as a plain form string, for example role=...; the reply is
     * TrackerGroupInviteDto rather than the group collection.
     */
    @FormUrlEncoded
    @POST("tracker/group/{groupId}/invite")
    suspend fun postTrackerGroupInvite(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Field("role") role: String?,
    ): Response<TrackerGroupInviteDto>

    @FormUrlEncoded
    @POST("tracker/group/{groupId}/role_request")
    suspend fun postTrackerRoleRequest(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Field("role") role: String?,
    ): Response<SuccessResultDto>

    @PUT("tracker/group/{groupId}/leave")
    suspend fun putTrackerGroupLeave(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
    ): Response<TrackerGroupCollectionDto>

    /**
     * Two path ids, group then user; for example, 3 and 17 give tracker/group/3/user/17.
     */
    @DELETE("tracker/group/{groupId}/user/{id}")
    suspend fun deleteTrackerUser(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("id") trackerUserId: Int,
    ): Response<TrackerGroupCollectionDto>

    /**
     * The list is serialized by Gson as a JSON array body; an empty list is sent as [].
     */
    @PUT("tracker/group/{groupId}/roles")
    suspend fun putTrackerGroupRoles(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Body userRole: List<UserRole>,
    ): Response<TrackerGroupUserRoleDto>

    @POST("tracker/group/{groupId}/location_request")
    suspend fun postTrackerLocationRequest(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
    ): Response<SuccessResultDto>

    @POST("tracker/group/{groupId}/user/{userId}/location_permission_request")
    suspend fun postTrackerLocationPermissionRequest(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("userId") userId: Int,
    ): Response<SuccessResultDto>

    /**
     * Paging values go in the path, not the query; for example, limit 20 and lastId 0 give
     * .../notifications/data/20/0.
     */
    @GET("tracker/group/{groupId}/notifications/data/{limit}/{lastId}")
    suspend fun getTrackerGroupNotifications(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("limit") limit: Int,
        @Path("lastId") lastId: Int,
    ): Response<TrackerNotificationsDto?>

    @DELETE("tracker/group/{groupId}/notification/delete/all")
    suspend fun deleteTrackerAllNotifications(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
    ): Response<ResultDto?>

    @POST("tracker/group/{groupId}/notifications/seen/all")
    suspend fun sendTrackerGroupNotificationSeenAll(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
    ): Response<ResultDto>

    @GET("tracker/group/{groupId}/notifications/stat")
    suspend fun getTrackerGroupNotificationCount(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
    ): Response<TrackerGroupNotificationsStatDto?>

    /**
     * The ids travel in a JSON body, unlike the seen/all call, which has no body.
     */
    @POST("tracker/group/{groupId}/notifications/seen")
    suspend fun sendTrackerGroupNotificationSeen(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Body ids: NotificationIdsBody?,
    ): Response<ResultDto?>

    /**
     * Create, update and delete of places share the group path prefix; create and update send the
     * same PlaceRequest body.
     */
    @POST("tracker/group/{groupId}/place")
    suspend fun postTrackerGroupPlace(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Body place: PlaceRequest?,
    ): Response<TrackerGroupPlaceDto?>

    @PUT("tracker/group/{groupId}/place/{id}")
    suspend fun putTrackerGroupPlace(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("id") id: Int,
        @Body place: PlaceRequest?,
    ): Response<TrackerGroupPlaceDto?>

    @DELETE("tracker/group/{groupId}/place/{id}")
    suspend fun deleteTrackerPlace(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("id") id: Int,
    ): Response<TrackerGroupPlaceDto?>

    @GET("tracker/group/{groupId}/place/{id}/settings")
    suspend fun getTrackerGroupPlaceSettings(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("id") placeId: Int,
    ): Response<List<TrackerGroupPlaceSettingsDto?>?>

    /**
     * Sends the whole settings list as a JSON array and gets back a list whose body and elements
     * are typed nullable.
     */
    @PUT("tracker/group/{groupId}/place/{id}/settings")
    suspend fun putTrackerGroupPlaceSettings(
        @Header("Authorization") uuid: String?,
        @Path("groupId") trackerGroupId: Int,
        @Path("id") placeId: Int,
        @Body placeSettings: List<TrackerGroupPlaceSettingsDto>?,
    ): Response<List<TrackerGroupPlaceSettingsDto?>?>

    /**
     * No Authorization header; the device details go in the query, and a null brand or model is
     * left out.
     */
    @GET("faq")
    suspend fun getFaq(
        @Query("buildVersion") buildVersion: Int,
        @Query("apiVersion") apiVersion: Int,
        @Query("brand") brand: String?,
        @Query("model") model: String?,
    ): Response<List<FaqDto?>?>

    @GET("subscriptions")
    suspend fun getSubscriptions(): Response<List<SubscriptionDto>>

    /**
     * Returns the raw ResponseBody without Gson parsing; the caller must read and close it to free
     * the connection.
     */
    @GET("tips")
    suspend fun getTips(
        @Query("lang") lang: String?,
        @Query("manufacturer") manufacturer: String?,
    ): Response<ResponseBody>

    /**
     * Same endpoint as postAppVersionsUuid minus the header; calling that one with a null uuid
     * sends the same request as this one.
     */
    @FormUrlEncoded
    @POST("app/versions")
    suspend fun postAppVersions(@Field("buildNum") buildNum: String?): Response<List<AppVersionsDto>?>

    @FormUrlEncoded
    @POST("app/versions")
    suspend fun postAppVersionsUuid(
        @Header("Authorization") uuid: String?,
        @Field("buildNum") buildNum: String?,
    ): Response<List<AppVersionsDto>?>

    @GET("air/alerts/v3")
    suspend fun getAirAlerts(): Response<List<AirAlertDto>>

    /**
     * Form-encoded, so lat and lng are sent through Double.toString; for example 50.45 becomes
     * 50.45, but 0.0001 becomes 1.0E-4. dataJson is sent as one text field, not as JSON.
     */
    @FormUrlEncoded
    @POST("tracker/location")
    suspend fun postLocation(
        @Header("Authorization") uuid: String?,
        @Field("id") locationId: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("accuracy") accuracy: Int,
        @Field("createdAt") createdAt: String?,
        @Field("takenAt") takenAt: String?,
        @Field("dataJson") dataJson: String?,
    ): Response<TrackerLocationDto>

    /**
     * Batch form of postLocation: the locations go as one JSON array body and the reply is a list
     * of TrackerLocationDto.
     */
    @POST("tracker/locations")
    suspend fun postLocations(
        @Header("Authorization") uuid: String?,
        @Body locations: List<LocationBody>?,
    ): Response<List<TrackerLocationDto>>
}
