/*
 * What the splash container (AdContainerView) tells its owner: the skip button or the count-down
 * ended the splash, or the container could not be built.
 */
package unnamed

interface SplashCallback {
    fun onSkip()

    fun onShowFail(error: String)
}
