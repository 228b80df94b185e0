/*
 * Connects a bottom-sheet dialog fragment to Hilt. A lazily created FragmentComponentManager
 * yields the component, which is cast to Refreshable to inject this fragment. Both onAttach
 * overloads run the same sequence: super attach, context wrapping, then a single guarded
 * injection. getContext and onGetLayoutInflater return Hilt context wrappers in place of the
 * framework context.
 */
package com.velnetia.talbevan.view.canteen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.bridge.Refreshable;

import z9.b_2;

public abstract class Hilt_CanteenRequestFilterFragment extends BottomSheetDialogFragment implements b_2 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        // The super call must come first, because ensureContext reads super.getContext(), which
        // the framework sets during attach.
        super.onAttach(context);
        ensureContext();
        // The injected flag is not cleared in this class, so injection happens only on the first
        // attach, even when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            Refreshable injector = (Refreshable) generatedComponent();
            injector.injectCanteenRequestFilterFragment();
        }
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // The wrapper is built once and a later attach keeps it. That is why
            // onAttach(Activity) compares it with the incoming activity.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = u9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless an earlier ensureContext call set
        // hasHiltContext; otherwise callers get the wrapper, not the raw context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer test skips the lock once the
        // field is set, and the inner test stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Hilt fragments must not be re-attached to a different activity.
        a6.e_2.E(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            Refreshable injector = (Refreshable) generatedComponent();
            injector.injectCanteenRequestFilterFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
