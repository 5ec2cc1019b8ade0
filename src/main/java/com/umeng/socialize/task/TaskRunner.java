/*
 * Runs work off the main thread and delivers results back on it. BackgroundTask posts onPreExecute
 * to the main looper, runs doInBackground through executeTask, then posts onPostExecute with the
 * result. DialogTask overrides those hooks to show and dismiss a dialog around the work.
 * executeTask uses one of two fixed five-thread pools when useThreadPool is set, and otherwise
 * starts a new thread per task.
 */
package com.umeng.socialize.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.utils.DialogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    /**
     * Created lazily on first use and bound to the main looper, so posted tasks run on the UI
     * thread whatever thread calls runOnMainThread.
     */
    private static Handler mainHandler;
    private static ExecutorService priorityPool;
    // When false, every task runs on a new thread instead of a pool.
    public static boolean useThreadPool;
    private static ExecutorService workerPool;

    public static abstract class BackgroundTask<Result> {
        protected Runnable workRunnable;

        protected abstract Result doInBackground();

        protected void onPreExecute() {
        }

        protected void onPostExecute(Result result) {
        }

        public final BackgroundTask<Result> execute() {
            // onPreExecute is posted rather than run inline, while this work starts right away on
            // another thread. As a result, doInBackground may begin before onPreExecute has run.
            this.workRunnable = new Runnable() {
                public void run() {
                    final Result result = BackgroundTask.this.doInBackground();
                    TaskRunner.runOnMainThread(new Runnable() {
                        public void run() {
                            BackgroundTask.this.onPostExecute(result);
                        }
                    });
                }
            };
            TaskRunner.runOnMainThread(new Runnable() {
                public void run() {
                    BackgroundTask.this.onPreExecute();
                }
            });
            // Background tasks always use the non-priority path.
            TaskRunner.executeTask(this.workRunnable, false);
            return this;
        }
    }

    public static abstract class DialogTask<T> extends BackgroundTask {
        Dialog dialog = null;

        public DialogTask(Context ctx) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogUtils.showDialog(this.dialog);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            DialogUtils.dismissDialog(this.dialog);
        }
    }

    static {
        // Both pools are built eagerly even though the flag starts false, so setting useThreadPool
        // later takes effect on the next executeTask call.
        useThreadPool = false;
        workerPool = Executors.newFixedThreadPool(5);
        priorityPool = Executors.newFixedThreadPool(5);
    }

    public static void runOnMainThread(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    /**
     * isPriority chooses priorityPool over workerPool only when useThreadPool is true. With it
     * false, executeTask(r, true) still starts a plain new Thread.
     */
    public static void executeTask(Runnable task, boolean isPriority) {
        if (useThreadPool) {
            if (isPriority) {
                priorityPool.execute(task);
            } else {
                workerPool.execute(task);
            }
        } else {
            new Thread(task).start();
        }
    }
}
