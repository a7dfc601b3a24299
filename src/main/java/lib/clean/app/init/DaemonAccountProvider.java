package lib.clean.app.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The provider of WatchDog's daemon account ("<package>.daemon.provider"). It holds no data; the
 * system makes it before the application's onCreate, and getInstance is null until then.
 */
public class DaemonAccountProvider extends ContentProvider {
    public static DaemonAccountProvider instance;

    public static DaemonAccountProvider getInstance() {
        return instance;
    }

    @Override
    public boolean onCreate() {
        instance = this;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
