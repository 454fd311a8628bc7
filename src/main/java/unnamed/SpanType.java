/*
 * Three segment kinds; ordinals follow declaration order, with LINK_TYPE being 0.
 */
package unnamed;

public enum SpanType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
