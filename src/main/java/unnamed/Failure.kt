/*
 * Holds a failed Result, carrying the exception that caused it.
 */
package unnamed

data class Failure(
    val exception: Exception
): Result()
