/*
 * Declares a memberless class whose private constructor blocks any instances.
 */
package unnamed

class UtilityStubA private constructor()
