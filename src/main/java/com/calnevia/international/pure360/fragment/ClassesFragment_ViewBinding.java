/*
 * Attaches a ClassesFragment to its inflated layout: the constructor finds the tab table and the
 * ViewPager by id and stores them in the fragment's fields; unbind clears them and throws if
 * called a second time.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.TableLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ClassesFragment_ViewBinding implements Unbinder {
  private ClassesFragment target;

  public ClassesFragment_ViewBinding(ClassesFragment target, View source) {
    this.target = target;

    target.tlContainer = Utils.findRequiredViewAsType(source, R.id.tlContainer, "field 'tlContainer'", TableLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlContainer = null;
    target.vpContent = null;
  }
}
