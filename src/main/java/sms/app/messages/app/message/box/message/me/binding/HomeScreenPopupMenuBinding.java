/*
 * Builds and holds typed references to the views of the home_screen_popup_menu layout:
 * LinearLayout containers, AppCompatImageView icons, MessagesTextView labels and plain View
 * dividers. The static inflate method creates the view tree with no parent, then looks up each
 * required child by id, one after another. It calls the constructor only when every lookup has
 * found something. The first missing child stops the search, and inflate throws a
 * NullPointerException naming that id. The constructor stores what it is given in final fields,
 * and getRoot and getRoot_View both return the same root CardView.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class HomeScreenPopupMenuBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot and getRoot_View. When the binding comes from
     * inflate, this is the layout root after the CardView cast, so its runtime type is CardView or
     * a subclass.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Filled from the child with id add, the first id inflate searches for. If it is absent, no
     * other child is searched and the error names add.
     */
    @NonNull
    public final LinearLayout addItem;

    /**
     * Filled from id block, the second lookup, which is only searched once add has been found.
     */
    @NonNull
    public final LinearLayout blockItem;

    /**
     * Dividers are typed as plain View, so inflate applies no cast to them, and any view class
     * under ids dvd1 to dvd12 is accepted. dividerN always comes from id dvdN.
     */
    @NonNull
    public final View divider1;

    /**
     * divider10 through divider12 are declared right after divider1 because the fields, the
     * constructor parameters and the lookups all follow the ids' text order, in which dvd10 sorts
     * before dvd2.
     */
    @NonNull
    public final View divider10;

    @NonNull
    public final View divider11;

    @NonNull
    public final View divider12;

    /**
     * divider2 resumes after divider12. Anyone adding a divider must place it consistently in the
     * field list, the parameter list, the assignments and the lookup chain, because swapping two
     * View arguments still compiles and gives no warning.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    /**
     * Every ic* and iv* field must be an AppCompatImageView at runtime. Inflate casts each found
     * view, so a view of another class under one of these ids throws ClassCastException at its
     * lookup instead of reaching the missing-view error.
     */
    @NonNull
    public final AppCompatImageView icAddToContact;

    /**
     * Filled from id icAllRead, a different view and id from icMarkRead; the layout must contain
     * both.
     */
    @NonNull
    public final AppCompatImageView icAllRead;

    @NonNull
    public final AppCompatImageView icArchive;

    /**
     * Filled from id icBackup, which is separate from the ivBackupProIcon view looked up later;
     * both are required.
     */
    @NonNull
    public final AppCompatImageView icBackup;

    @NonNull
    public final AppCompatImageView icBlock;

    /**
     * Filled from id ic_game, the only icon id here written with an underscore, so the id and the
     * field are spelled differently.
     */
    @NonNull
    public final AppCompatImageView icGame;

    @NonNull
    public final AppCompatImageView icLanguage;

    @NonNull
    public final AppCompatImageView icMarkRead;

    @NonNull
    public final AppCompatImageView icMessage;

    @NonNull
    public final AppCompatImageView icScheduled;

    @NonNull
    public final AppCompatImageView icSetting;

    /**
     * Filled from id icUnArchive, which has a capital A. The row id unarchive and the label id
     * tvUnarchiveMenu do not, and R.id names are case-sensitive.
     */
    @NonNull
    public final AppCompatImageView icUnArchive;

    @NonNull
    public final AppCompatImageView icUnread;

    /**
     * ivBackupProIcon and ivScheduleProIcon are looked up right after the ic* icons, under ids
     * spelled exactly like the fields.
     */
    @NonNull
    public final AppCompatImageView ivBackupProIcon;

    @NonNull
    public final AppCompatImageView ivScheduleProIcon;

    /**
     * Filled from id lnr_popUpWindow. Because the names differ, searching the layout for
     * menuPopUpWindow will not find this view.
     */
    @NonNull
    public final LinearLayout menuPopUpWindow;

    /**
     * Filled from id menu_archived. menuBackup, menuGame, menuInbox, menuLanguages,
     * menuMarkAllAsRead, menuScheduled and menuSetting likewise come from the matching menu_ ids
     * written with underscores.
     */
    @NonNull
    public final LinearLayout menuArchived;

    @NonNull
    public final LinearLayout menuBackup;

    @NonNull
    public final LinearLayout menuGame;

    @NonNull
    public final LinearLayout menuInbox;

    @NonNull
    public final LinearLayout menuLanguages;

    @NonNull
    public final LinearLayout menuMarkAllAsRead;

    @NonNull
    public final LinearLayout menuScheduled;

    @NonNull
    public final LinearLayout menuSetting;
    /**
     * Filled from id read, not from a menu_ id. Compare unreadMenu, which is filled from id unread
     * and puts Menu last in its name.
     */
    @NonNull
    public final LinearLayout menuRead;

    /**
     * Filled from id selectAll; it is the last LinearLayout looked up before the labels.
     */
    @NonNull
    public final LinearLayout menuSelectAll;

    /**
     * Each tv* field must be a MessagesTextView at runtime, since inflate casts the found view.
     * Every tv* id is spelled exactly like its field.
     */
    @NonNull
    public final MessagesTextView tvAddMenu;

    @NonNull
    public final MessagesTextView tvArchivedMenu;

    @NonNull
    public final MessagesTextView tvBackupRestoreMenu;

    @NonNull
    public final MessagesTextView tvBlockMenu;

    @NonNull
    public final MessagesTextView tvGameMenu;

    @NonNull
    public final MessagesTextView tvInboxMenu;

    @NonNull
    public final MessagesTextView tvLanguageMenu;

    /**
     * This is the one label field without the Menu suffix, and its id is spelled the same way.
     */
    @NonNull
    public final MessagesTextView tvMarkAllAsRead;

    @NonNull
    public final MessagesTextView tvReadMenu;

    @NonNull
    public final MessagesTextView tvScheduleMenu;

    @NonNull
    public final MessagesTextView tvSettingsMenu;

    @NonNull
    public final MessagesTextView tvUnarchiveMenu;

    @NonNull
    public final MessagesTextView tvUnreadMenu;

    /**
     * Filled from id unarchive, the second-last lookup in inflate.
     */
    @NonNull
    public final LinearLayout unarchiveMenu;
    /**
     * Filled from id unread, the last lookup; only when it is found does inflate call the
     * constructor.
     */
    @NonNull
    public final LinearLayout unreadMenu;

    public HomeScreenPopupMenuBinding(@NonNull CardView rootView, @NonNull LinearLayout addItem, @NonNull LinearLayout blockItem, @NonNull View divider1, @NonNull View divider10, @NonNull View divider11, @NonNull View divider12, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6, @NonNull View divider7, @NonNull View divider8, @NonNull View divider9, @NonNull AppCompatImageView icAddToContact, @NonNull AppCompatImageView icAllRead, @NonNull AppCompatImageView icArchive, @NonNull AppCompatImageView icBackup, @NonNull AppCompatImageView icBlock, @NonNull AppCompatImageView icGame, @NonNull AppCompatImageView icLanguage, @NonNull AppCompatImageView icMarkRead, @NonNull AppCompatImageView icMessage, @NonNull AppCompatImageView icScheduled, @NonNull AppCompatImageView icSetting, @NonNull AppCompatImageView icUnArchive, @NonNull AppCompatImageView icUnread, @NonNull AppCompatImageView ivBackupProIcon, @NonNull AppCompatImageView ivScheduleProIcon, @NonNull LinearLayout menuPopUpWindow, @NonNull LinearLayout menuArchived, @NonNull LinearLayout menuBackup, @NonNull LinearLayout menuGame, @NonNull LinearLayout menuInbox, @NonNull LinearLayout menuLanguages, @NonNull LinearLayout menuMarkAllAsRead, @NonNull LinearLayout menuScheduled, @NonNull LinearLayout menuSetting, @NonNull LinearLayout menuRead, @NonNull LinearLayout menuSelectAll, @NonNull MessagesTextView tvAddMenu, @NonNull MessagesTextView tvArchivedMenu, @NonNull MessagesTextView tvBackupRestoreMenu, @NonNull MessagesTextView tvBlockMenu, @NonNull MessagesTextView tvGameMenu, @NonNull MessagesTextView tvInboxMenu, @NonNull MessagesTextView tvLanguageMenu, @NonNull MessagesTextView tvMarkAllAsRead, @NonNull MessagesTextView tvReadMenu, @NonNull MessagesTextView tvScheduleMenu, @NonNull MessagesTextView tvSettingsMenu, @NonNull MessagesTextView tvUnarchiveMenu,
            @NonNull MessagesTextView tvUnreadMenu, @NonNull LinearLayout unarchiveMenu,
            @NonNull LinearLayout unreadMenu) {
        // Assignments mirror the parameter list one to one. Adding or removing a view means
        // changing the field, the parameter, this assignment and the argument list in inflate
        // together.
        this.rootView = rootView;
        // addItem is the first child parameter, right after the root, matching its first place in
        // the lookup chain.
        this.addItem = addItem;
        this.blockItem = blockItem;
        // The dividers are assigned in the same 1, 10, 11, 12, 2 order as the parameters, so this
        // order has no meaning of its own.
        this.divider1 = divider1;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        // Icons follow, in the same order as their lookups in inflate.
        this.icAddToContact = icAddToContact;
        this.icAllRead = icAllRead;
        this.icArchive = icArchive;
        this.icBackup = icBackup;
        this.icBlock = icBlock;
        this.icGame = icGame;
        this.icLanguage = icLanguage;
        this.icMarkRead = icMarkRead;
        this.icMessage = icMessage;
        this.icScheduled = icScheduled;
        this.icSetting = icSetting;
        this.icUnArchive = icUnArchive;
        this.icUnread = icUnread;
        // The two iv* references stored here sit between the ic* icons and the run of
        // LinearLayouts.
        this.ivBackupProIcon = ivBackupProIcon;
        this.ivScheduleProIcon = ivScheduleProIcon;
        // menuPopUpWindow starts the run of LinearLayout parameters that ends with menuSelectAll.
        this.menuPopUpWindow = menuPopUpWindow;
        this.menuArchived = menuArchived;
        this.menuBackup = menuBackup;
        this.menuGame = menuGame;
        this.menuInbox = menuInbox;
        this.menuLanguages = menuLanguages;
        this.menuMarkAllAsRead = menuMarkAllAsRead;
        this.menuScheduled = menuScheduled;
        this.menuSetting = menuSetting;
        // menuRead and menuSelectAll come last in that run because their ids, read and selectAll,
        // are searched after the menu_ ids.
        this.menuRead = menuRead;
        this.menuSelectAll = menuSelectAll;
        // The label run starts here and ends with tvUnreadMenu, after which the last two
        // LinearLayouts, unarchiveMenu and unreadMenu, are stored.
        this.tvAddMenu = tvAddMenu;
        this.tvArchivedMenu = tvArchivedMenu;
        this.tvBackupRestoreMenu = tvBackupRestoreMenu;
        this.tvBlockMenu = tvBlockMenu;
        this.tvGameMenu = tvGameMenu;
        this.tvInboxMenu = tvInboxMenu;
        this.tvLanguageMenu = tvLanguageMenu;
        this.tvMarkAllAsRead = tvMarkAllAsRead;
        this.tvReadMenu = tvReadMenu;
        this.tvScheduleMenu = tvScheduleMenu;
        this.tvSettingsMenu = tvSettingsMenu;
        this.tvUnarchiveMenu = tvUnarchiveMenu;
        this.tvUnreadMenu = tvUnreadMenu;
        this.unarchiveMenu = unarchiveMenu;
        // This is the last assignment; Java requires every final field to be set before the
        // constructor returns, so dropping any of these lines stops the class compiling.
        this.unreadMenu = unreadMenu;
    }

    @NonNull
    public static HomeScreenPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's top element itself, detached
        // from any hierarchy. Any layout_ attributes on that element are not turned into
        // LayoutParams, since there is no parent to generate them from.
        View root = inflater.inflate(R.layout.home_screen_popup_menu, null, false);

        // Each required child is looked up in turn; missingId names the first one not found.
        int missingId = R.id.add;
        // The cast runs before the null test. Casting null is legal in Java, so a missing view
        // reaches the test below as null, while a found view of the wrong class throws
        // ClassCastException here instead of the named NullPointerException.
        LinearLayout addItem = (LinearLayout) ViewFinder.findChildViewById(root, R.id.add);
        // A null result falls out of this if and every enclosing one, straight to the throw, so no
        // later id is searched once one is missing.
        if((addItem != null)) {
            missingId = R.id.block;
            // Each step stores the next id in missingId before searching for it. Storing it
            // afterwards would make the error name the previous id, which had already been found.
            LinearLayout blockItem = (LinearLayout) ViewFinder.findChildViewById(root, R.id.block);
            if((blockItem != null)) {
                missingId = R.id.dvd1;
                // There is no cast here because dividers are held as View, so only absence can
                // fail this step.
                View divider1 = ViewFinder.findChildViewById(root, R.id.dvd1);
                if((divider1 != null)) {
                    // Worked case: add, block and dvd1 are found but dvd10 is not. missingId was
                    // set to R.id.dvd10 just before the search, the null skips this branch and all
                    // outer ones, and the exception message names dvd10.
                    missingId = R.id.dvd10;
                    View divider10 = ViewFinder.findChildViewById(root, R.id.dvd10);
                    if((divider10 != null)) {
                        missingId = R.id.dvd11;
                        // The divider steps are identical apart from the id. A copied step that
                        // keeps the old id in missingId would report the wrong view, so the id
                        // assigned and the id searched must always match.
                        View divider11 = ViewFinder.findChildViewById(root, R.id.dvd11);
                        if((divider11 != null)) {
                            missingId = R.id.dvd12;
                            View divider12 = ViewFinder.findChildViewById(root, R.id.dvd12);
                            if((divider12 != null)) {
                                missingId = R.id.dvd2;
                                // dvd2 is searched after dvd12 because the dividers follow the
                                // ids' text order. When all views exist the order has no effect;
                                // when several are missing, it decides which one the error
                                // reports, namely the earliest in this chain.
                                View divider2 = ViewFinder.findChildViewById(root, R.id.dvd2);
                                if((divider2 != null)) {
                                    missingId = R.id.dvd3;
                                    View divider3 = ViewFinder.findChildViewById(root, R.id.dvd3);
                                    if((divider3 != null)) {
                                        missingId = R.id.dvd4;
                                        View divider4 = ViewFinder.findChildViewById(root, R.id.dvd4);
                                        if((divider4 != null)) {
                                            missingId = R.id.dvd5;
                                            View divider5 = ViewFinder.findChildViewById(root, R.id.dvd5);
                                            if((divider5 != null)) {
                                                missingId = R.id.dvd6;
                                                View divider6 = ViewFinder.findChildViewById(root, R.id.dvd6);
                                                if((divider6 != null)) {
                                                    missingId = R.id.dvd7;
                                                    View divider7 = ViewFinder.findChildViewById(root, R.id.dvd7);
                                                    if((divider7 != null)) {
                                                        missingId = R.id.dvd8;
                                                        View divider8 = ViewFinder.findChildViewById(root, R.id.dvd8);
                                                        if((divider8 != null)) {
                                                            missingId = R.id.dvd9;
                                                            // dvd9 closes the divider checks, and the icon
                                                            // lookups that follow all cast to
                                                            // AppCompatImageView.
                                                            View divider9 = ViewFinder.findChildViewById(root, R.id.dvd9);
                                                            if((divider9 != null)) {
                                                                missingId = R.id.icAddToContact;
                                                                // If both icAddToContact and icAllRead were missing,
                                                                // only icAddToContact would be reported, because the
                                                                // search stops at the first null. Adding it and
                                                                // inflating again would then report icAllRead.
                                                                AppCompatImageView icAddToContact = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icAddToContact);
                                                                if((icAddToContact != null)) {
                                                                    missingId = R.id.icAllRead;
                                                                    AppCompatImageView icAllRead = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icAllRead);
                                                                    if((icAllRead != null)) {
                                                                        missingId = R.id.icArchive;
                                                                        AppCompatImageView icArchive = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icArchive);
                                                                        if((icArchive != null)) {
                                                                            missingId = R.id.icBackup;
                                                                            AppCompatImageView icBackup = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icBackup);
                                                                            if((icBackup != null)) {
                                                                                missingId = R.id.icBlock;
                                                                                AppCompatImageView icBlock = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icBlock);
                                                                                if((icBlock != null)) {
                                                                                    missingId = R.id.ic_game;
                                                                                    // The R.id name is ic_game, with an underscore
                                                                                    // unlike its neighbours. A wrong spelling here fails
                                                                                    // to compile rather than failing at run time.
                                                                                    AppCompatImageView icGame = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.ic_game);
                                                                                    if((icGame != null)) {
                                                                                        missingId = R.id.icLanguage;
                                                                                        AppCompatImageView icLanguage = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icLanguage);
                                                                                        if((icLanguage != null)) {
                                                                                            missingId = R.id.icMarkRead;
                                                                                            AppCompatImageView icMarkRead = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icMarkRead);
                                                                                            if((icMarkRead != null)) {
                                                                                                missingId = R.id.icMessage;
                                                                                                AppCompatImageView icMessage = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icMessage);
                                                                                                if((icMessage != null)) {
                                                                                                    missingId = R.id.icScheduled;
                                                                                                    AppCompatImageView icScheduled = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icScheduled);
                                                                                                    if((icScheduled != null)) {
                                                                                                        missingId = R.id.icSetting;
                                                                                                        AppCompatImageView icSetting = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icSetting);
                                                                                                        if((icSetting != null)) {
                                                                                                            missingId = R.id.icUnArchive;
                                                                                                            AppCompatImageView icUnArchive = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icUnArchive);
                                                                                                            // A missing icUnArchive is reported in its capital-A
                                                                                                            // spelling, which differs from the unarchive row's
                                                                                                            // id.
                                                                                                            if((icUnArchive != null)) {
                                                                                                                missingId = R.id.icUnread;
                                                                                                                AppCompatImageView icUnread = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.icUnread);
                                                                                                                if((icUnread != null)) {
                                                                                                                    missingId = R.id.ivBackupProIcon;
                                                                                                                    // The two iv* views are required like every other
                                                                                                                    // child: removing either from the layout makes
                                                                                                                    // inflate throw with that view's id.
                                                                                                                    AppCompatImageView ivBackupProIcon = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.ivBackupProIcon);
                                                                                                                    if((ivBackupProIcon != null)) {
                                                                                                                        missingId = R.id.ivScheduleProIcon;
                                                                                                                        AppCompatImageView ivScheduleProIcon = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.ivScheduleProIcon);
                                                                                                                        if((ivScheduleProIcon != null)) {
                                                                                                                            missingId = R.id.lnr_popUpWindow;
                                                                                                                            // Id lnr_popUpWindow fills menuPopUpWindow, and the
                                                                                                                            // error message shows the id spelling, not the field
                                                                                                                            // name.
                                                                                                                            LinearLayout menuPopUpWindow = (LinearLayout) ViewFinder.findChildViewById(root, R.id.lnr_popUpWindow);
                                                                                                                            if((menuPopUpWindow != null)) {
                                                                                                                                missingId = R.id.menu_archived;
                                                                                                                                // The menu_ ids begin here, and menu_archived
                                                                                                                                // through menu_setting are searched in their ids'
                                                                                                                                // text order.
                                                                                                                                LinearLayout menuArchived = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_archived);
                                                                                                                                if((menuArchived != null)) {
                                                                                                                                    missingId = R.id.menu_backup;
                                                                                                                                    // Containers, icons and labels are searched in
                                                                                                                                    // separate runs, not grouped by container, so errors
                                                                                                                                    // for related views can be far apart in this chain.
                                                                                                                                    LinearLayout menuBackup = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_backup);
                                                                                                                                    if((menuBackup != null)) {
                                                                                                                                        missingId = R.id.menu_game;
                                                                                                                                        LinearLayout menuGame = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_game);
                                                                                                                                        if((menuGame != null)) {
                                                                                                                                            missingId = R.id.menu_inbox;
                                                                                                                                            LinearLayout menuInbox = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_inbox);
                                                                                                                                            if((menuInbox != null)) {
                                                                                                                                                missingId = R.id.menu_languages;
                                                                                                                                                LinearLayout menuLanguages = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_languages);
                                                                                                                                                if((menuLanguages != null)) {
                                                                                                                                                    missingId = R.id.menu_mark_all_as_read;
                                                                                                                                                    // The id menu_mark_all_as_read uses underscores
                                                                                                                                                    // while the field is menuMarkAllAsRead, so a failure
                                                                                                                                                    // here reports the underscore form.
                                                                                                                                                    LinearLayout menuMarkAllAsRead = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_mark_all_as_read);
                                                                                                                                                    if((menuMarkAllAsRead != null)) {
                                                                                                                                                        missingId = R.id.menu_scheduled;
                                                                                                                                                        LinearLayout menuScheduled = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_scheduled);
                                                                                                                                                        if((menuScheduled != null)) {
                                                                                                                                                            missingId = R.id.menu_setting;
                                                                                                                                                            LinearLayout menuSetting = (LinearLayout) ViewFinder.findChildViewById(root, R.id.menu_setting);
                                                                                                                                                            if((menuSetting != null)) {
                                                                                                                                                                missingId = R.id.read;
                                                                                                                                                                // Id read fills menuRead. It is not a menu_ id, so
                                                                                                                                                                // looking for menu_read in the layout finds nothing.
                                                                                                                                                                LinearLayout menuRead = (LinearLayout) ViewFinder.findChildViewById(root, R.id.read);
                                                                                                                                                                if((menuRead != null)) {
                                                                                                                                                                    missingId = R.id.selectAll;
                                                                                                                                                                    // Id selectAll fills menuSelectAll, the last
                                                                                                                                                                    // LinearLayout before the labels.
                                                                                                                                                                    LinearLayout menuSelectAll = (LinearLayout) ViewFinder.findChildViewById(root, R.id.selectAll);
                                                                                                                                                                    if((menuSelectAll != null)) {
                                                                                                                                                                        missingId = R.id.tvAddMenu;
                                                                                                                                                                        // The labels start here. Each found view is cast to
                                                                                                                                                                        // MessagesTextView, so a view of another class under
                                                                                                                                                                        // these ids throws ClassCastException at its lookup.
                                                                                                                                                                        MessagesTextView tvAddMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvAddMenu);
                                                                                                                                                                        if((tvAddMenu != null)) {
                                                                                                                                                                            missingId = R.id.tvArchivedMenu;
                                                                                                                                                                            MessagesTextView tvArchivedMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvArchivedMenu);
                                                                                                                                                                            if((tvArchivedMenu != null)) {
                                                                                                                                                                                missingId = R.id.tvBackupRestoreMenu;
                                                                                                                                                                                MessagesTextView tvBackupRestoreMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvBackupRestoreMenu);
                                                                                                                                                                                if((tvBackupRestoreMenu != null)) {
                                                                                                                                                                                    missingId = R.id.tvBlockMenu;
                                                                                                                                                                                    MessagesTextView tvBlockMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvBlockMenu);
                                                                                                                                                                                    if((tvBlockMenu != null)) {
                                                                                                                                                                                        missingId = R.id.tvGameMenu;
                                                                                                                                                                                        MessagesTextView tvGameMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvGameMenu);
                                                                                                                                                                                        if((tvGameMenu != null)) {
                                                                                                                                                                                            missingId = R.id.tvInboxMenu;
                                                                                                                                                                                            MessagesTextView tvInboxMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvInboxMenu);
                                                                                                                                                                                            if((tvInboxMenu != null)) {
                                                                                                                                                                                                missingId = R.id.tvLanguageMenu;
                                                                                                                                                                                                MessagesTextView tvLanguageMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvLanguageMenu);
                                                                                                                                                                                                if((tvLanguageMenu != null)) {
                                                                                                                                                                                                    missingId = R.id.tvMarkAllAsRead;
                                                                                                                                                                                                    // tvMarkAllAsRead is a label even though it lacks
                                                                                                                                                                                                    // the Menu suffix; a failure here reports id
                                                                                                                                                                                                    // tvMarkAllAsRead.
                                                                                                                                                                                                    MessagesTextView tvMarkAllAsRead = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvMarkAllAsRead);
                                                                                                                                                                                                    if((tvMarkAllAsRead != null)) {
                                                                                                                                                                                                        missingId = R.id.tvReadMenu;
                                                                                                                                                                                                        MessagesTextView tvReadMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvReadMenu);
                                                                                                                                                                                                        if((tvReadMenu != null)) {
                                                                                                                                                                                                            missingId = R.id.tvScheduleMenu;
                                                                                                                                                                                                            MessagesTextView tvScheduleMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvScheduleMenu);
                                                                                                                                                                                                            if((tvScheduleMenu != null)) {
                                                                                                                                                                                                                missingId = R.id.tvSelectAll;
                                                                                                                                                                                                                MessagesTextView tvSelectAll = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvSelectAll);
                                                                                                                                                                                                                if((tvSelectAll != null)) {
                                                                                                                                                                                                                    missingId = R.id.tvSettingsMenu;
                                                                                                                                                                                                                    // The id tvSettingsMenu has a plural s, while the
                                                                                                                                                                                                                    // row id is menu_setting and the icon id is
                                                                                                                                                                                                                    // icSetting.
                                                                                                                                                                                                                    MessagesTextView tvSettingsMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvSettingsMenu);
                                                                                                                                                                                                                    if((tvSettingsMenu != null)) {
                                                                                                                                                                                                                        missingId = R.id.tvUnarchiveMenu;
                                                                                                                                                                                                                        MessagesTextView tvUnarchiveMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvUnarchiveMenu);
                                                                                                                                                                                                                        if((tvUnarchiveMenu != null)) {
                                                                                                                                                                                                                            missingId = R.id.tvUnreadMenu;
                                                                                                                                                                                                                            MessagesTextView tvUnreadMenu = (MessagesTextView) ViewFinder.findChildViewById(root, R.id.tvUnreadMenu);
                                                                                                                                                                                                                            if((tvUnreadMenu != null)) {
                                                                                                                                                                                                                                missingId = R.id.unarchive;
                                                                                                                                                                                                                                // Id unarchive fills unarchiveMenu; together with
                                                                                                                                                                                                                                // unread below, these are the two LinearLayouts
                                                                                                                                                                                                                                // searched after the labels.
                                                                                                                                                                                                                                LinearLayout unarchiveMenu = (LinearLayout) ViewFinder.findChildViewById(root, R.id.unarchive);
                                                                                                                                                                                                                                if((unarchiveMenu != null)) {
                                                                                                                                                                                                                                    missingId = R.id.unread;
                                                                                                                                                                                                                                    // Id unread is the last lookup. If it is found,
                                                                                                                                                                                                                                    // every earlier test has passed too, because each
                                                                                                                                                                                                                                    // test is nested inside the one before.
                                                                                                                                                                                                                                    LinearLayout unreadMenu = (LinearLayout) ViewFinder.findChildViewById(root, R.id.unread);
                                                                                                                                                                                                                                    if((unreadMenu != null)) {
                                                                                                                                                                                                                                        // The root is cast to CardView only now, after all
                                                                                                                                                                                                                                        // children were found, so a layout whose top element
                                                                                                                                                                                                                                        // is not a CardView throws ClassCastException here
                                                                                                                                                                                                                                        // rather than a missing-view error. The arguments
                                                                                                                                                                                                                                        // follow the constructor's parameter order, which
                                                                                                                                                                                                                                        // matches the lookup order of the views it receives.
                                                                                                                                                                                                                                        return new HomeScreenPopupMenuBinding(((CardView)root), addItem, blockItem, divider1, divider10, divider11, divider12, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, icAddToContact, icAllRead, icArchive, icBackup, icBlock, icGame, icLanguage, icMarkRead, icMessage, icScheduled, icSetting, icUnArchive, icUnread, ivBackupProIcon, ivScheduleProIcon, menuPopUpWindow, menuArchived, menuBackup, menuGame, menuInbox, menuLanguages, menuMarkAllAsRead, menuScheduled, menuSetting, menuRead, menuSelectAll, tvAddMenu, tvArchivedMenu, tvBackupRestoreMenu, tvBlockMenu, tvGameMenu, tvInboxMenu, tvLanguageMenu, tvMarkAllAsRead, tvReadMenu, tvScheduleMenu, tvSettingsMenu, tvUnarchiveMenu, tvUnreadMenu, unarchiveMenu, unreadMenu);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, with missingId holding that lookup's id.
        // getResourceName turns the int into the full package:type/entry form, for example ending
        // in id/dvd10, so the message is readable; the caller of inflate receives this exception
        // and no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the root typed as CardView so callers can use card methods without casting; it is
     * the same object that getRoot returns.
     */
    @NonNull
    public final CardView getRoot_View() {
        return this.rootView;
    }

    /**
     * Satisfies ViewBinding, whose contract only promises a View, and returns the identical object
     * as getRoot_View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
