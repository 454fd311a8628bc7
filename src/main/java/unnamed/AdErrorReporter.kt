package unnamed

/** Tells a listener that its ad failed to show: the text built so far followed by the message. */
object AdErrorReporter {
    @JvmStatic
    fun report(text: StringBuilder, message: String?, listener: AdActionListener) {
        listener.onShowFail(text.append(message).toString())
    }

    fun notifyShowFail(text: StringBuilder, message: String?, listener: AdActionListener) = report(text, message, listener)

    fun showFail(text: StringBuilder, message: String?, listener: AdActionListener) = report(text, message, listener)
}
