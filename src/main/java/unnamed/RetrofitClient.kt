package unnamed

import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求. The server's address is the system property [BASE_URL] (set by whoever starts the
 * server); the login token saved under the setting "token" goes with every request.
 */
object RetrofitClient {
    const val BASE_URL = "api.base.url"

    private var api: Pair<String, ApiService>? = null

    val service: ApiService
        get() = create()

    @Synchronized
    fun create(): ApiService {
        val url = System.getProperty(BASE_URL) ?: error("$BASE_URL is not set")
        api?.let { if (it.first == url) return it.second }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", MMKVUtil.get("token", "")).build())
        }.build()
        return Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java).also { api = url to it }
    }

    /**
     * Turns a response into [Result]: code 200 into Success, any other code or a failed request
     * into Error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> call(block: suspend () -> ApiResponse<T>): Result<T> = try {
        val response = block()
        if (response.code == 200) Result.Success(response.data as T) else Result.Error(response.code, response.msg)
    } catch (e: Exception) {
        Result.Error(-1, "网络请求失败，请重试")
    }
}
