package lib.core.sdk.template;

import android.content.Context;

/**
 * The SDK's page templates; set up once privacy allows it.
 */
public class TemplateParser {
    public static final TemplateParser instance = new TemplateParser();

    public Context context;

    public static TemplateParser getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
