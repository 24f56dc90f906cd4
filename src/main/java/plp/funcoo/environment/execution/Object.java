/*
 * Empty class; inside this package the simple name Object means this type, not java.lang.Object.
 */
package plp.funcoo.environment.execution;

public class Object { 
}
