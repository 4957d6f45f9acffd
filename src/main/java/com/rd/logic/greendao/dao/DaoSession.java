/*
 * Builds one greenDAO session over a database by giving each of four DAOs a private, cloned copy
 * of its shared DaoConfig with an identity scope of the requested type. Each DAO is created with
 * this session and registered under its entity class, so the session's generic entity operations
 * find the right DAO. RegionBeanDao is built and registered like the others but has no getter
 * here.
 */
package com.rd.logic.greendao.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import unnamed.LockConfig;
import unnamed.Account;
import unnamed.RegionBean;
import unnamed.SearchBean;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig regionBeanConfig;
    private final DaoConfig oauthTokenBeanConfig;
    private final DaoConfig searchBeanConfig;
    private final DaoConfig gestureBeanConfig;

    private final RegionBeanDao regionBeanDao;
    private final OauthTokenBeanDao oauthTokenBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final GestureBeanDao gestureBeanDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope so that this session's identity cache is
        // its own and the shared map entry stays untouched; a missing map key makes get return
        // null and the constructor fail.
        regionBeanConfig = daoConfigMap.get(RegionBeanDao.class).clone();
        regionBeanConfig.initIdentityScope(identityScopeType);

        oauthTokenBeanConfig = daoConfigMap.get(OauthTokenBeanDao.class).clone();
        oauthTokenBeanConfig.initIdentityScope(identityScopeType);

        searchBeanConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanConfig.initIdentityScope(identityScopeType);

        gestureBeanConfig = daoConfigMap.get(GestureBeanDao.class).clone();
        gestureBeanConfig.initIdentityScope(identityScopeType);

        // The DAOs are created only after every config is cloned and scoped, because each DAO
        // reads its config's identity scope.
        regionBeanDao = new RegionBeanDao(regionBeanConfig, this);
        oauthTokenBeanDao = new OauthTokenBeanDao(oauthTokenBeanConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanConfig, this);
        gestureBeanDao = new GestureBeanDao(gestureBeanConfig, this);

        // Account is registered to OauthTokenBeanDao and LockConfig to GestureBeanDao; these
        // entity classes are the keys the session uses to find a DAO for an object.
        registerDao(RegionBean.class, regionBeanDao);
        registerDao(Account.class, oauthTokenBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(LockConfig.class, gestureBeanDao);
    }

    public OauthTokenBeanDao getOauthTokenBeanDao() {
        return oauthTokenBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public GestureBeanDao getGestureBeanDao() {
        return gestureBeanDao;
    }
}
