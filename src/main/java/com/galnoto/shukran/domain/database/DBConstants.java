package com.galnoto.shukran.domain.database;

public class DBConstants {
    // Database columns

    public static class DBColumns {

        public class TableSample{
            //id in base
            public static final String _id = "_id";
        }
    }
}
