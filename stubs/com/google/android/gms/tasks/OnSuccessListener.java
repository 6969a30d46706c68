// Stand-in for Play services OnSuccessListener (com.google.android.gms.tasks), not the library.
// See Task.java: the lead's own copy may replace this file.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
