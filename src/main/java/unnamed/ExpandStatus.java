/*
 * Two states of expandable text, expanded and contracted; no other constants exist.
 */
package unnamed;

public enum ExpandStatus {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
