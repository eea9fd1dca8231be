/*
 * Pairs an ApiSection with a UserDataField behind getters and no setters, and defines equals,
 * hashCode and toString over both parts in the same way as the custom-event mapping.
 */
package sms.app.messages.app.message.box.message.me.events2;

public final class SectionFieldMapping {
    private ApiSection section;
    private UserDataField field;

    public SectionFieldMapping(ApiSection section, UserDataField field) {
        this.section = section;
        this.field = field;
    }

    public final UserDataField getField() {
        return this.field;
    }

    public final ApiSection getSection() {
        return this.section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionFieldMapping)) {
            return false;
        }
        SectionFieldMapping sectionFieldMapping = (SectionFieldMapping) obj;
        // The section and the field are compared by reference, so a match needs the identical
        // objects and not merely equal ones.
        if (this.section != sectionFieldMapping.section) {
            return false;
        }
        if (this.field == sectionFieldMapping.field) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is the section hash times 31 plus the field hash, with a null field counting as
        // 0. For example, a section hash of 3 and a field hash of 4 give 97.
        int result = this.section.hashCode() * 31;
        UserDataField field = this.field;
        return result + (field == null ? 0 : field.hashCode());
    }

    public final String toString() {
        return "SectionFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
