package quirks;

/** Devices whose JPEG buffers hold bytes before the start-of-image marker. */
public class JpegDataQuirk implements androidx.camera.core.impl.d0_2 {
}
