/*
 * Opens OpenPhoneBookActivity and relays each phone the user picks back to the caller as an
 * Observable. Each new instance registers itself in the static STATIC_LISTENER, so code holding
 * only that field can reach selectPhone. Each selection is then pushed into the PublishSubject
 * that openPhoneBook returns.
 */
package com.belridor.huhushop.core.base.openphonebook;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxOpenPhoneBook implements SelectListener {

    private Activity activity;

    public static SelectListener STATIC_LISTENER;

    private PhoneResult mPhoneResult;
    private PublishSubject<PhoneResult> mEmitter;

    private RxOpenPhoneBook(Activity activity) {
        this.activity = activity;
        // Overwrites any earlier instance, so only the most recently created one receives
        // selections.
        STATIC_LISTENER = this;
        mPhoneResult = new PhoneResult();
        mEmitter = PublishSubject.create();
    }

    public static RxOpenPhoneBook create(Activity activity) {

        return new RxOpenPhoneBook(activity);
    }

    /**
     * open OpenPhoneBookActivity
     *
     * @return Observable<PhoneResult>  emits each selected phone
     */
    public Observable<PhoneResult> openPhoneBook() {
        Intent intent = new Intent(activity, OpenPhoneBookActivity.class);
        this.activity.startActivity(intent);
        activity.overridePendingTransition(0, 0); // 不设置进入退出动画
        List<Observable<PhoneResult>> emitters = new ArrayList<>(1);
        emitters.add(mEmitter);
        // Subscribe before a selection arrives, because a PublishSubject drops values emitted
        // before subscription.
        return Observable.concat(Observable.fromIterable(emitters));
    }

    /**
     * Called when a phone has been selected
     *
     * @param mPhoneResult PhoneResult
     */
    @Override
    public void selectPhone(PhoneResult mPhoneResult) {
        mEmitter.onNext(mPhoneResult);
    }


}
