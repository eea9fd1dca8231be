package sms.app.messages.app.message.box.message.me.category;

/**
 * One row of the home filter's category list (FilterCategoryAdapter): the name shown for it.
 */
public final class CategoryItem {
    private final String name;

    public CategoryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
