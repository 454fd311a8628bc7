/*
 * Holds a text label, a start value and a mutable selection flag.
 */
package unnamed

data class DramaEpisodeDivide(
    val text: String,
    val start: Int,
    var selected: Boolean
)
