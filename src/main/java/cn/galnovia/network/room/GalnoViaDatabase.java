/*
 * Declares the Room database of ConfigInfo rows at schema version 1 and hands out one shared
 * instance through Companion.getDatabase.
 */
package cn.galnovia.network.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database, one per process.
 */
@Database(entities = {ConfigInfo.class}, version = 1, exportSchema = false)
public abstract class GalnoViaDatabase extends RoomDatabase {
    public static volatile GalnoViaDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract ConfigDao configDao();

    public static final class Companion {
        public final GalnoViaDatabase getDatabase(Context context) {
            // The outer check skips the lock once the instance is built. The inner one keeps two
            // racing threads from both building it, and volatile makes the finished instance
            // visible to every thread.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        // The application context keeps the database from holding on to any one
                        // screen.
                        instance = Room.databaseBuilder(context.getApplicationContext(), GalnoViaDatabase.class, "galnovia_database").build();
                    }
                }
            }
            return instance;
        }
    }
}
