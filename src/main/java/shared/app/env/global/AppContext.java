package shared.app.env.global;

import base.core.app.global.Global;

/**
 * Global, with a blank-text check; AppContext.context is Global.context.
 */
public class AppContext extends Global {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
