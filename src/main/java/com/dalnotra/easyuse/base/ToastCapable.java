/*
 * Lists what a controller may call on its screen: a Context, toasts, showing and hiding the
 * loading, error and empty states, and finish. showError takes either a string or an int.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;

/**
 * A screen that can toast and show the loading, error and empty states.
 */
public interface ToastCapable {
  Context getContext();

  void toast(String content);

  void showLoading();

  void hideLoading();

  void showError(String message);

  void showError(int message);

  void hideError();

  void showEmpty(String message);

  void hideEmpty();

  void finish();
}
