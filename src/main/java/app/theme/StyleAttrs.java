/*
 * Holds one shared constant, a fixed array of four attribute resource ids.
 */
package app.theme;

public final class StyleAttrs {
    // Attribute resource ids
    public static final int[] ATTR_IDS = {
        2130968675,
        2130968967,
        2130969300,
        2130969402
    };
}
