/*
 * Implements Window.Callback around a delegate: each callback method calls a matching forward
 * method, which passes arguments and results to the delegate. Only dispatchTouchEvent adds work.
 * Unless the monitor is stopped, it fills a node from the shared MotionEventPool with copied touch
 * values and this wrapper's tag, posts the node to the monitor's handler, and then forwards the
 * touch. Touch dispatch and window attribute changes catch any Throwable from the delegate, and
 * other callbacks let it propagate.
 */
package com.obdarel.sdk.pri_mini;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/*
 * 包装了一下原始的 Window.Callback 截取了其中的 dispatchTouchEvent, delegate 也就是原始的 Window.Callback
 */
public final class WindowCallbackWrapper implements Window.Callback {
	//原始的 Window.Callback
	public final Window.Callback delegate;

	/**
	 * While its stopped flag is set, touches are still forwarded, but no sample is taken or
	 * posted.
	 */
	public final EventSink monitor;
	public final String tag;

	/**
	 * Arguments are not checked, so a null delegate or monitor fails with a NullPointerException
	 * at the first callback that uses it.
	 */
	public WindowCallbackWrapper(Window.Callback paramCallback, String paramString, EventSink paramEventSink) {
		this.delegate = paramCallback;
		this.tag = paramString;
		this.monitor = paramEventSink;
	}

	/**
	 * Each forward method is the only place its callback reaches the delegate, and the matching
	 * dispatch or on method just calls it. To change how one callback reaches the delegate, edit
	 * its forward method.
	 */
	public final boolean forwardGenericMotion(MotionEvent paramMotionEvent) {
		return this.delegate.dispatchGenericMotionEvent(paramMotionEvent);
	}

	public final boolean forwardKeyEvent(KeyEvent paramKeyEvent) {
		return this.delegate.dispatchKeyEvent(paramKeyEvent);
	}

	public final boolean forwardKeyShortcut(KeyEvent paramKeyEvent) {
		return this.delegate.dispatchKeyShortcutEvent(paramKeyEvent);
	}

	public final boolean forwardPopulateAccessibility(AccessibilityEvent paramAccessibilityEvent) {
		return this.delegate.dispatchPopulateAccessibilityEvent(paramAccessibilityEvent);
	}

	/**
	 * Generic motion, key, shortcut and accessibility events pass straight through with no
	 * sampling.
	 */
	public final boolean dispatchGenericMotionEvent(MotionEvent paramMotionEvent) {
		return forwardGenericMotion(paramMotionEvent);
	}

	public final boolean dispatchKeyEvent(KeyEvent paramKeyEvent) {
		return forwardKeyEvent(paramKeyEvent);
	}

	public final boolean dispatchKeyShortcutEvent(KeyEvent paramKeyEvent) {
		return forwardKeyShortcut(paramKeyEvent);
	}

	public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent paramAccessibilityEvent) {
		return forwardPopulateAccessibility(paramAccessibilityEvent);
	}

	/**
	 * Returns whatever forwardTouchEvent returns, so sampling never changes whether the touch
	 * counts as handled.
	 */
	public final boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
	{
		EventSink monitor = this.monitor;
		String str = this.tag;
		Object localObject2;
		// The flag is read once per event, so a stop takes effect from the next touch.
		if (!monitor.stopped.get())
		{
			Object localObject1 = MotionEventPool.POOL_LOCK;

			//从对象池取一个节点 池为空时新建
			synchronized (localObject1) {
				localObject2 = MotionEventPool.SRC_HEAD;
				if (localObject2 != null) {
					MotionEventPool.SRC_HEAD = ((MotionEventPool)localObject2).next;
					MotionEventPool.poolSize--;
				}
			}

			// An empty pool gives a fresh node, and a reused node has next cleared so it no longer
			// links into the pool chain.
			if (localObject2 == null) {
				localObject2 = new MotionEventPool();
			} else {
				((MotionEventPool)localObject2).next = null;
			}

			((MotionEventPool)localObject2).tag = str;
			((MotionEventPool)localObject2).action = paramMotionEvent.getAction();
			((MotionEventPool)localObject2).deviceId = paramMotionEvent.getDeviceId();
			((MotionEventPool)localObject2).toolType = paramMotionEvent.getToolType(0);
			((MotionEventPool)localObject2).pressure = paramMotionEvent.getPressure();
			((MotionEventPool)localObject2).size = paramMotionEvent.getSize();

			((MotionEventPool)localObject2).eventTime = System.currentTimeMillis();

			// The node holds copied values rather than the MotionEvent itself: the action, device
			// id, tool type of pointer index 0, pressure and size. Its time is the wall clock at
			// sampling, not the event's own timestamp. Posting it as message 2 leaves its handling
			// to the handler's thread.
			monitor.handler.obtainMessage(2, localObject2).sendToTarget();
		}

		// The touch is forwarded whether or not it was sampled.
		return forwardTouchEvent(paramMotionEvent);
	}

	public final boolean dispatchTrackballEvent(MotionEvent paramMotionEvent) {
		return forwardTrackballEvent(paramMotionEvent);
	}

	/**
	 * A Throwable from the delegate is swallowed, and the touch is reported as consumed by
	 * returning true.
	 */
	public final boolean forwardTouchEvent(MotionEvent paramMotionEvent) {
		try {
			return this.delegate.dispatchTouchEvent(paramMotionEvent);
		} catch (Throwable localThrowable) {
		}
		return true;
	}

	/**
	 * Trackball events are neither sampled nor guarded, so a delegate exception reaches the
	 * caller.
	 */
	public final boolean forwardTrackballEvent(MotionEvent paramMotionEvent)
	{
		return this.delegate.dispatchTrackballEvent(paramMotionEvent);
	}

	/**
	 * These forward methods have no guard, so a delegate exception reaches the framework caller.
	 */
	public final void forwardActionModeFinished(ActionMode paramActionMode) {
		this.delegate.onActionModeFinished(paramActionMode);
	}

	public final void forwardActionModeStarted(ActionMode paramActionMode) {
		this.delegate.onActionModeStarted(paramActionMode);
	}

	public final void forwardAttachedToWindow() {
		this.delegate.onAttachedToWindow();
	}

	public final void forwardContentChanged() {
		this.delegate.onContentChanged();
	}

	/**
	 * Results for panel menu, panel view, menu item and menu opened come back from the delegate
	 * unchanged, including a null view.
	 */
	public final boolean forwardCreatePanelMenu(int paramInt, Menu paramMenu) {
		return this.delegate.onCreatePanelMenu(paramInt, paramMenu);
	}

	public final View forwardCreatePanelView(int paramInt) {
		return this.delegate.onCreatePanelView(paramInt);
	}

	public final void forwardDetachedFromWindow() {
		this.delegate.onDetachedFromWindow();
	}

	public final boolean forwardMenuItemSelected(int paramInt, MenuItem paramMenuItem) {
		return this.delegate.onMenuItemSelected(paramInt, paramMenuItem);
	}

	public final boolean forwardMenuOpened(int paramInt, Menu paramMenu) {
		return this.delegate.onMenuOpened(paramInt, paramMenu);
	}

	public final void onActionModeFinished(ActionMode paramActionMode) {
		forwardActionModeFinished(paramActionMode);
	}

	public final void onActionModeStarted(ActionMode paramActionMode) {
		forwardActionModeStarted(paramActionMode);
	}

	public final void onAttachedToWindow() {
		forwardAttachedToWindow();
	}

	public final void onContentChanged() {
		forwardContentChanged();
	}

	public final boolean onCreatePanelMenu(int paramInt, Menu paramMenu) {
		return forwardCreatePanelMenu(paramInt, paramMenu);
	}

	public final View onCreatePanelView(int paramInt) {
		return forwardCreatePanelView(paramInt);
	}

	public final void onDetachedFromWindow() {
		forwardDetachedFromWindow();
	}

	public final boolean onMenuItemSelected(int paramInt, MenuItem paramMenuItem) {
		return forwardMenuItemSelected(paramInt, paramMenuItem);
	}

	public final boolean onMenuOpened(int paramInt, Menu paramMenu) {
		return forwardMenuOpened(paramInt, paramMenu);
	}

	public final void onPanelClosed(int paramInt, Menu paramMenu) {
		forwardPanelClosed(paramInt, paramMenu);
	}

	public final void onPointerCaptureChanged(boolean paramBoolean) {
		forwardPointerCaptureChanged(paramBoolean);
	}

	public final boolean onPreparePanel(int paramInt, View paramView, Menu paramMenu) {
		return forwardPreparePanel(paramInt, paramView, paramMenu);
	}

	/**
	 * The caller's list is handed on as is, so any shortcuts the delegate adds land in it.
	 */
	public final void onProvideKeyboardShortcuts(List paramList, Menu paramMenu, int paramInt) {
		forwardProvideKeyboardShortcuts(paramList, paramMenu, paramInt);
	}

	/**
	 * Each search overload has its own forward method: this one takes no argument, and the
	 * SearchEvent version is further down.
	 */
	public final boolean onSearchRequested() {
		return forwardSearchRequested();
	}

	public final void onWindowAttributesChanged(WindowManager.LayoutParams paramLayoutParams) {
		forwardWindowAttributesChanged(paramLayoutParams);
	}

	public final void onWindowFocusChanged(boolean paramBoolean) {
		forwardWindowFocusChanged(paramBoolean);
	}

	public final ActionMode onWindowStartingActionMode(ActionMode.Callback paramCallback) {
		return forwardWindowStartingActionMode(paramCallback);
	}

	public final void forwardPanelClosed(int paramInt, Menu paramMenu) {
		this.delegate.onPanelClosed(paramInt, paramMenu);
	}

	public final void forwardPointerCaptureChanged(boolean paramBoolean) {
		this.delegate.onPointerCaptureChanged(paramBoolean);
	}

	public final boolean forwardPreparePanel(int paramInt, View paramView, Menu paramMenu) {
		return this.delegate.onPreparePanel(paramInt, paramView, paramMenu);
	}

	public final void forwardProvideKeyboardShortcuts(List paramList, Menu paramMenu, int paramInt) {
		this.delegate.onProvideKeyboardShortcuts(paramList, paramMenu, paramInt);
	}

	public final boolean forwardSearchRequested() {
		return this.delegate.onSearchRequested();
	}

	public final boolean forwardSearchRequestedEvent(SearchEvent paramSearchEvent) {
		return this.delegate.onSearchRequested(paramSearchEvent);
	}

	/**
	 * Unlike the other void callbacks, a Throwable from the delegate is dropped here and the
	 * caller returns normally.
	 */
	public final void forwardWindowAttributesChanged(WindowManager.LayoutParams paramLayoutParams)
	{
		try
		{
			this.delegate.onWindowAttributesChanged(paramLayoutParams);
			return;
		}
		catch (Throwable localThrowable) {
		}
	}

	/**
	 * Focus changes are not guarded, unlike attribute changes.
	 */
	public final void forwardWindowFocusChanged(boolean paramBoolean)
	{
		this.delegate.onWindowFocusChanged(paramBoolean);
	}

	public final ActionMode forwardWindowStartingActionMode(ActionMode.Callback paramCallback)
	{
		return this.delegate.onWindowStartingActionMode(paramCallback);
	}

	/**
	 * The action mode type is passed on unchanged along with the callback.
	 */
	public final ActionMode forwardWindowStartingActionModeType(ActionMode.Callback paramCallback, int paramInt)
	{
		return this.delegate.onWindowStartingActionMode(paramCallback, paramInt);
	}

	public final boolean onSearchRequested(SearchEvent paramSearchEvent)
	{
		return forwardSearchRequestedEvent(paramSearchEvent);
	}

	/**
	 * Returns the delegate's ActionMode as is, including null.
	 */
	public final ActionMode onWindowStartingActionMode(ActionMode.Callback paramCallback, int paramInt)
	{
		return forwardWindowStartingActionModeType(paramCallback, paramInt);
	}
}
