package unnamed

/**
 * This class cannot be instantiated from outside, because its only constructor is private.
 */
class DramaHomeCompanion private constructor()
