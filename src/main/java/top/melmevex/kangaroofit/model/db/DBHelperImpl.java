/*
 * Stores Program records in a local greenDAO SQLite database and finds them by device MAC address.
 * The constructor opens the database once, then keeps one session and its Program DAO, and every
 * method works through that DAO. Delete, save and update first look up the row whose DeviceMac
 * matches and reuse that row's id, so callers refer to records by MAC rather than by primary key.
 */
package top.melmevex.kangaroofit.model.db;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.bean.Program;
import top.melmevex.kangaroofit.bean.dao.DaoMaster;
import top.melmevex.kangaroofit.bean.dao.DaoSession;
import top.melmevex.kangaroofit.bean.dao.ProgramDao;

public class DBHelperImpl implements DBHelper {
    private static final String DB_NAME = "kangaroofit.db";
    private DaoSession mDaoSession;
    private ProgramDao dao;
    public DBHelperImpl()
    {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored programs do not survive a schema upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApp.getInstance(), DB_NAME);
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        dao = mDaoSession.getProgramDao();
    }

    @Override
    public void insertProgram(Program item) {
        dao.insert(item);
    }

    @Override
    public void deleteAllProgram() {
        dao.deleteAll();
    }

    @Override
    public void deleteProgram(String deviceMac){
        // unique() returns null when no row has this MAC, and greenDAO throws if more than one row
        // matches.
        Program item = dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(deviceMac)).unique();
        if (item != null) {
            dao.deleteByKey(item.getId());
        }
    }

    @Override
    public void deleteProgram(Program program) {
        Program item = dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(program.getDeviceMac())).unique();
        if (item != null) {
            dao.deleteByKey(item.getId());
        }
    }

    @Override
    public List<Program> getProgramList() {
        return dao.loadAll();
    }

    @Override
    public Program getProgram(String deviceMac) {
       return dao.queryBuilder().where(ProgramDao.Properties.DeviceMac.eq(deviceMac)).unique();

    }

    @Override
    public void saveProgram(Program programEntity) {
        Program program = dao.queryBuilder()
                .where(ProgramDao.Properties.DeviceMac.eq(programEntity.getDeviceMac())).build().unique();
        // Copying the matching row's id makes save() overwrite that row. Without a match the
        // entity keeps its own id, and save() inserts when that id is null.
        if(program!=null) programEntity.setId(program.getId());
        dao.save(programEntity);
    }

    @Override
    public void updateProgram(Program program) {
        Program entity = dao.queryBuilder()
                .where(ProgramDao.Properties.DeviceMac.eq(program.getDeviceMac())).build().unique();
        // With no row for this MAC nothing is written, unlike saveProgram, which inserts.
        if (entity != null) {
            program.setId(entity.getId());
            dao.update(program);
        }
    }
}
