// Stand-in for Play services Task (com.google.android.gms.tasks), not the library. Written only so
// the location stand-in compiles: the lead's own Task, OnSuccessListener, OnCompleteListener may
// replace these four files, as long as Tasks.forResult(T) and Task.addOnSuccessListener /
// addOnCompleteListener stay.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
