/*
 * Receives a load outcome; the callers here pass a Pair of a success Boolean and the loader.
 */
package unnamed;

import android.util.Pair;

public interface ResultListener {
    void onLoadResult(Pair result);
}
