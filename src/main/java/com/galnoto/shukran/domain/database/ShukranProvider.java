/*
 * Exposes one SQLite table through a content provider. A static UriMatcher maps the sample table
 * path under the authority to a match code, and getTableName turns that code back into a table
 * name. Each of query, insert, update and delete opens a writable database from the helper and
 * runs against that table. onCreate must run before any other call, because every operation uses
 * the helper it sets.
 */
package com.galnoto.shukran.domain.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.galnoto.shukran.domain.database.tables.TableSample;

public class ShukranProvider extends ContentProvider {
    public static final String AUTHORITY="com.galnoto.shukran.provider";
    private static final String DB_NAME="shukran.db";
    public static final String URI_PREFIX = "content://" + AUTHORITY + "/";
    private static final int DB_VERSION = Version.DB_VERSION_V_1_0;
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper mSqlOpenHelper;
    private static final int CONTENT_SAMPLE =100;
    public static final Uri URI_SAMPLE=Uri.parse(URI_PREFIX+ TableSample.NAME);

    /**
     * Returns null for any code other than CONTENT_SAMPLE, including UriMatcher.NO_MATCH for an
     * unknown URI.
     */
    public static String getTableName(final int match) {
        switch (match) {
            case CONTENT_SAMPLE: {
                return TableSample.NAME;
            }
        }
        return null;
    }

    static{
        // Only the bare table path matches, so a URI with an id segment appended, such as
        // table_sample/5, yields NO_MATCH.
        URI_MATCHER.addURI(AUTHORITY,TableSample.NAME,CONTENT_SAMPLE);
    }

    @Override
    public int delete(final Uri uri, final String s, final String[] strings) {
        final SQLiteDatabase database=mSqlOpenHelper.getWritableDatabase();
        final int match=URI_MATCHER.match(uri);
        return database.delete(getTableName(match),s,strings);
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        final SQLiteDatabase database = mSqlOpenHelper.getWritableDatabase();
        final int match = URI_MATCHER.match(uri);
        // SQLiteDatabase.insert returns -1 on failure, so the returned URI carries the new row id
        // only on success; for example, id 7 gives the request URI with /7 appended.
        final long newId = database.insert(getTableName(match), null, contentValues);
        if (newId != -1) {
            return ContentUris.withAppendedId(uri, newId);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        mSqlOpenHelper=new SQLiteOpenHelper(getContext(),DB_NAME,null,DB_VERSION);
        return false;
    }



    @Override
    public Cursor query(final Uri uri, final String[] columns, final String where, final String[] whereArgs, final String orderBy) {
        final SQLiteDatabase db=mSqlOpenHelper.getWritableDatabase();
        final int match=URI_MATCHER.match(uri);
        final String tOne=getTableName(match);
        final Cursor cursor=db.query(tOne,columns,where,whereArgs,null,null,orderBy);
        if (getContext() != null) {
            // Ties the cursor to the request URI so observers of that URI can reload it; this is
            // skipped when no context is attached.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(final Uri uri, final ContentValues contentValues, final String s, final String[] strings) {
        final SQLiteDatabase database = mSqlOpenHelper.getWritableDatabase();
        final int match=URI_MATCHER.match(uri);
        return database.update(getTableName(match),contentValues,s,strings);
    }

    static class Version {
        static final int DB_VERSION_V_1_0 = 1;

        Version() {
        }
    }


}
