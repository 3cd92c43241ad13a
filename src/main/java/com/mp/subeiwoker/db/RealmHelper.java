/*
 * Wraps Realm database access in one lazily created shared helper whose getRealm reopens the
 * default Realm whenever the cached one is missing or closed, so every method below reads and
 * writes through it. Writes run in Realm transactions, either synchronously or on a background
 * thread. Reads return live results, single managed objects, or detached sorted copies. The update
 * methods combine a field query with reflection: they invoke a method named by that same field
 * string inside a transaction that they cancel on any failure.
 */
package com.mp.subeiwoker.db;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class RealmHelper {
    public static final String DB_NAME = "subei.realm";
    private Realm mRealm;

    private static RealmHelper instance;

    private RealmHelper() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the helper exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static RealmHelper getInstance(){
        if(instance == null){
            synchronized(RealmHelper.class){
                if(instance == null)
                    instance = new RealmHelper();
            }
        }
        return instance;
    }

    /**
     * Realm.getDefaultInstance uses the app's default configuration; after close() the cached
     * instance is closed, so the next call here opens a new one.
     */
    protected Realm getRealm(){
        if (mRealm == null || mRealm.isClosed()){
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    /**
     * Because close goes through getRealm, calling it when the cached Realm is already closed
     * opens a fresh instance only to close it again.
     */
    public void close(){
        if (getRealm() != null){
            getRealm().close();
        }
    }

    /**
     * copyToRealmOrUpdate replaces a row with the same primary key and inserts otherwise;
     * executeTransaction cancels the write if execute throws, so a failed copy changes nothing.
     */
    public void add(final RealmObject bean){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(bean);
            }
        });
    }

    public void add(final List<? extends RealmObject> beans){
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(beans);
            }
        });
    }

    /**
     * Unlike add, copyToRealm only inserts, and the write runs on a background Realm, so this
     * returns before the data is stored and reports no result to the caller.
     */
    public void addAsync(final List<? extends RealmObject> beans){
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(beans);
            }
        });
    }

    /**
     * The results are queried on the caller's Realm and deleted inside the transaction; an empty
     * class deletes nothing.
     */
    public void deleteAll(final Class<? extends RealmObject> clazz){
        final RealmResults beans = getRealm().where(clazz).findAll();
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                beans.deleteAllFromRealm();
            }
        });
    }

    public void deleteAllAsync(final Class<? extends RealmObject> clazz){
        getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Queried here, on the background thread's own Realm: results are bound to their thread.
                realm.where(clazz).findAll().deleteAllFromRealm();
            }
        });
    }

    public void deleteFirst(final Class<? extends RealmObject> clazz){
        final RealmResults beans = getRealm().where(clazz).findAll();
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                beans.deleteFirstFromRealm();
            }
        });
    }

    public void deleteLast(final Class<? extends RealmObject> clazz){
        final RealmResults beans = getRealm().where(clazz).findAll();
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                beans.deleteLastFromRealm();
            }
        });
    }

    /**
     * position indexes the unsorted findAll results, so 0 removes the same object as deleteFirst;
     * an out-of-range index throws and the transaction is cancelled.
     */
    public void deleteElement(final Class<? extends RealmObject> clazz, final int position){
        final RealmResults beans = getRealm().where(clazz).findAll();
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                beans.deleteFromRealm(position);
            }
        });
    }

    /**
     * Live results: they follow later changes to the data and cannot be read after the helper's
     * Realm is closed.
     */
    public RealmResults<? extends RealmObject> queryAll(final Class<? extends RealmObject> clazz){
        return getRealm().where(clazz).findAll();
    }

    /**
     * Returns immediately with results that load later; check isLoaded or add a change listener
     * before reading them.
     */
    public RealmResults<? extends RealmObject> queryAllAsync(final Class<? extends RealmObject> clazz){
        return getRealm().where(clazz).findAllAsync();
    }

    /**
     * Returns the first managed match, or null when no row matches.
     */
    public RealmObject queryByFieldFirst(final Class<? extends RealmObject> clazz, final String field, final String value) throws NoSuchFieldException {
        return getRealm().where(clazz).equalTo(field, value).findFirst();
    }

    public RealmResults<? extends RealmObject> queryByFieldAll(final Class<? extends RealmObject> clazz, final String field, final String value) throws NoSuchFieldException{
        return getRealm().where(clazz).equalTo(field,value).findAll();
    }

    public RealmResults<? extends RealmObject> queryByFieldAllAsync(final Class<? extends RealmObject> clazz, final String field, final String value) throws NoSuchFieldException{
        return getRealm().where(clazz).equalTo(field,value).findAllAsync();
    }

    public RealmObject queryByFieldFirst(final Class<? extends RealmObject> clazz, final String field, final int value) throws NoSuchFieldException{
        return getRealm().where(clazz).equalTo(field, value).findFirst();
    }

    public RealmResults<? extends RealmObject> queryByFieldAll(final Class<? extends RealmObject> clazz, final String field, final int value) throws NoSuchFieldException{
        return getRealm().where(clazz).equalTo(field, value).findAll();
    }

    public RealmResults<? extends RealmObject> queryByFieldAllAsync(final Class<? extends RealmObject> clazz, final String field, final int value) throws NoSuchFieldException{
        return getRealm().where(clazz).equalTo(field, value).findAllAsync();
    }

    /**
     * copyFromRealm turns the sorted results into unmanaged objects, so the list stays usable
     * after the Realm closes, but changes made to it are not saved.
     */
    public List<? extends RealmObject> queryAllByAscending(final Class<? extends RealmObject> clazz, final String field){
        RealmResults beans = getRealm().where(clazz).findAll().sort(field, Sort.ASCENDING);
        return getRealm().copyFromRealm(beans);
    }

    public List<? extends RealmObject> queryAllByDescending(final Class<? extends RealmObject> clazz, final String field){
        RealmResults beans = getRealm().where(clazz).findAll().sort(field, Sort.DESCENDING);
        return getRealm().copyFromRealm(beans);
    }

    /**
     * field serves both as the query field and as the name of the one-argument method invoked on
     * the match. With field "status", value "new" and newValue "done", the first row whose status
     * is "new" gets status("done") called on it. The class therefore needs a public method named
     * exactly status that takes a String.
     */
    public void updateFirstByField(final Class<? extends RealmObject> clazz, final String field, final String value, final String newValue) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        RealmObject bean = getRealm().where(clazz).equalTo(field, value).findFirst();
        // A failed lookup, no matching row or a throwing setter cancels the transaction.
        getRealm().beginTransaction();
        try {
            clazz.getMethod(field,String.class).invoke(bean,newValue);
        } catch (Exception e) {
            getRealm().cancelTransaction();
            // Rethrowing the caught Exception compiles with only the declared checked exceptions
            // because the try block can throw nothing else.
            throw e;
        }
        getRealm().commitTransaction();
    }

    public void updateFirstByField(final Class<? extends RealmObject> clazz, final String field, final int value, final int newValue) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        RealmObject bean = getRealm().where(clazz).equalTo(field,value).findFirst();
        getRealm().beginTransaction();
        try {
            clazz.getMethod(field,int.class).invoke(bean,newValue);
        } catch (Exception e) {
            getRealm().cancelTransaction();
            throw e;
        }
        getRealm().commitTransaction();
    }

    /**
     * Calls the method on every matching row; with no match the loop never runs and an empty
     * transaction is committed.
     */
    public void updateAllByField(final Class<? extends RealmObject> clazz, final String field, final String value, final String newValue) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        RealmResults beans = getRealm().where(clazz).equalTo(field, value).findAll();
        getRealm().beginTransaction();
        try {
            // Looked up once before the loop, so a missing method fails before any row is changed;
            // a failure cancels the transaction, with the rows changed before it.
            Method method = clazz.getMethod(field,String.class);
            for(int i=0;i<beans.size();i++){
                method.invoke(beans.get(i),newValue);
            }
        } catch (Exception e) {
            getRealm().cancelTransaction();
            throw e;
        }
        getRealm().commitTransaction();
    }

    public void updateAllByField(final Class<? extends RealmObject> clazz, final String field, final int value, final int newValue) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        RealmResults beans = getRealm().where(clazz).equalTo(field, value).findAll();
        getRealm().beginTransaction();
        try {
            Method method = clazz.getMethod(field,int.class);
            for(int i=0;i<beans.size();i++){
                method.invoke(beans.get(i),newValue);
            }
        } catch (Exception e) {
            getRealm().cancelTransaction();
            throw e;
        }
        getRealm().commitTransaction();
    }
}
