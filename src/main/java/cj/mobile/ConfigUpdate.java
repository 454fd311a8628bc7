// GENERATED-SKELETON
package cj.mobile;

import java.util.*;

public class ConfigUpdate {
}
