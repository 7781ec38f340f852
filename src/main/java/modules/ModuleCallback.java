/*
 * Binder callback for the module service. Every incoming transaction, whatever its code, reads one
 * int from the parcel and completes the task with it. It always returns true, so every code counts
 * as handled.
 */
package modules;

import android.os.Binder;
import android.os.Parcel;

/** The binder that the module service answers on; kind 1 completes the task with the status it sends. */
public final class ModuleCallback extends Binder {
    public final int kind;
    private final tasks.TaskCompletion completion;

    public ModuleCallback(int kind, tasks.TaskCompletion completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        this.completion.setResult(data.readInt());
        return true;
    }
}
