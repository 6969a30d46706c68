/*
 * Enum whose single constant is CHECK_SAME_VALUES_BEFORE_SET; it has no other members.
 */
package app.data.proxy;

public enum UpdatePolicy {

    CHECK_SAME_VALUES_BEFORE_SET,
    ;
}
