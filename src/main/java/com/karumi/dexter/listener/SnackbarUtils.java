package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import h.h.b.c.a0.o_2;
import h.h.b.c.a0.p_2;

import java.util.ArrayList;

public class SnackbarUtils
{
  /**
   * Shows a snackbar attached to a suitable ancestor of view. Throws IllegalArgumentException when
   * none is found, including when view is null.
   */
  public static void show(View view, String message, int length, String actionText, View.OnClickListener actionClickListener, BaseTransientBottomBar.f_2<Snackbar> callback)
  {
    ViewGroup parentGroup = null;
    // Walks up the parent chain. A CoordinatorLayout, or a FrameLayout with the fixed id, stops
    // the walk at once. Any other FrameLayout is remembered and the walk continues, so the highest
    // one seen wins.
    do
    {
      if ((view instanceof CoordinatorLayout))
      {
        parentGroup = (ViewGroup)view;
        break;
      }
      if ((view instanceof FrameLayout))
      {
        if (view.getId() == 16908290)
        {
          parentGroup = (ViewGroup)view;
          break;
        }
        parentGroup = (ViewGroup)view;
      }
      if (view != null)
      {
        ViewParent parent = view.getParent();
        if ((parent instanceof View)) {
          view = (View)parent;
        } else {
          view = null;
        }
      }
      else
      {
        view = null;
      }
    } while (view != null);
    if (parentGroup != null)
    {
      Context context = parentGroup.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      // Reads two resource ids from Snackbar.u, with -1 meaning unset. The mtrl layout is used
      // only when both are set.
      TypedArray attributes = context.obtainStyledAttributes(Snackbar.u);
      int resource = attributes.getResourceId(0, -1);
      int resource1 = attributes.getResourceId(1, -1);
      // The TypedArray must be recycled once both ids have been read.
      attributes.recycle();
      if ((resource != -1) && (resource1 != -1)) {
        resource = 1;
      } else {
        resource = 0;
      }
      if (resource != 0) {
        resource = R.layout.mtrl_layout_snackbar_include;
      } else {
        resource = R.layout.design_layout_snackbar_include;
      }
      // attachToRoot is false; the snackbar itself handles adding the view to parentGroup.
      SnackbarContentLayout content = (SnackbarContentLayout)inflater.inflate(resource, parentGroup, false);
      final Snackbar snackbar = new Snackbar(context, parentGroup, content, content);
      ((TextView)((SnackbarContentLayout)snackbar.c.getChildAt(0)).getMessageView()).setText(message);
      snackbar.e = length;
      // The action is configured only when both text and listener are given. Empty text hides the
      // action view instead.
      if ((actionText != null) && (actionClickListener != null))
      {
        TextView actionView = ((SnackbarContentLayout)snackbar.c.getChildAt(0)).getActionView();
        if ((TextUtils.isEmpty(actionText)) && (actionClickListener != null))
        {
          actionView.setVisibility(8);
          actionView.setOnClickListener(null);
          snackbar.t = false;
        }
        else
        {
          snackbar.t = true;
          actionView.setVisibility(0);
          actionView.setText(actionText);
          actionView.setOnClickListener(new o_2(snackbar, actionClickListener));
        }
      }
      if (callback != null)
      {
        // The callback list is created lazily, on the first callback added.
        if (snackbar.m == null) {
          snackbar.m = new ArrayList();
        }
        snackbar.m.add(callback);
      }
      p_2 manager = p_2.b();
      // Read after snackbar.e is set, so the duration reflects length.
      int duration = snackbar.i();
      p_2.b managerCallback = snackbar.o;
      // The manager state is changed only while holding manager.a.
      synchronized (manager.a)
      {
        // If c matches this callback, the record gets the new duration and its queued handler
        // messages are dropped before g reschedules it.
        if (manager.c(managerCallback))
        {
          p_2.c_2 record = manager.c;
          record.b = duration;
          manager.b.removeCallbacksAndMessages(record);
          manager.g(manager.c);
        }
        else
        {
          // Otherwise the pending record d is updated or replaced. If a(record, 4) holds for the
          // existing c, the method returns and leaves d waiting.
          if (manager.d(managerCallback)) {
            manager.d.b = duration;
          } else {
            manager.d = new p_2.c_2(duration, managerCallback);
          }
          p_2.c_2 record = manager.c;
          if ((record != null) && (manager.a(record, 4))) {
            return;
          }
          manager.c = null;
          manager.h();
        }
        return;
      }
    }
    // Reached only when the walk found no parent. Every successful path returns inside the
    // synchronized block.
    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
  }
}
