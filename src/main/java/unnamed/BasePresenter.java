/*
 * Every post call sends a form POST to AppConstants.baseUrl plus a path and adds the saved token.
 * The call is queued on one shared OkHttp client. On OkHttp's thread the body is parsed into a
 * BaseResponse typed with the requested data class. answer then moves the outcome onto the main
 * thread through handler. The loading dialog belongs to the presenter, and subclasses show and
 * hide it around their own calls.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.app.qwbook.view.BaseView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Posts a form to the API server and hands the parsed answer to the view on the main thread;
// a refusal or no answer shows its message and ends the loading instead.
public class BasePresenter<V extends BaseView> {
    /**
     * Static, so all presenters share one client and its connection pool and dispatcher.
     */
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper so that answer's posts run on the UI thread, where views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final V view;
    public ProgressDialog loading;

    public interface OnAnswer<T> {
        void onSuccess(BaseResponse<T> response);
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    public <T> void post(String path, Class<T> dataClass, OnAnswer<T> onAnswer, String... params) {
        FormBody.Builder form = new FormBody.Builder().add("token", AppConfigHolder.token);
        // params are read as name/value pairs, so the count must be even:
        // ("type","1","money","50") adds type=1 and money=50.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(AppConstants.baseUrl + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure, including a stopped server, becomes the "网络连接失败" message.
                answer(null, "网络连接失败", onAnswer);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    BaseResponse<T> parsed = new Gson().fromJson(response.body().string(),
                            TypeToken.getParameterized(BaseResponse.class, dataClass).getType());
                    // Only code 200 passes null as the error and reaches onAnswer; any other code
                    // passes the server's msg.
                    answer(parsed, parsed.code == 200 ? null : parsed.msg, onAnswer);
                } catch (RuntimeException e) {
                    answer(null, "数据错误", onAnswer);
                }
            }
        });
    }

    private <T> void answer(BaseResponse<T> response, String error, OnAnswer<T> onAnswer) {
        handler.post(() -> {
            if (error != null) {
                // On success the loading stays up; callers that want it closed hide it in their
                // OnAnswer.
                hideLoading();
                view.showToast(error);
            } else {
                onAnswer.onSuccess(response);
            }
        });
    }

    public void showLoading() {
        if (loading == null) {
            // The cast requires the view to be an Activity; any other view type throws
            // ClassCastException here.
            loading = new ProgressDialog((Activity) view);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
