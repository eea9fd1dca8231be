/*
 * Value object for one outgoing MMS: content URI, file path, thread id, recipient addresses,
 * character count and sender, plus a subscription id that can be set after construction. Equality,
 * hashing and toString use only the six constructor fields. Two instances that differ only in
 * subId are therefore equal and hash alike, which keeps equals and hashCode consistent.
 */
package sms.app.messages.app.message.box.message.me.mms;

import java.util.List;

import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MmsPreferences {
    private final List<String> address;
    private final String contentUri;
    private final String filePath;
    private final int msgCharCount;
    private final String messageFrom;
    private final long threadId;
    /** Subscription (SIM) the MMS went out on, -1 when none was stored. */
    private int subId = -1;

    /**
     * address and messageFrom are null-checked through Kotlin Intrinsics, which throws when either
     * is null; contentUri and filePath may be null. The address list is stored as given, so later
     * changes to it change equals and hashCode.
     */
    public MmsPreferences(String contentUri, String filePath, long threadId, List address, int msgCharCount, String messageFrom) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(messageFrom, "messageFrom");
        this.contentUri = contentUri;
        this.filePath = filePath;
        this.threadId = threadId;
        this.address = address;
        this.msgCharCount = msgCharCount;
        this.messageFrom = messageFrom;
    }

    public final List getAddress() {
        return this.address;
    }

    public final String getContentUri() {
        return this.contentUri;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final int getMsgCharCount() {
        return this.msgCharCount;
    }

    public final String getMessageFrom() {
        return this.messageFrom;
    }

    public final int getSubId() {
        return this.subId;
    }

    /**
     * subId is not part of equality, so changing it on an instance held in a hash set does not
     * move that instance.
     */
    public final void setSubId(int subId) {
        this.subId = subId;
    }

    public final long getThreadId() {
        return this.threadId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with multiplier 31, and a null contentUri counts as 0.
        // threadId is reduced to an int by xoring its high and low 32 bits, the same way
        // Long.hashCode does.
        return this.messageFrom.hashCode() + ((((this.address.hashCode() + ((StringUtils.combineHash(this.filePath, (this.contentUri == null ? 0 : this.contentUri.hashCode()) * 31, 31) + ((int) (this.threadId ^ (this.threadId >>> 32)))) * 31)) * 31) + this.msgCharCount) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MmsPreferences)) {
            return false;
        }
        MmsPreferences mmsPreferences = (MmsPreferences) obj;
        // Intrinsics.areEqual compares null-safely, so two null contentUri or filePath values
        // match.
        return Intrinsics.areEqual(this.contentUri, mmsPreferences.contentUri) && Intrinsics.areEqual(this.filePath, mmsPreferences.filePath) && this.threadId == mmsPreferences.threadId && Intrinsics.areEqual(this.address, mmsPreferences.address) && this.msgCharCount == mmsPreferences.msgCharCount && Intrinsics.areEqual(this.messageFrom, mmsPreferences.messageFrom);
    }

    @Override
    public final String toString() {
        String contentUri = this.contentUri;
        String filePath = this.filePath;
        long threadId = this.threadId;
        List<String> address = this.address;
        int msgCharCount = this.msgCharCount;
        String messageFrom = this.messageFrom;
        // subId is left out, matching equals.
        StringBuilder sbStartBuilder = StringUtils.startBuilder("MmsPreferences(contentUri=", contentUri, ", filePath=", filePath, ", threadId=");
        sbStartBuilder.append(threadId);
        sbStartBuilder.append(", address=");
        sbStartBuilder.append(address);
        sbStartBuilder.append(", msgCharCount=");
        sbStartBuilder.append(msgCharCount);
        sbStartBuilder.append(", messageFrom=");
        sbStartBuilder.append(messageFrom);
        sbStartBuilder.append(")");
        return sbStartBuilder.toString();
    }
}
