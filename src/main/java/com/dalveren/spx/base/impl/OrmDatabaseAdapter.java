/*
 * Implements the store's IOrmDatabase on LiteOrm. Each operation fetches the current LiteOrm from
 * holder.getDB(), forwards the call and returns LiteOrm's result unchanged. Calls that take the
 * store's own WhereBuilder, QueryBuilder, ColumnsValue or ConflictAlgorithm first convert them
 * with the static to* helpers, so the details cross over as copied fields. Closing and deleting
 * the whole database go through the holder instead. S bounds the entity classes the generic
 * methods accept.
 */
package com.dalveren.spx.base.impl;

import androidx.annotation.NonNull;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.IOrmDatabase;

import java.util.Collection;
import java.util.List;

/**
 * Adapts IOrmDatabase to a LiteOrm-backed database.
 */
public class OrmDatabaseAdapter<S> implements IOrmDatabase<S> {
    /**
     * Redirect hook checked at the top of every method other than the constructor; the static
     * helpers pass null as the target and instance methods pass this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owns the LiteOrm instance. getDB() is called on each operation rather than cached, so each
     * call uses whatever instance the holder has at that moment.
     */
    @NonNull public final LiteOrmDbHolder holder;

    public OrmDatabaseAdapter(@NonNull LiteOrmDbHolder holder) {
        this.holder = holder;
    }

    public static WhereBuilder toWhereBuilder(@NonNull com.dalveren.sc.store.db.assit.WhereBuilder<?> whereBuilder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{whereBuilder}, null, changeQuickRedirect, true, 11570, new Class[]{com.dalveren.sc.store.db.assit.WhereBuilder.class}, WhereBuilder.class);
        if (result.isSupported) {
            return (WhereBuilder) result.result;
        }

        // Copies the table class, where clause and arguments into a new LiteOrm WhereBuilder; only
        // getters are called on the input.
        return new WhereBuilder(whereBuilder.getTableClass(), whereBuilder.getWhere(), whereBuilder.getWhereArgs());
    }

    public static <T> QueryBuilder<T> toQueryBuilder(@NonNull com.dalveren.sc.store.db.assit.QueryBuilder<T> queryBuilder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{queryBuilder}, null, changeQuickRedirect, true, 11571, new Class[]{com.dalveren.sc.store.db.assit.QueryBuilder.class}, QueryBuilder.class);
        if (result.isSupported) {
            return (QueryBuilder) result.result;
        }

        // Each query setting is copied across: the where part through toWhereBuilder, then
        // distinct, columns, group by, having, order by and limit, each as the store builder
        // reports it.
        QueryBuilder<T> ormQueryBuilder = QueryBuilder.create(queryBuilder.getQueryClass());
        return ormQueryBuilder.where(toWhereBuilder(queryBuilder.getWhereBuilder()))
                .distinct(queryBuilder.isDistinct())
                .columns(queryBuilder.getColumns())
                .groupBy(queryBuilder.getGroup())
                .having(queryBuilder.getHaving())
                .orderBy(queryBuilder.getOrder())
                .limit(queryBuilder.getLimit());
    }

    public static ColumnsValue toColumnsValue(@NonNull com.dalveren.sc.store.db.assit.ColumnsValue columnsValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{columnsValue}, null, changeQuickRedirect, true, 11572, new Class[]{com.dalveren.sc.store.db.assit.ColumnsValue.class}, ColumnsValue.class);
        if (result.isSupported) {
            return (ColumnsValue) result.result;
        }

        // Builds a LiteOrm ColumnsValue from the store's column-to-value map.
        return new ColumnsValue(columnsValue.getMap());
    }

    public static ConflictAlgorithm toConflictAlgorithm(com.dalveren.sc.store.db.assit.ConflictAlgorithm conflictAlgorithm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conflictAlgorithm}, null, changeQuickRedirect, true, 11573, new Class[]{com.dalveren.sc.store.db.assit.ConflictAlgorithm.class}, ConflictAlgorithm.class);
        if (result.isSupported) {
            return (ConflictAlgorithm) result.result;
        }

        // A null algorithm is returned as null rather than mapped to None.
        if (conflictAlgorithm == null) {
            return null;
        }
        // Constants map by name; any constant not listed here, such as None, falls to default and
        // becomes LiteOrm None.
        switch (conflictAlgorithm) {
            case Abort:
                return ConflictAlgorithm.Abort;
            case Fail:
                return ConflictAlgorithm.Fail;
            case Ignore:
                return ConflictAlgorithm.Ignore;
            case Replace:
                return ConflictAlgorithm.Replace;
            case Rollback:
                return ConflictAlgorithm.Rollback;
            default:
                return ConflictAlgorithm.None;
        }
    }

    @Override
    public void closeDatabase() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11568, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Closing goes through the holder, not through getDB().
        holder.closeDB();
    }

    @Override
    public <T extends S> int delete(@NonNull T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 11554, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Returns LiteOrm's delete count for the single entity.
        return holder.getDB().delete(t);
    }

    @Override
    public void deleteDatabase() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11569, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Whole-database deletion also goes through the holder, which runs deleteDBInternal's
        // open-database check in LiteOrmDbHolder subclasses.
        holder.deleteDB();
    }

    @Override
    public <T extends S> long insert(@NonNull T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 11550, new Class[]{Object.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }

        // Returns the value LiteOrm's insert produces for one entity.
        return holder.getDB().insert(t);
    }

    @NonNull
    @Override
    public <T extends S> List<T> query(@NonNull Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 11561, new Class[]{Class.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Returns all rows of the table mapped to clazz.
        return holder.getDB().query(clazz);
    }

    @Override
    public <T extends S> T queryById(String s, @NonNull Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, clazz}, this, changeQuickRedirect, false, 11564, new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }

        // Looks the row up by a string id.
        return holder.getDB().queryById(s, clazz);
    }

    @Override
    public <T extends S> long queryCount(@NonNull Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 11566, new Class[]{Class.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }

        return holder.getDB().queryCount(clazz);
    }

    @NonNull
    @Override
    public <T extends S> List<T> queryRaw(@NonNull Class<T> clazz, String s, Object[] objects) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, s, objects}, this, changeQuickRedirect, false, 11563, new Class[]{Class.class, String.class, Object[].class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Despite the name, s is used as a where clause with objects as its bound arguments, not
        // as a full SQL statement; e.g. s "name=?" with objects {"x"} queries clazz's table
        // filtered on name.
        return holder.getDB().query(QueryBuilder.create(clazz).where(s, objects));
    }

    @Override
    public <T extends S> long save(@NonNull T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 11552, new Class[]{Object.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }

        // Returns the value LiteOrm's save produces for one entity.
        return holder.getDB().save(t);
    }

    @Override
    public <T extends S> int update(@NonNull T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 11558, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Returns LiteOrm's update count for one entity.
        return holder.getDB().update(t);
    }

    @Override
    public <T extends S> int delete(Collection<T> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 11555, new Class[]{Collection.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // The collection versions return LiteOrm's count for the whole batch.
        return holder.getDB().delete(collection);
    }

    @Override
    public <T extends S> int insert(Collection<T> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 11551, new Class[]{Collection.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return holder.getDB().insert(collection);
    }

    @NonNull
    @Override
    public <T extends S> List<T> query(@NonNull com.dalveren.sc.store.db.assit.QueryBuilder<T> queryBuilder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{queryBuilder}, this, changeQuickRedirect, false, 11562, new Class[]{com.dalveren.sc.store.db.assit.QueryBuilder.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // The store builder is converted by toQueryBuilder first, so all its settings carry over.
        return holder.getDB().query(toQueryBuilder(queryBuilder));
    }

    @Override
    public <T extends S> T queryById(long l, @NonNull Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(l), clazz}, this, changeQuickRedirect, false, 11565, new Class[]{Long.TYPE, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }

        // Same lookup as the string overload, with a numeric id.
        return holder.getDB().queryById(l, clazz);
    }

    @Override
    public <T extends S> long queryCount(@NonNull com.dalveren.sc.store.db.assit.QueryBuilder<T> queryBuilder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{queryBuilder}, this, changeQuickRedirect, false, 11567, new Class[]{com.dalveren.sc.store.db.assit.QueryBuilder.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }

        // Counts with the same converted query, so filters, grouping and limit apply as in query.
        return holder.getDB().queryCount(toQueryBuilder(queryBuilder));
    }

    @Override
    public <T extends S> int save(Collection<T> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 11553, new Class[]{Collection.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return holder.getDB().save(collection);
    }

    @Override
    public <T extends S> int update(Collection<T> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 11559, new Class[]{Collection.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return holder.getDB().update(collection);
    }

    @Override
    public <T extends S> int delete(@NonNull Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 11556, new Class[]{Class.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Deletes every row of the table mapped to clazz.
        return holder.getDB().delete(clazz);
    }

    @Override
    public <T extends S> int update(@NonNull com.dalveren.sc.store.db.assit.WhereBuilder<T> whereBuilder,
                                    @NonNull com.dalveren.sc.store.db.assit.ColumnsValue columnsValue,
                                    com.dalveren.sc.store.db.assit.ConflictAlgorithm conflictAlgorithm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{whereBuilder, columnsValue, conflictAlgorithm}, this, changeQuickRedirect, false, 11560, new Class[]{com.dalveren.sc.store.db.assit.WhereBuilder.class, com.dalveren.sc.store.db.assit.ColumnsValue.class, com.dalveren.sc.store.db.assit.ConflictAlgorithm.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // All three arguments are converted; a null conflictAlgorithm reaches LiteOrm as null.
        return holder.getDB().update(toWhereBuilder(whereBuilder), toColumnsValue(columnsValue), toConflictAlgorithm(conflictAlgorithm));
    }

    @Override
    public <T extends S> int delete(@NonNull com.dalveren.sc.store.db.assit.WhereBuilder<T> whereBuilder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{whereBuilder}, this, changeQuickRedirect, false, 11557, new Class[]{com.dalveren.sc.store.db.assit.WhereBuilder.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Deletes the rows that match the converted where clause and returns LiteOrm's count.
        return holder.getDB().delete(toWhereBuilder(whereBuilder));
    }
}
