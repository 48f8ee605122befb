package app.plugins;

import java.util.List;

// Takes a channel's message as the argument list, calls the api method numbered n and replies with its result.
public abstract class ApiWrapper<A> implements BasicMessageChannel.MessageHandler {
    protected final A api;
    protected final int n;

    protected ApiWrapper(A api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Unchecked cast: a null message reaches call as null, and a message that is not a list
        // throws ClassCastException here.
        reply.reply(call((List<Object>) message));
    }

    protected abstract Object call(List<Object> args);
}
