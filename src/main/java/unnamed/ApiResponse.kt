/*
 * Gson model of an API reply that maps the JSON keys code, msg, data and success; data stays
 * untyped, and toString labels the object BaseResponse.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("code")
    val code: Int,
    
    @SerializedName("msg")
    val message: String,
    
    @SerializedName("data")
    val data: Any?,
    
    @SerializedName("success")
    val isSuccess: Boolean
) {
    override fun toString(): String =
        "BaseResponse(code=$code, message=$message, data=$data, success=$isSuccess)"
}
