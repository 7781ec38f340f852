/*
 * An Executor under its own type; it adds no methods.
 */
package executors;

public interface TaskExecutor extends java.util.concurrent.Executor {
}
