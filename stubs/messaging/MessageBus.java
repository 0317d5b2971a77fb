package messaging;

import java.nio.ByteBuffer;
import support.TaskQueue;

/** Stands for Flutter's binary messenger. */
public interface MessageBus {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, MessageHandler handler);

    /**
     * Abstract here, unlike Flutter's default method.
     */
    void setMessageHandler(String channel, MessageHandler handler, TaskQueue taskQueue);

    TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options);
}
