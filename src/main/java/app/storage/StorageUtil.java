package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

// 存储目录工具
public class StorageUtil {

    public static final String separator = File.separator;//分离器， windows的是" \ "，linux，Unix的是" / "

    public static File databaseDir = null;

    public static Context appContext;

    /**
     * 目录名字
     */
    public static String getFolderName(){
        // The returned folder name depends only on whether appContext has been set.
        if (appContext != null) {
            return "chuanglan";
        }else{
            return "chuanglan_fenronia";
        }
    }
    public static File getOrCreateFile(File dir, String file_name) {
        File file = new File(dir, file_name);
        try {
            if (!file.exists()) {
                // A failed create is only printed; the File is returned either way.
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 获取存储目录，不存在时创建
     */
    public static File getStorageDir(Context context, String fileName) {
        File file;
        // if external storage is NOT mounted, save data in the app cache instead; when mounted, in the
        // app's own folder there, which other apps cannot reach (its root only without a context)
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(context.getCacheDir(), fileName);
        } else {
            file = new File(context != null ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory(), fileName);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取数据库路径
     */
    public static File getDatabaseDir() {
        if (databaseDir == null) {
            // Cached after the first call, so a later change of appContext or mount state does not
            // move the directory. Reached with appContext still null, the folder name falls back
            // to the other value and getStorageDir fails on the null context.
            databaseDir = getStorageDir(appContext, getFolderName() + separator + "database" );
        }
        return databaseDir;
    }

}
