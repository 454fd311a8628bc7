// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) group of content nodes with its transform.
package com.tapsdk.tapad;

import android.graphics.Matrix;
import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroup implements PathProvider {
    /** Gives the group's transform. */
    public interface MatrixProvider {
        Matrix getMatrix();
    }

    public final List<ContentNode> children = new ArrayList<>();
    public List<PathProvider> providers;
    public MatrixProvider matrixProvider;
    public final Matrix identityMatrix = new Matrix();
    private final Path path = new Path();

    @Override
    public Path getPath() {
        path.reset();
        for (ContentNode node : children) {
            if (node instanceof PathProvider) path.addPath(((PathProvider) node).getPath());
        }
        if (matrixProvider != null) path.transform(matrixProvider.getMatrix());
        return path;
    }
}
