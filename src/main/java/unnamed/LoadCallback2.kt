package unnamed

/**
 * What the drama screens' reward widget calls when its reward is to be fetched (a tap on its full red packet).
 */
interface LoadCallback2 {
    fun onComplete()
}
