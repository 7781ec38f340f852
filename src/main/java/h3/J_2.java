package h3;

/** The reply that a message handler answers Dart on. */
public interface J_2 extends r3.c_2 {
}
