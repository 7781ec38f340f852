/*
 * Declares something closable through its single close method.
 */
package A;

public interface H_2 {
    void close();
}
