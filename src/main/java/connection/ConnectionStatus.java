/*
 * Holds an error code, where 0 means success, fixed at construction.
 */
package connection;

/** How a connection to a service went; error code 0 is success. */
public final class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
