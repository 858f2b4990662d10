/*
 * Wraps the platform SQLite helper so that a newly created database file gets the sample table
 * that TableSample builds.
 */
package com.galnoto.shukran.domain.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galnoto.shukran.domain.database.tables.TableSample;

public class SQLiteOpenHelper extends android.database.sqlite.SQLiteOpenHelper{
    SQLiteOpenHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version){
        super(context,name,factory,version);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        TableSample.onCreate(sqLiteDatabase);
    }

    /**
     * Upgrades leave the schema unchanged, so raising the version adds no tables or columns.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int old, final int newer) {

    }


}
