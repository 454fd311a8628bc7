package unnamed

/** Tells a listener that its ad failed to show: the text built so far followed by the message. */
object AdFailNotifier {
    @JvmStatic
    fun notifyShowFail(text: StringBuilder, message: String?, listener: AdActionListener) {
        listener.onShowFail(text.append(message).toString())
    }
}
