/*
 * Converts channel messages to and from UTF-8 JSON bytes. Lists become arrays, recursively.
 * Objects registered with the instance manager become {"instance": id}, and null becomes JSON
 * null. Decoding reverses each step and looks instances up by id. For example, a list holding "a"
 * and null is encoded as [["a",null]].
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Encodes channel messages as JSON; an instance that the manager holds travels as its identifier. */
public final class MessageCodec {
    private final A3.d_2 instances;

    public MessageCodec(A3.d_2 instances) {
        this.instances = instances;
    }

    public ByteBuffer encodeMessage(Object message) {
        try {
            // Wrapped in an array, so that a lone string or number is JSON too.
            return ByteBuffer.wrap(new JSONArray().put(toJson(message)).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Expects the one-element wrapper array. An empty or malformed payload throws JSONException,
     * which is rethrown as IllegalArgumentException.
     */
    public Object decodeMessage(ByteBuffer message) {
        // Copies the remaining bytes, which moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return fromJson(new JSONArray(new String(bytes, StandardCharsets.UTF_8)).get(0));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object toJson(Object value) throws JSONException {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        // The List check runs first, so a registered List is still sent as an array of its items.
        Long identifier = this.instances.b.get(value);
        // A non-null identifier replaces the value with an object holding it, so the registered
        // value itself is never serialized.
        if (identifier != null) {
            return new JSONObject().put("instance", identifier);
        }
        return value == null ? JSONObject.NULL : value;
    }

    private Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            // Every JSON object is read as an instance reference. An object without an "instance"
            // key throws JSONException, which surfaces as IllegalArgumentException.
            return this.instances.e(((JSONObject) value).getLong("instance"));
        }
        return value == JSONObject.NULL ? null : value;
    }
}
