package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Stand-in for OkHttp's HttpUrl.Builder: `parse` takes the URL text, `build` gives the URL. */
class UrlBuilder {
    private var url: HttpUrl? = null

    /** Parses [input] (absolute; [base] is not used for one). */
    fun parse(base: HttpUrl?, input: String) {
        url = input.toHttpUrl()
    }

    fun build(): ParsedUrl = ParsedUrl(url!!)
}

/** Stand-in for OkHttp's HttpUrl: the real URL and its path segments. */
class ParsedUrl(@JvmField val url: HttpUrl) {
    @JvmField
    val pathSegments = ArrayList(url.pathSegments)

    override fun toString() = url.toString()
}

/** Stand-in for OkHttp's MediaType. */
class ContentType(@JvmField val mediaType: MediaType) {
    companion object {
        /** MediaType's Companion. */
        @JvmField
        val companion = ContentTypeCompanion()
    }
}

/** Stand-in for OkHttp's MediaType.Companion. */
class ContentTypeCompanion

/** Stand-in for OkHttp's `String.toMediaType()`. */
object ContentTypes {
    @JvmStatic
    fun parse(text: String) = ContentType(text.toMediaType())
}

/** Stand-in for kotlinx.serialization's Json format as the converter takes it. */
class JsonFormat(@JvmField val json: Json)

/** Stand-in for the Retrofit kotlinx-serialization converter's Serializer.FromString. */
class JsonBodyAdapter(@JvmField val format: JsonFormat)

/** Stand-in for the Retrofit kotlinx-serialization converter's Factory: hands on to the real one. */
class JsonConverterFactory(contentType: ContentType, adapter: JsonBodyAdapter) : Converter.Factory() {
    private val factory = adapter.format.json.asConverterFactory(contentType.mediaType)

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}

/** Stand-in for Retrofit's callback executor type. */
interface CallbackExecutor

/** Stand-in for Retrofit's Platform holder, on the JVM platform (no callback executor). */
object PlatformSupport {
    @JvmField
    val callbackExecutor: CallbackExecutor? = null

    @JvmField
    val platform = StopsSource(0.toByte())
}

/** Stand-in for Retrofit's BuiltInConverters: the real Retrofit that the service hands on to adds its own. */
class DefaultConverter(@Suppress("UNUSED_PARAMETER") kind: Byte) : Converter.Factory()

/** Stand-in for retrofit2.Retrofit as Retrofit.Builder.build() fills it. */
class ServiceRegistry {
    @JvmField var serviceMethodCache: MutableMap<Any, Any>? = null
    @JvmField var callFactory: Call.Factory? = null
    @JvmField var baseUrl: ParsedUrl? = null
    @JvmField var converterFactories: List<*>? = null
    @JvmField var callAdapterFactories: List<*>? = null
}

/**
 * Stand-in for Retrofit.create's invocation handler: each call goes to the real Retrofit's service,
 * built once from the registry's call factory, base URL and factories.
 */
class ServiceInvocationHandler(private val registry: ServiceRegistry) : InvocationHandler {
    private val service by lazy {
        val builder = Retrofit.Builder().baseUrl(registry.baseUrl!!.url).callFactory(registry.callFactory!!)
        registry.converterFactories!!.filterIsInstance<Converter.Factory>().forEach { builder.addConverterFactory(it) }
        registry.callAdapterFactories!!.filterIsInstance<CallAdapter.Factory>().forEach { builder.addCallAdapterFactory(it) }
        builder.build().create(ApiService::class.java)
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = try {
        method.invoke(service, *(args ?: emptyArray()))
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** Stand-in for OkHttpClient.Builder: the fields ProviderFactory sets (durations in milliseconds). */
class ClientBuilder {
    @JvmField val interceptors = ArrayList<Interceptor>()
    @JvmField var pingInterval = 0
    @JvmField var connectTimeout = 10_000
    @JvmField var readTimeout = 10_000

    /** The real builder with these settings; the host name check is OkHttp's own (CertificateHostnameVerifier). */
    fun toOkHttp(): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        this@ClientBuilder.interceptors.forEach { addInterceptor(it) }
        pingInterval(pingInterval.toLong(), TimeUnit.MILLISECONDS)
        connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
        hostnameVerifier(CertificateHostnameVerifier.INSTANCE)
    }
}

/** Stand-in for OkHttp's checkDuration with the unit folded in (seconds): the duration in milliseconds. */
object Durations {
    @JvmStatic
    fun checkDuration(name: String, seconds: Long): Int {
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        require(millis in 0..Int.MAX_VALUE) { "$name too large" }
        return millis.toInt()
    }
}

/** Stand-in for Kotlin's require failure: throws IllegalArgumentException. */
object Arguments {
    @JvmStatic
    fun invalid(message: String): Nothing = throw IllegalArgumentException(message)
}
