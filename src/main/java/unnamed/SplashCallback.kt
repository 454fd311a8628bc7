/*
 * What the splash container (AdContainerView) tells its owner: the skip button or the count-down
 * ended the splash, or the container could not be built. It is AdShowCallback under the name the
 * container uses.
 */
package unnamed

typealias SplashCallback = AdShowCallback
