// Stand-in for OkGo 3.x's Response: the answer's body (null when the request failed).
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
