package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a plain Retrofit answer: onSuc for ret 0, onOtherRet for another ret, onFail for an HTTP
 * error or a failed call (code -1 when no answer came), and onAfter after each of them.
 */
public abstract class BaseCallback<T extends BaseEntity<?>> implements Callback<T> {

    public abstract void onSuc(T t);

    public abstract void onOtherRet(T t, int ret);

    public abstract void onFail(Response<T> response, Throwable t, int code);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A successful HTTP status with no body also counts as a failure, so onSuc and onOtherRet
        // never get a null body.
        if (!response.isSuccessful() || body == null) {
            onFail(response, null, response.code());
        } else if (body.getRet() == 0) {
            onSuc(body);
        } else {
            onOtherRet(body, body.getRet());
        }
        // onAfter runs once after every outcome, so shared cleanup belongs there.
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(null, t, -1);
        onAfter();
    }
}
