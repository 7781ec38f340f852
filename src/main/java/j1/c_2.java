/*
 * Abstract holder of a value in field f, with an abstract h for subclasses.
 */
package j1;

/** A client that h hands its value f to. */
public abstract class c_2 {
    public Object f;

    public abstract void h(Object value);
}
