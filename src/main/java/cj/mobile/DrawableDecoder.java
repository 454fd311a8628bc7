// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public interface DrawableDecoder {
    default Object decodeDrawable(cj.mobile.DecodeRequest p0) { return null; }
}
