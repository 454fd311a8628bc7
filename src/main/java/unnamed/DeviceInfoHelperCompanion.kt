/*
 * Declares an empty class whose private constructor blocks instantiation from outside.
 */
package unnamed

class DeviceInfoHelperCompanion private constructor()
