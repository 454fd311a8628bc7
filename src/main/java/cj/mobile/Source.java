// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class Source {
    public int getFormat() { return 0; }
}
