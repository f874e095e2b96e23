// Stand-in for OkGo 3.x's PostRequest: a form POST, multipart once a file is added. The answer
// comes back on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("rawtypes")
public class PostRequest<T> {

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest params(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public PostRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public void execute(final StringCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body());
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue() == null ? "" : h.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped: the callback gets a Response with a null body and no
                // exception, whereas OkGo's error Response carries the exception.
                deliver(main, callback, new Response<String>(null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String text = response.body().string();
                deliver(main, callback, new Response<String>(text), response.isSuccessful());
            }
        });
    }

    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), String.valueOf(p.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.entrySet()) {
            multipart.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
        }
        for (Map.Entry<String, File> f : files.entrySet()) {
            // Every file part is sent as application/octet-stream, whereas OkGo guesses each
            // file's content type from its name.
            multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f.getValue()));
        }
        return multipart.build();
    }

    private static void deliver(Handler main, final StringCallback callback, final Response<String> response,
                                final boolean success) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
