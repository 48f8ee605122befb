package messaging;

import java.nio.ByteBuffer;

import tasks.TaskQueue;

/**
 * Handed in by the host engine: carries encoded messages to the handler registered under a
 * channel's name.
 */
public interface BinaryMessenger {
    TaskQueue makeBackgroundTaskQueue();

    /**
     * BasicMessageChannel passes a null handler to unregister a channel and may pass a null
     * taskQueue.
     */
    void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
