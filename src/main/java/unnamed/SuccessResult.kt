/*
 * Success case of Result, carrying any data and printing as Success(data=...).
 */
package unnamed

public data class SuccessResult(
    val data: Any?
) : Result() {
    override fun toString(): String = "Success(data=$data)"
}
