/*
 * Builds the sample table's CREATE statement by chaining SQL fragments from SQLConstants with the
 * column name from DBConstants, then runs it on the given database; the helper's onCreate calls
 * it.
 */
package com.galnoto.shukran.domain.database.tables;

import android.database.sqlite.SQLiteDatabase;

import com.galnoto.shukran.domain.database.DBConstants;
import com.galnoto.shukran.domain.database.SQLConstants;

public class TableSample {
    public static final String NAME = "table_sample";
    public static void onCreate(final SQLiteDatabase database){
        StringBuilder queryBuilder=new StringBuilder();

        queryBuilder.append(SQLConstants.CREATE_TABLE).append(NAME)
                .append(SQLConstants.PARANTHESIS_OPEN)
                .append(DBConstants.DBColumns.TableSample._id)
                .append(SQLConstants.DATA_INT_PK_END);

        final String query=queryBuilder.toString();
        database.execSQL(query);



    }
}
