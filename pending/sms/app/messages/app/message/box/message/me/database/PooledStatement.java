/*
 * Keeps a SQL query string and its positional arguments in parallel typed arrays, with a type tag
 * per slot, and later replays them onto another BindTarget. Callers get an instance from obtain,
 * bind slots 1 to argCount, call applyBindings, then hand it back with release. Instances live
 * between uses in one static TreeMap keyed by capacity, and every access to that map is
 * synchronized on the map itself.
 */
package sms.app.messages.app.message.box.message.me.database;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reusable query with its bound arguments; instances are pooled by capacity.
 */
public final class PooledStatement implements sms.app.messages.app.message.box.message.me.sqlite.QueryTracker, sms.app.messages.app.message.box.message.me.sqlite.BindTarget {
    private static final int BLOB = 5;
    private static final int DOUBLE = 3;
    private static final int LONG = 2;
    private static final int NULL = 1;
    private static final int STRING = 4;
    /**
     * One entry per capacity: a second statement released with the same capacity replaces the
     * first one in the map.
     */
    public static final TreeMap pool = new TreeMap();
    public final byte[][] blobValues;
    public final double[] doubleValues;
    public final long[] longValues;
    public final String[] stringValues;
    /**
     * Holds tag codes 1 to 5, one per slot; slot 0 is never read because binding indexes start at
     * 1.
     */
    private final int[] bindingTypes;
    private final int capacity;
    private int argCount;
    private volatile String query;

    public PooledStatement(int capacity) {
        this.capacity = capacity;
        // Adds one so that 1-based indexes reach capacity; for example, capacity 3 gives arrays of
        // length 4, using indexes 1 to 3.
        int capacityInt = capacity + 1;
        this.bindingTypes = new int[capacityInt];
        this.longValues = new long[capacityInt];
        this.doubleValues = new double[capacityInt];
        this.stringValues = new String[capacityInt];
        this.blobValues = new byte[capacityInt][];
    }

    public static final PooledStatement obtain(int capacity, String query) {
        PooledStatement pooledStatement;
        Intrinsics.checkNotNullParameter(query, "query");
        TreeMap treeMap = pool;
        synchronized (treeMap) {
            // Picks the smallest pooled capacity that is at least the requested one; with keys 4
            // and 10, a request for 6 gets the 10-slot statement while argCount becomes 6.
            Map.Entry ceilingEntry = treeMap.ceilingEntry(capacity);
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                pooledStatement = (PooledStatement) ceilingEntry.getValue();
                pooledStatement.initialize(capacity, query);
            } else {
                pooledStatement = null;
            }
            Unit unit = Unit.INSTANCE;
        }
        if (pooledStatement != null) {
            return pooledStatement;
        }
        // Builds a new statement outside the lock when no pooled one is large enough.
        PooledStatement pooledStatement2 = new PooledStatement(capacity);
        pooledStatement2.initialize(capacity, query);
        return pooledStatement2;
    }

    @Override
    public final String getQuery() {
        // Stays null until initialize runs.
        String string = this.query;
        if (string == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return string;
    }

    @Override
    public final void bindString(int argCount, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The index must lie in 0 to capacity or the array write throws; applyBindings only
        // replays slots 1 to argCount.
        this.bindingTypes[argCount] = 4;
        this.stringValues[argCount] = value;
    }

    @Override
    public final void bindDouble(int argCount, double d) {
        this.bindingTypes[argCount] = 3;
        this.doubleValues[argCount] = d;
    }

    @Override
    public final void bindLong(int argCount, long j) {
        this.bindingTypes[argCount] = 2;
        this.longValues[argCount] = j;
    }

    @Override
    public final void bindBlob(int argCount, byte[] value) {
        this.bindingTypes[argCount] = BLOB;
        this.blobValues[argCount] = value;
    }

    @Override
    public final void bindNull(int argCount) {
        // Only the tag changes; any older value left in the typed arrays is ignored because the
        // tag decides what is read.
        this.bindingTypes[argCount] = 1;
    }

    @Override
    public final void applyBindings(sms.app.messages.app.message.box.message.me.sqlite.BindTarget target) {
        int i = this.argCount;
        // With argCount below 1, nothing is bound; a slot whose tag is still 0 matches no branch
        // and is skipped.
        if (1 <= i) {
            int i2 = 1;
            while (true) {
                int i3 = this.bindingTypes[i2];
                if (i3 == 1) {
                    target.bindNull(i2);
                } else if (i3 != 2) {
                    if (i3 != DOUBLE) {
                        if (i3 != STRING) {
                            if (i3 == BLOB) {
                                byte[] bArr = this.blobValues[i2];
                                // A blob slot holding null is rejected here, at replay, because
                                // bindBlob stores the value without checking it.
                                if (bArr == null) {
                                    throw new IllegalArgumentException("Required value was null.".toString());
                                }
                                target.bindBlob(i2, bArr);
                            }
                        } else {
                            String string = this.stringValues[i2];
                            if (string == null) {
                                throw new IllegalArgumentException("Required value was null.".toString());
                            }
                            target.bindString(i2, string);
                        }
                    } else {
                        target.bindDouble(i2, this.doubleValues[i2]);
                    }
                } else {
                    target.bindLong(i2, this.longValues[i2]);
                }
                if (i2 == i) {
                    return;
                } else {
                    i2++;
                }
            }
        }
    }

    /**
     * Holds no resources, so this does nothing; the statement goes back to the pool only through
     * release.
     */
    @Override
    public final void close() {
    }

    public final void initialize(int argCount, String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
        this.argCount = argCount;
    }

    public final void release() {
        TreeMap treeMap = pool;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Once the map holds more than 15 entries, it drops the largest capacities until 10
            // remain; with 16 entries, 6 are removed.
            if (treeMap.size() > 15) {
                int size2 = treeMap.size() - 10;
                Iterator<Integer> descendingIterator = treeMap.descendingKeySet().iterator();

                Intrinsics.checkNotNullExpressionValue(descendingIterator, "queryPool.descendingKeySet().iterator()");
                while (true) {
                    int i = size2 - 1;
                    if (size2 <= 0) {
                        break;
                    }
                    descendingIterator.next();
                    descendingIterator.remove();
                    size2 = i;
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
