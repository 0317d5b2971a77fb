package dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.BinaryReply;
import messaging.MessageHandler;
import messaging.TaskQueueOptions;
import support.TaskQueue;

/** Stands for Flutter's Dart messenger, the host's side of the channels: a message goes to the handler set for its channel, whose reply goes back to the sender. */
public class DartMessenger {
    private final Map<String, MessageHandler> handlers = new HashMap<>();

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        MessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.b(message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    public void setMessageHandler(String channel, MessageHandler handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return new TaskQueue() {
        };
    }
}
