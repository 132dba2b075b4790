package com.torvodor.app.ui.common;

import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppError;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.ui.account.AccountLogInActivity;

import timber.log.Timber;

/**
 * Turns a failed network call into a dialog chosen by the error's reason. Some reasons also start
 * another screen or relaunch the app.
 */
public class NetworkErrorHandler {

  /**
   * Display an error message for the provided throwable
   *
   * @param activity The {@link BaseActivity} that should show the error
   * @param t        The {@link Throwable} that was thrown
   */
  public static void handleNetworkError(final BaseActivity activity, Throwable t) {
    // Falls back to the default not-connected text and no listener.
    handleNetworkError(activity, t, null);
  }

  /**
   * Display an error message for the provided throwable
   *
   * @param activity The {@link BaseActivity} that should show the error
   * @param t        The {@link Throwable} that was thrown
   * @param listener The listener to use when a dialog is shown
   */
  public static void handleNetworkError(final BaseActivity activity, Throwable t,
      MessageDialogFragment.OnPositiveClickListener listener) {
    handleNetworkError(activity, t, R.string.networkNotConnectedDefault, listener);
  }

  /**
   * Display an error message for the provided throwable
   *
   * @param activity  The {@link BaseActivity} that should show the error
   * @param t         The {@link Throwable} that was thrown
   * @param errorText The resource to use if the error type is
   *                  {@link AppError.Reason#NETWORK_UNREACHABLE}.
   */
  public static void handleNetworkError(final BaseActivity activity, Throwable t,
      @StringRes int errorText) {
    handleNetworkError(activity, t, errorText, null);
  }

  /**
   * Display an error message for the provided throwable
   *
   * @param activity  The {@link BaseActivity} that should show the error
   * @param t         The {@link Throwable} that was thrown
   * @param errorText The resource to use if the error type is
   *                  {@link AppError.Reason#NETWORK_UNREACHABLE}.
   * @param listener  The listener to use when a dialog is shown
   */
  public static void handleNetworkError(final BaseActivity activity, Throwable t,
      @StringRes int errorText, MessageDialogFragment.OnPositiveClickListener listener) {
    // Every error is logged before classification, including those that show no dialog.
    Timber.e(t, "Network Error");

    MessageDialogFragment dialog = null;

    AppError.Reason reason = AppError.getReason(t);

    switch (reason) {
      case NETWORK_UNREACHABLE:
        // errorText is used only for this reason.
        dialog = MessageDialogFragment.okDialog(errorText);
        dialog.setOnPositiveClickListener(listener);
        // With a listener, the dialog cannot be cancelled, so it closes only through the button
        // that runs the listener. Without one, the user may dismiss it freely.
        dialog.setCancelable(listener == null);
        break;
      case NS_INVALID_DEVICE:
      case NS_INVALID_TOKEN:
        dialog = MessageDialogFragment.newInstance(
            AppErrorFormat.getIconId(reason),
            AppErrorFormat.getTitleId(reason),
            AppErrorFormat.getMessageId(reason),
            R.string.authenticationFailureLoginButton, 0);
        // The caller's listener runs before the login screen starts.
        dialog.setOnPositiveClickListener(() -> {
          if (listener != null) {
            listener.onClick();
          }

          activity.startActivity(
              AccountLogInActivity.makeIntent(activity, R.string.reenterPassword));
        });
        // Not cancelable: the only way on is the re-login button.
        dialog.setCancelable(false);
        break;
      case NS_DUPLICATE_USER:
        // The caller's listener is not used here, and cancelability is left unset.
        dialog = MessageDialogFragment.newInstance(
            AppErrorFormat.getIconId(reason),
            AppErrorFormat.getTitleId(reason),
            AppErrorFormat.getMessageId(reason),
            R.string.alreadyRegisteredSignInButtonText, R.string.ok)
                .setOnPositiveClickListener(() -> activity.startActivityForResult(
                    AccountLogInActivity.makeIntent(
                        activity, R.string.accountAlreadyRegisteredErrorMessage), 0));
        break;
      case NS_DUPLICATE_PROFESSIONAL_ACCOUNT:
        dialog = MessageDialogFragment.newInstance(
            AppErrorFormat.getIconId(reason),
            AppErrorFormat.getTitleId(reason),
            AppErrorFormat.getMessageId(reason),
            R.string.ok, 0);
        break;
      case NS_INVALID_VERSION:
        // Invalid app version: relaunch the app
        App.get(activity).relaunch();
        break;
      default:
        dialog = MessageDialogFragment.okDialog(
            AppErrorFormat.getIconId(reason),
            AppErrorFormat.getTitleId(reason),
            AppErrorFormat.getMessageId(reason),
            new CharSequence[0]);
        dialog.setOnPositiveClickListener(listener);
        dialog.setCancelable(listener == null);
        break;
    }

    // This runs for every reason, including the relaunch case.
    if (reason.shouldBeLogged()) {
      EventLogService.logError(activity, reason.code);
    }

    // dialog is null only for NS_INVALID_VERSION.
    if (dialog != null) {
      dialog.show(activity.getSupportFragmentManager());
    }
  }

  /**
   * Static helpers only; no instances.
   */
  private NetworkErrorHandler() {

  }
}
