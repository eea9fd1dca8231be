/*
 * Defines a one-argument function to run against a SupportSQLiteDatabase that acts on the owning
 * RoomDatabase. A caseIndex of 0 clears all tables, and any other value closes the database.
 * invoke delegates to runAction and returns null, so callers get no result.
 */
package sms.app.messages.app.message.box.message.me.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Only 0 is told apart; every other value takes the close branch.
     */
    public final int caseIndex;
    public final RoomDatabase owner;

    public ActionLambda(RoomDatabase owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                runAction((SupportSQLiteDatabase) obj);
                return null;
            default:
                runAction((SupportSQLiteDatabase) obj);
                return null;
        }
    }

    public final Object runAction(SupportSQLiteDatabase db) {
        switch (this.caseIndex) {
            case 0:
                // The database argument is only checked for null; the work is done on owner.
                Intrinsics.checkNotNullParameter(db, "it");
                this.owner.clearAllTables();
                return null;
            default:
                Intrinsics.checkNotNullParameter(db, "it");
                this.owner.close();
                return null;
        }
    }
}
