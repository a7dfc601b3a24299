// Stand-in for the FreeReflection library, which is not served here. It lifts no restriction; it
// records that the process asked, and answers 0 (done).
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static boolean unsealed;

    public static int unseal(Context context) {
        unsealed = true;
        return 0;
    }
}
