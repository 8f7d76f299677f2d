package com.brisario.uiframework.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.brisario.data.model.ProductVideoPicBean;

/**
 * The upload history: for each file sent, keyed by the MD5 of its bytes, the address the server
 * gave it. UploadService saves a file once the server has it; UploadManager looks files up before
 * sending, so a file already uploaded is not sent again.
 */
public class DaoUtilsStore extends SQLiteOpenHelper {

    private static final String TABLE = "upload_history";

    private static class InstanceHolder {
        private static final DaoUtilsStore instance = new DaoUtilsStore(Utils.getApp());
    }

    private DaoUtilsStore(Context context) {
        super(context, "upload_history.db", null, 1);
    }

    public static DaoUtilsStore getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (md5 TEXT PRIMARY KEY, url TEXT, server_url TEXT NOT NULL, pic_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records the bean's file as uploaded to its server URL; a file whose bytes cannot be read is not kept. */
    public void save(ProductVideoPicBean bean) {
        String md5 = FileUtils.getFileMD5ToString(bean.getUrl());
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(bean.getServerUrl())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("md5", md5);
        values.put("url", bean.getUrl());
        values.put("server_url", bean.getServerUrl());
        values.put("pic_type", bean.getPicType());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The picked image with the server URL that history holds for its file set, if any. */
    public ProductVideoPicBean getServerUrl(ProductVideoPicBean bean) {
        return getFileUploadHistory(bean);
    }

    /**
     * The bean itself, its server URL set from history when its file (same bytes) was uploaded
     * before, else left as it is.
     */
    public ProductVideoPicBean getFileUploadHistory(ProductVideoPicBean bean) {
        String md5 = FileUtils.getFileMD5ToString(bean.getUrl());
        if (TextUtils.isEmpty(md5)) {
            return bean;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"server_url"}, "md5 = ?",
                new String[]{md5}, null, null, null)) {
            if (cursor.moveToFirst()) {
                bean.setServerUrl(cursor.getString(0));
            }
        }
        return bean;
    }
}
