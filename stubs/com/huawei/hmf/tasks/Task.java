// Stand-in for the Huawei HMS task API (not served here): a task that is already finished, with a
// result or a failure. Listeners added to it are called at once, on the caller's thread.
package com.huawei.hmf.tasks;

public class Task<T> {

    private final boolean successful;
    private final T result;
    private final Exception exception;

    private Task(boolean successful, T result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<T>(true, result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<T>(false, null, e);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (successful && listener != null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!successful && listener != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
