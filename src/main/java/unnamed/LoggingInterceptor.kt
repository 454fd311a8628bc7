/*
 * Intercepts every HTTP exchange to build a debug log of the request and its response. It first
 * lets the request proceed. If the response body declares a content type, it reads the entire body
 * as a string. It then decrypts the request body with AesCbcEncryptor, parses it as JSON, and
 * picks out a few known fields. The log is printed only when ProgressState.isDebug is set. Because
 * reading the body consumes it, the response is rebuilt with the saved string.
 */
package unnamed

import android.util.Log
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.utils.AesCbcEncryptor
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        var responseString: String? = null
        // A response with no content type skips all logging and is returned unchanged.
        if (response.body()?.contentType() != null) {
            val mediaType = response.body()?.contentType()
            // string() reads and closes the original body. From here on, only responseString holds
            // the payload.
            responseString = response.body()?.string()

            val body = chain.request().body()
            if (body != null) {
                val buffer = Buffer()
                body.writeTo(buffer)
                // The request body is copied into a buffer, so the request itself is untouched.
                var postStr = buffer.readUtf8()
                try {
                    val logText = StringBuilder()
                    logText.append("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")
                    logText.append("║ 请求地址：" + chain.request().url() + "\n")
                    logText.append("║ 请求方式：" + chain.request().method() + "\n")

                    // 解密
                    postStr = AesCbcEncryptor.getInstance().decrypt(postStr)
                    // A decrypt or JSON failure jumps to the catch blocks. No log is written, but
                    // the response is still rebuilt below.
                    val json = JSONObject(postStr)
                    if (json.has("trackId")) {
                        logText.append("║ 请求TrackId：" + json["trackId"] + "\n")
                    }

                    if (json.has("adType")) {
                        // optInt falls back to 0 for a non-numeric value. An unknown code prints
                        // "null" as the type.
                        val adType  = json.optInt("adType", 0)
                        logText.append(
                            "║ 请求广告类型：" + PostionEnum.get(adType)?.content + "\n"
                        )
                    }

                    if (json.has("requestBehaviorType")) {
                        val behaviorType  = json.optInt("requestBehaviorType", 0)
                        logText.append(
                            "║ 行为类型：" + SDKRequestBehaviorTypeEnum.get(behaviorType)?.content + "\n"
                        )
                    }

                    logText.append("║ 请求结果：$responseString" + "\n")
                    logText.append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

                    // The text is always assembled, but it is written to Logcat only in debug
                    // mode.
                    if (ProgressState.isDebug()) {
                        Log.i("Tosin_Ad_Request", logText.toString())
                    }
                }  catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // Rebuilding is required, since the original body was consumed. Without it the caller
            // would get an empty or closed stream. A null string becomes an empty body.
            return response.newBuilder()
                .body(ResponseBody.create(mediaType, responseString?:"")).build()
        }
        return response
    }
}
