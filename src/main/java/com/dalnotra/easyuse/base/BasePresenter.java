/*
 * Declares the single release step that BaseController implements by cancelling the calls it was
 * handed.
 */
package com.dalnotra.easyuse.base;

/**
 * What a screen releases when it is destroyed.
 */
public interface BasePresenter {
  void release();
}
