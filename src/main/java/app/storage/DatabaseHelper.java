package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 支持自定义数据库文件存储路径的 SQLiteOpenHelper 封装
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Null selects the platform's default location. Otherwise both getters open this file
     * directly, so SQLiteOpenHelper's version check and onUpgrade never run for it.
     */
    public File dbFile;

    /** The connection opened on dbFile, handed out again while open and closed by close(). */
    private SQLiteDatabase customDb;

    /**
     * @param context 应用上下文
     * @param name    数据库名称（如 "app.db"）
     * @param factory 一般传 null
     * @param version 数据库版本号（用于 onUpgrade 判断）
     * @param useDefaultStorage 是否使用系统默认位置
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, boolean useDefaultStorage) {
        super(context, name, factory, version);
        if (useDefaultStorage) {
            // 使用默认位置，dbFile = null
            this.dbFile = null;
        } else {
            // 使用自定义目录下的数据库文件
            File dir = StorageUtil.getDatabaseDir();
            this.dbFile = StorageUtil.getOrCreateFile(dir, name);
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db;
        if (dbFile == null) {
            // 默认路径
            db = super.getReadableDatabase();
        } else {
            // 自定义路径
            if (customDb == null || !customDb.isOpen()) {
                customDb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            }
            db = customDb;
        }
        // This runs on every open, not only the first, so anything added to onCreate must tolerate
        // an existing schema.
        onCreate(db);
        return db;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db;
        if (dbFile == null) {
            // 默认路径
            db = super.getWritableDatabase();
        } else {
            // 自定义路径
            if (customDb == null || !customDb.isOpen()) {
                customDb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            }
            db = customDb;
        }
        // The same every-open rule applies as in getReadableDatabase.
        onCreate(db);
        return db;
    }

    @Override
    public synchronized void close() {
        super.close();
        if (customDb != null && customDb.isOpen()) {
            customDb.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
