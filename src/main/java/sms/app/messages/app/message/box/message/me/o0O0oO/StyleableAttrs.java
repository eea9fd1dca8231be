/*
 * Holds thirteen consecutive integer identifiers in ascending order; callers index them by
 * position, so the order must be kept.
 */
package sms.app.messages.app.message.box.message.me.o0O0oO;

public abstract class StyleableAttrs {
    public static final int[] ATTRS = {2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773,
            2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780};
}
