/*
 * Contract between a login screen and its presenter. The view receives field values and validity
 * flags, and the presenter receives text edits, a forgot-password request and login calls.
 */
package com.torvodor.app.presenters;

import io.reactivex.Observable;

public interface AccountLoginPresenter extends Presenter<AccountLoginPresenter.View> {

    interface View {
        void setEmail(CharSequence email);
        void setPassword(CharSequence password);

        void emailInvalid(boolean invalid);
        void passwordInvalid(boolean invalid);

        void canLogin(boolean canLogin);
    }

    void forgotPasswordRequested();

    Observable<Boolean> login(boolean firstFlag, boolean secondFlag);

    void emailChanged(CharSequence text);
    void passwordChanged(CharSequence text);

}
