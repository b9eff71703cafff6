/*
 * Backs the Room database with two tables, message and response, where each response row is keyed
 * by a message row and is deleted with it. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the schema at version 1, then passes that callback to the
 * SQLite helper factory from the configuration. Each open turns on foreign keys and starts
 * invalidation tracking for both tables, so observers are told of writes made through the two
 * DAOs. The DAOs are built on first request and then reused. clearAllTables empties both tables in
 * one transaction and then compacts the file.
 */
package com.lorrara.android.cafeteria.iot.core.repo.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.MessageDao_Impl
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao
import com.lorrara.android.cafeteria.iot.core.repo.local.dao.ResponseDao_Impl

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "LocalVariableName")
internal class IotDatabase_Impl : IotDatabase() {
  /**
   * Built on the first getMessageDao call and kept for the life of this database object; lazy's
   * default synchronized mode makes concurrent first calls share one instance.
   */
  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  /**
   * Follows the same single-instance rule as _messageDao, for getResponseDao.
   */
  private val _responseDao: Lazy<ResponseDao> = lazy {
    ResponseDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 given to Delegate is the schema version. The first string after the delegate is the
    // identity hash that createAllTables stores, and RoomOpenHelper checks the stored value
    // against these strings when it opens an existing file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Runs only when the file has no schema yet; every column is NOT NULL, and IF NOT EXISTS
        // leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`message_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `topic` TEXT NOT NULL, `action` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `payload` TEXT NOT NULL, `platform_tag` TEXT NOT NULL, `is_responded` INTEGER NOT NULL, `is_backend_responded` INTEGER NOT NULL, `is_dispatched` INTEGER NOT NULL, PRIMARY KEY(`message_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_create_time` ON `message` (`create_time`)")
        // response.message_id is both primary key and foreign key. A message therefore has at most
        // one response, and once foreign keys are on, a response cannot point at a missing message
        // and is removed when its message is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `response` (`message_id` INTEGER NOT NULL, `message_time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`message_id`) REFERENCES `message`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_response_message_time` ON `response` (`message_time`)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, which RoomOpenHelper reads
        // back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '280bb2a8bac99fb436ccab6a277ace60')")
      }

      // Used for destructive migration: drops both tables, then notifies each registered callback
      // through onDestructiveMigration before RoomOpenHelper recreates the tables with
      // createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `message`")
        db.execSQL("DROP TABLE IF EXISTS `response`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the expected shape of each table with what read finds in the file, and returns
      // false on the first mismatch with an Expected/Found message. Column arguments are name,
      // type, notNull, primary-key position and default value.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsMessage: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsMessage.put("message_id", TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("task_id", TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("topic", TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("action", TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("platform_tag", TableInfo.Column("platform_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("is_responded", TableInfo.Column("is_responded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("is_backend_responded", TableInfo.Column("is_backend_responded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("is_dispatched", TableInfo.Column("is_dispatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessage: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesMessage.add(TableInfo.Index("index_message_create_time", false, listOf("create_time"), listOf("ASC")))
        val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage)
        val _existingMessage: TableInfo = read(db, "message")
        // Example: if an existing file declares payload as nullable, notNull differs, equals
        // fails, and validation returns here without checking response.
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenHelper.ValidationResult(false, """
              |message(com.lorrara.android.cafeteria.iot.core.repo.local.entity.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        val _columnsResponse: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsResponse.put("message_id", TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponse.put("message_time", TableInfo.Column("message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponse.put("retry_count", TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponse.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResponse: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The arguments are referenced table, on-delete CASCADE, on-update NO ACTION, then the
        // local and referenced columns; they must match the DDL in createAllTables or every open
        // fails validation.
        _foreignKeysResponse.add(TableInfo.ForeignKey("message", "CASCADE", "NO ACTION", listOf("message_id"), listOf("message_id")))
        val _indicesResponse: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesResponse.add(TableInfo.Index("index_response_message_time", false, listOf("message_time"), listOf("ASC")))
        val _infoResponse: TableInfo = TableInfo("response", _columnsResponse, _foreignKeysResponse, _indicesResponse)
        val _existingResponse: TableInfo = read(db, "response")
        if (!_infoResponse.equals(_existingResponse)) {
          return RoomOpenHelper.ValidationResult(false, """
              |response(com.lorrara.android.cafeteria.iot.core.repo.local.entity.ResponseEntity).
              | Expected:
              |""".trimMargin() + _infoResponse + """
              |
              | Found:
              |""".trimMargin() + _existingResponse)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "280bb2a8bac99fb436ccab6a277ace60", "513f1dadfe55cef5dc36c4450d0f8847")
    // config.name gives the file name, where null means an in-memory database, and config's
    // factory chooses the SQLite implementation.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only message and response are watched, and there are no shadow tables or views, so a write
    // to either table invalidates only that table's observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "message", "response")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign-key checks to commit, so the delete order cannot trip a violation part way
      // through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `message`")
      _db.execSQL("DELETE FROM `response`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete threw; endTransaction rolls everything back when
      // setTransactionSuccessful was not reached.
      super.endTransaction()
      // Copies the write-ahead log into the main file so that VACUUM can shrink the whole file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer caller's
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Maps each DAO interface to the converter classes its implementation reports as required.
    _typeConvertersMap.put(MessageDao::class.java, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ResponseDao::class.java, ResponseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This version-1 schema has no auto-migrations, so both the spec set here and the list from
   * getAutoMigrations are empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getMessageDao(): MessageDao = _messageDao.value

  public override fun getResponseDao(): ResponseDao = _responseDao.value
}
