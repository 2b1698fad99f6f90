package com.lanbenia.baby.callback;

/**
 * Result of an asynchronous load: onSuccess hands on to onResult, onFailure to onError.
 */
public abstract class ResultCallback<T> {
    /**
     * Both hooks default to doing nothing, so a failure is dropped unless onError is overridden.
     */
    public void onSuccess(T data) {
        onResult(data);
    }

    public void onFailure(String error) {
        onError(error);
    }

    public void onResult(T data) {
    }

    public void onError(String error) {
    }
}
