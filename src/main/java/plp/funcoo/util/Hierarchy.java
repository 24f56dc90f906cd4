/*
 * Declares an empty public class that holds no state or behaviour.
 */
package plp.funcoo.util;

public class Hierarchy {
}
