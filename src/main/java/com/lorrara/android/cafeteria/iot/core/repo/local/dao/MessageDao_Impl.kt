/*
 * Stores and reads rows of the `message` table in a Room database, with hand-bound SQL behind each
 * MessageDao operation. Write statements are built once in the constructor: an INSERT OR IGNORE
 * adapter, plus shared UPDATE and DELETE statements that each call acquires, binds, runs inside a
 * transaction and releases. Reads bind a pooled RoomSQLiteQuery and walk a cursor. They turn the
 * stored payload text back into a JsonElement through the JsonConverter registered on the
 * database. Each method that runs SQL itself opens a Sentry child span under the current span, if
 * there is one, and two methods run inherited MessageDao logic inside a single coroutine
 * transaction.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement

import com.lorrara.android.cafeteria.iot.core.internal.Message
import com.lorrara.android.cafeteria.iot.core.repo.local.JsonConverter
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.util.concurrent.Callable

import kotlinx.serialization.json.JsonElement

// room-runtime 2.6.1 has these as Kotlin file facades, which Kotlin code cannot name.
private object CursorUtil { fun getColumnIndexOrThrow(c: Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(c, name) }
/**
 * Wraps cancellation-signal creation and cursor queries so the DAO methods can call them through
 * an object name.
 */
private object DBUtil { fun createCancellationSignal() = androidx.room.util.createCancellationSignal(); fun query(db: RoomDatabase, q: RoomSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?) = androidx.room.util.query(db, q, maybeCopy, signal) }
private object StringUtil { fun newStringBuilder() = androidx.room.util.newStringBuilder(); fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count) }

/**
 * Concrete MessageDao bound to one RoomDatabase, which every statement, query and transaction in
 * this class uses.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao() {
  /**
   * Assigned first in init, because every statement object built after it is constructed against
   * this database.
   */
  private val __db: RoomDatabase

  /**
   * Compiled once and reused by insertOrIgnore; its bind step reads jsonConverter, so the
   * converter lookup happens on the first insert rather than at construction.
   */
  private val __insertionAdapterOfMessageEntity: EntityInsertionAdapter<MessageEntity>

  /**
   * Looked up lazily from the converters registered on the database; if JsonConverter was not
   * registered, the first insert or payload read throws IllegalStateException instead of
   * construction failing.
   */
  private val jsonConverter: JsonConverter by lazy {
    __db.getTypeConverter<JsonConverter>(JsonConverter::class.java) ?: throw
        IllegalStateException("Required value was null.")
  }

  /**
   * Each SharedSQLiteStatement holds one compiled statement that callers borrow with acquire() and
   * must hand back with release().
   */
  private val __preparedStmtOfUpdateIsResponded: SharedSQLiteStatement

  private val __preparedStmtOfUpdateIsBackendResponded: SharedSQLiteStatement

  private val __preparedStmtOfUpdateIsDispatched: SharedSQLiteStatement

  /**
   * Used by deleteBeforeSpecificTime to prune old rows in bounded batches.
   */
  private val __preparedStmtOfDeleteBeforeSpecificTime: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMessageEntity = object : EntityInsertionAdapter<MessageEntity>(__db) {
      // On a row that breaks a uniqueness constraint, the insert is skipped and the existing row
      // is kept unchanged.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `message` (`message_id`,`task_id`,`topic`,`action`,`create_time`,`payload`,`platform_tag`,`is_responded`,`is_backend_responded`,`is_dispatched`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 10 must follow the column order in the INSERT text above;
      // reordering either one alone writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageEntity) {
        statement.bindLong(1, entity.messageID)
        statement.bindLong(2, entity.taskID)
        statement.bindString(3, entity.topic)
        statement.bindString(4, entity.action)
        statement.bindLong(5, entity.createTime)
        // The payload is stored as text and parsed back by string2JsonElement when rows are read.
        val _tmp: String = jsonConverter.jsonElement2String(entity.payload)
        statement.bindString(6, _tmp)
        statement.bindString(7, entity.platformTag)
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        val _tmp_1: Int = if (entity.isResponded) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isBackendResponded) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isDispatched) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
      }
    }
    this.__preparedStmtOfUpdateIsResponded = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE message SET is_responded = ? WHERE message_id = ?"
    }
    this.__preparedStmtOfUpdateIsBackendResponded = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE message SET is_backend_responded = ? WHERE message_id = ?"
    }
    this.__preparedStmtOfUpdateIsDispatched = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE message SET is_dispatched = ? WHERE message_id = ?"
    }
    // The subquery picks the oldest matching ids first. For example, with time=1000, limit=2 and
    // rows created at 100, 200 and 300, the rows at 100 and 200 are deleted and 300 stays. A limit
    // of 0 deletes nothing.
    this.__preparedStmtOfDeleteBeforeSpecificTime = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM message WHERE message_id IN (SELECT message_id FROM message WHERE create_time < ? ORDER BY create_time LIMIT ?)"
    }
  }


  /**
   * Runs on Room's transaction path and returns the new row id, or -1 when the OR IGNORE clause
   * skipped the row, following Room's insert contract.
   */
  override suspend fun insertOrIgnore(message: MessageEntity): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        // The span is null when no Sentry span is active, so every later use of it is null-safe.
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        var _result: Long
        __db.beginTransaction()
        try {
          _result = __insertionAdapterOfMessageEntity.insertAndReturnId(message)
          __db.setTransactionSuccessful()
          // The status is set only after setTransactionSuccessful, so a span finished after an
          // exception carries no OK status.
          __poTrace?.status = SpanStatus.OK
          return _result
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached and otherwise
          // rolls back, and the span is finished either way.
          __db.endTransaction()
          __poTrace?.finish()
        }
      }
    })
  }

  /**
   * Runs the inherited body inside one withTransaction, so the DAO calls it makes join that
   * transaction and an exception rolls them all back.
   */
  override suspend fun insertOrQuery(message: MessageEntity): MessageEntity = __db.withTransaction {
    super.insertOrQuery(message)
  }

  /**
   * Uses the same transaction wrapping as insertOrQuery, so the inherited read-then-update
   * sequence cannot be split by another writer.
   */
  override suspend fun queryAndUpdateIsResponded(messageID: Long, isResponded: Boolean): MessageEntity? = __db.withTransaction {
    super.queryAndUpdateIsResponded(messageID, isResponded)
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has this message_id.
   */
  override suspend fun updateIsResponded(messageID: Long, isResponded: Boolean): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        // Binding happens before the try blocks, and each call rebinds both positions, so values
        // from an earlier use of the shared statement are overwritten.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateIsResponded.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (isResponded) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, messageID)
        // The outer finally returns the shared statement even if beginTransaction or the update
        // throws; the inner finally closes the transaction and the span first.
        try {
          __db.beginTransaction()
          try {
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            __poTrace?.status = SpanStatus.OK
            return _result
          } finally {
            __db.endTransaction()
            __poTrace?.finish()
          }
        } finally {
          __preparedStmtOfUpdateIsResponded.release(_stmt)
        }
      }
    })
  }

  /**
   * Same acquire, bind, transaction and release sequence as updateIsResponded, applied to
   * is_backend_responded.
   */
  override suspend fun updateIsBackendResponded(messageID: Long, isBackendResponded: Boolean): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateIsBackendResponded.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (isBackendResponded) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, messageID)
        try {
          __db.beginTransaction()
          try {
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            __poTrace?.status = SpanStatus.OK
            return _result
          } finally {
            __db.endTransaction()
            __poTrace?.finish()
          }
        } finally {
          __preparedStmtOfUpdateIsBackendResponded.release(_stmt)
        }
      }
    })
  }

  /**
   * Same sequence again, applied to is_dispatched; the result is the count of rows changed.
   */
  override suspend fun updateIsDispatched(messageID: Long, isDispatched: Boolean): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateIsDispatched.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (isDispatched) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, messageID)
        try {
          __db.beginTransaction()
          try {
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            __poTrace?.status = SpanStatus.OK
            return _result
          } finally {
            __db.endTransaction()
            __poTrace?.finish()
          }
        } finally {
          __preparedStmtOfUpdateIsDispatched.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns how many rows were deleted, which is at most limit; callers can repeat the call until
   * it returns fewer than limit to clear older rows in batches.
   */
  override suspend fun deleteBeforeSpecificTime(time: Long, limit: Int): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBeforeSpecificTime.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, time)
        _argIndex = 2
        // The limit is widened to Long because SupportSQLiteStatement binds integers only as Long.
        _stmt.bindLong(_argIndex, limit.toLong())
        try {
          __db.beginTransaction()
          try {
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            __poTrace?.status = SpanStatus.OK
            return _result
          } finally {
            __db.endTransaction()
            __poTrace?.finish()
          }
        } finally {
          __preparedStmtOfDeleteBeforeSpecificTime.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns the full row for messageID, or null when no row matches.
   */
  override suspend fun query(messageID: Long): MessageEntity? {
    val _sql: String = "SELECT * FROM message WHERE message_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, messageID)
    // The signal goes to CoroutinesRoom.execute, which runs the read outside a transaction because
    // the flag before it is false.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MessageEntity?> {
      public override fun call(): MessageEntity? {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        // The null signal here means the cursor query itself gets no cancellation handle.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // The columns come from SELECT *, so indices are resolved by name, and a column missing
          // from the table throws instead of reading the wrong field.
          val _cursorIndexOfMessageID: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfTaskID: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id")
          val _cursorIndexOfTopic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "topic")
          val _cursorIndexOfAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "action")
          val _cursorIndexOfCreateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time")
          val _cursorIndexOfPayload: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "payload")
          val _cursorIndexOfPlatformTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_tag")
          val _cursorIndexOfIsResponded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_responded")
          val _cursorIndexOfIsBackendResponded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backend_responded")
          val _cursorIndexOfIsDispatched: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dispatched")
          val _result: MessageEntity?
          if (_cursor.moveToFirst()) {
            val _tmpMessageID: Long
            _tmpMessageID = _cursor.getLong(_cursorIndexOfMessageID)
            val _tmpTaskID: Long
            _tmpTaskID = _cursor.getLong(_cursorIndexOfTaskID)
            val _tmpTopic: String
            _tmpTopic = _cursor.getString(_cursorIndexOfTopic)
            val _tmpAction: String
            _tmpAction = _cursor.getString(_cursorIndexOfAction)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfPayload)
            val _tmpPayload: JsonElement
            // Parses the stored text back into a JsonElement, and a parse failure propagates out
            // of the query.
            _tmpPayload = jsonConverter.string2JsonElement(_tmp)
            val _tmpPlatformTag: String
            _tmpPlatformTag = _cursor.getString(_cursorIndexOfPlatformTag)
            val _tmpIsResponded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsResponded)
            // Any nonzero stored value reads as true, mirroring the 1/0 written by the insertion
            // adapter.
            _tmpIsResponded = _tmp_1 != 0
            val _tmpIsBackendResponded: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackendResponded)
            _tmpIsBackendResponded = _tmp_2 != 0
            val _tmpIsDispatched: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDispatched)
            _tmpIsDispatched = _tmp_3 != 0
            _result = MessageEntity(_tmpMessageID,_tmpTaskID,_tmpTopic,_tmpAction,_tmpCreateTime,_tmpPayload,_tmpPlatformTag,_tmpIsResponded,_tmpIsBackendResponded,_tmpIsDispatched)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the pooled query is released, so the statement is not
          // returned while the cursor is still using it.
          _cursor.close()
          __poTrace?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the message only if its is_responded is 0. It also returns null when the id is absent,
   * so callers cannot tell the two cases apart.
   */
  override suspend fun queryNotResponded(messageID: Long): Message? {
    val _sql: String = "SELECT `message_id`, `task_id`, `topic`, `action`, `create_time`, `payload` FROM (SELECT * FROM message WHERE message_id = ? AND is_responded = 0)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, messageID)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Message?> {
      public override fun call(): Message? {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Message?
          if (_cursor.moveToFirst()) {
            val _tmpMessageID: Long
            // Fixed positions 0 to 5 work because the outer SELECT lists exactly these six columns
            // in this order.
            _tmpMessageID = _cursor.getLong(0)
            val _tmpTaskID: Long
            _tmpTaskID = _cursor.getLong(1)
            val _tmpTopic: String
            _tmpTopic = _cursor.getString(2)
            val _tmpAction: String
            _tmpAction = _cursor.getString(3)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(4)
            val _tmp: String
            _tmp = _cursor.getString(5)
            val _tmpPayload: JsonElement
            _tmpPayload = jsonConverter.string2JsonElement(_tmp)
            _result = Message(_tmpMessageID,_tmpTaskID,_tmpAction,_tmpTopic,_tmpCreateTime,_tmpPayload)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          __poTrace?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Builds the SQL at call time, because the IN list needs one placeholder per action.
   */
  override suspend fun queryNotRespondedByActionsAndTime(actions: Collection<String>,
      beginTime: Long): List<Message> {
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT `message_id`, `task_id`, `topic`, `action`, `create_time`, `payload` FROM (SELECT * FROM message WHERE is_responded = 0 AND `action` IN (")
    val _inputSize: Int = actions.size
    // For example, actions=["a","b"] with beginTime=500 yields "IN (?,?) AND create_time >= ?", so
    // three arguments are bound: positions 1 and 2 get the actions and position 3 gets 500.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND create_time >= ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The pooled query must be sized for every placeholder, which is one for each action plus one
    // for beginTime.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in actions) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Set explicitly to the last position, so beginTime lands after all action bindings no matter
    // what the loop left in the index.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, beginTime)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Message>> {
      public override fun call(): List<Message> {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Sized to the cursor's row count, so the list does not need to grow while rows are
          // copied in.
          val _result: MutableList<Message> = ArrayList<Message>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item_1: Message
            val _tmpMessageID: Long
            _tmpMessageID = _cursor.getLong(0)
            val _tmpTaskID: Long
            _tmpTaskID = _cursor.getLong(1)
            val _tmpTopic: String
            _tmpTopic = _cursor.getString(2)
            val _tmpAction: String
            _tmpAction = _cursor.getString(3)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(4)
            val _tmp: String
            _tmp = _cursor.getString(5)
            val _tmpPayload: JsonElement
            _tmpPayload = jsonConverter.string2JsonElement(_tmp)
            _item_1 = Message(_tmpMessageID,_tmpTaskID,_tmpAction,_tmpTopic,_tmpCreateTime,_tmpPayload)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          __poTrace?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads only the single flag column, so the full row and its payload are not parsed.
   */
  override suspend fun queryIsBackendResponded(messageID: Long): Boolean {
    val _sql: String = "SELECT is_backend_responded FROM message WHERE message_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, messageID)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val __poTrace = Sentry.getSpan()?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao")
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            // A missing row gives false, the same as a row whose stored flag is 0.
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          __poTrace?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists the converter classes this DAO needs the database to have registered, which here is only
   * JsonConverter, fetched later through jsonConverter.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = listOf(JsonConverter::class.java)
  }
}
