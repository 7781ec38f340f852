/*
 * Recording states whose value is the ordinal (PAUSE 0, RECORD 1, STOP 2), so reordering the
 * constants changes what Dart receives.
 */
package audio;

/** The states of a recording, by the values that Dart knows them by. */
public enum RecordState {
    PAUSE, RECORD, STOP;

    public int value() {
        return ordinal();
    }
}
