/*
 * Resource holder whose release frees what it holds.
 */
package app.dispatch;

/** Holds a resource until released. */
public interface Holder {
    void release();
}
