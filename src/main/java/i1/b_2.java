/*
 * Two location errors, each carrying a fixed message. name() gives the code sent to Dart, and a()
 * gives the message.
 */
package i1;

/** The location errors for Dart: the name is the code, a() the description. */
public enum b_2 {
    locationServicesDisabled("The location services of the device are disabled."),
    errorWhileAcquiringPosition("An error occurred while the device's position was acquired.");

    private final String description;

    b_2(String description) {
        this.description = description;
    }

    public String a() {
        return this.description;
    }
}
