package unnamed

/** What a WM init result does when its init was cancelled meanwhile: nothing, it is only logged. */
object MaiMengCancellationHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        AdLogger.logDebug("initMaiMeng___cancelled: $cause")
    }
}
