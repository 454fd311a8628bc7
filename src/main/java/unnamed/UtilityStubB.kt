/*
 * A memberless class; its private constructor stops it from being instantiated.
 */
package unnamed

class UtilityStubB private constructor()
