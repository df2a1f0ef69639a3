package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The app's server API, relative to the base URL. */
interface ApiService {

    /** The bootstrap; with [etag] set, the server answers 304 while the data is unchanged. */
    @GET("bootstrap")
    suspend fun fetchBootstrap(@Header("If-None-Match") etag: String?): Response<ResponseBody>

    /** Today's trips by the server's date, or why there is no service. */
    @GET("today")
    suspend fun fetchToday(): TodayDto

    /** The stops of trip [tripId] in order, with planned, expected and actual times. */
    @GET("trips/{tripId}/timeline")
    suspend fun fetchTimeline(@Path("tripId") tripId: Long): List<TimelineStopDto>

    /** [fetchTimeline] with the whole response, its status and when it arrived. */
    @GET("trips/{tripId}/timeline")
    suspend fun fetchTripTimeline(@Path("tripId") tripId: Long): Response<List<TimelineStopDto>>

    /** Registers this installation with the school's access code; a wrong code is refused (403). */
    @POST("register")
    suspend fun register(@Body request: RegisterRequest): SessionDto

    /** Renews account [accountId]'s session; an unknown account is refused (401). */
    @POST("accounts/{accountId}/renew")
    suspend fun renew(@Path("accountId") accountId: String, @Body request: RenewRequest): SessionDto

    /** The server's status: its clock, its data version and today's service. */
    @GET("status")
    suspend fun fetchStatus(): StatusSnapshot

    /** The school's notice [noticeId]; an unknown one is 404. */
    @GET("notices/{noticeId}")
    suspend fun fetchNotice(@Path("noticeId") noticeId: Long): NoticeMessage

    /** The next arrivals at stop [stopId] by today's trips and buses. */
    @GET("stops/{stopId}/arrivals")
    suspend fun fetchArrivals(@Path("stopId") stopId: Long): ArrivalsDto

    /** The app versions that the server supports and offers. */
    @GET("version-policy")
    suspend fun fetchVersionPolicy(): VersionPolicyDto
}
