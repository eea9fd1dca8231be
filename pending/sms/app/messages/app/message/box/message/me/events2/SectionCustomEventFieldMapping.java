/*
 * Pairs an ApiSection with a CustomEventField behind getters and no setters, and defines equals,
 * hashCode and toString over both parts so that two pairs built from the same section and field
 * compare and hash alike.
 */
package sms.app.messages.app.message.box.message.me.events2;

public final class SectionCustomEventFieldMapping {
    private ApiSection section;
    private CustomEventField field;

    public SectionCustomEventFieldMapping(ApiSection section, CustomEventField field) {
        this.section = section;
        this.field = field;
    }

    public final CustomEventField getField() {
        return this.field;
    }

    public final ApiSection getSection() {
        return this.section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionCustomEventFieldMapping)) {
            return false;
        }
        SectionCustomEventFieldMapping sectionCustomEventFieldMapping = (SectionCustomEventFieldMapping) obj;
        // Both parts are compared by reference, not by equals, so two mappings match only when
        // they hold the identical section and field objects.
        if (this.section != sectionCustomEventFieldMapping.section) {
            return false;
        }
        if (this.field == sectionCustomEventFieldMapping.field) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        ApiSection section = this.section;
        // The hash is the field hash plus 31 times the section hash, with a null section counting
        // as 0. For example, a section hash of 2 and a field hash of 5 give 67.
        return this.field.hashCode() + ((section == null ? 0 : section.hashCode()) * 31);
    }

    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
