package com.rd.logic.greendao.dao;

import java.util.Map;

import unnamed.LockConfig;
import unnamed.Account;
import unnamed.RegionBean;
import unnamed.SearchBean;
import unnamed.agx;
import unnamed.agz;
import unnamed.ahe;
import unnamed.ahm;
import unnamed.ahn;

/**
 * Session holding one DAO per entity table; every DAO is built with this session.
 */
public class DaoSession extends agz {

    private final ahn regionBeanConfig;
    private final ahn oauthTokenBeanConfig;
    private final ahn searchBeanConfig;
    private final ahn gestureBeanConfig;

    private final RegionBeanDao regionBeanDao;
    private final OauthTokenBeanDao oauthTokenBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final GestureBeanDao gestureBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the four DAO classes, or the lookups below throw
     * a NullPointerException.
     */
    public DaoSession(ahe db, ahm identityScopeType, Map<Class<? extends agx<?, ?>>,
            ahn>
            daoConfigMap) {
        super(db);

        // Each config receives identityScopeType before its DAO is created from it.
        regionBeanConfig = daoConfigMap.get(RegionBeanDao.class).a();
        regionBeanConfig.a(identityScopeType);

        oauthTokenBeanConfig = daoConfigMap.get(OauthTokenBeanDao.class).a();
        oauthTokenBeanConfig.a(identityScopeType);

        searchBeanConfig = daoConfigMap.get(SearchBeanDao.class).a();
        searchBeanConfig.a(identityScopeType);

        gestureBeanConfig = daoConfigMap.get(GestureBeanDao.class).a();
        gestureBeanConfig.a(identityScopeType);

        regionBeanDao = new RegionBeanDao(regionBeanConfig, this);
        oauthTokenBeanDao = new OauthTokenBeanDao(oauthTokenBeanConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanConfig, this);
        gestureBeanDao = new GestureBeanDao(gestureBeanConfig, this);

        // Account pairs with OauthTokenBeanDao and LockConfig with GestureBeanDao, not with DAOs
        // named after them.
        a(RegionBean.class, regionBeanDao);
        a(Account.class, oauthTokenBeanDao);
        a(SearchBean.class, searchBeanDao);
        a(LockConfig.class, gestureBeanDao);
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
