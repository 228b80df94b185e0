/*
 * Turns a Retrofit Call into a reactive type chosen by flags fixed at construction. adapt first
 * builds a ResponseObservable and may wrap it to emit results or bodies. It then applies at most
 * one outer wrapper, checked in the order flowable, single, maybe, completable, and returns the
 * plain stream when no flag is set.
 */
package retrofit.rxjava;

import adapters.CompletableAdapter;
import adapters.MaybeAdapter;
import adapters.SingleAdapter;

import flowables.BufferedFlowable;
import flowables.StreamFlowable;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

import streams.Stream;

public final class RetrofitCallAdapter<R> implements CallAdapter<R, Object> {
    public final boolean isBody;
    public final boolean isCompletable;
    public final boolean isFlowable;
    public final boolean isMaybe;
    public final boolean isResult;
    public final boolean isSingle;
    public final Type responseType;

    public RetrofitCallAdapter(Type responseType2, boolean isResult2, boolean isBody2, boolean isFlowable2, boolean isSingle2, boolean isMaybe2, boolean isCompletable2) {
        this.responseType = responseType2;
        this.isResult = isResult2;
        this.isBody = isBody2;
        this.isFlowable = isFlowable2;
        this.isSingle = isSingle2;
        this.isMaybe = isMaybe2;
        this.isCompletable = isCompletable2;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(Call<R> call) {
        Stream observable = new ResponseObservable<>(call);
        // isResult takes precedence over isBody: when both are true, only ResultObservable is
        // applied.
        if (this.isResult) {
            observable = new ResultObservable<>(observable);
        } else if (this.isBody) {
            observable = new BodyObservable<>(observable);
        }
        if (this.isFlowable) {
            // The flowable path returns straight away, so the later flags are ignored. For
            // example, with isFlowable and isSingle both true, the result is a BufferedFlowable.
            StreamFlowable flowable = new StreamFlowable<>(observable);
            return new BufferedFlowable<>(flowable);
        }
        if (this.isSingle) {
            return new SingleAdapter<>(observable);
        }
        if (this.isMaybe) {
            return new MaybeAdapter<>(observable);
        }
        if (this.isCompletable) {
            return new CompletableAdapter<>(observable);
        }
        return observable;
    }
}
