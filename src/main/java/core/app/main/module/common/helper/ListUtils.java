package core.app.main.module.common.helper;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {
    public interface Filter<T> {
        boolean accept(T item);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> kept = new ArrayList<>();
        for (T item : list) {
            if (filter.accept(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    /**
     * A link opened from the app opens in its own task.
     */
    public static void prepareIntent(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
