/*
 * Keeps a de-duplicated history of currency-pair searches. save inserts a SearchBean only when no
 * row has the same base and benchmark ids; loadAll and clear read or wipe the whole table. The DAO
 * is taken from the DaoSession on the first getInstance call.
 */
package unnamed;

import com.rd.logic.greendao.dao.SearchBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 基货币／标准货币搜索记录数据库管理类<br>
 */
public class SearchManager {

    private static class InstanceHolder {
        static SearchManager INSTANCE = new SearchManager();
    }

    private SearchBeanDao searchDao;

    private SearchManager() {
        searchDao = DatabaseManager.getDaoSession().getSearchBeanDao();
    }

    public static SearchManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public <T> void save(T t) {
        if (searchDao != null && t != null && t instanceof SearchBean) {
            SearchBean bean = (SearchBean) t;
            // An existing pair is left untouched, so a repeat search with changed names writes
            // nothing.
            if (!exists(bean)) {
                searchDao.insert(bean);
            }
        }
    }

    /**
     * Returns a raw List of SearchBean entities; it is null only when the DAO is missing.
     */
    public List loadAll() {
        return searchDao != null ? searchDao.loadAll() : null;
    }

    public void clear() {
        if (searchDao != null) {
            searchDao.deleteAll();
        }
    }

    /**
     * Both ids must match. unique() returns null for no match and throws if several rows match.
     */
    private boolean exists(SearchBean bean) {
        QueryBuilder<SearchBean> builder = searchDao.queryBuilder();
        builder.where(SearchBeanDao.Properties.basicCurrencyId.eq(bean.getBasicCurrencyId()),
                SearchBeanDao.Properties.benchmarkingCurrencyId.eq(bean.getBenchmarkingCurrencyId()));
        return builder.unique() != null;
    }
}
