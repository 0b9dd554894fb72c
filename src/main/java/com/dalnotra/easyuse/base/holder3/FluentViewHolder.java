/*
 * Holds one RecyclerView row and offers chainable setters: each looks a child up by id through a
 * cache, applies one property and returns the holder. It also records which child ids take clicks
 * and long clicks, and forwards those events to the owning BaseRecyclerAdapter's child listeners
 * together with the row's position in the data list, which leaves out header rows. setOwner has to
 * be called before any of those events or getDataPosition runs, since they all read the adapter.
 */
package com.dalnotra.easyuse.base.holder3;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.image.ImageLoader;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class FluentViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Refers to the same view as itemView.
	 */
	@Deprecated
	public View rootView;
	/**
	 * Id-to-view cache filled by findView; an id with no matching child stores null, so it is
	 * searched again on the next call.
	 */
	private final SparseArray<View> views = new SparseArray<>();
	/**
	 * Insertion-ordered sets, so adding an id twice keeps one entry in its first place.
	 */
	private final LinkedHashSet<Integer> childClickIds = new LinkedHashSet<>();
	private final LinkedHashSet<Integer> childLongClickIds = new LinkedHashSet<>();
	/**
	 * Filled only by addChildIds, which also adds the ids to both click sets.
	 */
	private final HashSet<Integer> childIds = new HashSet<>();
	private Object tag;
	private BaseRecyclerAdapter adapter;

	public FluentViewHolder(View itemView) {
		super(itemView);
		this.rootView = itemView;
	}

	/**
	 * Returns the live set, not a copy; changes made by the caller affect this holder.
	 */
	public HashSet<Integer> getChildClickIds() {
		return childClickIds;
	}

	/**
	 * Layout positions include header rows; e.g. with 2 headers, layout position 5 gives data
	 * index 3, and any position inside the headers gives 0.
	 */
	public int getDataPosition() {
		if (this.getLayoutPosition() >= adapter.getHeaderLayoutCount()) {
			return this.getLayoutPosition() - adapter.getHeaderLayoutCount();
		} else {
			return 0;
		}
	}

	/**
	 * View根布局
	 */
	@Deprecated
	public View getRootView() {
		return this.rootView;
	}

	/**
	 * 查找根布局下子布局
	 */
	public <T extends View> T getView(@IdRes int viewId) {
		return this.findView(viewId);
	}

	public HashSet<Integer> getChildLongClickIds() {
		return childLongClickIds;
	}

	public Set<Integer> getChildIds() {
		return childIds;
	}

	public FluentViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
		TextView view = findView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	public FluentViewHolder setText(@IdRes int viewId, CharSequence text) {
		TextView view = findView(viewId);
		view.setText(text);
		return this;
	}

	public FluentViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
		View view = findView(viewId);
		view.setBackgroundResource(backgroundRes);
		return this;
	}

	public FluentViewHolder setVisible(@IdRes int viewId, boolean visible) {
		View view = findView(viewId);
		// INVISIBLE keeps the view's space in the layout; setGone frees it.
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		return this;
	}

	public FluentViewHolder setProgress(@IdRes int viewId, int progress) {
		ProgressBar view = findView(viewId);
		view.setProgress(progress);
		return this;
	}

	public FluentViewHolder setTextRes(@IdRes int viewId, @StringRes int textRes) {
		TextView view = findView(viewId);
		view.setText(textRes);
		return this;
	}

	public FluentViewHolder setImageRes(@IdRes int viewId, @DrawableRes int imageResId) {
		ImageView view = findView(viewId);
		view.setImageResource(imageResId);
		return this;
	}

	public FluentViewHolder setImageUrl(@IdRes int viewId, String imageUrl) {
		ImageView view = findView(viewId);
		ImageLoader.loadUrl(imageUrl, view);
		return this;
	}

	public FluentViewHolder setRating(@IdRes int viewId, float rating) {
		RatingBar view = findView(viewId);
		view.setRating(rating);
		return this;
	}

	public FluentViewHolder setMax(@IdRes int viewId, int max) {
		ProgressBar view = findView(viewId);
		view.setMax(max);
		return this;
	}

	public FluentViewHolder setGone(@IdRes int viewId, boolean visible) {
		View view = findView(viewId);
		// Despite the method name, true shows the view and false makes it GONE, so the row
		// shrinks.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public FluentViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
		View view = findView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	public FluentViewHolder addLongClickListeners(@IdRes int... viewIds) {
		for (final int id : viewIds) {
			// The id is recorded even when no child with that id exists; only the listener is
			// skipped then.
			childLongClickIds.add(id);
			View view = findView(id);
			if (view != null) {
				if (!view.isLongClickable()) {
					view.setLongClickable(true);
				}
				view.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Looks the listener up at press time, so one set on the adapter later
						// still applies; returning false with no listener leaves the long press
						// unconsumed.
						return adapter.getOnItemChildLongClickListener() != null && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, getDataPosition());
					}
				});
			}
		}
		return this;
	}

	public FluentViewHolder linkify(@IdRes int viewId) {
		TextView view = findView(viewId);
		Linkify.addLinks(view, Linkify.ALL);
		return this;
	}

	public FluentViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
		ImageView view = findView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}

	public FluentViewHolder addChildIds(@IdRes int... viewIds) {
		for (int id : viewIds) {
			childIds.add(id);
		}
		// Each id goes into childIds, childClickIds and childLongClickIds, and a view found for it
		// gets both listeners.
		addClickListeners(viewIds);
		addLongClickListeners(viewIds);
		return this;
	}

	public FluentViewHolder setImageBitmap(@IdRes int viewId, Bitmap imageBitmap) {
		ImageView view = findView(viewId);
		view.setImageBitmap(imageBitmap);
		return this;
	}

	public FluentViewHolder setAlpha(@IdRes int viewId, float alpha) {
		// Below API 11 a zero-length AlphaAnimation kept after it ends stands in for setAlpha,
		// which only exists from that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			findView(viewId).setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			findView(viewId).startAnimation(alphaAnimation);
		}
		return this;
	}

	public FluentViewHolder setEnabled(@IdRes int viewId, boolean enabled) {
		View view = findView(viewId);
		view.setEnabled(enabled);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(@IdRes int viewId) {
		View view = views.get(viewId);
		if (null == view) {
			view = this.itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public FluentViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
		TextView view = findView(viewId);
		view.setTypeface(typeface);
		// OR-ing keeps the TextView's other paint flags and only adds subpixel text positioning.
		view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		return this;
	}

	public FluentViewHolder setTypefaceIds(Typeface typeface, int... viewIds) {
		for (int viewId : viewIds) {
			TextView view = findView(viewId);
			view.setTypeface(typeface);
			view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
		return this;
	}

	public FluentViewHolder setProgressMax(@IdRes int viewId, int progress, int max) {
		ProgressBar view = findView(viewId);
		// Max is set first so the progress is clamped against the new range; e.g. old max 100, new
		// max 200, progress 150 would otherwise end up at 100.
		view.setMax(max);
		view.setProgress(progress);
		return this;
	}

	public FluentViewHolder setRatingMax(@IdRes int viewId, float rating, int max) {
		RatingBar view = findView(viewId);
		// RatingBar turns a rating into progress using max / numStars, so the new max must be in
		// place before the rating is set.
		view.setMax(max);
		view.setRating(rating);
		return this;
	}

	public FluentViewHolder addClickListeners(@IdRes int... viewIds) {
		for (final int id : viewIds) {
			childClickIds.add(id);
			View view = findView(id);
			if (view != null) {
				// Non-clickable views are made clickable so they receive taps; the listener reads
				// the adapter's child click listener at tap time.
				if (!view.isClickable()) {
					view.setClickable(true);
				}
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (adapter.getOnItemChildClickListener() != null) {
							adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getDataPosition());
						}
					}
				});
			}
		}
		return this;
	}

	public FluentViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemLongClickListener listener) {
		AdapterView view = findView(viewId);
		view.setOnItemLongClickListener(listener);
		return this;
	}

	public FluentViewHolder setOnItemSelectedListener(@IdRes int viewId, AdapterView.OnItemSelectedListener listener) {
		AdapterView view = findView(viewId);
		view.setOnItemSelectedListener(listener);
		return this;
	}

	public FluentViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
		CompoundButton view = findView(viewId);
		view.setOnCheckedChangeListener(listener);
		return this;
	}

	public FluentViewHolder setTag(@IdRes int viewId, Object tag) {
		View view = findView(viewId);
		view.setTag(tag);
		return this;
	}

	public FluentViewHolder setTag(@IdRes int viewId, int key, Object tag) {
		View view = findView(viewId);
		view.setTag(key, tag);
		return this;
	}

	public FluentViewHolder setChecked(@IdRes int viewId, boolean checked) {
		View view = findView(viewId);
		// Views that are not Checkable are left unchanged without an error.
		if (view instanceof Checkable) {
			((Checkable) view).setChecked(checked);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	public FluentViewHolder setAdapter(@IdRes int viewId, Adapter adapter) {
		AdapterView view = findView(viewId);
		view.setAdapter(adapter);
		return this;
	}

	/**
	 * Links the holder to its adapter; getDataPosition and both child listeners read this field.
	 */
	protected FluentViewHolder setOwner(BaseRecyclerAdapter adapter) {
		this.adapter = adapter;
		return this;
	}

	public Object getTag() {
		return this.tag;
	}

	/**
	 * Tag on the holder itself, separate from the view tags set by setTag(viewId, ...).
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}
}
