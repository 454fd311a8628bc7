/*
 * A Retrofit converter that reads the whole response body into one string and parses it with the
 * supplied TypeAdapter.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseConverter(private val gson: Gson, private val adapter: TypeAdapter<Any>) :
    Converter<ResponseBody, Any> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        // string() buffers the entire body in memory and closes it.
        val response = value.string()
        return adapter.fromJson(response)
    }
}
