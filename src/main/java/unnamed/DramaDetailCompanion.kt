/*
 * Declares a class with no members whose only constructor is private.
 */
package unnamed

class DramaDetailCompanion private constructor()
