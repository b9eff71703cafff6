/*
 * Implements ResponseDao over Room for the response table, whose rows hold a message_id, a message
 * time, a retry count and a payload. The constructor builds three reusable SQL helpers once: an
 * insert-or-ignore adapter, a shared delete statement, and an upsert adapter that pairs an INSERT
 * with an UPDATE. The suspend methods run these helpers through CoroutinesRoom.execute. Writes run
 * inside a database transaction, and reads map cursor rows into ResponseEntity by column name.
 * Each method wraps its database work in a Sentry child span when a parent span is active and
 * finishes that span in a finally block.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class ResponseDao_Impl(
  __db: RoomDatabase,
) : ResponseDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfResponseEntity: EntityInsertionAdapter<ResponseEntity>

  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __upsertionAdapterOfResponseEntity: EntityUpsertionAdapter<ResponseEntity>
  init {
    this.__db = __db
    // OR IGNORE leaves a conflicting existing row untouched. The order of the four bind calls must
    // match the column list in the INSERT.
    this.__insertionAdapterOfResponseEntity = object :
        EntityInsertionAdapter<ResponseEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `response` (`message_id`,`message_time`,`retry_count`,`payload`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ResponseEntity) {
        statement.bindLong(1, entity.messageID)
        statement.bindLong(2, entity.messageTime)
        statement.bindLong(3, entity.retryCount.toLong())
        statement.bindString(4, entity.payload)
      }
    }
    // SharedSQLiteStatement compiles the DELETE once and hands out the same statement, so each
    // acquire must be paired with a release.
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM response WHERE message_id = ?"
    }
    // The upsertion adapter first tries the plain INSERT. When that fails on a uniqueness
    // conflict, it runs the UPDATE adapter with the same entity instead.
    this.__upsertionAdapterOfResponseEntity = EntityUpsertionAdapter<ResponseEntity>(object :
        EntityInsertionAdapter<ResponseEntity>(__db) {
          protected override fun createQuery(): String =
              "INSERT INTO `response` (`message_id`,`message_time`,`retry_count`,`payload`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SupportSQLiteStatement, entity: ResponseEntity) {
            statement.bindLong(1, entity.messageID)
            statement.bindLong(2, entity.messageTime)
            statement.bindLong(3, entity.retryCount.toLong())
            statement.bindString(4, entity.payload)
          }
        }, object : EntityDeletionOrUpdateAdapter<ResponseEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE `response` SET `message_id` = ?,`message_time` = ?,`retry_count` = ?,`payload` = ? WHERE `message_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ResponseEntity) {
        statement.bindLong(1, entity.messageID)
        statement.bindLong(2, entity.messageTime)
        statement.bindLong(3, entity.retryCount.toLong())
        statement.bindString(4, entity.payload)
        // The fifth placeholder is the WHERE key, so the row is matched by the same message_id
        // that is written back into it.
        statement.bindLong(5, entity.messageID)
      }
    })
  }

  public override suspend fun insertOrIgnore(response: ResponseEntity): Long = run {
    val _tmpThis = this
    // The true argument marks this call as transactional, so Room runs the Callable on its
    // transaction executor rather than its query executor.
    return@run CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        // getSpan returns null when no span is bound to the current scope. In that case no child
        // span is created, and the null checks below skip setting a status and finishing.
        val _spanRoom = Sentry.getSpan()
        val _spanRoom2 = _spanRoom?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao")
        _tmpThis.__db.beginTransaction()
        try {
          // insertAndReturnId yields the new rowid, or -1 when the OR IGNORE clause dropped the
          // row.
          val _result: Long = _tmpThis.__insertionAdapterOfResponseEntity.insertAndReturnId(response)
          // Marking success must come before endTransaction, or the work is rolled back. If the
          // insert throws, this line and the OK status are skipped, and the finally block ends the
          // transaction without committing.
          _tmpThis.__db.setTransactionSuccessful()
          if (_spanRoom2 != null) {
            _spanRoom2.setStatus(SpanStatus.OK)
          }
          return _result
        } finally {
          _tmpThis.__db.endTransaction()
          if (_spanRoom2 != null) {
            _spanRoom2.finish()
          }
        }
      }
    })
  }

  public override suspend fun delete(messageID: Long): Int = run {
    val _tmpThis = this
    return@run CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _spanRoom = Sentry.getSpan()
        val _spanRoom2 = _spanRoom?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao")
        // The statement is acquired and bound before the transaction starts and released in the
        // outer finally, so it goes back even when the delete throws.
        val _stmt: SupportSQLiteStatement = _tmpThis.__preparedStmtOfDelete.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageID)
        try {
          _tmpThis.__db.beginTransaction()
          try {
            // This is the number of rows removed, which is 0 when no response exists for
            // messageID.
            val _result: Int = _stmt.executeUpdateDelete()
            _tmpThis.__db.setTransactionSuccessful()
            if (_spanRoom2 != null) {
              _spanRoom2.setStatus(SpanStatus.OK)
            }
            return _result
          } finally {
            _tmpThis.__db.endTransaction()
            if (_spanRoom2 != null) {
              _spanRoom2.finish()
            }
          }
        } finally {
          _tmpThis.__preparedStmtOfDelete.release(_stmt)
        }
      }
    })
  }

  public override suspend fun insertOrUpdate(response: ResponseEntity): Long = run {
    val _tmpThis = this
    return@run CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        val _spanRoom = Sentry.getSpan()
        val _spanRoom2 = _spanRoom?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao")
        _tmpThis.__db.beginTransaction()
        try {
          // When the row is new, this is the rowid from the INSERT. When the UPDATE path runs
          // instead, Room returns -1 rather than a rowid.
          val _result: Long = _tmpThis.__upsertionAdapterOfResponseEntity.upsertAndReturnId(response)
          _tmpThis.__db.setTransactionSuccessful()
          if (_spanRoom2 != null) {
            _spanRoom2.setStatus(SpanStatus.OK)
          }
          return _result
        } finally {
          _tmpThis.__db.endTransaction()
          if (_spanRoom2 != null) {
            _spanRoom2.finish()
          }
        }
      }
    })
  }

  public override suspend fun query(messageID: Long): ResponseEntity? {
    val _sql: String = "SELECT * FROM response WHERE message_id = ?"
    // acquire takes a pooled RoomSQLiteQuery sized for one argument, and the release in the
    // finally block returns it to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, messageID)
    // The cancellation signal lets Room abort the SQLite query if the calling coroutine is
    // cancelled. The false argument runs this read outside a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ResponseEntity?> {
      public override fun call(): ResponseEntity? {
        val _spanRoom = Sentry.getSpan()
        val _spanRoom2 = _spanRoom?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // field.
          val _cursorIndexOfMessageID: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfMessageTime: Int = getColumnIndexOrThrow(_cursor, "message_time")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retry_count")
          val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(_cursor, "payload")
          val _result: ResponseEntity?
          if (_cursor.moveToFirst()) {
            val _tmpMessageID: Long
            _tmpMessageID = _cursor.getLong(_cursorIndexOfMessageID)
            val _tmpMessageTime: Long
            _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime)
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpPayload: String
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload)
            _result = ResponseEntity(_tmpMessageID,_tmpMessageTime,_tmpRetryCount,_tmpPayload)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          if (_spanRoom2 != null) {
            _spanRoom2.finish()
          }
          _statement.release()
        }
      }
    })
  }

  public override suspend fun queryForRetryRespond(
    retryCount: Int,
    messageTime: Long,
    limit: Int,
  ): List<ResponseEntity> {
    // Selects responses still below the retry limit and older than messageTime, newest first,
    // capped at limit rows. For example, retryCount 3 and limit 10 return at most 10 rows, each
    // with retry_count below 3.
    val _sql: String = "SELECT * FROM response WHERE retry_count < ? AND message_time < ? ORDER BY message_time DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, retryCount.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, messageTime)
    _argIndex = 3
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ResponseEntity>> {
      public override fun call(): List<ResponseEntity> {
        val _spanRoom = Sentry.getSpan()
        val _spanRoom2 = _spanRoom?.startChild("db.sql.room", "com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao")
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMessageID: Int = getColumnIndexOrThrow(_cursor, "message_id")
          val _cursorIndexOfMessageTime: Int = getColumnIndexOrThrow(_cursor, "message_time")
          val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retry_count")
          val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(_cursor, "payload")
          // The list is sized to the cursor's row count up front, and an empty result yields an
          // empty list, never null.
          val _result: MutableList<ResponseEntity> = ArrayList<ResponseEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ResponseEntity
            val _tmpMessageID: Long
            _tmpMessageID = _cursor.getLong(_cursorIndexOfMessageID)
            val _tmpMessageTime: Long
            _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime)
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
            val _tmpPayload: String
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload)
            _item = ResponseEntity(_tmpMessageID,_tmpMessageTime,_tmpRetryCount,_tmpPayload)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          if (_spanRoom2 != null) {
            _spanRoom2.finish()
          }
          _statement.release()
        }
      }
    })
  }

  /**
   * The columns bound and read are only longs, an int and a string, so no type converters are
   * listed.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
