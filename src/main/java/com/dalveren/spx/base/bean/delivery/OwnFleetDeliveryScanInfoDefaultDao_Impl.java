/*
 * Room data-access object for the `delivery_own_fleet_order` table, which stores one scan record
 * per `driver_id` together with its task id, vehicle id and four list columns. The constructor
 * builds four statement adapters: a plain insert, an insert-or-replace, a delete and an update.
 * All four share one `GeneralTypeConverters` instance that turns the list fields into single
 * strings. Every write method runs its adapter inside its own transaction. The two read methods
 * run a caller-supplied query and either map each row through `entityFromCursor` or take the first
 * column of the first row as a count. Every method first offers the call to `PatchProxy.proxy`;
 * when that result is supported, its value is returned and the method body is skipped.
 */
package com.dalveren.spx.base.bean.delivery;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OwnFleetDeliveryScanInfoDefaultDao_Impl extends OwnFleetDeliveryScanInfo.DefaultDao {
  // Static hook passed to every `PatchProxy.proxy` call in this class; whether a method's own body
  // runs depends on what that call reports.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Database that supplies both the transactions wrapped around each write and the cursors used by
  // the read methods.
  public final RoomDatabase __db;
  
  // Uses `INSERT OR ABORT`, so a constraint conflict makes the statement fail instead of
  // overwriting a row; used by `insertInternal` and `insertsInternal`.
  public final EntityInsertionAdapter<OwnFleetDeliveryScanInfo> __insertionAdapterOfOwnFleetDeliveryScanInfo;

  // Same columns and binding as the plain insert, but with `INSERT OR REPLACE`; used only by the
  // two `insertOrReplace` methods.
  public final EntityInsertionAdapter<OwnFleetDeliveryScanInfo> __insertionAdapterOfOwnFleetDeliveryScanInfo_1;
  
  // Matches rows on `driver_id` alone, so every other field of the item passed to delete is
  // ignored.
  public final EntityDeletionOrUpdateAdapter<OwnFleetDeliveryScanInfo> __deletionAdapterOfOwnFleetDeliveryScanInfo;

  // Binds all seven columns and then `driver_id` again as the key, so it finds the row by the
  // item's own user id and cannot move a row to a different `driver_id`.
  public final EntityDeletionOrUpdateAdapter<OwnFleetDeliveryScanInfo> __updateAdapterOfOwnFleetDeliveryScanInfo;

  // Single converter instance shared by every adapter's `bind` and by `entityFromCursor`, so
  // writes and reads encode the list columns the same way.
  public final GeneralTypeConverters __generalTypeConverters = new GeneralTypeConverters();

  public OwnFleetDeliveryScanInfoDefaultDao_Impl(RoomDatabase database){
    super();
    this.__db=database;
    __insertionAdapterOfOwnFleetDeliveryScanInfo=new EntityInsertionAdapter<OwnFleetDeliveryScanInfo>(database){
    	@Override
      public String createQuery(){
    	// The column order here fixes the placeholder numbers used in `bind`: 1 is `driver_id`, 2
    	// is `task_id`, 3 is `vehicleId`, and 4 to 7 are the four list columns.
    	return "INSERT OR ABORT INTO `delivery_own_fleet_order` (`driver_id`,`task_id`,`vehicleId`,`total_list`,`pending_list`,`scan_list`,`fail_list`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
      public void bind(SupportSQLiteStatement stmt,OwnFleetDeliveryScanInfo value){
    	// `getUserId` feeds the `driver_id` column. A null value is bound as SQL NULL because
    	// `bindString` does not accept null.
    	if(value.getUserId()==null){
    	stmt.bindNull(1);
    }else{
    	stmt.bindString(1,value.getUserId());
    }
    
    if(value.getTaskId()==null){
    	stmt.bindNull(2);
    }else{
    	stmt.bindString(2,value.getTaskId());
    }
    
    if(value.getVehicleId()==null){
    	stmt.bindNull(3);
    }else{
    	stmt.bindString(3,value.getVehicleId());
    }
    
    // Each list is flattened to one string before binding; if the converter returns null, the
    // column is stored as NULL.
    final String _tmp=__generalTypeConverters.stringListToString(value.getTotalList());
    if(_tmp==null){
    	stmt.bindNull(4);
    }else{
    	stmt.bindString(4,_tmp);
    }
    
    final String _tmp_1=__generalTypeConverters.stringListToString(value.getPendingList());
    if(_tmp_1==null){
    	stmt.bindNull(5);
    }else{
    	stmt.bindString(5,_tmp_1);
    }
    
    // The scan list goes through `deliveryScanBeanToString` rather than the string-list converter
    // used for the other three list columns.
    final String _tmp_2=__generalTypeConverters.deliveryScanBeanToString(value.getScanList());
    if(_tmp_2==null){
    	stmt.bindNull(6);
    }else{
    	stmt.bindString(6,_tmp_2);
    }
    
    final String _tmp_3=__generalTypeConverters.stringListToString(value.getFailList());
    if(_tmp_3==null){
    	stmt.bindNull(7);
    }else{
    	stmt.bindString(7,_tmp_3);
    }
    
  }
}
;
    this.__insertionAdapterOfOwnFleetDeliveryScanInfo_1=new EntityInsertionAdapter<OwnFleetDeliveryScanInfo>(database){
    	@Override
      public String createQuery(){
    	// When this insert hits a uniqueness conflict, SQLite removes the existing row and inserts
    	// this one, so the stored row ends up holding exactly these seven values.
    	return "INSERT OR REPLACE INTO `delivery_own_fleet_order` (`driver_id`,`task_id`,`vehicleId`,`total_list`,`pending_list`,`scan_list`,`fail_list`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
      public void bind(SupportSQLiteStatement stmt,OwnFleetDeliveryScanInfo value){
    	if(value.getUserId()==null){
    	stmt.bindNull(1);
    }else{
    	stmt.bindString(1,value.getUserId());
    }
    
    if(value.getTaskId()==null){
    	stmt.bindNull(2);
    }else{
    	stmt.bindString(2,value.getTaskId());
    }
    
    if(value.getVehicleId()==null){
    	stmt.bindNull(3);
    }else{
    	stmt.bindString(3,value.getVehicleId());
    }
    
    final String _tmp=__generalTypeConverters.stringListToString(value.getTotalList());
    if(_tmp==null){
    	stmt.bindNull(4);
    }else{
    	stmt.bindString(4,_tmp);
    }
    
    final String _tmp_1=__generalTypeConverters.stringListToString(value.getPendingList());
    if(_tmp_1==null){
    	stmt.bindNull(5);
    }else{
    	stmt.bindString(5,_tmp_1);
    }
    
    final String _tmp_2=__generalTypeConverters.deliveryScanBeanToString(value.getScanList());
    if(_tmp_2==null){
    	stmt.bindNull(6);
    }else{
    	stmt.bindString(6,_tmp_2);
    }
    
    final String _tmp_3=__generalTypeConverters.stringListToString(value.getFailList());
    if(_tmp_3==null){
    	stmt.bindNull(7);
    }else{
    	stmt.bindString(7,_tmp_3);
    }
    
  }
}
;
    this.__deletionAdapterOfOwnFleetDeliveryScanInfo=new EntityDeletionOrUpdateAdapter<OwnFleetDeliveryScanInfo>(database){
    	@Override
      public String createQuery(){
    	// Only placeholder 1 exists, so `bind` below fills just the user id.
    	return "DELETE FROM `delivery_own_fleet_order` WHERE `driver_id` = ?";
    }

    @Override
      public void bind(SupportSQLiteStatement stmt,OwnFleetDeliveryScanInfo value){
    	if(value.getUserId()==null){
    	stmt.bindNull(1);
    }else{
    	stmt.bindString(1,value.getUserId());
    }
    
  }
}
;
    this.__updateAdapterOfOwnFleetDeliveryScanInfo=new EntityDeletionOrUpdateAdapter<OwnFleetDeliveryScanInfo>(database){
    	@Override
      public String createQuery(){
    	// The ninth-position key does not exist: placeholders 1 to 7 are the new values and
    	// placeholder 8 is the `WHERE driver_id` key.
    	return "UPDATE OR ABORT `delivery_own_fleet_order` SET `driver_id` = ?,`task_id` = ?,`vehicleId` = ?,`total_list` = ?,`pending_list` = ?,`scan_list` = ?,`fail_list` = ? WHERE `driver_id` = ?";
    }

    @Override
      public void bind(SupportSQLiteStatement stmt,OwnFleetDeliveryScanInfo value){
    	if(value.getUserId()==null){
    	stmt.bindNull(1);
    }else{
    	stmt.bindString(1,value.getUserId());
    }
    
    if(value.getTaskId()==null){
    	stmt.bindNull(2);
    }else{
    	stmt.bindString(2,value.getTaskId());
    }
    
    if(value.getVehicleId()==null){
    	stmt.bindNull(3);
    }else{
    	stmt.bindString(3,value.getVehicleId());
    }
    
    final String _tmp=__generalTypeConverters.stringListToString(value.getTotalList());
    if(_tmp==null){
    	stmt.bindNull(4);
    }else{
    	stmt.bindString(4,_tmp);
    }
    
    final String _tmp_1=__generalTypeConverters.stringListToString(value.getPendingList());
    if(_tmp_1==null){
    	stmt.bindNull(5);
    }else{
    	stmt.bindString(5,_tmp_1);
    }
    
    final String _tmp_2=__generalTypeConverters.deliveryScanBeanToString(value.getScanList());
    if(_tmp_2==null){
    	stmt.bindNull(6);
    }else{
    	stmt.bindString(6,_tmp_2);
    }
    
    final String _tmp_3=__generalTypeConverters.stringListToString(value.getFailList());
    if(_tmp_3==null){
    	stmt.bindNull(7);
    }else{
    	stmt.bindString(7,_tmp_3);
    }
    
    // Placeholder 8 is the `WHERE` key, taken from the same `getUserId` value already bound at
    // position 1.
    if(value.getUserId()==null){
    	stmt.bindNull(8);
    }else{
    	stmt.bindString(8,value.getUserId());
    }
    
  }
}
;
  }

  @Override
  public long insertInternal(final OwnFleetDeliveryScanInfo item) {
    // The argument array and the declared parameter and return types are handed to `PatchProxy`; a
    // supported result replaces the whole method.
    Object[] _patchJumpArg=new Object[]{item};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3409,new Class[]{OwnFleetDeliveryScanInfo.class},Long.TYPE);
    if(_patchResult.isSupported){
      return (long)_patchResult.result;
    }
    // Room check made before blocking database work on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The call must reach `setTransactionSuccessful` before the `finally` block's
    // `endTransaction`, otherwise the insert is rolled back; an exception from the adapter
    // therefore leaves the table unchanged.
    __db.beginTransaction();
    try {
      // Returns the new row id; because of `OR ABORT`, a conflicting row makes this throw rather
      // than return.
      long _result = __insertionAdapterOfOwnFleetDeliveryScanInfo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(final Collection<OwnFleetDeliveryScanInfo> collection) {
    Object[] _patchJumpArg=new Object[]{collection};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3410,new Class[]{Collection.class},long[].class);
    if(_patchResult.isSupported){
      return (long[])_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so one failing row rolls back the whole batch.
      // The returned ids follow the collection's iteration order.
      long[] _result = __insertionAdapterOfOwnFleetDeliveryScanInfo.insertAndReturnIdsArray(collection);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(final OwnFleetDeliveryScanInfo item) {
    Object[] _patchJumpArg=new Object[]{item};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3411,new Class[]{OwnFleetDeliveryScanInfo.class},Long.TYPE);
    if(_patchResult.isSupported){
      return (long)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as `insertInternal`, but through the replace adapter, so an
      // existing conflicting row is overwritten instead of causing a failure.
      long _result = __insertionAdapterOfOwnFleetDeliveryScanInfo_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(final Collection<OwnFleetDeliveryScanInfo> collection) {
    Object[] _patchJumpArg=new Object[]{collection};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3412,new Class[]{Collection.class},long[].class);
    if(_patchResult.isSupported){
      return (long[])_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch form of insert-or-replace, committed as a single transaction; the ids come back in
      // the collection's iteration order.
      long[] _result = __insertionAdapterOfOwnFleetDeliveryScanInfo_1.insertAndReturnIdsArray(collection);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(final OwnFleetDeliveryScanInfo item) {
    Object[] _patchJumpArg=new Object[]{item};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3413,new Class[]{OwnFleetDeliveryScanInfo.class},Integer.TYPE);
    if(_patchResult.isSupported){
      return (int)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // `handle` returns the number of rows deleted, which is 0 when no row has this item's
      // `driver_id`.
      _total += __deletionAdapterOfOwnFleetDeliveryScanInfo.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(final Collection<OwnFleetDeliveryScanInfo> collection) {
    Object[] _patchJumpArg=new Object[]{collection};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3414,new Class[]{Collection.class},Integer.TYPE);
    if(_patchResult.isSupported){
      return (int)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // `handleMultiple` adds up the rows affected for each item, so two items with the same user
      // id count the match only once; the second finds nothing left to delete.
      _total += __deletionAdapterOfOwnFleetDeliveryScanInfo.handleMultiple(collection);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(final OwnFleetDeliveryScanInfo item) {
    Object[] _patchJumpArg=new Object[]{item};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3415,new Class[]{OwnFleetDeliveryScanInfo.class},Integer.TYPE);
    if(_patchResult.isSupported){
      return (int)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The result is the number of rows updated, which is 0 when the item's user id matches no
      // stored `driver_id`.
      _total += __updateAdapterOfOwnFleetDeliveryScanInfo.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(final Collection<OwnFleetDeliveryScanInfo> collection) {
    Object[] _patchJumpArg=new Object[]{collection};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3416,new Class[]{Collection.class},Integer.TYPE);
    if(_patchResult.isSupported){
      return (int)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The result is the sum of the rows updated across the collection, all applied in one
      // transaction.
      _total += __updateAdapterOfOwnFleetDeliveryScanInfo.handleMultiple(collection);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OwnFleetDeliveryScanInfo> queryInternal(final SupportSQLiteQuery supportSQLiteQuery) {
    Object[] _patchJumpArg=new Object[]{supportSQLiteQuery};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3417,new Class[]{SupportSQLiteQuery.class},List.class);
    if(_patchResult.isSupported){
      return (List<OwnFleetDeliveryScanInfo>)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // Runs whatever SQL the caller built, without a cancellation signal; any rows it returns are
    // mapped to entities by column name.
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      // The list is presized to the cursor's row count; the cursor is always closed in `finally`,
      // including when mapping a row throws.
      List<OwnFleetDeliveryScanInfo> result = new ArrayList<OwnFleetDeliveryScanInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        OwnFleetDeliveryScanInfo item = entityFromCursor(_cursor);
        result.add(item);
      }
      return result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(final SupportSQLiteQuery supportSQLiteQuery) {
    Object[] _patchJumpArg=new Object[]{supportSQLiteQuery};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3418,new Class[]{SupportSQLiteQuery.class},Integer.TYPE);
    if(_patchResult.isSupported){
      return (int)_patchResult.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      int result = 0;
      // Reads only column 0 of the first row. An empty result gives 0, and SQLite also returns 0
      // from `getInt` when that value is NULL.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        _tmp=_cursor.getInt(0);
        result = _tmp;
      }
      return result;
    } finally {
      _cursor.close();
    }
  }

  // Static, so the patch call passes `null` as the receiver and `true` as its flag; without a
  // patch it reports that no extra converter classes are needed.
  public static List<Class<?>> getRequiredConverters(){
    Object[] _patchJumpArg=new Object[]{};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,null,changeQuickRedirect,true,3419,new Class[]{},List.class);
    if(_patchResult.isSupported){
      return (List<Class<?>>)_patchResult.result;
    }
    return Collections.emptyList();
  }

  private OwnFleetDeliveryScanInfo entityFromCursor(final Cursor _cursor){
    Object[] _patchJumpArg=new Object[]{_cursor};
    PatchProxyResult _patchResult=PatchProxy.proxy(_patchJumpArg,this,changeQuickRedirect,false,3420,new Class[]{Cursor.class},OwnFleetDeliveryScanInfo.class);
    if(_patchResult.isSupported){
      return (OwnFleetDeliveryScanInfo)_patchResult.result;
    }
    final OwnFleetDeliveryScanInfo _entity;
    // `getColumnIndex` returns -1 for a column the query did not select, so queries that select
    // only some columns can still be mapped here.
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("driver_id");
    final int _cursorIndexOfTaskId = _cursor.getColumnIndex("task_id");
    final int _cursorIndexOfVehicleId = _cursor.getColumnIndex("vehicleId");
    final int _cursorIndexOfTotalList = _cursor.getColumnIndex("total_list");
    final int _cursorIndexOfPendingList = _cursor.getColumnIndex("pending_list");
    final int _cursorIndexOfScanList = _cursor.getColumnIndex("scan_list");
    final int _cursorIndexOfFailList = _cursor.getColumnIndex("fail_list");
    final String _tmpTaskId;
    // The task id goes through the constructor; a missing or NULL `task_id` column gives null.
    if (_cursorIndexOfTaskId == -1 || _cursor.isNull(_cursorIndexOfTaskId)) {
      _tmpTaskId = null;
    } else {
      _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
    }
    _entity = new OwnFleetDeliveryScanInfo(_tmpTaskId);
    // Each remaining field is set only when its column was selected; otherwise the entity keeps
    // whatever value the constructor left.
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfVehicleId != -1) {
      final String _tmpVehicleId;
      if (_cursor.isNull(_cursorIndexOfVehicleId)) {
        _tmpVehicleId = null;
      } else {
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
      }
      _entity.setVehicleId(_tmpVehicleId);
    }
    if (_cursorIndexOfTotalList != -1) {
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfTotalList)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfTotalList);
      }
      final List<String> _tmpTotalList;
      // The converter also receives null when the column is NULL, so what the entity holds in that
      // case is whatever `stringToStringList(null)` returns.
      _tmpTotalList = __generalTypeConverters.stringToStringList(_tmp);
      _entity.setTotalList(_tmpTotalList);
    }
    if (_cursorIndexOfPendingList != -1) {
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfPendingList)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfPendingList);
      }
      final List<String> _tmpPendingList;
      _tmpPendingList = __generalTypeConverters.stringToStringList(_tmp_1);
      _entity.setPendingList(_tmpPendingList);
    }
    if (_cursorIndexOfScanList != -1) {
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfScanList)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfScanList);
      }
      // The scan column is decoded with `stringToDeliveryScanBean`, the counterpart of the
      // converter used for it in `bind`.
      _entity.setScanList(__generalTypeConverters.stringToDeliveryScanBean(_tmp_2));
    }
    if (_cursorIndexOfFailList != -1) {
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfFailList)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfFailList);
      }
      final List<String> _tmpFailList;
      _tmpFailList = __generalTypeConverters.stringToStringList(_tmp_3);
      _entity.setFailList(_tmpFailList);
    }
    return _entity;
  }
}
