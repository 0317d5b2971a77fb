package socket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import packets.Packet;

/**
 * Stands for the chat socket library's socket: its engine and the queue of packets waiting to go
 * out. send() marks the socket sending and encodes the packet into its text and byte parts, handed
 * to the encoder callback (app.shared.TaggedWrapper.processArgs), which writes them, clears sending
 * and sends the next queued packet. A packet sent while another is being sent waits in the queue.
 */
public class SocketClient {
    public SocketEngine engine;
    public boolean sending;
    public final ArrayList sendQueue = new ArrayList();

    public void send(Packet packet) {
        if (sending) {
            sendQueue.add(packet);
        } else {
            sending = true;
            new app.shared.TaggedWrapper(0, this).processArgs(encode(packet));
        }
    }

    /**
     * The text first: the type (an event or ack that carries bytes becomes its binary kind, 5 or 6),
     * for binary the count of byte parts and "-", then the data with each byte array replaced by a
     * numbered placeholder; then the byte arrays in that order.
     */
    private static Object[] encode(Packet packet) {
        List<Object> parts = new ArrayList<>();
        parts.add(null);
        try {
            Object data = packet.data == null ? null : deconstruct(packet.data, parts);
            StringBuilder text = new StringBuilder();
            if (parts.size() > 1) {
                text.append(packet.type + 3).append(parts.size() - 1).append('-');
            } else {
                text.append(packet.type);
            }
            if (data != null) {
                text.append(data);
            }
            parts.set(0, text.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return parts.toArray();
    }

    private static Object deconstruct(Object data, List<Object> parts) throws JSONException {
        if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            placeholder.put("_placeholder", true);
            placeholder.put("num", parts.size() - 1);
            parts.add(data);
            return placeholder;
        }
        if (data instanceof JSONArray) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < ((JSONArray) data).length(); i++) {
                array.put(deconstruct(((JSONArray) data).get(i), parts));
            }
            return array;
        }
        if (data instanceof JSONObject) {
            JSONObject object = new JSONObject();
            for (Iterator<String> keys = ((JSONObject) data).keys(); keys.hasNext();) {
                String key = keys.next();
                object.put(key, deconstruct(((JSONObject) data).get(key), parts));
            }
            return object;
        }
        return data;
    }
}
