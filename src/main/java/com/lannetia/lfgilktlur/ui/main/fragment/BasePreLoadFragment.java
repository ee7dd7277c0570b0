/*
 * Reports when a fragment's page becomes shown or hidden through onUserVisibilityChanged,
 * combining setUserVisibleHint with view creation and pause/resume. Three flags hold the state;
 * the callback fires only while a view exists, and onDestroyView clears all of them.
 */
package com.lannetia.lfgilktlur.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
  private boolean userVisible = false;
  boolean viewCreated = false;
  boolean paused = false;

  public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View contentView = createContentView(inflater, container);
    viewCreated = true;
    // A hint that arrived before the view existed is delivered here, once createContentView
    // returns.
    if (userVisible) {
      onUserVisibilityChanged(true);
    }
    return contentView;
  }

  public abstract void onUserVisibilityChanged(boolean visible);

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCreated = false;
    userVisible = false;
    paused = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    if (userVisible && viewCreated) {
      onUserVisibilityChanged(false);
    }
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The paused check skips the first resume, since onCreateView already reported visibility;
    // paused is never cleared, so every later resume reports true.
    if (userVisible && viewCreated && paused) {
      onUserVisibilityChanged(true);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (userVisible != isVisibleToUser) {
      if (viewCreated) {
        onUserVisibilityChanged(isVisibleToUser);
      }
      userVisible = isVisibleToUser;
    }
  }
}
