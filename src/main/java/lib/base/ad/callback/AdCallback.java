package lib.base.ad.callback;

/**
 * The result of one load: the first ad, or the failure of every slot.
 */
public interface AdCallback<T> {
    void onSuccess(T ad);

    void onFailure(int code, String message);
}
