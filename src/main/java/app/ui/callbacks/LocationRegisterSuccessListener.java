/*
 * Bridges a Play services Task success callback to a Kotlin function: the task's result is passed
 * as is to the function, and its return value is dropped.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class LocationRegisterSuccessListener implements OnSuccessListener {

  public final Function1 function;

  public LocationRegisterSuccessListener(Function1 function) {
    this.function = function;
  }

  @Override // com.google.android.gms.tasks.OnSuccessListener
  public final void onSuccess(Object obj) {
    function.invoke(obj);
  }
}
