/*
 * Sends each call synchronously through one shared OkHttpClient. It builds a form body from the
 * Param list and turns a non-2xx status into an IOException.
 */
package com.example.administrator.wisdom.utils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms to the server and returns the reply as text. The call blocks, so callers run it off
 * the main thread.
 */
public class OkHttpClientManager {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts params as a form to url and returns the reply body; a reply that is not 2xx throws.
     */
    public static String postAsString(String url, Param... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Keys are added in argument order, and every repeat is sent. With no params the body is
        // an empty form.
        for (Param param : params) {
            form.add(param.key, param.value);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // try-with-resources closes the response, and so releases its connection, on both the
        // error path and the success path.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        }
    }

    /**
     * One form field. A null value is sent as an empty field.
     */
    public static class Param {
        final String key;
        final String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value == null ? "" : value;
        }
    }
}
