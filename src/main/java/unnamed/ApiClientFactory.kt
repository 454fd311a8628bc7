/*
 * Builds an AdApiService for a caller-supplied base URL. It uses an OkHttp client with
 * pass-through and logging interceptors, 30-second timeouts and connection retry, and Gson-backed
 * response conversion.
 */
package unnamed

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit 客户端工厂，BaseUrl 由调用方传入。
 */
object ApiClientFactory {

    @JvmStatic
    fun createApiService(baseUrl: String): AdApiService {
        // A new client and Retrofit instance are built on every call, and nothing is cached.
        val client = OkHttpClient.Builder()
            .addInterceptor(PassThroughInterceptor())
            .addInterceptor(LoggingInterceptor())
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()

        // Retrofit rejects a base URL whose path does not end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ResponseConverterFactory.create(Gson()))
            .build()
            .create(AdApiService::class.java)
    }
}
