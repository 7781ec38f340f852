/*
 * Checks the exact protobuf bytes that TaggedWrapper writes through the h0_2 and p8 writers into a
 * ByteArrayOutputStream. The barcode and face helpers build a wrapper, run the writes they are
 * given and return the bytes. Message and FaceMessage each have a two-byte body, 0x08 and then the
 * value, so the group bodies and length prefixes asserted below follow from that.
 */
package app

import app.dispatch.TaggedWrapper
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.d9
import com.google.android.gms.internal.mlkit_vision_face_bundled.f8
import com.google.android.gms.internal.mlkit_vision_face_bundled.p8
import java.io.ByteArrayOutputStream
import org.junit.Assert.*
import org.junit.Test

class ProtobufTest {
    /** A message of one small int32 field 1, with its schema: the caller's part. */
    class Message(val value: Int) : v0_2() {
        /**
         * Both sizes are fixed at 2, the tag byte plus one varint byte, which holds only for
         * values 0 to 127.
         */
        override fun e(schema: j1_2) = f()
        override fun f() = 2
        override fun p(out: h0_2) = out.j(1, value)
    }

    class FaceMessage(val value: Int) : f8() {
        override fun d(schema: d9) = 2
    }

    /**
     * The cast means the schema is handed the TaggedWrapper itself as its writer.
     */
    private val schema = j1_2 { message, writer -> (writer as TaggedWrapper).writeInt32(1, (message as Message).value) }
    /**
     * The face schema writes tag 0x08 (field 1, wire type 0) and the value by hand on the p8
     * payload.
     */
    private val faceSchema = d9 { message, writer -> ((writer as TaggedWrapper).payload as p8).apply { j(1, 0); l((message as FaceMessage).value) } }

    private fun barcode(write: TaggedWrapper.() -> Unit): List<Int> {
        val bytes = ByteArrayOutputStream()
        TaggedWrapper(h0_2(bytes)).write()
        // The 0xFF mask turns a signed byte such as -106 into 0x96, so expected lists can be
        // written unsigned.
        return bytes.toByteArray().map { it.toInt() and 0xFF }
    }

    private fun face(write: TaggedWrapper.() -> Unit): List<Int> {
        val bytes = ByteArrayOutputStream()
        TaggedWrapper(p8(bytes)).write()
        return bytes.toByteArray().map { it.toInt() and 0xFF }
    }

    /**
     * A negative int32, enum or uint64 -1 takes ten varint bytes: nine 0xFF bytes with the
     * continuation bit set, then 0x01.
     */
    private val minusOne = List(9) { 0xFF } + 0x01

    @Test
    fun scalarsAreWrittenInWireFormat() {
        // The tag is field << 3 | wire type, so field 1 as a varint is 0x08, and zigzag maps -1 to
        // 1 and -2 to 3.
        assertEquals(listOf(0x08, 0x01), barcode { writeSInt32(1, -1) })
        assertEquals(listOf(0x10, 0x03), barcode { writeSInt64(2, -2) })
        // 150 splits into its low seven bits 0x16, sent with the continuation bit as 0x96, then
        // 0x01.
        assertEquals(listOf(0x18, 0x96, 0x01), barcode { writeInt32(3, 150) })
        assertEquals(listOf(0x18) + minusOne, barcode { writeInt32(3, -1) })
        assertEquals(listOf(0x20) + minusOne, barcode { writeUInt64(4, -1L) })
        assertEquals(listOf(0x29, 1, 0, 0, 0, 0, 0, 0, 0), barcode { writeFixed64(5, 1L) })
        assertEquals(listOf(0x32, 2, 7, 8), barcode { writeBytes(6, g0_2(byteArrayOf(7, 8))) })
        assertEquals(listOf(0x38, 0x05), barcode { writeEnumValue(7, 5) })
        assertEquals(listOf(0x38) + minusOne, barcode { writeEnumValue(7, -1) })
    }

    @Test
    fun groupsAndMessagesWrapTheBodyThatTheSchemaWrites() {
        // A group opens with wire type 3 (0x0B) and closes with type 4 (0x0C); a message uses type
        // 2 and the length 2.
        assertEquals(listOf(0x0B, 0x08, 0x05, 0x0C), barcode { writeGroup(1, Message(5), schema) })
        assertEquals(listOf(0x12, 0x02, 0x08, 0x05), barcode { writeMessage(2, Message(5), schema) })
        assertEquals(listOf(0x1B, 0x08, 0x05, 0x1C), face { writeGroupWithCodec(3, FaceMessage(5), faceSchema) })
        assertEquals(listOf(0x22, 0x02, 0x08, 0x05), face { writeMessageWithCodec(4, FaceMessage(5), faceSchema) })
    }

    @Test
    fun messageSetItemsCarryBytesOrAMessage() {
        // The item is a group on field 1 that holds the type id 9 as field 2 (0x10 0x09) and the
        // payload as field 3 (0x1A, length 1).
        assertEquals(listOf(0x0B, 0x10, 0x09, 0x1A, 0x01, 0x07, 0x0C), barcode { writeMessageSetItem(9, g0_2(byteArrayOf(7))) })
        assertEquals(listOf(0x0B, 0x10, 0x09, 0x1A, 0x02, 0x08, 0x05, 0x0C), barcode { writeMessageSetItem(9, Message(5)) })
    }
}
