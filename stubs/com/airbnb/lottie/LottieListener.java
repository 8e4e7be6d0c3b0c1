// Stand-in for com.airbnb.lottie.LottieListener (lottie): receives the result of a LottieTask.
package com.airbnb.lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
