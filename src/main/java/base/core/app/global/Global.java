package base.core.app.global;

import android.content.Context;

/**
 * Process-wide holder of the application context.
 */
public class Global {
    public static Context context;
}
