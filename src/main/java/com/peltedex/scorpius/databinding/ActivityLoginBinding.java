package com.peltedex.scorpius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.LoaderView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView createAccountTextView;

  @NonNull
  public final TextView descriptionLoginTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText mailIdEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final TextView subDescriptionTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected Boolean mIsProcessing;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView createAccountTextView, TextView descriptionLoginTextView, TextView descriptionTextView, ImageView imageView, EditText mailIdEditText, EditText passwordEditText, LoaderView progressBar, TextView subDescriptionTextView, Button submitButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.createAccountTextView = createAccountTextView;
    this.descriptionLoginTextView = descriptionLoginTextView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.mailIdEditText = mailIdEditText;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.subDescriptionTextView = subDescriptionTextView;
    this.submitButton = submitButton;
    this.title = title;
  }

  public abstract void setIsProcessing(@Nullable Boolean isProcessing);

  @Nullable
  public Boolean getIsProcessing() {
    return mIsProcessing;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
