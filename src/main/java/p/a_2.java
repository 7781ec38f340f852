/*
 * A function that maps one input to one output.
 */
package p;

public interface a_2 {
    Object apply(Object input);
}
