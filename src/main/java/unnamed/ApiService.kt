package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/** The app's server API, relative to the base URL. */
interface ApiService {

    /** The bootstrap; with [etag] set, the server answers 304 while the data is unchanged. */
    @GET("bootstrap")
    suspend fun fetchBootstrap(@Header("If-None-Match") etag: String?): Response<ResponseBody>
}
