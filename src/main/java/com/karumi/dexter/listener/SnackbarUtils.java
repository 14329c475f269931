/*
 * Shows a Snackbar attached to a container found by walking up the view hierarchy from the given
 * view. It optionally adds an action and a callback, and throws IllegalArgumentException when the
 * walk finds no container.
 */
package com.karumi.dexter.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils
{
  public static void show(View view, String message, int length, String actionText, View.OnClickListener actionClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback)
  {
    ViewGroup parentGroup = null;
    // A CoordinatorLayout ends the walk at once, and so does a FrameLayout with the id 16908290.
    // Any other FrameLayout is kept as the current choice and the walk goes on, so a higher one
    // replaces a lower one. For example, with the view inside FrameLayout A inside FrameLayout B,
    // and neither matching, B is used.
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
      // A null starting view, or a parent that is not a View, ends the loop; a null start
      // therefore always leads to the exception.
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
      Snackbar snackbar = Snackbar.make(parentGroup, message, length);
      // The action is added only when both the text and the listener are given; either one alone
      // is ignored.
      if ((actionText != null) && (actionClickListener != null))
      {
        snackbar.setAction(actionText, actionClickListener);
      }
      if (callback != null)
      {
        snackbar.addCallback(callback);
      }
      snackbar.show();
      return;
    }
    // Reached only when the walk found no parent.
    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
  }
}
