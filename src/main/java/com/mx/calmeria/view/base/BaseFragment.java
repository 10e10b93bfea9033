/*
 * Base for the app's fragments. onCreateView inflates the layout from setLayoutResourceID, binds
 * ButterKnife fields to it, then calls init, setUpView and setUpData in that order before
 * returning the view. The binding is released again in onDestroyView.
 */
package com.mx.calmeria.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout a subclass names, binds its views, then runs init, setUpView and setUpData.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment attaches.
     */
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    protected void init() {
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        // Binding happens before the hooks run, so init, setUpView and setUpData can use bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        init();
        setUpView();
        setUpData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder after use makes a second onDestroyView harmless. ButterKnife's
        // unbind throws if it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
