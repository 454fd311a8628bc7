/*
 * Callbacks for an ad being skipped or failing to show, with a message.
 */
package unnamed;

public interface AdShowCallback {

    void onSkip();

    void onShowFail(String message);
}
