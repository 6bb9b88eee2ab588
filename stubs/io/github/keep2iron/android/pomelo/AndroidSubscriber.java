// Stand-in for keep2iron pomelo's AndroidSubscriber (io.github.keep2iron.android.pomelo): an rx Observer handing each item to onSuccess.
package io.github.keep2iron.android.pomelo;

import android.util.Log;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AndroidSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(@Nullable T t) {
        onSuccess(t);
    }

    public void onSuccess(T resp) {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.w("AndroidSubscriber", throwable);
    }

    @Override
    public void onComplete() {
    }
}
