/*
 * Builds a simple alert dialog from resource ids stored in the fragment's arguments, so the dialog
 * can be rebuilt from the same Bundle when the fragment is recreated. The static factories pick
 * the button labels and all pass through newInstance, which stores only non-zero ids.
 * onCreateDialog then adds an icon, title, message or button only for the keys that are present.
 * Click and dismiss callbacks live in fields set by chained setters after a factory call, and show
 * adds the fragment under a fixed tag.
 */
package com.torvodor.app.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;

import timber.log.Timber;

public class MessageDialogFragment extends BaseDialogFragment {

  /**
   * Tag passed to FragmentManager by show(FragmentManager), so a caller can find the shown dialog
   * by this tag.
   */
  public static final String TAG = "messageDialog";

  /**
   * Argument keys. A key is written only when its id is non-zero, so the containsKey checks in
   * onCreateDialog decide which parts of the dialog appear.
   */
  private static final String ARG_ICON_ID = "iconId";
  private static final String ARG_TITLE_ID = "titleId";
  private static final String ARG_MESSAGE_ID = "messageId";
  private static final String ARG_MESSAGE_ARGS = "messageArgs";
  private static final String ARG_POSITIVE_ID = "positiveId";
  private static final String ARG_NEGATIVE_ID = "negativeId";

  /**
   * Callbacks are plain fields rather than arguments, so they must be set on the same instance
   * that is shown.
   */
  private DialogInterface.OnDismissListener mDismissListener;
  private OnPositiveClickListener mPositiveClickListener;
  private OnNegativeClickListener mNegativeClickListener;

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectMessageDialogFragment(this);
  }

  /**
   * Shortest form: no icon, no title, only the message with an OK button. The 0 ids are dropped in
   * newInstance.
   */
  public static MessageDialogFragment okDialog(@StringRes int messageId, CharSequence... messageArgs) {
    return okDialog(0, messageId, messageArgs);
  }

  public static MessageDialogFragment okDialog(@StringRes int titleId, @StringRes int messageId, CharSequence... messageArgs) {
    return okDialog(0, titleId, messageId, messageArgs);
  }

  /**
   * OK-only dialog: negativeId 0 stores no negative key, so only one button is added.
   */
  public static MessageDialogFragment okDialog(@DrawableRes int iconId, @StringRes int titleId, @StringRes int messageId, CharSequence... messageArgs) {
    return newInstance(iconId, titleId, messageId, R.string.ok, 0, messageArgs);
  }

  public static MessageDialogFragment okCancelDialog(@DrawableRes int iconId, @StringRes int titleId, @StringRes int messageId, CharSequence... messageArgs) {
    return newInstance(iconId, titleId, messageId, R.string.ok, R.string.cancel, messageArgs);
  }

  public static MessageDialogFragment settingCancelDialog(@DrawableRes int iconId, @StringRes int titleId, @StringRes int messageId, CharSequence... messageArgs) {
    return newInstance(iconId, titleId, messageId, R.string.settingsMenuTitle, R.string.cancel, messageArgs);
  }

  public static MessageDialogFragment yesNoDialog(@DrawableRes int iconId, @StringRes int titleId, @StringRes int messageId, CharSequence... messageArgs) {
    return newInstance(iconId, titleId, messageId, R.string.yes, R.string.no, messageArgs);
  }

  /**
   * Treats 0 as absent for every id. For example, okDialog(msgId) arrives here with icon 0, title
   * 0 and negative 0, so the Bundle holds only the message id, the message args and the OK id.
   */
  public static MessageDialogFragment newInstance(@DrawableRes int iconId, @StringRes int titleId, @StringRes int messageId,
                                                  @StringRes int positiveId, @StringRes int negativeId,
                                                  CharSequence... messageArgs) {
    MessageDialogFragment fragment = new MessageDialogFragment();

    Bundle args = new Bundle();
    if (iconId != 0) args.putInt(ARG_ICON_ID, iconId);
    if (titleId != 0) args.putInt(ARG_TITLE_ID, titleId);
    if (messageId != 0) {
      args.putInt(ARG_MESSAGE_ID, messageId);
      // The format args are stored only with a message id, because they are read only when that
      // message is formatted.
      args.putCharSequenceArray(ARG_MESSAGE_ARGS, messageArgs);
    }
    if (positiveId != 0) args.putInt(ARG_POSITIVE_ID, positiveId);
    if (negativeId != 0) args.putInt(ARG_NEGATIVE_ID, negativeId);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    Bundle args = getArguments();

    if (args.containsKey(ARG_ICON_ID)) {
      builder.setIcon(args.getInt(ARG_ICON_ID));
    }

    if (args.containsKey(ARG_TITLE_ID)) {
      builder.setTitle(args.getInt(ARG_TITLE_ID));
    }


    if (args.containsKey(ARG_MESSAGE_ID)) {
        // The stored args become the format arguments of the message string, so placeholders in
        // the resource are filled from messageArgs.
        builder.setMessage(getContext().getString(args.getInt(ARG_MESSAGE_ID), args.getCharSequenceArray(ARG_MESSAGE_ARGS)));
    }

    if (args.containsKey(ARG_POSITIVE_ID)) {
      // The handler reads the listener field at click time, so a listener set after the dialog is
      // built still gets the click. AlertDialog then dismisses itself, which also reaches
      // onDismiss.
      builder.setPositiveButton(args.getInt(ARG_POSITIVE_ID), (dialogInterface, i) -> {
        if (mPositiveClickListener != null) {
          Timber.d("Invoke positive click listener");
          mPositiveClickListener.onClick();
        }
      });
    }

    if (args.containsKey(ARG_NEGATIVE_ID)) {
      builder.setNegativeButton(args.getInt(ARG_NEGATIVE_ID), (dialogInterface, i) -> {
        if (mNegativeClickListener != null) {
          Timber.d("Invoke negative click listener");
          mNegativeClickListener.onClick();
        }
      });
    }

    return builder.create();
  }

  public MessageDialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
    mDismissListener = dismissListener;
    return this;
  }

  /**
   * Runs the base dismissal first, then forwards to the caller's listener if one is set. This
   * covers button clicks as well as cancels.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mDismissListener != null) mDismissListener.onDismiss(dialog);
  }

  public MessageDialogFragment setOnPositiveClickListener(OnPositiveClickListener positiveClickListener) {
    mPositiveClickListener = positiveClickListener;
    return this;
  }

  public MessageDialogFragment setOnNegativeClickListener(OnNegativeClickListener negativeClickListener) {
    mNegativeClickListener = negativeClickListener;
    return this;
  }

  /**
   * Every dialog shown this way uses the same TAG.
   */
  public void show(FragmentManager fm) {
    super.show(fm, TAG);
  }

  public interface OnPositiveClickListener {
    void onClick();
  }

  public interface OnNegativeClickListener {
    void onClick();
  }



}
