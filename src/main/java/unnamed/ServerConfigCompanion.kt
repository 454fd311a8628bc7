/*
 * Has only a private constructor, so nothing outside it can create it.
 */
package unnamed

class ServerConfigCompanion private constructor() {
    internal constructor(marker: Nothing?) : this()
}
