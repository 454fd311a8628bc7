/*
 * Forwards each request unchanged down the OkHttp chain and returns the response exactly as
 * received.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {


        val requestBuilder = chain.request().newBuilder()
        return chain.proceed(requestBuilder.build())
    }
}
