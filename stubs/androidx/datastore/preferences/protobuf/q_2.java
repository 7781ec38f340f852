// Stand-in for the protobuf runtime inside androidx.datastore: only the members this project calls.
package androidx.datastore.preferences.protobuf;

/** A protobuf stream that could not be written. */
public class q_2 extends java.io.IOException {
}
