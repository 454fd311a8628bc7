/*
 * Builds a table that maps material type ordinals to small case numbers for switching on the type.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

// Maps NativeResponse.MaterialType ordinals to switch case indices
public abstract class MaterialTypeMapping {

    /**
     * Indexed by ordinal: VIDEO gives 1, LIVE 2, HTML 3, NORMAL 4, and any other constant 0. A
     * constant absent at run time throws NoSuchFieldError, which is caught, so its slot stays 0.
     */
    public static final int[] SWITCH_CASE_BY_ORDINAL;

    static {
        int[] mapping = new int[NativeResponse.MaterialType.values().length];
        try {
            mapping[NativeResponse.MaterialType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[NativeResponse.MaterialType.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[NativeResponse.MaterialType.HTML.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[NativeResponse.MaterialType.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        SWITCH_CASE_BY_ORDINAL = mapping;
    }
}
