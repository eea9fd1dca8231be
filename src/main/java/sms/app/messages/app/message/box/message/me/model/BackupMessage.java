/*
 * An immutable value holding one SMS message for backup. It keeps type, address, sent and received
 * times, read and lock flags, status, body, protocol, service center, subscription id and content
 * id. equals compares every field, and hashCode folds all of them with the multiplier 31, so equal
 * messages hash alike. The constructor takes no protocol or service center: it always sets them to
 * 0 and null, and equals, hashCode and toString still include them.
 */
package sms.app.messages.app.message.box.message.me.model;

import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.util2.InteropUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BackupMessage {
    private final String address;
    private final String body;
    private final long contentId;
    private final long date;
    private final long dateSent;
    private final boolean locked;
    /**
     * Always 0 for objects built by the only constructor.
     */
    private final int protocol;
    private final boolean read;
    /**
     * Always null from the constructor; hashCode and toString both allow for null.
     */
    private final String serviceCenter;
    private final int status;
    private final int subId;
    private final int type;

    public final boolean equals(Object obj) {
        // The same reference is equal at once. Null or any non-BackupMessage fails the instanceof
        // check and gives false.
        if (this != obj) {
            if (!(obj instanceof BackupMessage)) {
                return false;
            }
            BackupMessage backupMessage = (BackupMessage) obj;
            // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal;
            // primitives are compared with !=.
            if (this.type != backupMessage.type || !Intrinsics.areEqual(this.address, backupMessage.address) || this.date != backupMessage.date || this.dateSent != backupMessage.dateSent || this.read != backupMessage.read || this.status != backupMessage.status || !Intrinsics.areEqual(this.body, backupMessage.body) || this.protocol != backupMessage.protocol || !Intrinsics.areEqual(this.serviceCenter, backupMessage.serviceCenter) || this.locked != backupMessage.locked || this.subId != backupMessage.subId || this.contentId != backupMessage.contentId) {
                return false;
            }
        }
        return true;
    }

    public final long getContentId() {
        return this.contentId;
    }

    public final long getDate() {
        return this.date;
    }

    public final long getDateSent() {
        return this.dateSent;
    }

    public final String getServiceCenter() {
        return this.serviceCenter;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getSubId() {
        return this.subId;
    }

    public final int getType() {
        return this.type;
    }

    public final String getBody() {
        return this.body;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with type times 31, and the address is folded in through
        // StringUtils.combineHash.
        int hash = StringUtils.combineHash(this.address, this.type * 31, 31);
        // Each long is folded to an int by XORing its high and low 32 bits. For example, a date of
        // 0x100000002 contributes 1 ^ 2 = 3. Booleans count as 1 or 0.
        hash = ((((hash + (int) (this.date ^ (this.date >>> 32))) * 31 + (int) (this.dateSent ^ (this.dateSent >>> 32))) * 31 + (this.read ? 1 : 0)) * 31 + this.status) * 31;
        hash = (StringUtils.combineHash(this.body, hash, 31) + this.protocol) * 31;
        String str = this.serviceCenter;
        // A null serviceCenter adds 0, so the always-null value built by the constructor hashes
        // without throwing.
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        hash = ((hash + (this.locked ? 1 : 0)) * 31 + this.subId) * 31;
        // contentId is folded last, in the same way as the dates.
        return hash + (int) (this.contentId ^ (this.contentId >>> 32));
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final String toString() {
        int type = this.type;
        String address = this.address;
        long date = this.date;
        long dateSent = this.dateSent;
        boolean read = this.read;
        int status = this.status;
        String body = this.body;
        int protocol = this.protocol;
        String serviceCenter = this.serviceCenter;
        boolean locked = this.locked;
        int subId = this.subId;
        long contentId = this.contentId;
        StringBuilder sb = new StringBuilder("BackupMessage(type=");
        sb.append(type);
        sb.append(", address=");
        sb.append(address);
        sb.append(", date=");
        sb.append(date);
        InteropUtils.appendLong(sb, ", dateSent=", dateSent, ", read=");
        sb.append(read);
        sb.append(", status=");
        sb.append(status);
        sb.append(", body=");
        sb.append(body);
        sb.append(", protocol=");
        sb.append(protocol);
        sb.append(", serviceCenter=");
        sb.append(serviceCenter);
        sb.append(", locked=");
        sb.append(locked);
        sb.append(", subId=");
        sb.append(subId);
        sb.append(", contentId=");
        sb.append(contentId);
        sb.append(")");
        return sb.toString();
    }

    public BackupMessage(int type, String address, long date, long dateSent, boolean read, int status, String body, boolean locked, int subId, long contentId) {
        // address and body must be non-null, or the constructor throws, so getAddress and getBody
        // never return null.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(body, "body");
        this.type = type;
        this.address = address;
        this.date = date;
        this.dateSent = dateSent;
        this.read = read;
        this.status = status;
        this.body = body;
        // protocol and serviceCenter are not parameters; every instance gets these fixed values.
        this.protocol = 0;
        this.serviceCenter = null;
        this.locked = locked;
        this.subId = subId;
        this.contentId = contentId;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getProtocol() {
        return this.protocol;
    }
}
