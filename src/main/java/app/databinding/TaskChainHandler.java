/*
 * ResultCallback that runs a batch of pending tasks one after another and reports to a delegate
 * callback. onSuccess builds a chain that starts from an immediate null result. Each task is added
 * as a ChainStep behind a catching stage that routes any Throwable from the previous stage to an
 * ErrorFallback, and every stage runs on the runner's executor. A ChainCompletion is dispatched
 * when the chain ends. onFailure forwards the error and releases the runner, and kind only selects
 * the toString form.
 */
package app.databinding;

import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.Executor;

import core.CallbackDispatch;
import core.CallbackRunnable;
import core.ChainCompletion;
import core.ChainStep;
import core.ErrorFallback;
import core.FutureChains;
import core.PendingTask;
import core.ResultCallback;
import core.TaskBatch;
import core.TaskRunner;
import database.NodeReference;
import snapshot.IndexedValue;

public class TaskChainHandler implements ResultCallback {

    public final Object delegate;
    public final Object scheduler;
    public final int kind;

    public TaskChainHandler(Object scheduler, Object delegate, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.delegate = delegate;
    }

    public TaskChainHandler(FrameLayout layout, FrameLayout secondLayout) {
        this.kind = 0;
        this.delegate = layout;
        this.scheduler = secondLayout;
    }

    @Override
    public void onSuccess(Object result) {
        TaskBatch batch = (TaskBatch) result;
        TaskRunner runner = (TaskRunner) this.scheduler;
        List<PendingTask> list = batch.tasks;
        ResultCallback callback = (ResultCallback) this.delegate;
        if (list != null && !list.isEmpty()) {
            PendingTask chain = FutureChains.immediate(null);

            // Each task starts after the previous one, whose failure is caught first.
            for (final PendingTask task : list) {
                final ErrorFallback fallback = new ErrorFallback(callback);
                Executor executor = runner.executor;
                chain = FutureChains.transform(FutureChains.catching(chain, Throwable.class, fallback, executor), new ChainStep(runner, callback, task), executor);
            }

            ChainCompletion completion = new ChainCompletion(runner, callback, null);
            chain.addListener(new CallbackDispatch(chain, completion), runner.executor);

            return;
        }
        // A null or empty task list skips chaining and schedules a CallbackRunnable for the
        // delegate directly on the runner's executor.
        runner.executor.execute(new CallbackRunnable(callback, 3));
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((ResultCallback) this.delegate).onFailure(throwable);
        // The runner is released only after the delegate has been told of the failure.
        TaskRunner.release((TaskRunner) this.scheduler);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return super.toString();

            case 1:
                return super.toString();

            case 2:
                // kind 2 reads scheduler as a NodeReference and delegate as an IndexedValue. Every
                // other kind, including the 0 set by the FrameLayout constructor, falls back to
                // Object.toString.
                return "DataSnapshot { key = " + ((NodeReference) this.scheduler).getKey() + ", value = " + ((IndexedValue) this.delegate).node.getValue(true) + " }";

            default:
                return super.toString();
        }
    }
}
