package com.welbetia.sdk.text;

/** Builds a log message piece by piece. */
public class MessageBuilder {
    private final StringBuilder sb;

    private MessageBuilder(String start) {
        sb = new StringBuilder(start);
    }

    public static MessageBuilder start(String text) {
        return new MessageBuilder(text);
    }

    public MessageBuilder append(Object value) {
        sb.append(value);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
