// The raw-query kind of AdImpressionLogger, which copies Firebase datatransport's SQLiteEventStore (its
// dropped-events query over the library's own InteropUtils/QueryCriteria internals); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.common;

import android.database.sqlite.SQLiteDatabase;
import java.util.Map;
import sms.app.messages.app.message.box.message.me.listeners.PaidEventListener;
import sms.app.messages.app.message.box.message.me.query.QueryCriteria;

final class AdImpressionLoggerLibraryKinds {
    static Object apply(AdImpressionLogger logger, Object obj) {

        InteropUtils this_trackAdError = (InteropUtils) logger.receiver;
        Map queries = (Map) logger.target;
        QueryCriteria sqlQueryBuilder = (QueryCriteria) logger.handler;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // The label is run as raw SQL with no bound arguments, so it must contain no ?
        // placeholders.
        return InteropUtils.mapCursor(db.rawQuery(logger.label, new String[0]), new PaidEventListener(this_trackAdError, queries, sqlQueryBuilder, 4));
    }
}
