package app.plugins;

import messaging.BinaryMessenger;
import messaging.MessageCodec;
import tasks.TaskQueue;

/**
 * A named channel on a messenger: messages are decoded with the codec before they reach the
 * handler, and the handler's reply is encoded on its way back.
 */
public class BasicMessageChannel {
    private final int kind;
    private final String name;
    private final BinaryMessenger messenger;
    private final MessageCodec codec;
    private final TaskQueue taskQueue;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        // Kind 0 and no task queue; the channel name and codec are still required.
        this(0, name, messenger, codec, null);
    }

    public BasicMessageChannel(int kind, String name, BinaryMessenger messenger, MessageCodec codec, TaskQueue taskQueue) {
        this.kind = kind;
        this.name = name;
        this.messenger = messenger;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    // A null handler unregisters the channel's name.
    public void setMessageHandler(final MessageHandler handler) {
        // The reply is encoded with the same codec that decoded the message, and the task queue
        // goes with every registration, including the null one.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), result -> reply.reply(codec.encodeMessage(result))), taskQueue);
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
