// Stand-in for Play services OnCompleteListener (com.google.android.gms.tasks), not the library.
// See Task.java: the lead's own copy may replace this file.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
