package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters of the Tosin API: request bodies go out as AES-encrypted JSON
 * (GsonAesConverter), responses are read as plain JSON (GsonResponseConverter).
 */
class ResponseConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        GsonResponseConverter(gson, gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>)

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> =
        GsonAesConverter(gson, gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>)

    companion object {
        @JvmStatic
        fun create(gson: Gson) = ResponseConverterFactory(gson)
    }
}
