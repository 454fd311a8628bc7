/*
 * Sealed base type that declares no members of its own.
 */
package unnamed

sealed class Result
