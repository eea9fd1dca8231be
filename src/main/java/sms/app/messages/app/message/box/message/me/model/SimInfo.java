/*
 * An immutable value for one SIM: display color, operator name, SIM index and subscription id.
 * equals and hashCode cover all four fields, so two SimInfo objects with the same values are
 * interchangeable as map keys. The operator may be null; the SIM index may not.
 */
package sms.app.messages.app.message.box.message.me.model;

import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SimInfo {
    private final int color;
    private final String operator;
    private final String simIndex;
    private final int subId;

    public SimInfo(int color, int subId, String operator, String simIndex) {
        // Only simIndex is checked, so a null operator is accepted; equals copes with it through
        // areEqual.
        Intrinsics.checkNotNullParameter(simIndex, "simIndex");
        this.operator = operator;
        this.color = color;
        this.simIndex = simIndex;
        this.subId = subId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SimInfo)) {
                return false;
            }
            SimInfo simInfo = (SimInfo) obj;
            if (!Intrinsics.areEqual(this.operator, simInfo.operator) || this.color != simInfo.color || !Intrinsics.areEqual(this.simIndex, simInfo.simIndex) || this.subId != simInfo.subId) {
                return false;
            }
        }
        return true;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final String getSimIndex() {
        return this.simIndex;
    }

    public final int getSubId() {
        return this.subId;
    }

    /**
     * The fields are folded in the order operator, color, simIndex, with a multiply by 31 between
     * steps, and subId is added last without a multiplier.
     */
    public final int hashCode() {
        // The operator name may be null, as the constructor allows it
        return StringUtils.combineHash(this.simIndex, (((this.operator == null ? 0 : this.operator.hashCode()) * 31) + this.color) * 31, 31) + this.subId;
    }

    public final String toString() {
        return "SimInfo(operator=" + this.operator + ", color=" + this.color + ", simIndex=" + this.simIndex + ", subId=" + this.subId + ")";
    }
}
