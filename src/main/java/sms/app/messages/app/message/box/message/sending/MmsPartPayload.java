package sms.app.messages.app.message.box.message.sending;

/** One part of an outgoing MMS: its name, its bytes and their MIME type. */
public final class MmsPartPayload {
    private final String name;
    private final byte[] data;
    private final String contentType;

    public MmsPartPayload(String name, byte[] data, String contentType) {
        this.name = name;
        this.data = data;
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    public String getContentType() {
        return contentType;
    }
}
