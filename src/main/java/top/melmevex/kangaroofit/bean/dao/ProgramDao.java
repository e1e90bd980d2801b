/*
 * Maps Program entities to and from rows of the PROGRAM table. The Properties ordinals, the column
 * order in createTable, the bind indices in bindValues (ordinal plus one) and the cursor offsets
 * in both readEntity methods (offset plus ordinal) all describe the same 41 columns. A column
 * added or moved must change in each of those places and in the Program constructor order. Writing
 * goes from entity through bindValues to a statement, reading goes from cursor through readEntity
 * or readKey, and after an insert updateKeyAfterInsert copies the generated row id back into the
 * entity.
 */
package top.melmevex.kangaroofit.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import top.melmevex.kangaroofit.bean.Program;

/**
 * DAO for table "PROGRAM".
*/
public class ProgramDao extends AbstractDao<Program, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out itself rather than using this
     * constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "PROGRAM";

    /**
     * Properties of entity Program.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to the _id column; it is a boxed Long so an unsaved
         * entity can carry null, which lets SQLite assign the id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * The strings without NOT NULL in the schema (UserName, ModeName, DeviceBLEState,
         * OperationStatus) are the ones bound and read with null checks.
         */
        public final static Property UserName = new Property(1, String.class, "UserName", false, "USER_NAME");
        public final static Property ModeName = new Property(2, String.class, "ModeName", false, "MODE_NAME");
        /**
         * Each int property maps to an INTEGER NOT NULL column and is bound and read with no null
         * check.
         */
        public final static Property TrainTime = new Property(3, int.class, "TrainTime", false, "TRAIN_TIME");
        public final static Property TrainTimeProgress = new Property(4, int.class, "TrainTimeProgress", false, "TRAIN_TIME_PROGRESS");
        public final static Property OperationTime = new Property(5, int.class, "OperationTime", false, "OPERATION_TIME");
        public final static Property OperationTimeProgress = new Property(6, int.class, "OperationTimeProgress", false, "OPERATION_TIME_PROGRESS");
        public final static Property PauseTime = new Property(7, int.class, "PauseTime", false, "PAUSE_TIME");
        public final static Property PauseTimeProgress = new Property(8, int.class, "PauseTimeProgress", false, "PAUSE_TIME_PROGRESS");
        public final static Property RiseTime = new Property(9, int.class, "RiseTime", false, "RISE_TIME");
        public final static Property RiseTimeProgress = new Property(10, int.class, "RiseTimeProgress", false, "RISE_TIME_PROGRESS");
        public final static Property FallTime = new Property(11, int.class, "FallTime", false, "FALL_TIME");
        public final static Property FallTimeProgress = new Property(12, int.class, "FallTimeProgress", false, "FALL_TIME_PROGRESS");
        public final static Property WidthTime = new Property(13, int.class, "WidthTime", false, "WIDTH_TIME");
        public final static Property WidthTimeProgress = new Property(14, int.class, "WidthTimeProgress", false, "WIDTH_TIME_PROGRESS");
        public final static Property Frequency = new Property(15, int.class, "Frequency", false, "FREQUENCY");
        /**
         * DeviceName and DeviceMac are strings with NOT NULL columns, so unlike the other strings
         * they are bound without a null check and must be set before saving.
         */
        public final static Property DeviceName = new Property(16, String.class, "DeviceName", false, "DEVICE_NAME");
        public final static Property DeviceMac = new Property(17, String.class, "DeviceMac", false, "DEVICE_MAC");
        public final static Property DeviceBLEState = new Property(18, String.class, "DeviceBLEState", false, "DEVICE_BLESTATE");
        public final static Property OperationStatus = new Property(19, String.class, "OperationStatus", false, "OPERATION_STATUS");
        /**
         * Boolean properties are stored as INTEGER 0 or 1 and read back as true for any non-zero
         * value.
         */
        public final static Property OpStatus = new Property(20, boolean.class, "OpStatus", false, "OP_STATUS");
        public final static Property ModeId = new Property(21, int.class, "ModeId", false, "MODE_ID");
        public final static Property DeviceChannelStatus = new Property(22, int.class, "DeviceChannelStatus", false, "DEVICE_CHANNEL_STATUS");
        /**
         * From here the properties run in nine pairs, an int at an odd ordinal followed by a
         * boolean at the next even one, from IntensityC0 and C0S at 23 and 24 up to IntensityC8
         * and C8S at 39 and 40.
         */
        public final static Property IntensityC0 = new Property(23, int.class, "IntensityC0", false, "INTENSITY_C0");
        public final static Property C0S = new Property(24, boolean.class, "C0S", false, "C0_S");
        public final static Property IntensityC1 = new Property(25, int.class, "IntensityC1", false, "INTENSITY_C1");
        public final static Property C1S = new Property(26, boolean.class, "C1S", false, "C1_S");
        public final static Property IntensityC2 = new Property(27, int.class, "IntensityC2", false, "INTENSITY_C2");
        public final static Property C2S = new Property(28, boolean.class, "C2S", false, "C2_S");
        public final static Property IntensityC3 = new Property(29, int.class, "IntensityC3", false, "INTENSITY_C3");
        public final static Property C3S = new Property(30, boolean.class, "C3S", false, "C3_S");
        public final static Property IntensityC4 = new Property(31, int.class, "IntensityC4", false, "INTENSITY_C4");
        public final static Property C4S = new Property(32, boolean.class, "C4S", false, "C4_S");
        public final static Property IntensityC5 = new Property(33, int.class, "IntensityC5", false, "INTENSITY_C5");
        public final static Property C5S = new Property(34, boolean.class, "C5S", false, "C5_S");
        public final static Property IntensityC6 = new Property(35, int.class, "IntensityC6", false, "INTENSITY_C6");
        public final static Property C6S = new Property(36, boolean.class, "C6S", false, "C6_S");
        public final static Property IntensityC7 = new Property(37, int.class, "IntensityC7", false, "INTENSITY_C7");
        public final static Property C7S = new Property(38, boolean.class, "C7S", false, "C7_S");
        public final static Property IntensityC8 = new Property(39, int.class, "IntensityC8", false, "INTENSITY_C8");
        public final static Property C8S = new Property(40, boolean.class, "C8S", false, "C8_S");
    }


    /**
     * Builds a DAO with no session attached; the constructor below is the one DaoSession uses,
     * passing itself on to the base class.
     */
    public ProgramDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Called from DaoSession with its cloned config, so this DAO caches entities in that session's
     * own identity scope.
     */
    public ProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // fills it in when a row arrives with a NULL id and does not reuse ids of deleted rows.
        // Only _id, USER_NAME, MODE_NAME, DEVICE_BLESTATE and OPERATION_STATUS may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"USER_NAME\" TEXT," + // 1: UserName
                "\"MODE_NAME\" TEXT," + // 2: ModeName
                "\"TRAIN_TIME\" INTEGER NOT NULL ," + // 3: TrainTime
                "\"TRAIN_TIME_PROGRESS\" INTEGER NOT NULL ," + // 4: TrainTimeProgress
                "\"OPERATION_TIME\" INTEGER NOT NULL ," + // 5: OperationTime
                "\"OPERATION_TIME_PROGRESS\" INTEGER NOT NULL ," + // 6: OperationTimeProgress
                "\"PAUSE_TIME\" INTEGER NOT NULL ," + // 7: PauseTime
                "\"PAUSE_TIME_PROGRESS\" INTEGER NOT NULL ," + // 8: PauseTimeProgress
                "\"RISE_TIME\" INTEGER NOT NULL ," + // 9: RiseTime
                "\"RISE_TIME_PROGRESS\" INTEGER NOT NULL ," + // 10: RiseTimeProgress
                "\"FALL_TIME\" INTEGER NOT NULL ," + // 11: FallTime
                "\"FALL_TIME_PROGRESS\" INTEGER NOT NULL ," + // 12: FallTimeProgress
                "\"WIDTH_TIME\" INTEGER NOT NULL ," + // 13: WidthTime
                "\"WIDTH_TIME_PROGRESS\" INTEGER NOT NULL ," + // 14: WidthTimeProgress
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 15: Frequency
                "\"DEVICE_NAME\" TEXT NOT NULL ," + // 16: DeviceName
                "\"DEVICE_MAC\" TEXT NOT NULL ," + // 17: DeviceMac
                "\"DEVICE_BLESTATE\" TEXT," + // 18: DeviceBLEState
                "\"OPERATION_STATUS\" TEXT," + // 19: OperationStatus
                "\"OP_STATUS\" INTEGER NOT NULL ," + // 20: OpStatus
                "\"MODE_ID\" INTEGER NOT NULL ," + // 21: ModeId
                "\"DEVICE_CHANNEL_STATUS\" INTEGER NOT NULL ," + // 22: DeviceChannelStatus
                "\"INTENSITY_C0\" INTEGER NOT NULL ," + // 23: IntensityC0
                "\"C0_S\" INTEGER NOT NULL ," + // 24: C0S
                "\"INTENSITY_C1\" INTEGER NOT NULL ," + // 25: IntensityC1
                "\"C1_S\" INTEGER NOT NULL ," + // 26: C1S
                "\"INTENSITY_C2\" INTEGER NOT NULL ," + // 27: IntensityC2
                "\"C2_S\" INTEGER NOT NULL ," + // 28: C2S
                "\"INTENSITY_C3\" INTEGER NOT NULL ," + // 29: IntensityC3
                "\"C3_S\" INTEGER NOT NULL ," + // 30: C3S
                "\"INTENSITY_C4\" INTEGER NOT NULL ," + // 31: IntensityC4
                "\"C4_S\" INTEGER NOT NULL ," + // 32: C4S
                "\"INTENSITY_C5\" INTEGER NOT NULL ," + // 33: IntensityC5
                "\"C5_S\" INTEGER NOT NULL ," + // 34: C5S
                "\"INTENSITY_C6\" INTEGER NOT NULL ," + // 35: IntensityC6
                "\"C6_S\" INTEGER NOT NULL ," + // 36: C6S
                "\"INTENSITY_C7\" INTEGER NOT NULL ," + // 37: IntensityC7
                "\"C7_S\" INTEGER NOT NULL ," + // 38: C7S
                "\"INTENSITY_C8\" INTEGER NOT NULL ," + // 39: IntensityC8
                "\"C8_S\" INTEGER NOT NULL );"); // 40: C8S
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table is not an error; dropping the table
        // removes every stored Program row with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement, binding each field at index ordinal plus one,
     * so IntensityC0 at ordinal 23 goes to index 24. Null optional fields are left unbound, which
     * SQLite treats as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Program entity) {
        // Needed because the statement is reused: a skipped null field would otherwise keep the
        // value bound for the previous entity, so saving A with a UserName and then B with none
        // would write A's name into B's row.
        stmt.clearBindings();
 
        // An unsaved entity has a null Id; leaving index 1 unbound lets the AUTOINCREMENT key be
        // generated, while a set Id is written as given.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String ModeName = entity.getModeName();
        if (ModeName != null) {
            stmt.bindString(3, ModeName);
        }
        // int values widen to long for binding; indices 4 to 16 follow ordinals 3 to 15.
        stmt.bindLong(4, entity.getTrainTime());
        stmt.bindLong(5, entity.getTrainTimeProgress());
        stmt.bindLong(6, entity.getOperationTime());
        stmt.bindLong(7, entity.getOperationTimeProgress());
        stmt.bindLong(8, entity.getPauseTime());
        stmt.bindLong(9, entity.getPauseTimeProgress());
        stmt.bindLong(10, entity.getRiseTime());
        stmt.bindLong(11, entity.getRiseTimeProgress());
        stmt.bindLong(12, entity.getFallTime());
        stmt.bindLong(13, entity.getFallTimeProgress());
        stmt.bindLong(14, entity.getWidthTime());
        stmt.bindLong(15, entity.getWidthTimeProgress());
        stmt.bindLong(16, entity.getFrequency());
        // No null check here: these getters must return non-null, as the columns are NOT NULL and
        // Android's bindString rejects a null argument.
        stmt.bindString(17, entity.getDeviceName());
        stmt.bindString(18, entity.getDeviceMac());
 
        String DeviceBLEState = entity.getDeviceBLEState();
        if (DeviceBLEState != null) {
            stmt.bindString(19, DeviceBLEState);
        }
 
        String OperationStatus = entity.getOperationStatus();
        if (OperationStatus != null) {
            stmt.bindString(20, OperationStatus);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(21, entity.getOpStatus() ? 1L: 0L);
        stmt.bindLong(22, entity.getModeId());
        stmt.bindLong(23, entity.getDeviceChannelStatus());
        stmt.bindLong(24, entity.getIntensityC0());
        stmt.bindLong(25, entity.getC0S() ? 1L: 0L);
        stmt.bindLong(26, entity.getIntensityC1());
        stmt.bindLong(27, entity.getC1S() ? 1L: 0L);
        stmt.bindLong(28, entity.getIntensityC2());
        stmt.bindLong(29, entity.getC2S() ? 1L: 0L);
        stmt.bindLong(30, entity.getIntensityC3());
        stmt.bindLong(31, entity.getC3S() ? 1L: 0L);
        stmt.bindLong(32, entity.getIntensityC4());
        stmt.bindLong(33, entity.getC4S() ? 1L: 0L);
        stmt.bindLong(34, entity.getIntensityC5());
        stmt.bindLong(35, entity.getC5S() ? 1L: 0L);
        stmt.bindLong(36, entity.getIntensityC6());
        stmt.bindLong(37, entity.getC6S() ? 1L: 0L);
        stmt.bindLong(38, entity.getIntensityC7());
        stmt.bindLong(39, entity.getC7S() ? 1L: 0L);
        stmt.bindLong(40, entity.getIntensityC8());
        stmt.bindLong(41, entity.getC8S() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement version but for Android's own SQLiteStatement; the two
     * must stay identical index for index, or rows written through one path would read back
     * differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Program entity) {
        // Cleared first for the same reuse reason as in the other overload.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String ModeName = entity.getModeName();
        if (ModeName != null) {
            stmt.bindString(3, ModeName);
        }
        // Indices here match the overload above, ordinal plus one throughout.
        stmt.bindLong(4, entity.getTrainTime());
        stmt.bindLong(5, entity.getTrainTimeProgress());
        stmt.bindLong(6, entity.getOperationTime());
        stmt.bindLong(7, entity.getOperationTimeProgress());
        stmt.bindLong(8, entity.getPauseTime());
        stmt.bindLong(9, entity.getPauseTimeProgress());
        stmt.bindLong(10, entity.getRiseTime());
        stmt.bindLong(11, entity.getRiseTimeProgress());
        stmt.bindLong(12, entity.getFallTime());
        stmt.bindLong(13, entity.getFallTimeProgress());
        stmt.bindLong(14, entity.getWidthTime());
        stmt.bindLong(15, entity.getWidthTimeProgress());
        stmt.bindLong(16, entity.getFrequency());
        stmt.bindString(17, entity.getDeviceName());
        stmt.bindString(18, entity.getDeviceMac());
 
        String DeviceBLEState = entity.getDeviceBLEState();
        if (DeviceBLEState != null) {
            stmt.bindString(19, DeviceBLEState);
        }
 
        String OperationStatus = entity.getOperationStatus();
        if (OperationStatus != null) {
            stmt.bindString(20, OperationStatus);
        }
        stmt.bindLong(21, entity.getOpStatus() ? 1L: 0L);
        stmt.bindLong(22, entity.getModeId());
        stmt.bindLong(23, entity.getDeviceChannelStatus());
        stmt.bindLong(24, entity.getIntensityC0());
        stmt.bindLong(25, entity.getC0S() ? 1L: 0L);
        stmt.bindLong(26, entity.getIntensityC1());
        stmt.bindLong(27, entity.getC1S() ? 1L: 0L);
        stmt.bindLong(28, entity.getIntensityC2());
        stmt.bindLong(29, entity.getC2S() ? 1L: 0L);
        stmt.bindLong(30, entity.getIntensityC3());
        stmt.bindLong(31, entity.getC3S() ? 1L: 0L);
        stmt.bindLong(32, entity.getIntensityC4());
        stmt.bindLong(33, entity.getC4S() ? 1L: 0L);
        stmt.bindLong(34, entity.getIntensityC5());
        stmt.bindLong(35, entity.getC5S() ? 1L: 0L);
        stmt.bindLong(36, entity.getIntensityC6());
        stmt.bindLong(37, entity.getC6S() ? 1L: 0L);
        stmt.bindLong(38, entity.getIntensityC7());
        stmt.bindLong(39, entity.getC7S() ? 1L: 0L);
        stmt.bindLong(40, entity.getIntensityC8());
        stmt.bindLong(41, entity.getC8S() ? 1L: 0L);
    }

    /**
     * Reads only the key from the column at offset; offset lets the entity's columns start partway
     * into a wider row, and a NULL key gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Program readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, passing column offset plus n as argument n in ordinal
        // order, so the Program constructor's parameters must follow that same order. Nullable
        // columns are checked with isNull and the NOT NULL ones are read directly; for the boolean
        // columns getShort(...) != 0 turns a stored 1 into true and 0 into false.
        Program entity = new Program( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ModeName
            cursor.getInt(offset + 3), // TrainTime
            cursor.getInt(offset + 4), // TrainTimeProgress
            cursor.getInt(offset + 5), // OperationTime
            cursor.getInt(offset + 6), // OperationTimeProgress
            cursor.getInt(offset + 7), // PauseTime
            cursor.getInt(offset + 8), // PauseTimeProgress
            cursor.getInt(offset + 9), // RiseTime
            cursor.getInt(offset + 10), // RiseTimeProgress
            cursor.getInt(offset + 11), // FallTime
            cursor.getInt(offset + 12), // FallTimeProgress
            cursor.getInt(offset + 13), // WidthTime
            cursor.getInt(offset + 14), // WidthTimeProgress
            cursor.getInt(offset + 15), // Frequency
            cursor.getString(offset + 16), // DeviceName
            cursor.getString(offset + 17), // DeviceMac
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DeviceBLEState
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // OperationStatus
            cursor.getShort(offset + 20) != 0, // OpStatus
            cursor.getInt(offset + 21), // ModeId
            cursor.getInt(offset + 22), // DeviceChannelStatus
            cursor.getInt(offset + 23), // IntensityC0
            cursor.getShort(offset + 24) != 0, // C0S
            cursor.getInt(offset + 25), // IntensityC1
            cursor.getShort(offset + 26) != 0, // C1S
            cursor.getInt(offset + 27), // IntensityC2
            cursor.getShort(offset + 28) != 0, // C2S
            cursor.getInt(offset + 29), // IntensityC3
            cursor.getShort(offset + 30) != 0, // C3S
            cursor.getInt(offset + 31), // IntensityC4
            cursor.getShort(offset + 32) != 0, // C4S
            cursor.getInt(offset + 33), // IntensityC5
            cursor.getShort(offset + 34) != 0, // C5S
            cursor.getInt(offset + 35), // IntensityC6
            cursor.getShort(offset + 36) != 0, // C6S
            cursor.getInt(offset + 37), // IntensityC7
            cursor.getShort(offset + 38) != 0, // C7S
            cursor.getInt(offset + 39), // IntensityC8
            cursor.getShort(offset + 40) != 0 // C8S
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Program entity, int offset) {
        // Refills an existing entity in place from the same offsets the constructor-based
        // readEntity uses, so the two readers must change together. Every field is overwritten,
        // including the id, so values set earlier on the instance are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrainTime(cursor.getInt(offset + 3));
        entity.setTrainTimeProgress(cursor.getInt(offset + 4));
        entity.setOperationTime(cursor.getInt(offset + 5));
        entity.setOperationTimeProgress(cursor.getInt(offset + 6));
        entity.setPauseTime(cursor.getInt(offset + 7));
        entity.setPauseTimeProgress(cursor.getInt(offset + 8));
        entity.setRiseTime(cursor.getInt(offset + 9));
        entity.setRiseTimeProgress(cursor.getInt(offset + 10));
        entity.setFallTime(cursor.getInt(offset + 11));
        entity.setFallTimeProgress(cursor.getInt(offset + 12));
        entity.setWidthTime(cursor.getInt(offset + 13));
        entity.setWidthTimeProgress(cursor.getInt(offset + 14));
        entity.setFrequency(cursor.getInt(offset + 15));
        // Read without isNull, matching the NOT NULL schema of DEVICE_NAME and DEVICE_MAC.
        entity.setDeviceName(cursor.getString(offset + 16));
        entity.setDeviceMac(cursor.getString(offset + 17));
        entity.setDeviceBLEState(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOperationStatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOpStatus(cursor.getShort(offset + 20) != 0);
        entity.setModeId(cursor.getInt(offset + 21));
        entity.setDeviceChannelStatus(cursor.getInt(offset + 22));
        entity.setIntensityC0(cursor.getInt(offset + 23));
        entity.setC0S(cursor.getShort(offset + 24) != 0);
        entity.setIntensityC1(cursor.getInt(offset + 25));
        entity.setC1S(cursor.getShort(offset + 26) != 0);
        entity.setIntensityC2(cursor.getInt(offset + 27));
        entity.setC2S(cursor.getShort(offset + 28) != 0);
        entity.setIntensityC3(cursor.getInt(offset + 29));
        entity.setC3S(cursor.getShort(offset + 30) != 0);
        entity.setIntensityC4(cursor.getInt(offset + 31));
        entity.setC4S(cursor.getShort(offset + 32) != 0);
        entity.setIntensityC5(cursor.getInt(offset + 33));
        entity.setC5S(cursor.getShort(offset + 34) != 0);
        entity.setIntensityC6(cursor.getInt(offset + 35));
        entity.setC6S(cursor.getShort(offset + 36) != 0);
        entity.setIntensityC7(cursor.getInt(offset + 37));
        entity.setC7S(cursor.getShort(offset + 38) != 0);
        entity.setIntensityC8(cursor.getInt(offset + 39));
        // The last column sits at offset plus 40, giving 41 columns in all, ordinals 0 to 40.
        entity.setC8S(cursor.getShort(offset + 40) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Program entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later update and delete calls
        // find the row. For example, the first insert into a newly created table gets rowId 1, so
        // the entity's Id becomes 1 and 1 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Program entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Program entity) {
        // Unlike getKey this dereferences entity, so it must not be null; it reports true once an
        // Id exists, whether set by an insert, a load or by hand.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates, which match rows by the _id primary key.
        return true;
    }
    
}
