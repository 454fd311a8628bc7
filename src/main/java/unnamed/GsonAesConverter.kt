/*
 * Retrofit request-body converter: gson turns the value into JSON, the shared AesCbcEncryptor
 * instance encrypts that text, and the result is sent as a string body with the media type from
 * JsonMediaTypeHolder.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.teltalor.sdk.utils.AesCbcEncryptor
import okhttp3.RequestBody
import retrofit2.Converter

class GsonAesConverter<T : Any>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    // Serializes the value to JSON and sends it encrypted as the request body
    override fun convert(value: T): RequestBody {
        val jsonStr = gson.toJson(value)
        val contentType = JsonMediaTypeHolder.getMediaType()
        // The body carries the encrypted text in place of the JSON, so the server side has to
        // decrypt it before parsing.
        val encryptedBase64 = AesCbcEncryptor.getInstance().encrypt(jsonStr)
        return RequestBody.create(contentType, encryptedBase64)
    }
}
