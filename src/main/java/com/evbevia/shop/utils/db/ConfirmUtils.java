package com.evbevia.shop.utils.db;

import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.utils.db.common.util.LogUtil;
import com.evbevia.shop.utils.db.db.bean.HistorySearch;
import com.evbevia.shop.utils.db.ex.DbException;

/**
 * Writes to the search history in the app's database.
 */
public final class ConfirmUtils {

    private ConfirmUtils() {
    }

    /**
     * Saves the term under the row id given; 0 (what the search screens pass) makes it a new row,
     * so it lists after the older terms. An earlier row with the same term is removed first, so
     * each term stands once, at its latest place.
     */
    public static void Addsearchdata(HistorySearch historySearch, int id) {
        try {
            DbManager db = XUtils.getDb(DemoApplication.daoConfig);
            db.delete(HistorySearch.class, "name", historySearch.getName());
            historySearch.setId(id);
            db.saveOrUpdate(historySearch);
        } catch (DbException e) {
            LogUtil.e(e.getMessage(), e);
        }
    }
}
