package plp.funcoo.value;

/**
 * Declares an empty public class that has no fields or methods.
 */
public class FloatValue{
}
