/*
 * Creates the session that owns the Program DAO: it copies the shared Program config, gives the
 * copy an identity scope of the requested type, and registers the DAO under Program.
 */
package top.melmevex.kangaroofit.bean.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import top.melmevex.kangaroofit.bean.Program;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig programDaoConfig;

    private final ProgramDao programDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        programDaoConfig = daoConfigMap.get(ProgramDao.class).clone();
        programDaoConfig.initIdentityScope(type);

        programDao = new ProgramDao(programDaoConfig, this);

        registerDao(Program.class, programDao);
    }

    public void clear() {
        // Empties that scope, so later loads read rows afresh.
        programDaoConfig.clearIdentityScope();
    }

    public ProgramDao getProgramDao() {
        return programDao;
    }

}
