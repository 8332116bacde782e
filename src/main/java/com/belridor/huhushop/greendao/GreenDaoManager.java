/*
 * Keeps one eagerly created instance that holds the app's single DaoSession. init opens the
 * database and stores a new session on that instance, and callers then reach the DAOs through
 * getIntance().getSession(). Calling init again replaces the stored session.
 */
package com.belridor.huhushop.greendao;

import android.content.Context;

/**
 * Holds the app's greenDAO session (database "huhushop.db": search history and the local cart).
 * The application calls init(Context) once at start; getSession() is null before that.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "huhushop.db";

    private static GreenDaoManager mInstance = new GreenDaoManager();

    private DaoSession mDaoSession;

    private GreenDaoManager() {
    }

    public static GreenDaoManager getIntance() {
        return mInstance;
    }

    /**
     * Opens (and on first use creates) the database and starts a new session.
     */
    public static void init(Context context) {
        // The helper gets the application context rather than the caller's, so it does not hold on
        // to a short-lived screen.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mInstance.mDaoSession = daoMaster.newSession();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
