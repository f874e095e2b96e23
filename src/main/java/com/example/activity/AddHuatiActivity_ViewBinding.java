/*
 * Binds the four views that AddHuatiActivity marks with @BindView, finding each by id under a root
 * view and casting it to the field's type. The one-argument constructor uses the activity's decor
 * view as that root; unbind clears the same four fields.
 */
package com.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.taiji.R;

public class AddHuatiActivity_ViewBinding implements Unbinder {
  private AddHuatiActivity target;

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent or of another type.
    target.himede = Utils.findRequiredViewAsType(source, R.id.himede, "field 'himede'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHuatiActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.himede = null;
    target.text = null;
    target.recyView = null;
    target.fabu = null;
  }
}
